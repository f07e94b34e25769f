/*
 * Lets the user close their account after a confirmation dialog. The cancel button only closes the
 * screen. The do-cancel button opens a message dialog whose onCancel callback dismisses it, shows
 * loading and sends the cancellation request through userCore. On success, cancelListener
 * broadcasts a LogoutEvent with the application context and closes the screen. On error, it shows
 * the server message.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.App;
import com.cyderia.data.module.event.LogoutEvent;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * 账号注销
 */
public class CancelAccountActivity extends BaseFinderActivity<CancelAccountViewFinder> implements View.OnClickListener {

    @AutoCreate
    public UserCore userCore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("账号注销");
        // Both buttons share this activity as listener, and onClick tells them apart by view id.
        viewFinder.tvCancel.setOnClickListener(this);
        viewFinder.tvDoCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_doCancel:
                DialogHelper.showMsgDialog(this, "提示", "确认要注销该账号吗？", "取消", "确定", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {
                        // The dialog is dismissed before loading is shown, so the two never
                        // overlap.
                        dialog.dismiss();
                        showLoading();
                        userCore.accountCancellation(cancelListener);
                    }

                    @Override
                    public void onConfirm(com.orhanobut.dialogplus.DialogPlus dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }

    private ActionListener<List> cancelListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            hideLoading();
            // The application context is used because the activity finishes right after the
            // broadcast.
            LogoutEvent.sendBroadcast(App.getAppContext(), "注销成功");
            finish();
        }

        @Override
        public void onError(int code, String msg) {
            // The screen stays open after an error, so the user can try again.
            showToast(msg);
            hideLoading();
        }
    };

    /**
     * Needs no extras, since the account to close is not passed in.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, CancelAccountActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account;
    }
}
