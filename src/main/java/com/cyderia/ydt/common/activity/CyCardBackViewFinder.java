/*
 * Finds the views of the licence-back screen by resource name and stores them in public fields
 * that CyCardBackActivity reads through viewFinder. Both find overloads look up the same eight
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

public class CyCardBackViewFinder implements ViewFinder {

    public RelativeLayout layoutBack;
    public TextView titleView;
    /**
     * Target of the decoded back-side image when the record loads.
     */
    public ImageView iv;
    /**
     * Custom input whose getValue and setValue carry the category text in both directions.
     */
    public CustomerInputView cvCardType;
    /**
     * The three date TextViews are not typed into; their text is set by date pickers or by the
     * loaded record.
     */
    public TextView tvFirstTime;
    public TextView tvStartDate;
    public TextView tvEndDate;
    /**
     * The confirm button, whose click runs the check and the submit in the activity.
     */
    public TextView tvOk;

    @Override
    public void find(Activity activity) {
        // Each cast must match the view class declared in the layout; a mismatch throws
        // ClassCastException at lookup, before any field is used.
        layoutBack = ((RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName())));
        titleView = ((TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName())));
        // getIdentifier returns 0 for a name not found in the app package, so a missing id shows
        // up only at run time.
        iv = ((ImageView) activity.findViewById(activity.getResources().getIdentifier("iv", "id", activity.getPackageName())));
        cvCardType = ((CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_cardType", "id", activity.getPackageName())));
        tvFirstTime = ((TextView) activity.findViewById(activity.getResources().getIdentifier("tv_firstTime", "id", activity.getPackageName())));
        tvStartDate = ((TextView) activity.findViewById(activity.getResources().getIdentifier("tv_startDate", "id", activity.getPackageName())));
        tvEndDate = ((TextView) activity.findViewById(activity.getResources().getIdentifier("tv_endDate", "id", activity.getPackageName())));
        tvOk = ((TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName())));
    }

    @Override
    public void find(View containingView) {
        // The view's context supplies the resources and package name that the activity overload
        // takes from the activity itself.
        Context context = containingView.getContext();
        // These lookups are the same as in find(Activity) but search only below containingView, so
        // views outside it are not found.
        layoutBack = ((RelativeLayout) containingView.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName())));
        titleView = ((TextView) containingView.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName())));
        iv = ((ImageView) containingView.findViewById(context.getResources().getIdentifier("iv", "id", context.getPackageName())));
        cvCardType = ((CustomerInputView) containingView.findViewById(context.getResources().getIdentifier("cv_cardType", "id", context.getPackageName())));
        tvFirstTime = ((TextView) containingView.findViewById(context.getResources().getIdentifier("tv_firstTime", "id", context.getPackageName())));
        tvStartDate = ((TextView) containingView.findViewById(context.getResources().getIdentifier("tv_startDate", "id", context.getPackageName())));
        tvEndDate = ((TextView) containingView.findViewById(context.getResources().getIdentifier("tv_endDate", "id", context.getPackageName())));
        tvOk = ((TextView) containingView.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName())));
    }

}
