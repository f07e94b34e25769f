/*
 * Binds the pay-password screen's views to public fields by resolving each id from its resource
 * name, from either an Activity or a root View. Both find methods assign the same nine fields from
 * the same names and must be kept in step. No field holds a view until one of the find methods has
 * run.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class SetPayPasswordViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView mobileView;
    public EditText checkCodeView;
    public TextView getCheckCodeButton;
    public LinearLayout oldPasswordLayout;
    public TextView oldPasswordView;
    /**
     * Kept as a plain View, so its lookup needs no cast; this lets any widget class serve as the
     * divider in the layout.
     */
    public View oldPasswordLineView;
    public TextView newPasswordView;
    public TextView confirmPasswordView;

    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        mobileView = (TextView) activity.findViewById(activity.getResources().getIdentifier("mobile_view", "id", activity.getPackageName()));
        checkCodeView = (EditText) activity.findViewById(activity.getResources().getIdentifier("check_code_view", "id", activity.getPackageName()));
        getCheckCodeButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("get_check_code_button", "id", activity.getPackageName()));
        oldPasswordLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("old_password_layout", "id", activity.getPackageName()));
        oldPasswordView = (TextView) activity.findViewById(activity.getResources().getIdentifier("old_password_view", "id", activity.getPackageName()));
        oldPasswordLineView = activity.findViewById(activity.getResources().getIdentifier("old_password_line_view", "id", activity.getPackageName()));
        newPasswordView = (TextView) activity.findViewById(activity.getResources().getIdentifier("new_password_view", "id", activity.getPackageName()));
        confirmPasswordView = (TextView) activity.findViewById(activity.getResources().getIdentifier("confirm_password_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View v) {
        Context context = v.getContext();
        titleView = (TextView) v.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        mobileView = (TextView) v.findViewById(context.getResources().getIdentifier("mobile_view", "id", context.getPackageName()));
        checkCodeView = (EditText) v.findViewById(context.getResources().getIdentifier("check_code_view", "id", context.getPackageName()));
        getCheckCodeButton = (TextView) v.findViewById(context.getResources().getIdentifier("get_check_code_button", "id", context.getPackageName()));
        oldPasswordLayout = (LinearLayout) v.findViewById(context.getResources().getIdentifier("old_password_layout", "id", context.getPackageName()));
        oldPasswordView = (TextView) v.findViewById(context.getResources().getIdentifier("old_password_view", "id", context.getPackageName()));
        oldPasswordLineView = v.findViewById(context.getResources().getIdentifier("old_password_line_view", "id", context.getPackageName()));
        newPasswordView = (TextView) v.findViewById(context.getResources().getIdentifier("new_password_view", "id", context.getPackageName()));
        confirmPasswordView = (TextView) v.findViewById(context.getResources().getIdentifier("confirm_password_view", "id", context.getPackageName()));
    }
}
