/*
 * Sets or changes the pay password after the user proves control of a registered mobile number
 * with a check code. onCreate decides between first-time setup and a change, and it leaves the
 * screen when the session has no mobile number. The user picks a number, requests a code through
 * systemCore and types passwords into TextViews through a bottom input window. setPassword then
 * validates the fields in a fixed order and hands them to moneyCore. The two ActionListener fields
 * turn asynchronous results into toasts, dialogs and finishing the screen. mobileView is the
 * shared state that code sending, the toast text and the final check all read.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyderia.core.MoneyCore;
import com.cyderia.core.SystemCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.pay.LoginMoneyStore;
import com.cyderia.data.session.UserSession;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.PasswordView;
import com.cyderia.ydt.common.window.InputPasswordWindow;
import com.cyderia.ydt.common.window.ListOptionWindow;
import com.jyt.wlhy_client.R;

import java.util.List;

public class SetPayPasswordActivity extends BaseFinderActivity<SetPayPasswordViewFinder> {

    /**
     * Set as true for first-time setup, where there is no old password to verify. It is restored
     * from saved state first, so a recreated screen keeps the mode it was launched with.
     */
    private boolean firstSetField;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarWhite();
        viewFinder.titleView.setText("设置支付密码");
        if (savedInstanceState != null) {
            firstSetField = savedInstanceState.getBoolean("is_first_set_field");
        } else {
            firstSetField = getIntent().getBooleanExtra("is_first_set_field", false);
        }
        // Hiding both the old-password row and its divider line keeps the layout tidy; setPassword
        // also skips the old-password check in this mode.
        if (firstSetField) {
            viewFinder.oldPasswordLayout.setVisibility(View.GONE);
            viewFinder.oldPasswordLineView.setVisibility(View.GONE);
        }
        List<String> mobiles = UserSession.get().getMobiles();
        // With no mobile number, no check code can be sent, so the screen closes at once.
        // Otherwise the first number is preselected and selectMobile can change it.
        if (mobiles.size() == 0) {
            showToast("设置失败，请联系客服添加手机号码");
            finish();
        } else {
            viewFinder.mobileView.setText(mobiles.get(0));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_first_set_field", firstSetField);
    }

    /**
     * The chosen number replaces the text in mobileView, which getCheckCode, the sent-code toast
     * and setPassword all read later.
     */
    public void selectMobile(View view) {
        List<String> mobiles = UserSession.get().getMobiles();
        ListOptionWindow window = new ListOptionWindow(this, "请选择验证的手机号码", mobiles);
        window.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
            @Override
            public void onSelected(int position, String text) {
                viewFinder.mobileView.setText(text);
            }
        });
        window.showAtBottom(findViewById(android.R.id.content));
    }

    private ActionListener<Long> sendCodeListener = new ActionListener<Long>() {

        @Override
        public void onSuccess(Long object) {
            handleSendCodeResult(object);
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast("验证码发送失败\n请重新获取");
        }

        // A wait of 0 means the code was sent. Any other value, such as 45, produces a toast
        // asking the user to retry after 45 seconds.
        private void handleSendCodeResult(Long waitSeconds) {
            hideLoading();
            if (waitSeconds == 0) {
                showToast("验证码已经发到" + viewFinder.mobileView.getText().toString() + "\n请注意查收");
            } else {
                showToast("请在" + waitSeconds + "秒后重新获取");
            }
        }

    };

    public void getCheckCode(View view) {
        showLoading();
        systemCore.getCheckCode(viewFinder.mobileView.getText().toString(), sendCodeListener);
    }

    @AutoCreate
    public SystemCore systemCore;

    public void inputOldPassword(View view) {
        showPasswordDialog((TextView) view);
    }

    public void inputNewPassword(View view) {
        showPasswordDialog((TextView) view);
    }

    public void inputConfirmPassword(View view) {
        showPasswordDialog((TextView) view);
    }

    /**
     * The final parameter lets the anonymous listener write the completed password back into
     * whichever TextView was tapped. The same window therefore serves all three password fields.
     */
    private void showPasswordDialog(final TextView textView) {
        InputPasswordWindow window = new InputPasswordWindow(this);
        window.setInputListener(new PasswordView.OnPasswordInputListener() {
            @Override
            public void onPasswordComplete(String password) {
                textView.setText(password);
            }
        });
        window.showAtBottom(findViewById(android.R.id.content));
    }

    /**
     * Checks run in order and stop at the first failure: the check code, checked synchronously by
     * systemCore, then the old password when this is not first-time setup, then the new and
     * confirm passwords, then whether they match. A validateNotEmpty result of true aborts
     * submission.
     */
    public void setPassword(View view) {
        String mobile = viewFinder.mobileView.getText().toString();
        String checkCode = viewFinder.checkCodeView.getText().toString();
        if (!systemCore.checkCode(mobile, checkCode)) {
            showToast("验证码错误");
            viewFinder.checkCodeView.requestFocus();
            return;
        }
        if (!firstSetField) {
            if (validateNotEmpty(viewFinder.oldPasswordView, "请输入原密码")) {
                return;
            }
        }
        if (validateNotEmpty(viewFinder.newPasswordView, "请输入新密码")) {
            return;
        }
        if (validateNotEmpty(viewFinder.confirmPasswordView, "请输入确认密码")) {
            return;
        }
        // In first-time mode the old password is read from the hidden view anyway and passed
        // through unchanged.
        String oldPassword = viewFinder.oldPasswordView.getText().toString();
        String newPassword = viewFinder.newPasswordView.getText().toString();
        String confirmPassword = viewFinder.confirmPasswordView.getText().toString();
        if (!newPassword.equals(confirmPassword)) {
            showToast("新密码与确认密码不一致");
            // On a mismatch both entries are cleared, so the user retypes the pair rather than
            // fixing one side.
            viewFinder.newPasswordView.setText("");
            viewFinder.newPasswordView.requestFocus();
            viewFinder.confirmPasswordView.setText("");
            return;
        }
        showLoading();
        moneyCore.setPayPassword(oldPassword, newPassword, setPasswordListener);
    }

    @AutoCreate
    public MoneyCore moneyCore;

    private ActionListener<Void> setPasswordListener = new ActionListener<Void>() {

        @Override
        public void onSuccess(Void object) {
            handleSetPasswordResult(object);
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            TipDialog.create(SetPayPasswordActivity.this)
                    .setTitle("设置支付密码失败")
                    .setContent(message)
                    .show();
        }

        // Records locally that a pay password now exists before closing, so other screens reading
        // LoginMoneyStore see the new state.
        private void handleSetPasswordResult(Void object) {
            hideLoading();
            LoginMoneyStore.setPayPasswordSet(true);
            showToast("设置支付密码成功");
            finish();
        }

    };

    /**
     * Writes the same extra key that onCreate reads when there is no saved state.
     */
    public static void launch(Activity context, boolean isFirstSetField) {
        Intent intent = new Intent(context, SetPayPasswordActivity.class);
        intent.putExtra("is_first_set_field", isFirstSetField);
        context.startActivity(intent);
    }

}
