/*
 * Changes the pay password in three steps. It loads the user's phone number through
 * accountMoneyCore, and on request sends an SMS code whose returned outTradeNo token is stored. It
 * then submits the token, code, phone and both password entries. Sending a code starts a 60-second
 * countdown on the send button. Its absolute end time is kept in countDownEnd so the countdown can
 * be rebuilt after the screen pauses and resumes.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.SmsCodeInfo;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * 修改支付密码Activity
 */

public class SetPayPwdActivity extends BaseFinderActivity<SetPayPwdViewFinder> implements View.OnClickListener {

    @AutoCreate
    public AccountMoneyCore accountMoneyCore;

    /**
     * Filled only from the first number returned by getUserPhone; it stays null if that list is
     * empty or the call fails.
     */
    private String userPhone;
    /**
     * Stays null until an SMS send succeeds; submitNewPassword passes it along without checking
     * it.
     */
    private String outTradeNo;//验证码token


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("修改支付密码");
        loadUserPhone();
    }

    /**
     * Besides loading the phone, this creates an unstarted timer. onPause and onDestroy can then
     * cancel countDownTimer even when no code was ever sent.
     */
    private void loadUserPhone() {
        showLoading();
        accountMoneyCore.getUserPhone(userPhoneListener);
        viewFinder.tvSend.setOnClickListener(this);
        viewFinder.tvNext.setOnClickListener(this);
        countDownTimer = new SmsCountDownTimer(60000, 1000);
    }

    //获取用户手机号码
    private ActionListener<List<String>> userPhoneListener = new ActionListener<List<String>>() {
        @Override
        public void onSuccess(List<String> strings) {
            handleUserPhones(strings);
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast(message);
        }

        private void handleUserPhones(List<String> phones) {
            hideLoading();
            if (phones == null || phones.isEmpty()) {
                return;
            }
            userPhone = phones.get(0);
            viewFinder.tvUserPhone.setText(phones.get(0));
        }
    };

    /**
     * 发送验证码或提交新密码
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                if (StringUtils.isEmpty(viewFinder.tvUserPhone.getText().toString().trim())) {
                    showToast("手机号不能为空");
                    return;
                }
                // The countdown starts before the SMS request returns. The button is therefore
                // locked for 60 seconds even if sending fails. countDownEnd holds elapsedRealtime
                // plus 60000, which keeps counting across pauses.
                countDownTimer = new SmsCountDownTimer(60000, 1000);
                countDownEnd = SystemClock.elapsedRealtime() + 60000;
                countDownTimer.start();
                accountMoneyCore.sendSms(smsCodeListener);
                break;
            case R.id.tv_next:
                submitNewPassword();
                break;
        }
    }

    //提交新密码
    private void submitNewPassword() {
        String smsCode = viewFinder.etSmsCode.getText().toString().trim();
        // Every input is trimmed before checking, and blank means missing. The two passwords are
        // compared after trimming, so surrounding spaces never cause a mismatch.
        if (StringUtils.isSpace(viewFinder.tvUserPhone.getText().toString().trim())) {
            showToast("手机号不能为空");
            return;
        }
        if (StringUtils.isSpace(smsCode)) {
            showToast("请输入验证码");
            return;
        }
        String payPwd = viewFinder.etPayPwd.getText().toString().trim();
        if (StringUtils.isSpace(payPwd)) {
            showToast("请输入支付密码");
            return;
        }
        String payPwdAgain = viewFinder.etPayPwdAgain.getText().toString().trim();
        if (StringUtils.isSpace(payPwdAgain)) {
            showToast("请再次输入密码");
            return;
        }
        if (!payPwdAgain.equals(payPwd)) {
            showToast("两次输入密码不一致");
            return;
        }

        accountMoneyCore.setUserPayPassword(outTradeNo, smsCode, payPwd, payPwdAgain, userPhone, payPasswordListener);
    }

    //提交编辑支付密码监听
    private ActionListener<List> payPasswordListener = new ActionListener<List>() {

        @Override
        public void onSuccess(List list) {
            handleSubmitResult(list);
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast(message);
        }

        // A null result leaves the user on the screen without a message; any non-null list counts
        // as success and closes it.
        private void handleSubmitResult(List list) {
            hideLoading();
            if (list == null) {
                return;
            }
            showToast("操作成功");
            finish();
        }
    };


    //发送短信监听
    private ActionListener<SmsCodeInfo> smsCodeListener = new ActionListener<SmsCodeInfo>() {
        @Override
        public void onSuccess(SmsCodeInfo smsCodeInfo) {
            handleSmsCode(smsCodeInfo);
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast(message);
        }

        private void handleSmsCode(SmsCodeInfo smsCodeInfo) {
            hideLoading();
            if (smsCodeInfo == null) {
                return;
            }
            outTradeNo = smsCodeInfo.getOutTradeNo();

        }
    };


    private SmsCountDownTimer countDownTimer;
    /**
     * Zero means no countdown was ever started, and onResume then does nothing. Otherwise it holds
     * the elapsedRealtime at which the button unlocks.
     */
    private long countDownEnd;

    @Override
    protected void onResume() {
        super.onResume();
        if (countDownEnd == 0) {
            return;
        }
        // Example: a code sent at elapsed 100000 sets the end at 160000. Resuming at 130000 leaves
        // 30000, so a new 30-second timer starts. Resuming at 170000 leaves a negative value, so
        // onFinish restores the button at once.
        long remaining = countDownEnd - SystemClock.elapsedRealtime();
        if (remaining > 0) {
            countDownTimer = new SmsCountDownTimer(remaining, 1000);
            countDownTimer.start();
        } else {
            countDownTimer.onFinish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is cancelled here because onResume always builds a fresh one. Without this,
        // two timers would update the same button.
        countDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    /**
     * 重新获取验证码倒计时
     */
    private class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            viewFinder.tvSend.setClickable(false);
            // Integer division shows whole seconds. For example, 42600 ms left displays as 42.
            viewFinder.tvSend.setText((millisUntilFinished / 1000) + "后重试");//设置倒计时时间
        }

        @Override
        public void onFinish() {
            // Called both by the timer and directly from onResume, so it must only restore the
            // button and keep no other state.
            viewFinder.tvSend.setClickable(true);
            viewFinder.tvSend.setText("发送");
        }

    }


}
