/*
 * Looks up the password-reset screen's widgets and keeps them in public fields for
 * ForgetpwdActivity. Each widget is found by turning its resource name into an id at run time with
 * getIdentifier, then casting the view to its widget type. One find variant searches an Activity's
 * content. The other searches a given root view and takes resources from that view's context. Both
 * resolve the same nine names into the same fields.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

/**
 * Fields stay null until one of the find methods has run.
 */
public class ForgetpwdViewFinder implements ViewFinder {
    public EditText etAccount;
    public TextView tvCode;
    public EditText etSmsCode;
    public LinearLayout layoutSend;
    public TextView tvSend;
    public EditText etNewPwd;
    public EditText etNewPwdAgagin;
    public TextView tvOk;
    public TextView titleView;

    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when the package has no id of that name. A view of another type
        // under that name makes the cast throw ClassCastException.
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        etAccount = (EditText) activity.findViewById(activity.getResources().getIdentifier("etAccount", "id", activity.getPackageName()));
        tvCode = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_code", "id", activity.getPackageName()));
        etSmsCode = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_sms_code", "id", activity.getPackageName()));
        layoutSend = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_send", "id", activity.getPackageName()));
        // tv_send is the view whose label and clickability the activity's countdown changes.
        tvSend = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_send", "id", activity.getPackageName()));
        etNewPwd = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_newPwd", "id", activity.getPackageName()));
        etNewPwdAgagin = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_newPwd_agagin", "id", activity.getPackageName()));
        tvOk = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    /**
     * Uses the same names and fields as find(Activity), but only widgets inside the given root
     * view can be found.
     */
    @Override
    public void find(View fragmentView) {
        Context context = fragmentView.getContext();
        titleView = (TextView) fragmentView.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        etAccount = (EditText) fragmentView.findViewById(context.getResources().getIdentifier("etAccount", "id", context.getPackageName()));
        tvCode = (TextView) fragmentView.findViewById(context.getResources().getIdentifier("tv_code", "id", context.getPackageName()));
        etSmsCode = (EditText) fragmentView.findViewById(context.getResources().getIdentifier("et_sms_code", "id", context.getPackageName()));
        layoutSend = (LinearLayout) fragmentView.findViewById(context.getResources().getIdentifier("layout_send", "id", context.getPackageName()));
        tvSend = (TextView) fragmentView.findViewById(context.getResources().getIdentifier("tv_send", "id", context.getPackageName()));
        etNewPwd = (EditText) fragmentView.findViewById(context.getResources().getIdentifier("et_newPwd", "id", context.getPackageName()));
        etNewPwdAgagin = (EditText) fragmentView.findViewById(context.getResources().getIdentifier("et_newPwd_agagin", "id", context.getPackageName()));
        tvOk = (TextView) fragmentView.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
