/*
 * Holds the views of the order detail screen, which MoneyRecordDetailActivity reads through its
 * viewFinder. Both find overloads resolve each id by name at run time with getIdentifier in the
 * app's package, then cast the view to its field type. One overload searches the activity's
 * content and the other a given view subtree. Either must run before any field is read.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class MoneyRecordDetailViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView contentView;
    /**
     * Receives the multi-line summary from buildRecordText.
     */
    public TextView recordView;
    public ImageView headView;
    public ImageView arrowRightIcon;
    public TextView nameView;
    /**
     * Shows the counterpart's car or consignor description, or a loading or missing-data note.
     */
    public TextView infoView;
    /**
     * Visible only when the order has been graded; otherwise it is GONE.
     */
    public LinearLayout evaluateLayout;
    public TextView evaluateTipView;
    public TextView evaluateTimeView;
    public TextView evaluateLevelView;
    public ImageView evaluateImgView;
    /**
     * A LinearLayout used as a button; it is shown only for a consignor counterpart in state 2.
     */
    public LinearLayout driverButton;
    /**
     * Shown only for a non-consignor counterpart in state 6.
     */
    public LinearLayout consignorButton;
    /**
     * Its text switches between 评价货主 and 评价司机 by counterpart type.
     */
    public TextView evaluateButton;

    @Override
    public void find(Activity activity) {
        // A name missing from the layout makes getIdentifier return 0, which matches no view, so
        // that field stays null. A view of another class fails the cast with a ClassCastException.
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        contentView = (TextView) activity.findViewById(activity.getResources().getIdentifier("content_view", "id", activity.getPackageName()));
        recordView = (TextView) activity.findViewById(activity.getResources().getIdentifier("record_view", "id", activity.getPackageName()));
        headView = (ImageView) activity.findViewById(activity.getResources().getIdentifier("head_view", "id", activity.getPackageName()));
        arrowRightIcon = (ImageView) activity.findViewById(activity.getResources().getIdentifier("arrow_right_icon", "id", activity.getPackageName()));
        nameView = (TextView) activity.findViewById(activity.getResources().getIdentifier("name_view", "id", activity.getPackageName()));
        infoView = (TextView) activity.findViewById(activity.getResources().getIdentifier("info_view", "id", activity.getPackageName()));
        evaluateLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("evaluate_layout", "id", activity.getPackageName()));
        evaluateTipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("evaluate_tip_view", "id", activity.getPackageName()));
        evaluateTimeView = (TextView) activity.findViewById(activity.getResources().getIdentifier("evaluate_time_view", "id", activity.getPackageName()));
        evaluateLevelView = (TextView) activity.findViewById(activity.getResources().getIdentifier("evaluate_level_view", "id", activity.getPackageName()));
        evaluateImgView = (ImageView) activity.findViewById(activity.getResources().getIdentifier("evaluate_img_view", "id", activity.getPackageName()));
        driverButton = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("driver_button", "id", activity.getPackageName()));
        consignorButton = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("consignor_button", "id", activity.getPackageName()));
        evaluateButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("evaluate_button", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Resources and package come from the view's context, and the search covers only this
        // view's subtree, so ids outside it stay null.
        Context context = view.getContext();
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        contentView = (TextView) view.findViewById(context.getResources().getIdentifier("content_view", "id", context.getPackageName()));
        recordView = (TextView) view.findViewById(context.getResources().getIdentifier("record_view", "id", context.getPackageName()));
        headView = (ImageView) view.findViewById(context.getResources().getIdentifier("head_view", "id", context.getPackageName()));
        arrowRightIcon = (ImageView) view.findViewById(context.getResources().getIdentifier("arrow_right_icon", "id", context.getPackageName()));
        nameView = (TextView) view.findViewById(context.getResources().getIdentifier("name_view", "id", context.getPackageName()));
        infoView = (TextView) view.findViewById(context.getResources().getIdentifier("info_view", "id", context.getPackageName()));
        evaluateLayout = (LinearLayout) view.findViewById(context.getResources().getIdentifier("evaluate_layout", "id", context.getPackageName()));
        evaluateTipView = (TextView) view.findViewById(context.getResources().getIdentifier("evaluate_tip_view", "id", context.getPackageName()));
        evaluateTimeView = (TextView) view.findViewById(context.getResources().getIdentifier("evaluate_time_view", "id", context.getPackageName()));
        evaluateLevelView = (TextView) view.findViewById(context.getResources().getIdentifier("evaluate_level_view", "id", context.getPackageName()));
        evaluateImgView = (ImageView) view.findViewById(context.getResources().getIdentifier("evaluate_img_view", "id", context.getPackageName()));
        driverButton = (LinearLayout) view.findViewById(context.getResources().getIdentifier("driver_button", "id", context.getPackageName()));
        consignorButton = (LinearLayout) view.findViewById(context.getResources().getIdentifier("consignor_button", "id", context.getPackageName()));
        evaluateButton = (TextView) view.findViewById(context.getResources().getIdentifier("evaluate_button", "id", context.getPackageName()));
    }
}
