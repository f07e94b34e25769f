/*
 * Takes payment of a fee tied to a SearchItem to the user named in a MessageInfo, either through
 * WeChat Pay or from the account balance after a pay password. onCreate loads both objects,
 * registers wxPayReceiver and asks moneyCore to check the payee, and checkUserListener stores the
 * answer in checkedUser. pay sends the amount, checkedUser, item and remark to getTNumber.
 * tNumberListener passes the returned number to payMoney. payListener then either hands the pay
 * info to WeChatPay or, for balance, opens the money record screen and finishes. wxPayReceiver
 * finishes or reports the WeChat outcome. Each step reads the two pay-type checkboxes afresh
 * instead of keeping the choice in a field.
 */
package com.cyderia.ydt.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.MessageInfo;
import com.cyderia.data.module.MoneyCheckUserResult;
import com.cyderia.data.module.SearchItem;
import com.cyderia.data.pay.LoginMoneyStore;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.WeChatPay;
import com.cyderia.ydt.common.view.PasswordView;
import com.cyderia.ydt.common.window.InputPasswordWindow;
import com.cyderia.cargo.wxapi.WXPayEntryActivity;
import com.jyt.wlhy_client.R;

public class PayActivity extends BaseFinderActivity<PayViewFinder> {

    private SearchItem item;
    private MessageInfo info;
    @AutoCreate
    public MoneyCore moneyCore;

    /**
     * Set only by checkUserListener on success; pay passes it to getTNumber, so it stays null
     * until the payee check has returned.
     */
    private MoneyCheckUserResult checkedUser;

    private ActionListener<MoneyCheckUserResult> checkUserListener = new ActionListener<MoneyCheckUserResult>() {
        @Override
        public void onSuccess(MoneyCheckUserResult moneyCheckUserResult) {
            handleCheckUser(moneyCheckUserResult);
        }

        public void handleCheckUser(MoneyCheckUserResult moneyCheckUserResult) {
            hideLoading();
            checkedUser = moneyCheckUserResult;
            // Shows the payee as user name followed by real name in parentheses, e.g. UserName
            // "u1" and RealName "R" give "u1 (R)".
            viewFinder.userView.setText(checkedUser.UserName + " (" + checkedUser.RealName + ")");
        }

        @Override
        public void onError(int error, String message) {
            hideLoading();
            showToast("检查收款人失败");
            // Without a checked payee the screen cannot pay, so a failed check closes it.
            finish();
        }
    };

