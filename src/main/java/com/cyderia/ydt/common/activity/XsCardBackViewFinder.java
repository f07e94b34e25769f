/*
 * Resolves the licence back-page form's views by resource name into public fields that
 * XsCardBackActivity reads and writes directly. Both find methods fill the same fields with the
 * same names and differ only in where the lookup starts. A name absent from the layout gives id 0
 * from getIdentifier, which matches no view, so that field stays null and the activity would fail
 * when it touches it.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerInputView;
import com.johan.view.finder.ViewFinder;

/**
 * Views of XsCardBackActivity (activity_xs_card_back): the licence back-page photo, one input
 * row per back-page field, the inspection end date and the save button. Each id is looked up by
 * name at runtime.
 */
public class XsCardBackViewFinder implements ViewFinder {
    public TextView titleView;
    public ImageView iv;
    /**
     * Required on save; the activity rejects a blank plate number.
     */
    public CustomerInputView cvPlatNumber;
    public CustomerInputView cvArchivesNumber;
    /**
     * Its text is turned into an int on save.
     */
    public CustomerInputView cvApcNumber;
    /**
     * This and the curb weight, gross mass and traction mass rows must hold decimal text; empty
     * means 0 and anything else unparsable cancels the save.
     */
    public CustomerInputView cvTonnage;
    public CustomerInputView cvCurbWeight;
    public CustomerInputView cvGrossMass;
    public CustomerInputView cvOverallDimensions;
    public CustomerInputView cvQuasiTractionMass;
    public CustomerInputView cvRemark;
    public CustomerInputView cvInspectionRecord;
    /**
     * Filled only by the date picker; its trimmed text is required and sent as the end date.
     */
    public TextView tvEndDate;
    public TextView tvOk;

    /**
     * Searches the activity's whole content view, using the activity's package for the names.
     */
    @Override
    public void find(Activity activity) {
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        iv = activity.findViewById(activity.getResources().getIdentifier("iv", "id", activity.getPackageName()));
        cvPlatNumber = activity.findViewById(activity.getResources().getIdentifier("cv_plat_number", "id", activity.getPackageName()));
        cvArchivesNumber = activity.findViewById(activity.getResources().getIdentifier("cv_archives_number", "id", activity.getPackageName()));
        cvApcNumber = activity.findViewById(activity.getResources().getIdentifier("cv_apc_number", "id", activity.getPackageName()));
        cvTonnage = activity.findViewById(activity.getResources().getIdentifier("cv_tonnage", "id", activity.getPackageName()));
        cvCurbWeight = activity.findViewById(activity.getResources().getIdentifier("cv_curb_weight", "id", activity.getPackageName()));
        cvGrossMass = activity.findViewById(activity.getResources().getIdentifier("cv_gross_mass", "id", activity.getPackageName()));
        cvOverallDimensions = activity.findViewById(activity.getResources().getIdentifier("cv_overall_dimensions", "id", activity.getPackageName()));
        cvQuasiTractionMass = activity.findViewById(activity.getResources().getIdentifier("cv_quasi_traction_mass", "id", activity.getPackageName()));
        cvRemark = activity.findViewById(activity.getResources().getIdentifier("cv_remark", "id", activity.getPackageName()));
        cvInspectionRecord = activity.findViewById(activity.getResources().getIdentifier("cv_inspection_record", "id", activity.getPackageName()));
        tvEndDate = activity.findViewById(activity.getResources().getIdentifier("tv_end_date", "id", activity.getPackageName()));
        tvOk = activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    /**
     * Searches only under the given view, for layouts inflated outside an activity's content.
     */
    @Override
    public void find(View view) {
        // Resources and package come from the view's context, so no Activity reference is needed.
        Context context = view.getContext();
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        iv = view.findViewById(context.getResources().getIdentifier("iv", "id", context.getPackageName()));
        cvPlatNumber = view.findViewById(context.getResources().getIdentifier("cv_plat_number", "id", context.getPackageName()));
        cvArchivesNumber = view.findViewById(context.getResources().getIdentifier("cv_archives_number", "id", context.getPackageName()));
        cvApcNumber = view.findViewById(context.getResources().getIdentifier("cv_apc_number", "id", context.getPackageName()));
        cvTonnage = view.findViewById(context.getResources().getIdentifier("cv_tonnage", "id", context.getPackageName()));
        cvCurbWeight = view.findViewById(context.getResources().getIdentifier("cv_curb_weight", "id", context.getPackageName()));
        cvGrossMass = view.findViewById(context.getResources().getIdentifier("cv_gross_mass", "id", context.getPackageName()));
        cvOverallDimensions = view.findViewById(context.getResources().getIdentifier("cv_overall_dimensions", "id", context.getPackageName()));
        cvQuasiTractionMass = view.findViewById(context.getResources().getIdentifier("cv_quasi_traction_mass", "id", context.getPackageName()));
        cvRemark = view.findViewById(context.getResources().getIdentifier("cv_remark", "id", context.getPackageName()));
        cvInspectionRecord = view.findViewById(context.getResources().getIdentifier("cv_inspection_record", "id", context.getPackageName()));
        tvEndDate = view.findViewById(context.getResources().getIdentifier("tv_end_date", "id", context.getPackageName()));
        tvOk = view.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
