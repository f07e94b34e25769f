/*
 * Shows one payment order looked up by its order number. The number comes from the saved state or
 * the launching intent, moneyCore fetches the Order, and orderListener stores it in the shared
 * order field before filling the record text, the evaluation block, the buttons and the
 * counterpart's details. The load, complete and refund handlers send a new state through moneyCore
 * and share stateListener. That listener writes the returned state back into order, redraws, and
 * broadcasts update_order_action to receivers added with registerUpdateReceiver. A cancellation
 * returns through onActivityResult, and an evaluation event arrives through updateReceiver, which
 * marks the order graded and refetches it.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.cyderia.util.ImageUtils;
import com.cyderia.core.MoneyCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.pay.LoginMoneyStore;
import com.cyderia.data.module.Order;
import com.cyderia.data.module.UserDetail;
import com.cyderia.data.module.UserInfo;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.CornerTransform;
import com.cyderia.ydt.common.window.InputTextWindow;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MoneyRecordDetailActivity extends BaseFinderActivity<MoneyRecordDetailViewFinder> {
    @AutoCreate
    public MoneyCore moneyCore;
    @AutoCreate
    public UserCore userCore;
    /**
     * Null until the first successful fetch. The view helpers return early while it is null, but
     * the button handlers, stateListener and onActivityResult read it directly, so they assume the
     * order has been loaded.
     */
    private Order order;

    /**
     * Registered in onCreate and unregistered in onDestroy. It sets TGradeState to 1 locally and
     * calls updateButtons right after starting the refetch, so the evaluate button hides before
     * the fresh order arrives in orderListener.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            order.TGradeState = 1;
            loadOrderDetail();
            updateButtons();
        }
    };
    private String orderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity takes the number from its saved bundle rather than the intent.
        // Without a number there is nothing to fetch, so the screen closes before any view is set
        // up.
        if (savedInstanceState != null) {
            orderNumber = savedInstanceState.getString(number_field);
        } else {
            orderNumber = getIntent().getStringExtra(number_field);
        }
        if (orderNumber == null) {
            finish();
            return;
        }

        setStatusBarWhite();
        viewFinder.titleView.setText("订单详情");
        loadOrderDetail();
        WebActivity.registerEvaluateReceiver(this, updateReceiver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_record_detail;
    }

    @Override
    protected void onDestroy() {
        WebActivity.unregisterEvaluateReceiver(this, updateReceiver);
        super.onDestroy();
    }

    /**
     * Key shared by the intent extra written in startDetail and the bundle written in
     * onSaveInstanceState.
     */
    private static final String number_field = "number_field";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the number is saved, not the Order, so after recreation onCreate fetches the order
        // again.
        outState.putString(number_field, orderNumber);
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows the loading state and asks moneyCore for the order; the result arrives in
     * orderListener. It is called from onCreate and again from updateReceiver.
     */
    private void loadOrderDetail() {
        if (orderNumber == null) {
            return;
        }

        showLoading();
        moneyCore.getOrderDetail(orderNumber, orderListener);
    }

    private ActionListener<Order> orderListener = new ActionListener<Order>() {
        @Override
        public void onSuccess(Order data) {
            hideLoading();
            // A null result only hides loading, leaving any earlier order and its views as they
            // were.
            if (data == null) {
                return;
            }

            // The field must be set first because each helper below reads it. loadTargetInfo then
            // starts a second request, for the counterpart.
            order = data;
            showOrderInfo();
            bindEvaluateView();
            updateButtons();
            loadTargetInfo();
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast("获取订单详情失败：" + message);
        }
    };

    /**
     * Shared by load, complete and refund; data is the new TState. Only the record text and
     * buttons are redrawn, not the evaluation block. Because state 3 maps to 已完成 in getStateText,
     * a completed order opens the driver evaluation at once. State 4 (退款中) shows a dialog whose OK
     * button opens the consignor evaluation.
     */
    private ActionListener<Integer> stateListener = new ActionListener<Integer>() {
        @Override
        public void onSuccess(Integer data) {
            hideLoading();
            order.TState = data;
            viewFinder.recordView.setText(buildRecordText());
            updateButtons();
            sendOrderUpdateBroadcast();

            if(data == 3){
                openDriverEvaluation();
            }

            if(data == 4){
                // 处于退款中
                TipDialog.create(MoneyRecordDetailActivity.this)
                        .setTitle("温馨提示")
                        .setContent("我们会尽快处理退款，请耐心等待")
                        .setOkButton("评价货主", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openConsignorEvaluation();
                            }
                        })
                        .setCancelButton("关闭")
                        .show();
            }
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            TipDialog.create(MoneyRecordDetailActivity.this)
                    .setTitle("更改订单状态失败")
                    .setContent(message)
                    .show();
        }
    };



    /**
     * The avatar address is built from TUniKeyTo with size 96 and rounded by the head_corner
     * dimension. The default head icon shows until Picasso finishes loading.
     */
    private void showOrderInfo() {
        if (order == null) {
            return;
        }

        viewFinder.contentView.setText(order.TContent);
        viewFinder.recordView.setText(buildRecordText());

        // 处理头像
        int cornerRadius = getResources().getDimensionPixelOffset(R.dimen.head_corner);
        String headUrl = ImageUtils.getHeadUrl(order.TUniKeyTo, "ydt", 96);
        Picasso.get().load(headUrl).transform(new CornerTransform(cornerRadius)).placeholder(R.drawable.icon_default_head).into(viewFinder.headView);
        viewFinder.nameView.setText(order.TUserNameTo);
    }

    /**
     * TType 1 labels the counterpart 收款人, any other type 付款人. TAmount is divided by 100 and
     * printed with one decimal, so 1250 gives 12.5元. The reason line appears only in state 7, and
     * an empty TNumber is shown as "-".
     */
    private String buildRecordText() {
        StringBuilder text = new StringBuilder();
        if (order.TType == 1) {
            text.append("收款人：");
        } else {
            text.append("付款人：");
        }
        text.append(order.TUserNameTo).append("\n");
        text.append("金　额：").append(String.format("%.1f元", order.TAmount * 1.0f / 100)).append("\n");
        text.append("状　态：").append(getStateText()).append("\n");
        if(order.TState == 7){
            // 显示取消原因
            text.append("原　因：").append(order.TRemarks).append("\n");
        }
        text.append("时　间：").append(order.AddTime).append("\n");
        text.append("订单号：").append(order.TNumber.length() == 0 ? "-" : order.TNumber);
        return text.toString();
    }

    /**
     * 获取状态文字
     */
    private String getStateText() {
        // States 2 to 7 have labels; any other value shows 不明.
        switch (order.TState) {
            case 2:
                return "装车中";
            case 3:
                return "已完成";
            case 4:
                return "退款中";
            case 5:
                return "已退款";
            case 6:
                return "运输中";
            case 7:
                return "已取消";
            default:
                return "不明";
        }
    }

    /**
     * 绑定评价内容
     */
    private void bindEvaluateView() {
        if (order == null) {
            return;
        }

        // TGradeState 1 means the order has been graded; grade text and image come from Order's
        // own helpers.
        if (order.TGradeState == 1) {
            viewFinder.evaluateLayout.setVisibility(View.VISIBLE);
            viewFinder.evaluateLevelView.setText(order.getGradeDescribe());
            viewFinder.evaluateImgView.setImageResource(order.getGradeImage());
            viewFinder.evaluateTimeView.setText(order.TGradeAddTime);
        } else {
            viewFinder.evaluateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新可用按钮
     */
    private void updateButtons() {
        if (order == null) {
            return;
        }

        // TType 1 hides consignorButton and shows driverButton only in state 2. Any other type
        // hides driverButton and shows consignorButton only in state 6. For example, TType 1 with
        // TState 6 shows neither button.
        if (order.TType == 1) {
            // 对方为货主，装车中时显示司机按钮
            viewFinder.consignorButton.setVisibility(View.GONE);
            viewFinder.evaluateButton.setText("评价货主");
            if (order.TState == 2) {
                viewFinder.driverButton.setVisibility(View.VISIBLE);
            } else {
                viewFinder.driverButton.setVisibility(View.GONE);
            }
        } else {
            // 对方为司机，运输中时显示货主按钮
            viewFinder.driverButton.setVisibility(View.GONE);
            viewFinder.evaluateButton.setText("评价司机");
            if (order.TState == 6) {
                // 运输中
                viewFinder.consignorButton.setVisibility(View.VISIBLE);
            } else {
                viewFinder.consignorButton.setVisibility(View.GONE);
            }
        }

        // States 3 and 5 are the only ones where evaluation is offered.
        if (order.TState == 3 || order.TState == 5) {
            // 已完成或已退款才能评价
            if(order.TGradeState == 1){
                // 已经评价，不显示评价按钮
                viewFinder.evaluateButton.setVisibility(View.GONE);
            }else{
                // 未评价，可以评价
                viewFinder.evaluateButton.setVisibility(View.VISIBLE);
            }
        } else {
            viewFinder.evaluateButton.setVisibility(View.GONE);
        }
    }

    /**
     * 加载对方信息
     */
    private void loadTargetInfo() {
        if (order == null) {
            return;
        }

        // Consignors are looked up by user name and cars by TUniKeyTo. infoView holds a loading
        // note until a callback replaces it with a description or a missing-data note.
        if (order.TType == 1) {
            // 获取货主信息
            loadConsignorDetail(order.TUserNameTo);
            viewFinder.infoView.setText("正在获取货主资料");
        } else {
            // 获取车辆信息
            loadCarDetail(order.TUniKeyTo);
            viewFinder.infoView.setText("正在获取车辆资料");
        }
    }

    private void loadCarDetail(String carUniKey) {
        userCore.getUserDetailFree(carUniKey, new ActionListener<UserDetail>() {
            @Override
            public void onSuccess(UserDetail data) {
                showCarDetail(data);
            }

            /**
             * 显示车辆信息
             */
            private void showCarDetail(UserDetail data) {
                viewFinder.infoView.setText(describeCar(data));
            }

            @Override
            public void onError(int code, String message) {
                viewFinder.infoView.setText("车辆资料已丢失");
            }
        });
    }

    private String describeCar(UserDetail data) {
        // A null username is taken to mean the car record is gone.
        if (data.username == null) {
            return "车辆资料已丢失";
        }
        StringBuilder text = new StringBuilder();
        // Plate and car name are trimmed, while length and load get one decimal. For example,
        // carlen 9.6 and carload 30 end in "9.6米 30.0吨".
        text.append(data.carno.trim()).append(" ");
        text.append(data.carname.trim()).append(" ");
        text.append(String.format("%.1f米", data.carlen)).append(" ");
        text.append(String.format("%.1f吨", data.carload));
        return text.toString();
    }

    private void loadConsignorDetail(String userName) {
        userCore.getUserInfo(userName, new ActionListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                showConsignorDetail(data);
            }

            /**
             * 显示货主信息
             */
            private void showConsignorDetail(UserInfo data) {
                viewFinder.infoView.setText(describeConsignor(data));
            }

            @Override
            public void onError(int code, String message) {
                viewFinder.infoView.setText("货主资料已丢失");
            }
        });
    }

    private String describeConsignor(UserInfo data) {
        // A null realname is taken to mean the consignor record is gone; otherwise real name and
        // company are joined by a space.
        if (data.realname == null) {
            return "货主资料已丢失";
        }
        StringBuilder text = new StringBuilder();
        text.append(data.realname).append(" ");
        text.append(data.company);
        return text.toString();
    }

    /**
     * 查看对方资料
     */
    public void checkUser(View view) {
        if (order == null) {
            return;
        }

        // The counterpart type picks the profile screen: consignors get their key and user name,
        // drivers only their key.
        if (order.TType == 1) {
            ConsignorInfoActivity.start(this, order.TUniKeyTo, order.TUserNameTo, "", null);
        } else {
            DriverInfoActivity.start(this, order.TUniKeyTo);
        }
    }

    /**
     * 申请退款
     */
    public void refund(View view) {
        // Two preset reasons are offered, and whatever text the window returns is sent as the
        // reason with target state 4.
        List<String> list = new ArrayList<>();
        list.add("发布的货源与实际不符");
        list.add("货已经被拉走");
        InputTextWindow window = new InputTextWindow(this, "申请退款原因", list);
        window.setInputListener(new InputTextWindow.OnTextInputListener() {
            @Override
            public void onInput(String data) {
                showLoading();
                moneyCore.changeOrderState(order.TNumber, 4, data, false, stateListener);
            }
        });
        window.showAtBottom(findViewById(android.R.id.content));
    }

    /**
     * 装车
     */
    public void load(View view) {
        showLoading();
        // Moves the order to state 6 with an empty reason; the result goes through stateListener.
        moneyCore.changeOrderState(order.TNumber, 6, "", false, stateListener);
    }

    /**
     * 取消运单
     */
    public void cancel(View view) {
        // The cancel screen reports back through onActivityResult rather than stateListener.
        CancelMoneyOrderActivity.start(this, order.TNumber, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result carrying data is treated as a cancellation, whatever the request code. The
        // state is set to 7 locally and the returned reason is stored in TRemarks so
        // buildRecordText shows it, without refetching the order.
        if(resultCode == RESULT_OK){
            if(data != null){
                order.TState = 7;
                order.TRemarks = CancelMoneyOrderActivity.getCancelReason(data);
                viewFinder.recordView.setText(buildRecordText());
                sendOrderUpdateBroadcast();
                updateButtons();
            }
        }
    }

    /**
     * 完成交易
     */
    public void complete(View view) {
        showLoading();
        // Moves the order to state 3; stateListener then opens the driver evaluation.
        moneyCore.changeOrderState(order.TNumber, 3, "", false, stateListener);
    }

    /**
     * 评价用户
     */
    public void evaluate(View view) {
        // The counterpart type decides which evaluation page opens, matching the label set in
        // updateButtons.
        if (order.TType == 1) {
            openConsignorEvaluation();
        } else {
            openDriverEvaluation();
        }
    }

    private void openDriverEvaluation() {
        // The page address combines the value from LoginMoneyStore.getLoginMoneySid with the order
        // number and is opened in WebActivity.
        String sId = LoginMoneyStore.getLoginMoneySid();
        String url = String.format("https://share.example/Driver/EvaluationDriver.aspx?sId=%s&tNumber=%s", sId, order.TNumber);
        WebActivity.start(this, "评价司机", url);
    }

    private void openConsignorEvaluation(){
        String sId = LoginMoneyStore.getLoginMoneySid();
        String url = String.format("https://share.example/Cargo/EvaluationCargo.aspx?sId=%s&tNumber=%s", sId, order.TNumber);
        WebActivity.start(this, "评价货主", url);
    }

    /**
     * 发送订单更新的broadcast
     */
    private void sendOrderUpdateBroadcast() {
        // The action must match the filter in registerUpdateReceiver, or registered screens never
        // hear about the change.
        Intent intent = new Intent("update_order_action");
        sendBroadcast(intent);
    }


    /**
     * 启动记录详情页
     *
     * @param number   订单号
     */
    public static void startDetail(Activity activity, String number) {
        // Only the number travels in the intent; the order itself is fetched in onCreate.
        Intent intent = new Intent(activity, MoneyRecordDetailActivity.class);
        intent.putExtra(number_field, number);
        activity.startActivity(intent);
    }

    /**
     * 注册更新广播
     */
    public static void registerUpdateReceiver(Activity activity, BroadcastReceiver receiver) {
        // The caller owns the receiver and must pass the same one to unregisterUpdateReceiver.
        IntentFilter filter = new IntentFilter("update_order_action");
        activity.registerReceiver(receiver, filter);
    }

    /**
     * 注销更新广播
     */
    public static void unregisterUpdateReceiver(Activity activity, BroadcastReceiver receiver) {
        activity.unregisterReceiver(receiver);
    }
}
