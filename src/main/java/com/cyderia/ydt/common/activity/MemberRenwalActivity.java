/*
 * Runs the membership renewal screen: the user picks a term of one to five years and a pay
 * channel, then starts an order and hands it to the Alipay or WeChat SDK. onResume fetches the
 * yearly unit price and the member info. unitPriceListener stores unitPrice, and both it and the
 * picker multiply that price by goodsNumber to show the total. Pressing pay builds a
 * PayRequestBean from goodsNumber, payWayCode and payDataType, and payListener stores orderId
 * before launching the chosen SDK. An Alipay status of 9000 arriving through handler, or any
 * PayEvent received while registered, opens PayResultActivity with that orderId and closes this
 * screen.
 */
package com.cyderia.ydt.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.cyderia.util.DeviceIdProvider;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.MemberInfo;
import com.cyderia.data.module.PayResponseInfo;
import com.cyderia.data.module.UnitPriceInfo;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.event.PayEvent;
import com.cyderia.data.module.reqeuest.PayRequestBean;
import com.cyderia.data.module.reqeuest.PrePayWeChatBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.pay.PayResult;
import com.jyt.wlhy_client.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberRenwalActivity extends BaseFinderActivity<MemberRenwalViewFinder> implements View.OnClickListener {
    @AutoCreate
    public AccountMoneyCore accountMoneyCore;
    @AutoCreate
    public UserCore userCore;
    /**
     * payWayCode and payDataType are always changed together in onClick. Both default to the
     * Alipay pair, so paying without tapping a channel takes the Alipay branch in both onClick and
     * handlePayResponse.
     */
    private String payWayCode = "ALI_APP";
    private String payDataType = "aliApp";
    /**
     * Set by handlePayResponse before either SDK is launched, then read by pay() and handler to
     * open the result screen; it stays null until an order has been created.
     */
    private String orderId;
    /**
     * Yearly price from the last successful price request, kept so the picker can recompute the
     * total without asking again.
     */
    private BigDecimal unitPrice;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> optionsPicker;
    /**
     * Maps a number of years (1 to 5) to its picker label; it feeds the picker rows and the
     * reverse lookup from a chosen label back to goodsNumber.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, String> yearLabels = new HashMap<>();
    /**
     * Replaced in initView by the values of yearLabels; its order is the order of the picker rows,
     * so onOptionsSelect indexes it with the chosen row.
     */
    List<String> yearLabelList = new ArrayList<>();
    /**
     * Term in years sent as the order quantity; it starts at 1 and only the picker's select
     * callback changes it.
     */
    private Integer goodsNumber = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_renwal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Registering with EventBus here is paired with the unregister in onDestroy, so PayEvent is
     * delivered for the whole life of the activity.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        viewFinder.nameView.setText(LoginModel.getUns());
        viewFinder.layoutAlipay.setOnClickListener(this);
        viewFinder.layoutWechatPay.setOnClickListener(this);
        viewFinder.layoutBack.setOnClickListener(this);
        viewFinder.layoutBack.setOnClickListener(this);
        viewFinder.tvPay.setOnClickListener(this);
        viewFinder.tvRenwalRecorder.setOnClickListener(this);
        viewFinder.tvChoose.setOnClickListener(this);

        yearLabels.put(1, "一年");
        yearLabels.put(2, "二年");
        yearLabels.put(3, "三年");
        yearLabels.put(4, "四年");
        yearLabels.put(5, "五年");
        // The select callback runs when the finish button calls returnData; it updates the label,
        // goodsNumber and, once a price is known, the total.
        optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                viewFinder.tvChoose.setText(yearLabels.get(options1 + 1));
                // goodsNumber is found by matching the chosen list entry back to its key, e.g.
                // choosing 三年 gives 3, and with a unit price of 120 the total then reads 360元.
                for (Map.Entry<Integer, String> next : yearLabels.entrySet()) {
                    if (next.getValue().equals(yearLabelList.get(options1))) {
                        goodsNumber = next.getKey();
                        break;
                    }
                }
                // The unit price is only known once the price request has succeeded
                if (unitPrice != null) {
                    // Building the quantity from its decimal string keeps the product an exact
                    // BigDecimal.
                    BigDecimal price = unitPrice.multiply(new BigDecimal(String.valueOf(goodsNumber)));
                    viewFinder.tvMoney.setText(price + "元");
                }
            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons: finish calls returnData first, which
                // delivers the current wheel position to onOptionsSelect, and only then dismisses;
                // cancel dismisses and keeps the previous choice.
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.dismiss();
                    }
                });
            }
        })
                .setLineSpacingMultiplier(2.2f)
                .isDialog(true)
                .setTextColorCenter(Color.parseColor("#333333"))
                .build();
        // The list is filled after build and handed to setPicker, so the picker rows and the
        // lookup in onOptionsSelect work on the same list.
        yearLabelList = new ArrayList<String>(yearLabels.values());
        optionsPicker.setPicker(yearLabelList);
    }

    /**
     * Needs no extras, because the screen loads its price and member data itself in onResume.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MemberRenwalActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_renwal_recorder:
                startActivity(RenwalOrderActivity.createIntent(this));
                break;
            case R.id.layout_alipay:
                // Choosing a channel only swaps the two codes and the check icons; nothing is sent
                // until the pay button is pressed.
                payWayCode = "ALI_APP";
                payDataType = "aliApp";
                viewFinder.ivAliChoose.setImageResource(R.drawable.pay_selected);
                viewFinder.ivWchatChoose.setImageResource(R.drawable.pay_unselected);
                break;
            case R.id.layout_wechat_pay:
                payWayCode = "WX_APP";
                payDataType = "wxApp";
                viewFinder.ivWchatChoose.setImageResource(R.drawable.pay_selected);
                viewFinder.ivAliChoose.setImageResource(R.drawable.pay_unselected);
                break;
            case R.id.tv_pay:
                // The app for the chosen channel must be installed before an order is created;
                // otherwise a toast is shown and neither a request nor the loading indicator
                // starts.
                if (StringUtils.equals("ALI_APP", payWayCode)) {
                    if (!DeviceIdProvider.isAlipayInstalled(this)) {
                        showToast("请先安装支付宝app");
                        return;
                    }
                } else {
                    if (!DeviceIdProvider.isWeChatInstalled(this)) {
                        showToast("请先安装微信");
                        return;
                    }
                }
                // The quantity comes from goodsNumber with unit YEAR, so a three-year choice
                // orders 3 units; the buyer is the user id from UserInfoModel.
                PayRequestBean payRequestBean = new PayRequestBean();
                payRequestBean.setBuyerId(UserInfoModel.getUseInfo().getUserId());
                payRequestBean.setPayDataType(payDataType);
                payRequestBean.setPayWayCode(payWayCode);
                payRequestBean.setGoodsName("会员费");
                payRequestBean.setGoodsNumber(goodsNumber);
                payRequestBean.setGoodsUnit("YEAR");
                payRequestBean.setOrderChannelCode("DRIVER_ANDROID_CLIENT");
                payRequestBean.setTerminalService("2");
                // payListener hides this loading indicator on both success and error.
                showLoading();
                accountMoneyCore.createOrder(payRequestBean, payListener);
                break;
            case R.id.tv_choose:
                // goodsNumber - 1 turns the 1-based term into a 0-based row index, so the picker
                // opens on the current choice.
                optionsPicker.setSelectOptions(goodsNumber - 1);
                optionsPicker.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the price and member info are refreshed each
        // time; one loading indicator covers both requests, and each listener hides it.
        super.onResume();
        showLoading();
        accountMoneyCore.getUnitPirce(unitPriceListener);
        userCore.yptUserInfo(memberListener);
    }

    /**
     * Called on the main thread for each PayEvent posted while the activity is registered; it
     * opens the result screen for the stored orderId and closes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pay(PayEvent payEvent) {
        startActivity(PayResultActivity.createIntent(orderId, this));
        finish();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.parse();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                startActivity(PayResultActivity.createIntent(orderId, MemberRenwalActivity.this));
                finish();
            }
        }
    };
    //生成订单
    private ActionListener<PayResponseInfo> payListener = new ActionListener<PayResponseInfo>() {
        @Override
        public void onSuccess(PayResponseInfo response) {
            handlePayResponse(response);
        }

        // Hides loading first, so every early return below leaves the screen usable. A null
        // response or pay data rejected by StringUtils.isSpace only shows a toast.
        public void handlePayResponse(final PayResponseInfo response) {
            hideLoading();
            if (response == null) {
                showToast("服务异常");
                return;
            }
            if (StringUtils.isSpace(response.getPayData())) {
                showToast("服务异常");
                return;
            }
            // orderId is stored before either SDK is launched so that both later result paths can
            // pass it on.
            orderId = response.getOrderId();
            if (StringUtils.equals("ALI_APP", payWayCode)) {
                //请求支付宝支付
                if (StringUtils.equals("1", response.getAliPaySandbox())) {
                    EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                } else {
                    EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
                }
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands
                // its result map to handler.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MemberRenwalActivity.this);
                        Map<String, String> result = alipay.payV2(response.getPayData(), true);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                //请求微信支付
                Gson gson = new Gson();
                // For WeChat the pay data is a JSON object parsed into PrePayWeChatBean, whose
                // fields are copied one to one into the PayReq.
                PrePayWeChatBean prePayWeChatBean = gson.fromJson(response.getPayData(), PrePayWeChatBean.class);
                // Any exception while building or sending the request is printed only; loading is
                // already hidden and no toast appears.
                try {
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(MemberRenwalActivity.this, prePayWeChatBean.getAppid());
                    msgApi.registerApp(prePayWeChatBean.getAppid());
                    PayReq request = new PayReq();
                    request.extData = "android";
                    request.appId = prePayWeChatBean.getAppid();
                    request.partnerId = prePayWeChatBean.getPartnerid();
                    request.prepayId = prePayWeChatBean.getPrepayid();
                    request.nonceStr = prePayWeChatBean.getNoncestr();
                    request.timeStamp = prePayWeChatBean.getTimestamp();
                    request.packageValue = prePayWeChatBean.getPackageX();
                    request.sign = prePayWeChatBean.getSign();
                    msgApi.sendReq(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            // Shows the server's message; the channel and term choices stay as they were, so pay
            // can be pressed again.
            hideLoading();
            showToast(errorMessage);
        }
    };

    //请求单价
    private ActionListener<UnitPriceInfo> unitPriceListener = new ActionListener<UnitPriceInfo>() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(UnitPriceInfo object) {
            handleUnitPrice(object);
        }

        @SuppressLint("SetTextI18n")
        public void handleUnitPrice(UnitPriceInfo unitPriceInfo) {
            hideLoading();
            if (unitPriceInfo == null) {
                return;
            }
            unitPrice = unitPriceInfo.getGoodsUnitPriceYear();
            BigDecimal money = unitPrice.multiply(new BigDecimal(String.valueOf(goodsNumber)));
            viewFinder.tvMoney.setText(money + "元");
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
            showToast(errorMessage);
        }
    };

    //查询用户信息
    private ActionListener<List<MemberInfo>> memberListener = new ActionListener<List<MemberInfo>>() {
        @Override
        public void onSuccess(List<MemberInfo> object) {
            handleMemberList(object);
        }

        // Only the first MemberInfo is shown; an empty list leaves userDate with its previous
        // text.
        public void handleMemberList(List<MemberInfo> memberInfos) {
            hideLoading();
            if (memberInfos.size() == 0) {
                return;
            }
            MemberInfo memberInfo = memberInfos.get(0);
            viewFinder.userDate.setText(memberInfo.getMemberTip());
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            showToast(errorMessage);
            hideLoading();
        }
    };

    /**
     * Removes the EventBus registration made in initView so that events no longer reach a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
