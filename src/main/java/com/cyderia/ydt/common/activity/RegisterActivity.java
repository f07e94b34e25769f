/*
 * Drives new-user registration. Typing a mobile number enables the check-code button at 11
 * characters and fills the password field from the number. Requesting a code first asks userCore
 * whether the number is registered: a null result or an error leads systemCore to send a code,
 * while a non-null result offers to log in with stored credentials. Registering checks the four
 * fields in order, verifies the code through systemCore, then calls userCore.register with the
 * city id picked in SelectLocationActivity. Loading is shown before each request chain and hidden
 * by the listener that ends it.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.cyderia.core.SystemCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.pay.AccountStore;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

public class RegisterActivity extends BaseFinderActivity<RegisterViewFinder> implements TextWatcher {
    @AutoCreate
    public SystemCore systemCore;
    @AutoCreate
    public UserCore userCore;

    /**
     * City id sent with registration. It stays 0 until onActivityResult stores a picked location,
     * and register requires the location field that onActivityResult fills.
     */
    private int locationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarWhite();
        viewFinder.titleView.setText("注册新用户");
        viewFinder.mobileView.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String mobile = viewFinder.mobileView.getText().toString();
        // The check-code button is enabled only when the number is exactly 11 characters long.
        viewFinder.getCheckCodeButton.setEnabled(mobile.length() == 11);
        // The default password is the last six digits of the mobile number
        String password = mobile;
        // Example: 13800138000 gives 138000, while input shorter than six characters, such as
        // 1234, is copied unchanged, so the password field tracks every edit.
        if (password.length() >= 6) {
            password = mobile.substring(mobile.length() - 6);
        }
        viewFinder.passwordView.setText(password);
    }

    public void getCheckCode(View view) {
        String mobile = viewFinder.mobileView.getText().toString();

        // Loading stays visible across both requests and is hidden either in checkCodeListener or
        // in the already-registered branch below.
        showLoading();
        userCore.checkMobile(mobile, checkMobileListener);
    }

    /**
     * A null result means the number is not registered yet, so a code is sent; any other result
     * means the number is already registered.
     */
    private ActionListener<String> checkMobileListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String result) {
            onCheckMobileResult(result);
        }

        public void onCheckMobileResult(String result) {
            final String mobile = viewFinder.mobileView.getText().toString();
            // Recomputes the default password from the current field text using the same last-six
            // rule as afterTextChanged.
            final String password = mobile.substring(mobile.length() - 6);
            if (result == null) {
                sendCheckCode(mobile);
            } else {
                hideLoading();

                TipDialog.create(RegisterActivity.this).setTitle("提示").setContent("手机号" + mobile + "已经注册！\n默认密码为手机后六位：" + password + "\n是否去登录？")
                        .setContentGravity(Gravity.LEFT).setOkButton("立即登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AccountStore.saveCredentials(mobile, password);
                        finish();
                    }
                }).setCancelButton("取消").show();
            }
        }

        // A failed lookup does not stop the flow: the code is requested anyway, and hiding the
        // loading is left to checkCodeListener.
        @Override
        public void onError(int errorCode, String errorMessage) {
            String mobile = viewFinder.mobileView.getText().toString();
            sendCheckCode(mobile);
        }
    };

    private void sendCheckCode(String mobile) {
        systemCore.getCheckCode(mobile, checkCodeListener);
    }

    /**
     * The result is a wait time: zero means a code was just sent, and any other value is shown as
     * the seconds to wait before asking again.
     */
    private ActionListener<Long> checkCodeListener = new ActionListener<Long>() {
        @Override
        public void onSuccess(Long result) {
            onCheckCodeResult(result);
        }

        public void onCheckCodeResult(Long amount) {
            hideLoading();
            if (amount == 0) {
                showToast("验证码已经发到" + viewFinder.mobileView.getText().toString() + "\n请注意查收");
            } else {
                showToast("请在" + amount + "秒后重新获取");
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
            showToast("验证码发送失败\n请重新获取");
        }
    };

    public void selectLocation(View view) {
        navigateForResult(SelectLocationActivity.class, 20);
    }

    public void register(View view) {
        // Registration stops when validateNotEmpty returns true, so only the first empty field in
        // the order mobile, code, password, city is reported.
        if (validateNotEmpty(viewFinder.mobileView, "请输入手机号码")) {
            return;
        }
        if (validateNotEmpty(viewFinder.checkCodeView, "请输入验证码")) {
            return;
        }
        if (validateNotEmpty(viewFinder.passwordView, "请输入密码")) {
            return;
        }
        if (validateNotEmpty(viewFinder.locationView, "请选择注册城市")) {
            return;
        }

        String mobile = viewFinder.mobileView.getText().toString();
        String password = viewFinder.passwordView.getText().toString();
        String checkCode = viewFinder.checkCodeView.getText().toString();

        // The code is checked through systemCore before any registration request is sent; on a
        // mismatch, focus goes back to the code field.
        if (!systemCore.checkCode(mobile, checkCode)) {
            showToast("验证码错误，请重新输入或获取");
            viewFinder.checkCodeView.requestFocus();
            return;
        }

        showLoading();
        // Sends the password as currently typed, which may differ from the default, along with the
        // city id stored by onActivityResult.
        userCore.register(mobile, password, locationId, registerListener);
    }

    private ActionListener<String> registerListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String result) {
            onRegisterResult(result);
        }

        public void onRegisterResult(String account) {
            hideLoading();
            final String mobile = viewFinder.mobileView.getText().toString();
            // Credentials are saved through AccountStore as soon as registration succeeds, before
            // the user dismisses the dialog.
            AccountStore.saveCredentials(mobile, viewFinder.passwordView.getText().toString());
            TipDialog.create(RegisterActivity.this).setTitle("注册成功").setContent("您的登陆用户名是：" + mobile + "\n" +
                    "大约30秒后可以使用该账号登录，如果长时间不能登陆，请联系总部客服：\n000-00000000，000-00000001")
                    .setContentGravity(Gravity.LEFT).setOkButton("返回登录", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).show();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
            TipDialog.create(RegisterActivity.this).setTitle("注册失败").setContent(errorMessage).show();
        }
    };

    public void readAgreement(View view) {
        WebActivity.start(this, "阅读注册协议", "file:///android_asset/Agreement.html");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 20 is the request code that selectLocation passes.
        if (resultCode == RESULT_OK && requestCode == 20) {
            locationId = SelectLocationActivity.getLocationExtra(data).id;
            // If LocationHelper reports a district for the picked id, the parent id is kept
            // instead, and the field shows the full name of whichever id is kept.
            if (LocationHelper.hasDistrict(locationId)) {
                locationId = LocationHelper.getParentId(locationId);
            }
            viewFinder.locationView.setText(LocationHelper.getLocationFullName(locationId));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