    private ActionListener<String> tNumberListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String s) {
            onTNumber(s);
        }

        public void onTNumber(String tNumber) {
            final String money = viewFinder.moneyView.getText().toString();
            final String remark = viewFinder.remarkView.getText().toString();
            // The WeChat branch sends an empty password and type value 1; the balance branch below
            // waits for a password and sends type value 2.
            if (viewFinder.payTypeWechat.isChecked()) {
                moneyCore.payMoney(money, tNumber, remark, "", 1, "56888ydt", payListener);
            } else if (viewFinder.payTypeMoney.isChecked()) {
                // Loading is hidden while the password window waits for input and is shown again
                // once the full password has been entered.
                hideLoading();
                InputPasswordWindow passwordWindow = new InputPasswordWindow(PayActivity.this);
                passwordWindow.setInputListener(new PasswordView.OnPasswordInputListener() {
                    @Override
                    public void onPasswordComplete(String password) {
                        showLoading();
                        moneyCore.payMoney(money, tNumber, remark, password, 2, "56888ydt", payListener);
                    }
                });
                passwordWindow.showAtBottom(findViewById(android.R.id.content));
            }
        }

        @Override
        public void onError(int error, String message) {
            hideLoading();
            TipDialog.create(PayActivity.this)
                    .setTitle("支付信息费失败")
                    .setContent(message)
                    .show();
        }
    };

    private ActionListener<String> payListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String s) {
            onPayResult(s);
        }

        public void onPayResult(String payInfo) {
            // The branch is taken from the checkboxes as they stand when the result arrives.
            if (viewFinder.payTypeWechat.isChecked()) {
                hideLoading();
                // For WeChat the returned string is handed to sendPayRequest, and the outcome
                // comes back later through wxPayReceiver.
                WeChatPay.sendPayRequest(PayActivity.this, payInfo);
            } else if (viewFinder.payTypeMoney.isChecked()) {
                System.err.println("余额支付成功");
                // A balance payment is complete at this point, so the screen moves straight to the
                // money record screen and closes.
                MoneyRecordActivity.startMoneyRecord(PayActivity.this, 6);
                finish();
            }
        }

        @Override
        public void onError(int error, String message) {
            hideLoading();
            TipDialog.create(PayActivity.this)
                    .setTitle("支付信息费失败")
                    .setContent(message)
                    .show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance reads the saved bundle under the same keys onSaveInstanceState
        // writes; a fresh start reads the launching intent.
        if (savedInstanceState != null) {
            item = (SearchItem) savedInstanceState.getSerializable("item_field");
            info = (MessageInfo) savedInstanceState.getSerializable("info_field");
        } else {
            item = (SearchItem) getIntent().getSerializableExtra("item_field");
            info = (MessageInfo) getIntent().getSerializableExtra("info_field");
        }

        // Both objects are needed later (item.content, info.user and the getTNumber call), so the
        // screen closes before any view or receiver setup.
        if (item == null || info == null) {
            finish();
            return;
        }

        setStatusBarWhite();
        viewFinder.titleView.setText("支付信息费");
        viewFinder.contentView.setText(item.content);

        // Registered here and unregistered in onDestroy, so the receiver's lifetime follows the
        // activity's.
        WXPayEntryActivity.registerResultReceiver(this, wxPayReceiver);
        showLoading();
        moneyCore.checkUser(info.user, checkUserListener);
    }

    @Override
    protected void onDestroy() {
        WXPayEntryActivity.unregisterResultReceiver(this, wxPayReceiver);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("item_field", item);
        outState.putSerializable("info_field", info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    /**
     * Clicking an option that is already selected does nothing; otherwise both checkboxes are set
     * so that exactly one stays checked.
     */
    public void selectPayWeChat(View view) {
        if (viewFinder.payTypeWechat.isChecked()) {
            return;
        }
        viewFinder.payTypeWechat.setChecked(true);
        viewFinder.payTypeMoney.setChecked(false);
    }

    public void selectPayMoney(View view) {
        if (viewFinder.payTypeMoney.isChecked()) {
            return;
        }
        viewFinder.payTypeWechat.setChecked(false);
        viewFinder.payTypeMoney.setChecked(true);
    }

    public void pay(View view) {
        // A balance payment needs a pay password; without one, the dialog offers to open
        // SetPayPasswordActivity and the payment stops here.
        if (viewFinder.payTypeMoney.isChecked() && !LoginMoneyStore.isPayPasswordSet()) {
            TipDialog.create(this)
                    .setTitle("提示")
                    .setContent("您当前还没设置密码，请先设置密码")
                    .setOkButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SetPayPasswordActivity.launch(PayActivity.this, !LoginMoneyStore.isPayPasswordSet());
                        }
                    })
                    .show();
            return;
        }


        // Stops when validateNotEmpty reports the amount field as failing, with its prompt text.
        if (validateNotEmpty(viewFinder.moneyView, "请输入信息费金额")) {
            return;
        }

        final String money = viewFinder.moneyView.getText().toString();
        final String remark = viewFinder.remarkView.getText().toString();
        // Loading stays shown through getTNumber and, for WeChat, through payMoney; the listeners
        // hide it.
        showLoading();
        moneyCore.getTNumber(money, checkedUser, item, remark, tNumberListener);
    }

    private BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Code 0 counts as success and -2 as a cancel by the user; every other code is shown
            // as a failure with its message.
            int code = WXPayEntryActivity.getErrorCode(intent);
            String message = WXPayEntryActivity.getErrorMessage(intent);
            if (code == 0) {
                System.err.println("微信支付成功");
                // Same ending as a successful balance payment: open the money records and close.
                MoneyRecordActivity.startMoneyRecord(PayActivity.this, 6);
                finish();
            } else if (code == -2) {
                showToast("您已取消微信支付");
                System.err.println("微信支付取消");
            } else {
                TipDialog.create(PayActivity.this)
                        .setTitle("支付信息费失败")
                        .setContent(message)
                        .show();
                System.err.println("微信支付失败：" + message);
            }
        }
    };
}
