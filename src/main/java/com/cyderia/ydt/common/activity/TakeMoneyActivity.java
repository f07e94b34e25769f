/*
 * Lets the user withdraw money to a bank card from a balance passed in by start. onCreate restores
 * the balance, shows it and asks MoneyCore for the bound card. The card views and bankCard are
 * then filled by bankCardListener, or by a bind result in onActivityResult. take checks the pay
 * password, the card and the typed amount in that order, then opens a password window whose
 * completion sends the request. takeListener then finishes with RESULT_OK or shows a failure
 * dialog.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.util.ParseUtils;
import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.pay.LoginMoneyStore;
import com.cyderia.data.module.BankCard;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.PasswordView;
import com.cyderia.ydt.common.window.InputPasswordWindow;
import com.jyt.wlhy_client.R;

/**
 * Withdraws part of the balance to the bound bank card. balance is kept in hundredths and divided
 * by 100 for display and for the check of the typed yuan.
 */
public class TakeMoneyActivity extends BaseFinderActivity<TakeMoneyViewFinder> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved balance wins over the intent extra, so a recreated activity keeps the value it
        // had; with neither present, balance is 0.
        if (savedInstanceState != null) {
            balance = savedInstanceState.getFloat(ACCOUNT_FIELD);
        } else {
            balance = getIntent().getFloatExtra(ACCOUNT_FIELD, 0);
        }

        setStatusBarWhite();

        viewFinder.titleView.setText("提现");
        // One decimal, rounded down, e.g. 12359 shows as "123.5", as takeAll fills it.
        viewFinder.accountView.setText(String.format("%.1f", Math.floor((double) balance / 10) / 10));

        // The loading indicator stays until bankCardListener reports success or error.
        showLoading();
        moneyCore.getBankCard(bankCardListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the same key as the intent extra, so onCreate reads either source the same
        // way.
        outState.putFloat(ACCOUNT_FIELD, balance);
        super.onSaveInstanceState(outState);
    }

    @AutoCreate
    public MoneyCore moneyCore;

    /**
     * Receives the bound card; a null card leaves bankCard null, so take keeps asking the user to
     * bind one.
     */
    private ActionListener<BankCard> bankCardListener = new ActionListener<BankCard>() {

        @Override
        public void onSuccess(BankCard bankCard) {
            onBankCardResult(bankCard);
        }

        public void onBankCardResult(BankCard card) {
            hideLoading();
            if (card == null) {
                return;
            }
            bankCard = card;
            // Masks the number to its first and last three characters, e.g. 1234567890 becomes
            // 123***890.
            viewFinder.cardNumberView.setText(bankCard.BankNo.substring(0, 3)
                    + "***" + bankCard.BankNo.substring(bankCard.BankNo.length() - 3));
            viewFinder.cardBankView.setText(bankCard.BankName);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
        }
    };

    private ActionListener<Boolean> takeListener = new ActionListener<Boolean>() {
        @Override
        public void onSuccess(Boolean user) {
            onTakeResult(user);
        }

        // false is treated as not yet authenticated, and a dialog offers to open
        // AuthenticationActivity; true ends the screen with RESULT_OK so the caller can react.
        public void onTakeResult(Boolean success) {
            hideLoading();
            if (success) {
                showToast("提现成功");
                setResult(RESULT_OK);
                finish();
                return;
            }
            TipDialog.create(TakeMoneyActivity.this)
                    .setTitle("提现失败")
                    .setContent("您还没有认证，认证后才能提现，是否去认证？")
                    .setOkButton("立即认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateTo(AuthenticationActivity.class);
                        }
                    })
                    .setCancelButton("取消")
                    .show();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
            TipDialog.create(TakeMoneyActivity.this)
                    .setTitle("提现失败")
                    .setContent(errorMessage)
                    .show();
        }
    };

    /**
     * The chosen card comes back to onActivityResult under REQUEST_BIND.
     */
    public void bindCard(View v) {
        navigateForResult(BindBankCardActivity.class, REQUEST_BIND);
    }

    public void takeAll(View v) {
        // Fills the amount field with the same rounded-down figure as the balance display and puts
        // the cursor after it.
        String text = String.format("%.1f", Math.floor((double) balance / 10) / 10);
        viewFinder.moneyView.setText(text);
        viewFinder.moneyView.setSelection(text.length());
    }

    /**
     * Checks run in this order and stop at the first failure: pay password set, card present,
     * amount non-empty, amount not zero, amount not over the balance. The typed yuan are compared
     * with balance / 100, e.g. a balance of 12359 allows 100 but rejects 124.
     */
    public void take(View v) {
        if (!LoginMoneyStore.isPayPasswordSet()) {
            TipDialog.create(this)
                    .setTitle("提示")
                    .setContent("您当前还没设置密码，请先设置密码")
                    .setOkButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           // Passes whether the password is still unset, read again at click time.
                           SetPayPasswordActivity.launch(TakeMoneyActivity.this,!LoginMoneyStore.isPayPasswordSet());
                        }
                    }).show();
            return;
        }

        if (bankCard == null) {
            showToast("请先绑定银行卡");
            return;
        }

        if (validateNotEmpty(viewFinder.moneyView, "请输入提取金额")) {
            return;
        }
        final String money = viewFinder.moneyView.getText().toString();
        if (ParseUtils.parseFloatOrZero(money) == 0) {
            showToast("提取的金额不能为0元");
            viewFinder.moneyView.requestFocus();
            return;
        }

        if (ParseUtils.parseFloatOrZero(money) > balance / 100) {
            showToast("提取的金额不能大于余额");
            viewFinder.moneyView.requestFocus();
            return;
        }

        // The request is sent only once the password window reports a complete password; money is
        // the typed text, not the parsed number.
        final InputPasswordWindow inputWindow = new InputPasswordWindow(this);
        inputWindow.setInputListener(new PasswordView.OnPasswordInputListener() {
            @Override
            public void onPasswordComplete(String password) {
                showLoading();
                moneyCore.takeMoney(money, password, takeListener);
            }
        });
        inputWindow.showAtBottom(findViewById(android.R.id.content));

    }

    /**
     * Starts this screen for a result, passing the balance in the hundredths unit the class keeps.
     */
    public static void start(Activity activity, float availableAmount, int requestTakeCode) {
        Intent intent = new Intent(activity, TakeMoneyActivity.class);
        intent.putExtra(ACCOUNT_FIELD, availableAmount);
        activity.startActivityForResult(intent, requestTakeCode);
    }

    private BankCard bankCard;
    private float balance;
    /**
     * Request code matched in onActivityResult to pick out the bind result.
     */
    private static final int REQUEST_BIND = 90;
    private static final String ACCOUNT_FIELD = "account_field";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_money;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful bind updates the card; other results and cancellations leave the
        // current card and views as they are.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_BIND) {
                BankCard result = BindBankCardActivity.getBankCard(data);
                bankCard = result;

                viewFinder.cardNumberView.setText(result.BankNo.substring(0, 3)
                        + "***" + result.BankNo.substring(result.BankNo.length() - 3));
                viewFinder.cardBankView.setText(result.BankName);
            }
        }
    }

}
