/*
 * Identity check screen: checkId requires non-empty ID number and real name fields, hides the
 * keyboard, and asks for a payment password in a bottom window. Once the password is complete, it
 * shows loading and calls moneyCore.checkIdentity, and the outcome arrives in checkListener. The
 * listener hides loading, then either writes a match or mismatch message into resultView or shows
 * a dialog for balance and password errors. viewFinder is used only after super.onCreate has run.
 */
package com.cyderia.ydt.common.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.KeyboardHelper;
import com.cyderia.ydt.common.view.PasswordView;
import com.cyderia.ydt.common.window.InputPasswordWindow;
import com.jyt.wlhy_client.R;

/**
 * 注  释：身份验证核
 */
public class CheckIdActivity extends BaseFinderActivity<CheckIdViewFinder>{

    @AutoCreate
    public MoneyCore moneyCore;

    /**
     * One callback shared by every identity check request. Each branch calls hideLoading first,
     * pairing with the showLoading in onPasswordComplete.
     */
    private ActionListener<Void> checkListener = new ActionListener<Void>() {

        @Override
        public void onSuccess(Void result) {
            hideLoading();
            viewFinder.resultView.setText("核查结果：真实姓名和身份号码一致");
            viewFinder.resultView.setTextColor(Color.parseColor("#45c01a"));
        }

        @Override
        public void onError(int errCode, String message) {
            hideLoading();

            // Error code 2 offers a recharge dialog and 3 reports a wrong payment password. Any
            // other code, for example 5, is not shown as a dialog but written into resultView as a
            // name/ID mismatch.
            if(errCode == 2){
                TipDialog.create(CheckIdActivity.this)
                        .setTitle("核查失败")
                        .setContent("您的账户余额不足，请充值后重新提交核查")
                        .setOkButton("立即充值", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                navigateTo(RechargeActivity.class);
                            }
                        })
                        .setCancelButton("取消")
                        .show();
            }
            else if(errCode == 3){
                TipDialog.create(CheckIdActivity.this)
                        .setTitle("核查失败")
                        .setContent("支付密码错误")
                        .show();
            }else {
                viewFinder.resultView.setText("核查结果：真实姓名和身份号码不一致");
                viewFinder.resultView.setTextColor(Color.parseColor("#ff4500"));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarWhite();

        viewFinder.titleView.setText("身份证核查");

    }

    /**
     * Click handler taking a View. The ID field is checked before the name field and each check
     * returns on failure, so with both empty only the ID prompt is passed on.
     */
    public void checkId(View v){
        // Read before validation and declared final so the anonymous password listener can capture
        // it.
        final String id = viewFinder.idView.getText().toString();
        if(validateNotEmpty(viewFinder.idView,"请输入身份证号码"))
            return;

        final String name = viewFinder.nameView.getText().toString();
        if(validateNotEmpty(viewFinder.nameView,"请输入真实姓名"))
            return;

        // Hides the keyboard before the password window opens at the bottom of the screen.
        KeyboardHelper.hideSoftInput(this,viewFinder.nameView);
        InputPasswordWindow window = new InputPasswordWindow(this);
        window.setInputListener(new PasswordView.OnPasswordInputListener() {
            @Override
            public void onPasswordComplete(String password) {
                showLoading();
                // Passes the password, name and ID in that order, plus a fixed extra string
                // argument; the result is delivered to checkListener.
                moneyCore.checkIdentity(password,name,id,"56888ydt",checkListener);
            }
        });
        // Anchors the password window to the activity's root content view.
        window.showAtBottom(findViewById(android.R.id.content));
    }
}
