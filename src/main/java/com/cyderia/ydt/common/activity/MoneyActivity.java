/*
 * Shows the account balance and links to records, recharge, withdrawal and pay-password setup.
 * onCreate and any RESULT_OK returned to onActivityResult call moneyCore.loadAccount with the same
 * listener. That listener keeps the latest MoneyResult for takeMoney, formats the balance and,
 * while no pay password is set, offers a dialog to set one. A failed load shows a toast and closes
 * the screen.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.util.ParseUtils;
import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.MoneyResult;
import com.cyderia.data.pay.LoginMoneyStore;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

public class MoneyActivity extends BaseFinderActivity<MoneyViewFinder> {
    private MoneyResult moneyResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money;
    }

    @AutoCreate
    public MoneyCore moneyCore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        moneyCore.loadAccount(accountListener);
    }

    public void detail(View view) {
        MoneyRecordActivity.startMoneyRecord(this, 6);
    }

    public void recharge(View view){
        // Request code 0. onActivityResult does not check it, so any screen returning RESULT_OK
        // triggers a reload.
        navigateForResult(RechargeActivity.class, 0);
    }

    public void takeMoney(View view){
        // moneyResult is set only by a successful load, and the raw info string is passed on
        // rather than the rounded display value.
        TakeMoneyActivity.start(this, ParseUtils.parseFloatOrZero(moneyResult.info),0);
    }

    public void setPayPassword(View view){
        // The flag is true when no pay password has been set yet.
        SetPayPasswordActivity.launch(this,!LoginMoneyStore.isPayPasswordSet());
    }

    private ActionListener<MoneyResult> accountListener=new ActionListener<MoneyResult>() {
        @Override
        public void onSuccess(MoneyResult data) {
            hideLoading();
            // Kept for takeMoney. The display below divides by 10, floors, then divides by 10
            // again, truncating to tenths: "12345" gives 1234.5, floored to 1234, then 123.4,
            // shown as "123.4".
            moneyResult=data;
            // balance is stored in cents
            viewFinder.accountView.setText(String.format("%.1f",Math.floor(Float.parseFloat(moneyResult.info)/10)/10));
            // Checked on every successful load, so the prompt reappears after each reload until a
            // pay password is set.
            if(!LoginMoneyStore.isPayPasswordSet()){
                TipDialog.create(MoneyActivity.this).setTitle("温馨提示").setContent("您尚未设置支付密码，为了您的账户安全，请点击设置完成支付密码设置").
                        setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SetPayPasswordActivity.launch(MoneyActivity.this,true);
                    }
                }).setCancelButton("下次再说").show();
            }
        }

        @Override
        public void onError(int errorCode, String msg) {
            hideLoading();
            showToast("加载账户信息失败");
            // A failed load closes the screen instead of leaving an empty balance.
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode== Activity.RESULT_OK){
            showLoading();
            moneyCore.loadAccount(accountListener);
        }
    }
}
