/*
 * Handles a top-up. recharge checks that a pay password exists, validates the entered amount, and
 * asks moneyCore for payment info. rechargeListener hands that info to WeChatPay.sendPayRequest,
 * and the payment outcome comes back as a broadcast to payResultReceiver. The receiver is
 * registered in onCreate and unregistered in onDestroy, so it handles results only while this
 * activity exists.
 */
package com.cyderia.ydt.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.pay.LoginMoneyStore;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.WeChatPay;
import com.cyderia.cargo.wxapi.WXPayEntryActivity;
import com.jyt.wlhy_client.R;

public class RechargeActivity extends BaseFinderActivity<RechargeViewFinder> {
    @AutoCreate
    public MoneyCore moneyCore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarWhite();
        viewFinder.titleView.setText("充值");
        com.cyderia.cargo.wxapi.WXPayEntryActivity.registerResultReceiver(this, payResultReceiver);
    }

    @Override
    protected void onDestroy() {
        com.cyderia.cargo.wxapi.WXPayEntryActivity.unregisterResultReceiver(this, payResultReceiver);
        super.onDestroy();
    }

    public void recharge(View view) {
        // Without a pay password, the click stops here and only offers a path to
        // SetPayPasswordActivity. The flag passed there is read again when the button is pressed.
        if (!LoginMoneyStore.isPayPasswordSet()) {
            TipDialog.create(this).setTitle("提示")
                    .setContent("您当前还没设置密码，请先设置密码")
                    .setOkButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SetPayPasswordActivity.launch(RechargeActivity.this, !LoginMoneyStore.isPayPasswordSet());
                        }
                    }).show();
            return;
        }
        // validateNotEmpty returning true means the field was rejected, so an empty amount ends
        // the click before any loading or request.
        if (validateNotEmpty(viewFinder.moneyView, "请输入充值金额")) return;
        String totalMoney = viewFinder.moneyView.getText().toString();
        showLoading();
        moneyCore.recharge(totalMoney, "56888ydt", rechargeListener);
    }

    private ActionListener<String> rechargeListener = new ActionListener<String>() {
        @Override
        public void onError(int code, String error) {
            hideLoading();
            TipDialog.create(RechargeActivity.this).setTitle("充值失败")
                    .setContent(error)
                    .show();
        }

        @Override
        public void onSuccess(String payInfo) {
            // The payment info string is passed to WeChatPay unchanged.
            hideLoading();
            WeChatPay.sendPayRequest(RechargeActivity.this, payInfo);
        }
    };

    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Example: code 0 sets RESULT_OK and finishes, so the starting activity receives a
            // success result. Code -2 only shows a toast and keeps the screen open.
            int respCode = WXPayEntryActivity.getErrorCode(intent);
            String errStr = WXPayEntryActivity.getErrorMessage(intent);
            if (respCode == 0) {// pay success
                System.err.println("微信支付成功");
                RechargeActivity.this.setResult(RESULT_OK);
                finish();
            } else if (respCode == -2) {// user cancel
                showToast("您已取消微信支付");
                System.err.println("微信支付取消");
            } else {// other error
                // Any other code shows the error message in a dialog and leaves the screen open,
                // so the user can try again.
                TipDialog.create(RechargeActivity.this).setTitle("充值失败")
                        .setContent(errStr)
                        .show();
                System.err.println("微信支付失败：" + errStr);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }
}
