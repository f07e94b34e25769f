/*
 * Shows a feedback form with a title field, a content field and a counter of remaining characters,
 * and sends the entry through userCore. onCreate registers the activity as the content field's
 * TextWatcher, so each edit refreshes the counter through afterTextChanged. submit, presumably
 * bound as a click handler, validates both fields, builds contact details from the logged-in user
 * in UserSession and starts the request. A loading indicator is shown before the call, and
 * submitListener hides it and reports the outcome in a TipDialog.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.User;
import com.cyderia.data.session.UserSession;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

public class SuggestActivity extends BaseFinderActivity<SuggestViewFinder> implements TextWatcher {
    @AutoCreate
    public UserCore userCore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarWhite();

        viewFinder.titleView.setText("意见反馈");
        // Only the content field is watched, so the counter tracks that field alone and ignores
        // the title.
        viewFinder.contentView.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter counts down from 200 by the current length: 150 characters shows 50. The
        // value is not clamped, so it drops below zero if the field holds more than 200
        // characters.
        int remain = 200 - viewFinder.contentView.length();

        viewFinder.remainView.setText(String.valueOf(remain));
    }

    public void submit(View view){
        String title = viewFinder.subtitleView.getText().toString();
        // A true result from validateNotEmpty ends submit here, so no loading indicator appears
        // and no request is sent. The title is checked before the content.
        if(validateNotEmpty(viewFinder.subtitleView, "请输入标题")) return;

        String content = viewFinder.contentView.getText().toString();
        if(validateNotEmpty(viewFinder.contentView, "请输入内容")) return;

        User user = UserSession.get();

        // The account's username is sent as the contact name, not a value the user types on this
        // screen.
        String contactName = user.username;

        // Mobile and tel are joined with a comma when both are set. When both are empty, an empty
        // string is sent.
        StringBuilder contact = new StringBuilder();

        if (user.mobile != null && user.mobile.length() > 0){
            contact.append(user.mobile);
        }

        if (user.tel != null && user.tel.length() > 0){
            if (contact.length() > 0){
                contact.append(",");
            }
            contact.append(user.tel);
        }

        String contactInfo = contact.toString();

        // Shown before the request starts; both listener branches hide it again.
        showLoading();

        // The fourth argument is a fixed string literal sent with every submission.
        userCore.submitSuggest(title, content, contactInfo, "56888Android端2.5.1", contactName, submitListener);
    }

    /**
     * Receives the single submit result. Success and failure both clear the loading state first,
     * and the form is neither cleared nor closed, so the user stays on the screen afterwards.
     */
    private ActionListener<Void> submitListener = new ActionListener<Void>() {
        @Override
        public void onSuccess(Void object) {
            handleSuccess(object);
        }

        public void handleSuccess(Void object) {
            hideLoading();

            TipDialog.create(SuggestActivity.this).setTitle("反馈成功").setContent("感谢您提供宝贵的意见，我们会尽快与您联系！").show();
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();

            // The server's message is shown as is, so an empty or null message leaves the dialog
            // without body text.
            TipDialog.create(SuggestActivity.this).setTitle("反馈失败").setContent(message).show();
        }
    };
}
