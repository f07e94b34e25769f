/*
 * Finds the views of an oil screen layout by resource name and keeps them in public fields for
 * screen code to use. Both find overloads turn the same seventeen names into ids through the
 * resources of the app's own package and fill the same fields. One searches an activity's content
 * view and the other searches a given view's subtree. Every call overwrites every field, so
 * whichever overload ran last decides which views the fields point to.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

/**
 * Finder辅助类
 */
public class AddOilNewViewFinder implements ViewFinder {
    /**
     * Searches the activity's current content view, so the layout must already be set on the
     * activity; otherwise no lookup can find its view.
     */
    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 for a name that is not in the package's resources, so a renamed
        // or removed layout id is only noticed at run time, when the field is used. The cast
        // throws ClassCastException if the view with that id is a different widget type, for
        // example a LinearLayout where RelativeLayout is expected.
        layoutTitle = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_title", "id", activity.getPackageName()));
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvEye = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_eye", "id", activity.getPackageName()));
        layoutCenter = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_center", "id", activity.getPackageName()));
        layoutScan = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_scan", "id", activity.getPackageName()));
        ivScan = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_scan", "id", activity.getPackageName()));
        layoutMoney = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_money", "id", activity.getPackageName()));
        tvMoney = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_money", "id", activity.getPackageName()));
        layoutBtn = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_btn", "id", activity.getPackageName()));
        tvOilStation = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_oil_station", "id", activity.getPackageName()));
        tvOutput = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_output", "id", activity.getPackageName()));
        tvIncome = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_income", "id", activity.getPackageName()));
        layoutType = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_type", "id", activity.getPackageName()));
        tvType = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_type", "id", activity.getPackageName()));
        tvMore = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_more", "id", activity.getPackageName()));
        // Keeps the same order and the same names as the View overload below; any id added to or
        // removed from one overload must also change in the other.
        oilMainFragment = (FrameLayout) activity.findViewById(activity.getResources().getIdentifier("oil_main_fragment", "id", activity.getPackageName()));
    }

    /**
     * Searches only the given view and its descendants, so it fits a layout inflated on its own,
     * such as a fragment or dialog body, rather than a whole activity.
     */
    @Override
    public void find(View view) {
        // The view's own context supplies the resources and package name used to turn each name
        // into an id.
        Context context = view.getContext();
        layoutTitle = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_title", "id", context.getPackageName()));
        layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvEye = (TextView) view.findViewById(context.getResources().getIdentifier("tv_eye", "id", context.getPackageName()));
        layoutCenter = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_center", "id", context.getPackageName()));
        layoutScan = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_scan", "id", context.getPackageName()));
        ivScan = (ImageView) view.findViewById(context.getResources().getIdentifier("iv_scan", "id", context.getPackageName()));
        layoutMoney = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_money", "id", context.getPackageName()));
        tvMoney = (TextView) view.findViewById(context.getResources().getIdentifier("tv_money", "id", context.getPackageName()));
        layoutBtn = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_btn", "id", context.getPackageName()));
        tvOilStation = (TextView) view.findViewById(context.getResources().getIdentifier("tv_oil_station", "id", context.getPackageName()));
        tvOutput = (TextView) view.findViewById(context.getResources().getIdentifier("tv_output", "id", context.getPackageName()));
        tvIncome = (TextView) view.findViewById(context.getResources().getIdentifier("tv_income", "id", context.getPackageName()));
        layoutType = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_type", "id", context.getPackageName()));
        tvType = (TextView) view.findViewById(context.getResources().getIdentifier("tv_type", "id", context.getPackageName()));
        tvMore = (TextView) view.findViewById(context.getResources().getIdentifier("tv_more", "id", context.getPackageName()));
        oilMainFragment = (FrameLayout) view.findViewById(context.getResources().getIdentifier("oil_main_fragment", "id", context.getPackageName()));
    }

    /**
     * Each field is null until find runs, and it stays on the view found by the most recent call.
     */
    public RelativeLayout layoutTitle;

    public RelativeLayout layoutBack;

    public TextView titleView;

    public TextView tvEye;

    public RelativeLayout layoutCenter;

    public RelativeLayout layoutScan;

    public ImageView ivScan;

    public LinearLayout layoutMoney;

    public TextView tvMoney;

    public LinearLayout layoutBtn;

    public TextView tvOilStation;

    public TextView tvOutput;

    public TextView tvIncome;

    public RelativeLayout layoutType;

    public TextView tvType;

    public TextView tvMore;

    /**
     * Container the layout names as the place for the main oil content.
     */
    public FrameLayout oilMainFragment;

}
