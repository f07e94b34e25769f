/*
 * Runs the sign-in screen. It prefills the account fields from stored preferences and from
 * AccountStore, and keeps the login button enabled only while both fields hold text. A tap starts
 * a three-step chain of userCore calls: loginCallback stores the returned tokens, saves the
 * credentials and asks for user info; userInfoCallback stores that info and signs in a second
 * time; mpcLoginCallback opens ConsignorActivity and closes this screen. The loading indicator
 * stays up across the whole chain and is hidden on any error or empty reply. Side actions open
 * registration and password recovery for a result, call support after asking for the phone
 * permission, compose an authorisation SMS and set a fallback server address.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.pay.AccountStore;
import com.cyderia.data.pay.AppSettings;
import com.cyderia.data.module.ConfigValueForSendInfo;
import com.cyderia.data.module.LoginBean;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.window.InputTextWindow;
import com.cyderia.ydt.consignor.ConsignorActivity;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

import org.msgpack.core.annotations.Nullable;

public class LoginActivity extends BaseServiceActivity<LoginViewFinder> implements TextWatcher,PermissionUtils.PermissionCallback {

    @AutoCreate
    public UserCore userCore;

    /**
     * Filled by login() or by a registration result, then read by saveLoginInfo() and by
     * userInfoCallback for the second userCore.login call, so both must stay set until the chain
     * ends.
     */
    String username;
    String password;

    /**
     * Only the phone-call permission is requested, from contactService(); a grant leads to
     * onGranted placing the call.
     */
    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE};

    /**
     * Time of the last accepted login tap in milliseconds; starting at 0 lets the first tap
     * through, since the current time is far past 1500 ms.
     */
    private long lastLoginClickTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.logoIcon.setImageResource(R.mipmap.jyt_icon_app);
        viewFinder.titleView.setText("示例司机2.5.1");
        viewFinder.tvReg.setVisibility(View.VISIBLE);
        viewFinder.usernameView.addTextChangedListener(this);
        viewFinder.passwordView.addTextChangedListener(this);
        // Runs after the text watchers are attached, so filling the fields here also updates the
        // login button through afterTextChanged.
        unbindServiceIfBound();
    }

    private void unbindServiceIfBound() {
        // Copies the "user" and "pwd" entries of the private "login" preferences into the two
        // fields, skipping empty values so those fields keep their current text.
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        String user = sp.getString("user", "");
        if (!TextUtils.isEmpty(user)) {
            viewFinder.usernameView.setText(user);
        }
        String pwd = sp.getString("pwd", "");
        if (!TextUtils.isEmpty(pwd)) {
            viewFinder.passwordView.setText(pwd);
        }
    }

    /**
     * 记住账号密码
     */
    private void saveLoginInfo() {
        // Writes both values under the same "login" keys that onCreate reads back; commit() writes
        // synchronously before the chain moves on to user info.
        SharedPreferences.Editor editor = getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("user", username);
        editor.putString("pwd", password);
        editor.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Credentials from AccountStore take priority: onResume runs after onCreate, so they
        // overwrite whatever the preferences supplied.
        if (AccountStore.hasSavedCredentials()) {
            viewFinder.usernameView.setText(AccountStore.getUsername());
            viewFinder.passwordView.setText(AccountStore.getPassword());
            viewFinder.loginButton.setEnabled(viewFinder.usernameView.length() > 0 && viewFinder.passwordView.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enabled only when both fields are non-empty; for example, a username with an empty
        // password keeps it disabled, while a field holding only spaces still counts as filled.
        viewFinder.loginButton.setEnabled(viewFinder.usernameView.length() > 0 && viewFinder.passwordView.length() > 0);
    }

    /**
     * 重置密码
     */
    public void resetPassword(View v) {
        navigateTo(ResetPasswordActivity.class);
    }

    /**
     * 登录
     */
    public void login(View v) {
        // Ignores taps within 1500 ms of the last accepted one: a tap 1000 ms later returns here,
        // and one 1600 ms later proceeds. The time is recorded before validation, so a tap
        // rejected for an empty field still starts a new window.
        if (System.currentTimeMillis() - lastLoginClickTime < 1500) {
            return;
        }
        lastLoginClickTime = System.currentTimeMillis();
        username = viewFinder.usernameView.getText().toString();

        // Stops when validateNotEmpty returns true for the field; the password is read only after
        // the username check passes.
        if (validateNotEmpty(viewFinder.usernameView, "请输入用户名")) {
            return;
        }

        password = viewFinder.passwordView.getText().toString();

        if (validateNotEmpty(viewFinder.passwordView, "请输入密码")) {
            return;
        }

        // Loading shown here stays up until one of the three callbacks fails or ConsignorActivity
        // opens.
        showLoading();
        userCore.yptLogin("app", username, password, loginCallback);
    }

    /**
     * 注册
     */
    public void register(View v) {
        // Request code 60001 marks a registration result, which onActivityResult uses to fill both
        // fields.
        startActivityForResult(new Intent(this, RegistActivity.class), 60001);
    }

    /**
     * 忘记密码
     */
    public void forgetPwd(View v) {
        // Request code 60002 marks a password recovery result, after which both the shown and the
        // stored password are cleared.
        startActivityForResult(new Intent(this, ForgetpwdActivity.class), 60002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK, so a cancelled registration or recovery leaves the fields
        // and preferences unchanged. Registration copies the "userName" and "pwd" extras into the
        // fields and the shared username and password; recovery blanks the password in the field
        // and in the "login" preferences.
        if (resultCode == RESULT_OK && requestCode == 60001) {
            username = data.getStringExtra("userName");
            password = data.getStringExtra("pwd");
            viewFinder.usernameView.setText(username);
            viewFinder.passwordView.setText(password);
        }else if (resultCode == RESULT_OK && requestCode == 60002){
            viewFinder.passwordView.setText("");
            SharedPreferences.Editor editor = getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            editor.putString("pwd", "");
            editor.commit();
        }
    }

    public void contactService(View view) {
        // Asks for CALL_PHONE with this activity as the callback; the call itself is placed in
        // onGranted, and a refusal goes to onDenied.
        PermissionUtils.requestPermissions(this, permissions, this);
    }

    public void goHelp(View view) {
        WebActivity.start(LoginActivity.this, "使用帮助", "http://help.example/cargohelp.aspx");
    }

    public void goAuthorize(View view){
        TipDialog.create(this)
                .setTitle("自助授权")
                .setContent(Html.fromHtml("编辑短信<font color='#ff4500'>qcid#用户名</font>发送到13000000000，是否发送短信？\n\n提示：授权需要几分钟时间，请耐心等待"))
                .setOkButton("自助授权", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String user = viewFinder.usernameView.getText().toString();
                        if (user != null){
                            // The SMS body is the username after the "qcid#" prefix, so "abc"
                            // becomes "qcid#abc"; an empty field sends just the prefix.
                            user = "qcid#" + user;
                        }else {
                            user = "qcid#";
                        }
                        MoneyFormatter.sendSms(LoginActivity.this, "13000000000", user);
                    }
                })
                .setCancelButton("取消").show();

    }


    @Override
    public void onGranted(int requestCode, String... permissions) {
        // Runs once PermissionUtils reports the phone permission as granted, and dials the support
        // number through MoneyFormatter.
        MoneyFormatter.callPhone(this, "021-00000000");
    }

    @Override
    public void onDenied(int requestCode, String... permissions) {
        TipDialog.create(this)
                .setTitle("提示")
                .setContent("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
                .setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens this app's system details page, addressed by a "package:" URI
                        // built from the app's own package name, where the user can turn the
                        // permission on.
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setCancelButton("取消")
                .setOnResultListener(new TipDialog.ResultListener() {
                    @Override
                    public void onResult(boolean result) {

                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // Forwards the system result to PermissionUtils along with this activity as the callback.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 设置应急IP
     * */
    public void setServerIP(View v){
        List<String> menus = new ArrayList<>();
        menus.add("清空");
        InputTextWindow inputWindow = new InputTextWindow(this, "请输入应急IP", menus);
        // Prefills the window with the last saved address, so reopening it shows the current value
        // for editing.
        inputWindow.setInputText(AppSettings.getLastServer());
        inputWindow.setInputType(8192);
        inputWindow.setInputListener(new InputTextWindow.OnTextInputListener() {
            @Override
            public void onInput(String text) {
                AppSettings.setLastServer(text);
                if (text.length() > 0){
                    text = "IP : " + text;
                }
                viewFinder.tipView.setText(text);
            }
        });

        inputWindow.showAtBottom(findViewById(android.R.id.content));

    }

    private ActionListener<List<LoginBean>> loginCallback = new ActionListener<List<LoginBean>>() {
        @Override
        public void onSuccess(List<LoginBean> list) {
            // An empty reply is treated as a failure and ends the chain with the loading hidden.
            if (list.size() == 0){
                showToast("获取账号权限失败");
                hideLoading();
                return;
            }
            LoginBean loginBean = list.get(0);
            // Stores the returned session values in the default SPUtils preferences, broadcasts
            // the uid in the "web_socket_uid" extra, and remembers the credentials before asking
            // for user info.
            SPUtils.getInstance().put("rtk", loginBean.getRtk());
            SPUtils.getInstance().put("uid", loginBean.getUid());
            SPUtils.getInstance().put("un", loginBean.getUn());
            SPUtils.getInstance().put("pxToken", loginBean.getPxToken());
            SPUtils.getInstance().put("uid", loginBean.getUid());
            sendBroadcast(new Intent("com.cyderia.ydt.common.server.socket").putExtra("web_socket_uid", loginBean.getUid()));
            saveLoginInfo();
            userCore.getUserInfo(userInfoCallback);
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast(message);
        }
    };

    private ActionListener<List<UserInfoModel>> userInfoCallback = new ActionListener<List<UserInfoModel>>() {
        @Override
        public void onSuccess(List<UserInfoModel> list) {
            // An empty list ends the chain the same way an error does.
            if (list.size() == 0){
                showToast("获取用户信息失败");
                hideLoading();
                return;
            }
            UserInfoModel model = list.get(0);
            // Saves the first entry through the static UserInfoModel.setUserInfo, then signs in
            // again with the same username and password plus the last saved location.
            UserInfoModel.setUserInfo(model);
            userCore.login(username, password, AppSettings.getLastLocation(), null, mpcLoginCallback);
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast(message);
        }
    };

    /**
     * 同一账号登录Mpc，成功后进入主界面
     */
    private ActionListener<Void> mpcLoginCallback = new ActionListener<Void>() {
        @Override
        public void onSuccess(Void result) {
            // Success ends the chain; finishing removes the sign-in screen from the back stack, so
            // Back does not return to it.
            navigateTo(ConsignorActivity.class);
            finish();
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast(message);
        }
    };

    /**
     * On success stores the returned config value under "isShowSend"; on error it hides the
     * loading, opens ConsignorActivity and closes this screen.
     */
    private ActionListener<ConfigValueForSendInfo> sendInfoCallback = new ActionListener<ConfigValueForSendInfo>() {
        @Override
        public void onSuccess(ConfigValueForSendInfo result) {
            hideLoading();
            SPUtils.getInstance().put("isShowSend", result.getConfigValue());
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            navigateTo(ConsignorActivity.class);
            finish();
        }
    };



}
