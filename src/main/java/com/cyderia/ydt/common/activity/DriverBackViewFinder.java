/*
 * Binds the views of the licence back screen to public fields, resolving each id from its name in
 * the app package at runtime. find(Activity) looks in the activity and find(View) looks under a
 * root view with that view's context. Both fill the same eight fields from the same names, so a
 * name changed in one method has to be changed in the other too.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerInputView;
import com.johan.view.finder.ViewFinder;

public class DriverBackViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public ImageView iv;
    /**
     * DriverBackActivity reads the four CustomerInputView fields with getValue and fills them with
     * setValue.
     */
    public CustomerInputView cvName;
    public CustomerInputView cvCardNo;
    /**
     * Filled from the "cv_da_num" id and used by DriverBackActivity for the file number.
     */
    public CustomerInputView cvDaNum;
    public CustomerInputView cvRecorder;
    public TextView tvOk;

    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        iv = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv", "id", activity.getPackageName()));
        // getIdentifier yields 0 for an unknown name instead of failing, and a view whose class is
        // not CustomerInputView fails the cast with ClassCastException.
        cvName = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_name", "id", activity.getPackageName()));
        cvCardNo = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_card_no", "id", activity.getPackageName()));
        cvDaNum = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_da_num", "id", activity.getPackageName()));
        cvRecorder = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_recorder", "id", activity.getPackageName()));
        tvOk = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    @Override
    public void find(View root) {
        Context context = root.getContext();
        layoutBack = (RelativeLayout) root.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) root.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        iv = (ImageView) root.findViewById(context.getResources().getIdentifier("iv", "id", context.getPackageName()));
        cvName = (CustomerInputView) root.findViewById(context.getResources().getIdentifier("cv_name", "id", context.getPackageName()));
        cvCardNo = (CustomerInputView) root.findViewById(context.getResources().getIdentifier("cv_card_no", "id", context.getPackageName()));
        cvDaNum = (CustomerInputView) root.findViewById(context.getResources().getIdentifier("cv_da_num", "id", context.getPackageName()));
        cvRecorder = (CustomerInputView) root.findViewById(context.getResources().getIdentifier("cv_recorder", "id", context.getPackageName()));
        tvOk = (TextView) root.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
