/*
 * Runs a two-step password reset. next fetches the mobile numbers bound to the entered user name;
 * the reply fills mobileList, preselects the first number and swaps the next button for the reset
 * section. getCheckCode asks systemCore to send a code to the chosen number. reset checks the
 * entered code with systemCore.checkCode before asking userCore to set the new password. A
 * successful reset stores the user name and new password in AccountStore and closes the screen.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import com.cyderia.util.MoneyFormatter;
import com.cyderia.core.SystemCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.pay.AccountStore;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.window.ListOptionWindow;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ResetPasswordActivity extends BaseFinderActivity<ResetPasswordViewFinder> {
    @AutoCreate
    public SystemCore systemCore;
    @AutoCreate
    public UserCore userCore;
    /**
     * Filled only by bindingMobilesListener, so selectMobile has numbers to list only after next
     * has succeeded.
     */
    private List<String> mobileList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarWhite();
        viewFinder.titleView.setText("重置密码");

        // Pre-fills the user name from credentials saved earlier, for example by a previous
        // successful reset.
        if (AccountStore.hasSavedCredentials()) {
            viewFinder.userView.setText(AccountStore.getUsername());
        }
    }

    /**
     * Sends whatever mobileView holds, as set by the binding-mobiles reply or by selectMobile; the
     * number is not checked here.
     */
    public void getCheckCode(View v) {
        String mobile = viewFinder.mobileView.getText().toString();
        showLoading();
        systemCore.getCheckCode(mobile, checkCodeListener);
    }

    public void selectMobile(View v) {
        ListOptionWindow window = new ListOptionWindow(this, "选择绑定的手机号码", mobileList);
        window.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
            @Override
            public void onSelected(int index, String option) {
                viewFinder.mobileView.setText(option);
            }
        });
        window.showAtBottom(findViewById(android.R.id.content));
    }

    public void next(View v) {
        // A true result from validateNotEmpty returns here before any request is made.
        if (validateNotEmpty(viewFinder.userView, "请输入用户名")) return;

        String user = viewFinder.userView.getText().toString();
        showLoading();
        userCore.getBindingMobiles(user, bindingMobilesListener);
    }

    public void reset(View v) {
        if (validateNotEmpty(viewFinder.passwordView, "请输入新密码")) return;

        String user = viewFinder.userView.getText().toString();
        String mobile = viewFinder.mobileView.getText().toString();
        String pwd = viewFinder.passwordView.getText().toString();
        // Requires at least 6 characters: a 5-character password is rejected and a 6-character one
        // passes.
        if (pwd.length() < 6) {
            showToast("密码不能少于6位");
            return;
        }
        // The code is checked through systemCore.checkCode's boolean result before any reset
        // request goes out. On a mismatch, focus moves back to the code field.
        if (!systemCore.checkCode(mobile, viewFinder.checkCodeView.getText().toString())) {
            showToast("验证码错误，请重新输入或获取");
            viewFinder.checkCodeView.requestFocus();
            return;
        }
        showLoading();
        userCore.resetPassword(user, pwd, mobile, resetListener);
    }

    private ActionListener<Long> checkCodeListener = new ActionListener<Long>() {
        @Override
        public void onSuccess(Long result) {
            handleCheckCode(result);
        }

        // A delay of 0 means a code was sent. Any other value is the number of seconds to wait, so
        // 45 produces 请在45秒后重新获取.
        public void handleCheckCode(Long delay) {
            hideLoading();

            if (delay == 0L) {
                showToast("验证码已经发到" + viewFinder.mobileView.getText().toString() + "\n" + "请注意查收");
            } else {
                showToast("请在" + delay + "秒后重新获取");
            }
        }

        @Override
        public void onError(int code, String desc) {
            hideLoading();
            showToast("验证码发送失败\n" + "请重新获取");
        }
    };

    public ActionListener<List<String>> bindingMobilesListener = new ActionListener<List<String>>() {
        @Override
        public void onSuccess(List<String> result) {
            handleMobiles(result);
        }

        // Reveals the second step: the first bound number is preselected, nextLayout appears, and
        // the next button is replaced by the reset button.
        public void handleMobiles(List<String> mobiles) {
            hideLoading();

            mobileList = mobiles;
            viewFinder.mobileView.setText(mobileList.get(0));
            viewFinder.nextLayout.setVisibility(View.VISIBLE);
            viewFinder.nextButton.setVisibility(View.GONE);
            viewFinder.resetButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(int code, String desc) {
            // Any failure to fetch numbers is shown as the user having no bound number, with a
            // button that dials a service number.
            hideLoading();

            TipDialog.create(ResetPasswordActivity.this)
                    .setTitle("获取数据失败")
                    .setContent("由于您的用户名没有绑定手机号码，请联系客服手动修改密码！")
                    .setOkButton("立即联系", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MoneyFormatter.dial(ResetPasswordActivity.this, "0755-00000000");
                        }
                    }).setCancelButton("取消").show();
        }
    };

    private ActionListener<Void> resetListener = new ActionListener<Void>() {
        @Override
        public void onSuccess(Void result) {
            onResetSuccess(result);
        }

        public void onResetSuccess(Void data) {
            hideLoading();
            // Stores the user name and the new password, so onCreate on a later visit pre-fills
            // the user name from this store.
            AccountStore.saveCredentials(viewFinder.userView.getText().toString(), viewFinder.passwordView.getText().toString());
            showToast("重置成功");
            finish();
        }

        @Override
        public void onError(int code, String desc) {
            hideLoading();

            // Shows the failure text in a dialog and leaves the form filled in so the user can try
            // again.
            TipDialog.create(ResetPasswordActivity.this)
                    .setTitle("重置密码失败")
                    .setContent(desc)
                    .show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }
}
