/*
 * Finds the views of the licence-front screen by resource name and stores them in public fields
 * that CyCardFrontActivity reads through viewFinder. Both find overloads look up the same eleven
 * names, one against an activity and one against a containing view, so a layout id that is added
 * or renamed must change in both.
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

public class CyCardFrontViewFinder implements ViewFinder {

    public RelativeLayout layoutBack;
    public TextView titleView;
    /**
     * Shows the front-side image decoded from the loaded record.
     */
    public ImageView iv;
    /**
     * The CustomerInputView fields are read with getValue on submit and written with setValue when
     * the record loads.
     */
    public CustomerInputView cvName;
    public CustomerInputView cvSex;
    /**
     * A plain TextView, set by the date picker or the loaded record and not typed into.
     */
    public TextView tvBirthDate;
    public CustomerInputView cvNation;
    public CustomerInputView cvAddress;
    /**
     * Despite the name, this input holds the record's licence number, both on load and on submit.
     */
    public CustomerInputView cvIdCard;
    public CustomerInputView cvZjCarType;
    /**
     * The confirm button that runs the required-field check and the submit.
     */
    public TextView tvOk;

    @Override
    public void find(Activity activity) {
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // here rather than on first use.
        layoutBack = ((RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName())));
        titleView = ((TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName())));
        iv = ((ImageView) activity.findViewById(activity.getResources().getIdentifier("iv", "id", activity.getPackageName())));
        // getIdentifier resolves "cv_name" at run time and returns 0 when the layout has no such
        // id.
        cvName = ((CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_name", "id", activity.getPackageName())));
        cvSex = ((CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_sex", "id", activity.getPackageName())));
        tvBirthDate = ((TextView) activity.findViewById(activity.getResources().getIdentifier("tv_birthDate", "id", activity.getPackageName())));
        cvNation = ((CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_nation", "id", activity.getPackageName())));
        cvAddress = ((CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_address", "id", activity.getPackageName())));
        cvIdCard = ((CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_id_card", "id", activity.getPackageName())));
        cvZjCarType = ((CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_zj_car_type", "id", activity.getPackageName())));
        tvOk = ((TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName())));
    }

    @Override
    public void find(View containingView) {
        // The view's context gives the resources and package name that the activity overload takes
        // from the activity.
        Context context = containingView.getContext();
        // These lookups are the same as in find(Activity) but search only below containingView.
        layoutBack = ((RelativeLayout) containingView.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName())));
        titleView = ((TextView) containingView.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName())));
        iv = ((ImageView) containingView.findViewById(context.getResources().getIdentifier("iv", "id", context.getPackageName())));
        cvName = ((CustomerInputView) containingView.findViewById(context.getResources().getIdentifier("cv_name", "id", context.getPackageName())));
        cvSex = ((CustomerInputView) containingView.findViewById(context.getResources().getIdentifier("cv_sex", "id", context.getPackageName())));
        tvBirthDate = ((TextView) containingView.findViewById(context.getResources().getIdentifier("tv_birthDate", "id", context.getPackageName())));
        cvNation = ((CustomerInputView) containingView.findViewById(context.getResources().getIdentifier("cv_nation", "id", context.getPackageName())));
        cvAddress = ((CustomerInputView) containingView.findViewById(context.getResources().getIdentifier("cv_address", "id", context.getPackageName())));
        // The ids must match the names used in find(Activity); the order of the lookups does not
        // matter because each is independent.
        cvIdCard = ((CustomerInputView) containingView.findViewById(context.getResources().getIdentifier("cv_id_card", "id", context.getPackageName())));
        cvZjCarType = ((CustomerInputView) containingView.findViewById(context.getResources().getIdentifier("cv_zj_car_type", "id", context.getPackageName())));
        tvOk = ((TextView) containingView.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName())));
    }

}
