/*
 * Phone number lookup screen titled as anti-fraud tips. checkUser sends a non-empty phone number
 * to userCore.checkUser and shows loading. checkListener hides loading and writes the outcome into
 * resultView, which is then made visible. A null result is reported as the number not being
 * registered, any other string is shown after the heading, and request errors show the returned
 * message in a dialog.
 */
package com.cyderia.ydt.common.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

public class CheckUserActivity extends BaseFinderActivity<CheckUserViewFinder>{

    @AutoCreate
    public UserCore userCore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarWhite();
        viewFinder.titleView.setText("防骗技巧");
    }

    public void checkUser(View view){
        final String phone = viewFinder.phoneView.getText().toString();
        // Returns before showLoading when validateNotEmpty returns true, so neither the request
        // nor the loading indicator starts.
        if(validateNotEmpty(viewFinder.phoneView,"请输入手机号码"))
            return;
        showLoading();
        userCore.checkUser(phone,checkListener);
    }


    /**
     * Declared after checkUser but initialized as a field when the activity is constructed, so it
     * exists before any click.
     */
    private ActionListener<String> checkListener = new ActionListener<String>() {

        @Override
        public void onSuccess(String result) {
            onCheckResult(result);
        }

        // Only onSuccess calls this. A null reportId produces the not-registered warning in the
        // warning color; a non-null value is appended after the "检测结果 :" heading in the success
        // color.
        public void onCheckResult(String reportId) {
            hideLoading();

            if (reportId == null) {
                viewFinder.resultView.setText("检测结果 :\n该手机号码没有在一点通注册，请谨慎交易");
                viewFinder.resultView.setTextColor(Color.parseColor("#ff4500"));
            } else {
                viewFinder.resultView.setText("检测结果 :\n" + reportId);
                viewFinder.resultView.setTextColor(Color.parseColor("#45c01a"));
            }
            // Runs in both branches after the text is set; onError leaves resultView unchanged and
            // uses a dialog instead.
            viewFinder.resultView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(int errCode, String message) {
            hideLoading();
            TipDialog.create(CheckUserActivity.this)
                    .setTitle("检测失败")
                    .setContent(message)
                    .show();
        }
    };


}
