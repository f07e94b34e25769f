/*
 * Binds the registration layout's widgets to public fields, and RegistActivity reaches them
 * through its viewFinder. Both find overloads look up the same names and assign the same fields;
 * they differ only in the root, which is an Activity or a View. Each id is resolved at runtime by
 * name with getIdentifier in the caller's package instead of through R constants. When a name has
 * no matching id, getIdentifier returns 0 and the matching field ends up null, so the id strings
 * must match the layout exactly.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class RegistViewFinder implements ViewFinder {

    /**
     * These fields stay null until find runs, and each one is overwritten by every later call to
     * find.
     */
    public RelativeLayout layoutBack;
    public TextView titleView;
    /**
     * RegistActivity uses this field as the area selector and also as the anchor for the popup.
     */
    public TextView tvArea;
    public EditText etDriverName;
    public View viewLine;
    public EditText etAccountName;
    public EditText etPwd;
    public EditText etPwdAgain;
    public EditText etImgCode;
    public LinearLayout layoutCode;
    public ImageView ivImgCode;
    public ImageView ivRefresh;
    public EditText etPhoneCode;
    /**
     * This is the send-code button container. SendCodeTimer turns its clickability off and on.
     */
    public LinearLayout layoutSendCode;
    /**
     * SendCodeTimer writes the countdown text here.
     */
    public TextView tvSendCode;
    public TextView tvRegist;
    public ImageView ivSelect;
    public TextView tvAgreement;

    @Override
    public void find(Activity activity) {
        // Two of the names, et_driverName and et_accountName, use camel case inside the id string
        // and have to match the layout's ids as written.
        layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvArea = activity.findViewById(activity.getResources().getIdentifier("tv_area", "id", activity.getPackageName()));
        etDriverName = activity.findViewById(activity.getResources().getIdentifier("et_driverName", "id", activity.getPackageName()));
        viewLine = activity.findViewById(activity.getResources().getIdentifier("view_line", "id", activity.getPackageName()));
        etAccountName = activity.findViewById(activity.getResources().getIdentifier("et_accountName", "id", activity.getPackageName()));
        etPwd = activity.findViewById(activity.getResources().getIdentifier("et_pwd", "id", activity.getPackageName()));
        etPwdAgain = activity.findViewById(activity.getResources().getIdentifier("et_pwd_again", "id", activity.getPackageName()));
        etImgCode = activity.findViewById(activity.getResources().getIdentifier("et_img_code", "id", activity.getPackageName()));
        layoutCode = activity.findViewById(activity.getResources().getIdentifier("layout_code", "id", activity.getPackageName()));
        ivImgCode = activity.findViewById(activity.getResources().getIdentifier("iv_img_code", "id", activity.getPackageName()));
        ivRefresh = activity.findViewById(activity.getResources().getIdentifier("iv_refresh", "id", activity.getPackageName()));
        etPhoneCode = activity.findViewById(activity.getResources().getIdentifier("et_phone_code", "id", activity.getPackageName()));
        layoutSendCode = activity.findViewById(activity.getResources().getIdentifier("layout_send_code", "id", activity.getPackageName()));
        tvSendCode = activity.findViewById(activity.getResources().getIdentifier("tv_send_code", "id", activity.getPackageName()));
        tvRegist = activity.findViewById(activity.getResources().getIdentifier("tv_regist", "id", activity.getPackageName()));
        ivSelect = activity.findViewById(activity.getResources().getIdentifier("iv_select", "id", activity.getPackageName()));
        tvAgreement = activity.findViewById(activity.getResources().getIdentifier("tv_agreement", "id", activity.getPackageName()));
    }

    /**
     * The parameter is named activity but is a View. Lookups search only that view's subtree, and
     * resources and the package name come from the view's context.
     */
    @Override
    public void find(View activity) {
        Context context = activity.getContext();
        layoutBack = activity.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = activity.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvArea = activity.findViewById(context.getResources().getIdentifier("tv_area", "id", context.getPackageName()));
        etDriverName = activity.findViewById(context.getResources().getIdentifier("et_driverName", "id", context.getPackageName()));
        viewLine = activity.findViewById(context.getResources().getIdentifier("view_line", "id", context.getPackageName()));
        etAccountName = activity.findViewById(context.getResources().getIdentifier("et_accountName", "id", context.getPackageName()));
        etPwd = activity.findViewById(context.getResources().getIdentifier("et_pwd", "id", context.getPackageName()));
        etPwdAgain = activity.findViewById(context.getResources().getIdentifier("et_pwd_again", "id", context.getPackageName()));
        etImgCode = activity.findViewById(context.getResources().getIdentifier("et_img_code", "id", context.getPackageName()));
        layoutCode = activity.findViewById(context.getResources().getIdentifier("layout_code", "id", context.getPackageName()));
        ivImgCode = activity.findViewById(context.getResources().getIdentifier("iv_img_code", "id", context.getPackageName()));
        ivRefresh = activity.findViewById(context.getResources().getIdentifier("iv_refresh", "id", context.getPackageName()));
        etPhoneCode = activity.findViewById(context.getResources().getIdentifier("et_phone_code", "id", context.getPackageName()));
        layoutSendCode = activity.findViewById(context.getResources().getIdentifier("layout_send_code", "id", context.getPackageName()));
        tvSendCode = activity.findViewById(context.getResources().getIdentifier("tv_send_code", "id", context.getPackageName()));
        tvRegist = activity.findViewById(context.getResources().getIdentifier("tv_regist", "id", context.getPackageName()));
        ivSelect = activity.findViewById(context.getResources().getIdentifier("iv_select", "id", context.getPackageName()));
        tvAgreement = activity.findViewById(context.getResources().getIdentifier("tv_agreement", "id", context.getPackageName()));
    }
}
