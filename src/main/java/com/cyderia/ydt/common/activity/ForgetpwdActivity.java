/*
 * Screen for resetting the login password with an SMS code. Tapping send checks the phone field,
 * starts a 60-second countdown that relabels and disables the button, and asks UserCore to send
 * the code. Tapping confirm validates four inputs and asks UserCore to change the password. The
 * countdown's end moment is kept in sendCodeEndTime, so onPause can cancel the timer and onResume
 * can restart it with only the time left. Both network calls answer through ActionListener fields
 * that show a toast, and a successful change closes the screen with RESULT_OK.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ForgetpwdActivity extends BaseFinderActivity<ForgetpwdViewFinder> implements View.OnClickListener {

    @AutoCreate
    public UserCore userCore;
    private SendCodeTimer sendCodeTimer;
    // Elapsed-realtime moment the running countdown ends, or 0 when no countdown is running.
    private long sendCodeEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("修改密码");
        initView();
    }

    private void initView(){
        viewFinder.tvSend.setOnClickListener(this);
        viewFinder.tvOk.setOnClickListener(this);
        // Created here so onPause and onDestroy have a timer to cancel even before any code has
        // been requested.
        sendCodeTimer = new SendCodeTimer(60000, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    /**
     * Runs on the main thread. Each tick disables the send button and shows whole seconds left;
     * the finish resets the button and clears sendCodeEndTime.
     */
    private class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            viewFinder.tvSend.setClickable(false);
            // Integer division truncates, so 59400 ms left shows 59.
            viewFinder.tvSend.setText(millisUntilFinished / 1000 + "后重试");
        }

        @Override
        public void onFinish() {
            // Clearing this tells onResume that no countdown needs restoring.
            sendCodeEndTime = 0;
            viewFinder.tvSend.setClickable(true);
            viewFinder.tvSend.setText("获取验证码");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // The text is trimmed first, so an account made only of spaces is refused too.
                if (StringUtils.isEmpty((CharSequence) viewFinder.etAccount.getText().toString().trim())) {
                    showToast("手机号不能为空");
                    return;
                }
                // Elapsed realtime keeps counting while the screen is paused, so the deadline
                // stays correct across pauses.
                sendCodeEndTime = SystemClock.elapsedRealtime() + 60000;
                // A fresh timer on each tap, because onResume may have replaced the one built in
                // initView with a shorter one.
                sendCodeTimer = new SendCodeTimer(60000, 1000);
                sendCodeTimer.start();
                // The countdown is already running, and neither listener callback stops it, so it
                // runs the full minute whether or not the send succeeds.
                userCore.upSendDuanXin(viewFinder.etAccount.getText().toString().trim(),sendCodeListener);
                break;
            case R.id.tv_ok:
                submitNewPwd();
                break;
        }
    }

    /**
     * Checks account, code, new password and its repeat in that order and stops at the first
     * failure with its toast. Only when both passwords match is the request sent, carrying both.
     */
    private void submitNewPwd() {
        String code = viewFinder.etSmsCode.getText().toString().trim();
        String account = viewFinder.etAccount.getText().toString().trim();
        if (StringUtils.isSpace(account)){
            showToast("手机号不能为空");
            return;
        }
        if (StringUtils.isSpace(code)){
            showToast("请输入验证码");
            return;
        }
        String newPwd = viewFinder.etNewPwd.getText().toString().trim();
        if (StringUtils.isSpace(newPwd)){
            showToast("请输入新密码");
            return;
        }
        String confirmPwd = viewFinder.etNewPwdAgagin.getText().toString().trim();
        if (StringUtils.isSpace(confirmPwd)){
            showToast("请再次输入新密码");
            return;
        }
        if (!confirmPwd.equals(newPwd)){
            showToast("两次密码输入不一致");
            return;
        }
        userCore.upLoginPwd(account,newPwd,confirmPwd,code,changePwdListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown when the screen leaves the foreground. onResume continues it with
        // the time that is left.
        sendCodeTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sendCodeEndTime > 0) {
            // Example: a countdown ending at 100000 ms and resumed at 70000 restarts as a 30000 ms
            // timer. If resumed at 100500 it is already over, so onFinish is called directly to
            // reset the button.
            long left = sendCodeEndTime - SystemClock.elapsedRealtime();
            if (left > 0) {
                sendCodeTimer = new SendCodeTimer(left, 1000);
                sendCodeTimer.start();
            } else {
                sendCodeTimer.onFinish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendCodeTimer.cancel();
    }

    private ActionListener<List> sendCodeListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            hideLoading();
            showToast("短信验证码发送成功");
        }

        @Override
        public void onError(int code, String mesg) {
            hideLoading();
            showToast(mesg);
        }
    };

    private ActionListener<List> changePwdListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            hideLoading();
            showToast("修改成功");
            Intent intent = new Intent();
            // -1 is Activity.RESULT_OK.
            setResult(-1,intent);
            finish();
        }

        @Override
        public void onError(int code, String mesg) {
            hideLoading();
            showToast(mesg);
        }
    };
}
