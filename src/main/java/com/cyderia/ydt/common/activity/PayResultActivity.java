/*
 * Shows the final state of one payment order. The order id arrives as the "orderId" intent extra,
 * and createIntent builds that intent. On create it sends the id to accountMoneyCore.loopStatus
 * inside a PayStatusReqeustBean, with loading shown. statusListener then fills the icon, status
 * text, order number and amount from the returned PayStatusInfo. The OK button only closes the
 * screen.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.PayStatusInfo;
import com.cyderia.data.module.reqeuest.PayStatusReqeustBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

/**
 * 支付结果
 */
public class PayResultActivity extends BaseFinderActivity<PayResultViewFinder> {
    private String orderId;
    @AutoCreate
    public AccountMoneyCore accountMoneyCore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("支付结果");
        loadPayStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    /*循环获取支付状态*/
    private void loadPayStatus() {
        // getStringExtra gives null when the extra is absent, and that null is what goes into the
        // request.
        orderId = getIntent().getStringExtra("orderId");
        PayStatusReqeustBean mPayStatusReqeustBean = new PayStatusReqeustBean();
        mPayStatusReqeustBean.setId(orderId);
        showLoading();
        accountMoneyCore.loopStatus(mPayStatusReqeustBean, statusListener);
        // The OK listener is set after the request is sent; it only calls finish, whatever the
        // status.
        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private ActionListener<PayStatusInfo> statusListener = new ActionListener<PayStatusInfo>() {
        @Override
        public void onSuccess(PayStatusInfo payStatusInfo) {
            onStatus(payStatusInfo);
        }

        public void onStatus(PayStatusInfo info) {
            hideLoading();
            String status = "";
            // Statuses 0 to 5 map to fixed labels; any other value matches no case and leaves the
            // label empty.
            switch (info.getOrderStatus()) {
                case 0:
                    status = "订单生成";
                    break;
                case 1:
                    status = "待支付";
                    break;
                case 2:
                    status = "支付成功";
                    break;
                case 3:
                    status = "支付失败";
                    break;
                case 4:
                    status = "订单关闭";
                    break;
                case 5:
                    status = "订单退款";
                    break;
            }

            viewFinder.tvStatus.setText(status);
            viewFinder.tvPayOrder.setText(String.format("支付订单号：%s", info.getMerchantOrderNo()));
            // Only status 2 gets the success icon, the amount as "¥" plus the amount's toString,
            // and dark text. Every other status, including 0 and 1, gets the fail icon, a
            // contact-support text, and red status and order lines.
            if (info.getOrderStatus() == 2) {
                viewFinder.ivStatus.setImageResource(R.drawable.success);
                viewFinder.tvPayMoney.setText("¥" + info.getOrderAmount().toString());
                viewFinder.tvOk.setText("完成");
                viewFinder.tvPayMoney.setTextColor(getResources().getColor(com.cyderia.core.R.color.color_333333));
                viewFinder.tvStatus.setTextColor(getResources().getColor(com.cyderia.core.R.color.color_333333));
                viewFinder.tvPayOrder.setTextColor(getResources().getColor(R.color.color_BBBBBB));
            } else {
                viewFinder.ivStatus.setImageResource(R.drawable.fail);
                viewFinder.tvPayMoney.setText("请联系客服");
                viewFinder.tvOk.setText("完成");
                viewFinder.tvPayMoney.setTextColor(getResources().getColor(com.cyderia.core.R.color.color_333333));
                viewFinder.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
                viewFinder.tvPayOrder.setTextColor(getResources().getColor(R.color.color_ff0000));
            }
        }

        @Override
        public void onError(int error, String message) {
            hideLoading();
            showToast(message);
        }
    };


    /**
     * Builds the launch intent; the extra key must match the one loadPayStatus reads.
     */
    public static Intent createIntent(String orderId, Context context) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }
}
