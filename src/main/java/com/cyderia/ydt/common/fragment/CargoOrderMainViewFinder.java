/*
 * Keeps references to eleven widgets of one layout (text views, date and time rows and a
 * FrameLayout container), resolved by id name at run time. find(Activity) searches the activity's
 * window and find(View) the subtree under a view. Both run the same getIdentifier, findViewById
 * and cast step for every field and overwrite all of them. Fields are therefore null until find
 * runs, and a name with no matching id leaves its field null.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class CargoOrderMainViewFinder implements ViewFinder {
    public TextView tvUndeal;
    public TextView tvDeal;
    public TextView tvCancel;
    public LinearLayout layoutDate;
    public LinearLayout layoutStatTime;
    public TextView tvStart;
    public TextView tvStartTime;
    public LinearLayout layoutEndTime;
    public TextView tvEnd;
    public TextView tvEndTime;
    public FrameLayout childContainerLayout;

    /**
     * Only finds views once the activity's content is in its window. If called earlier, each
     * lookup finds nothing.
     */
    @Override
    public void find(Activity activity) {
        tvUndeal = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_undeal", "id", activity.getPackageName()));
        tvDeal = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_deal", "id", activity.getPackageName()));
        tvCancel = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_cancel", "id", activity.getPackageName()));
        layoutDate = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_date", "id", activity.getPackageName()));
        // Id names mix styles (layout_statTime, tvStart, tv_startTime), and resource names are
        // matched exactly, so each string must be kept as the layout spells it.
        layoutStatTime = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_statTime", "id", activity.getPackageName()));
        tvStart = (TextView) activity.findViewById(activity.getResources().getIdentifier("tvStart", "id", activity.getPackageName()));
        tvStartTime = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_startTime", "id", activity.getPackageName()));
        layoutEndTime = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_endTime", "id", activity.getPackageName()));
        tvEnd = (TextView) activity.findViewById(activity.getResources().getIdentifier("tvEnd", "id", activity.getPackageName()));
        tvEndTime = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_endTime", "id", activity.getPackageName()));
        // Cast to FrameLayout, so the layout's child_container_layout must be a FrameLayout or a
        // subclass, otherwise this line throws ClassCastException.
        childContainerLayout = (FrameLayout) activity.findViewById(activity.getResources().getIdentifier("child_container_layout", "id", activity.getPackageName()));
    }

    /**
     * Limits the search to view and its descendants, and takes resources and the package name from
     * the view's Context, which need not be an Activity.
     */
    @Override
    public void find(View view) {
        Context activity = view.getContext();
        tvUndeal = (TextView) view.findViewById(activity.getResources().getIdentifier("tv_undeal", "id", activity.getPackageName()));
        tvDeal = (TextView) view.findViewById(activity.getResources().getIdentifier("tv_deal", "id", activity.getPackageName()));
        tvCancel = (TextView) view.findViewById(activity.getResources().getIdentifier("tv_cancel", "id", activity.getPackageName()));
        layoutDate = (LinearLayout) view.findViewById(activity.getResources().getIdentifier("layout_date", "id", activity.getPackageName()));
        layoutStatTime = (LinearLayout) view.findViewById(activity.getResources().getIdentifier("layout_statTime", "id", activity.getPackageName()));
        tvStart = (TextView) view.findViewById(activity.getResources().getIdentifier("tvStart", "id", activity.getPackageName()));
        tvStartTime = (TextView) view.findViewById(activity.getResources().getIdentifier("tv_startTime", "id", activity.getPackageName()));
        layoutEndTime = (LinearLayout) view.findViewById(activity.getResources().getIdentifier("layout_endTime", "id", activity.getPackageName()));
        tvEnd = (TextView) view.findViewById(activity.getResources().getIdentifier("tvEnd", "id", activity.getPackageName()));
        tvEndTime = (TextView) view.findViewById(activity.getResources().getIdentifier("tv_endTime", "id", activity.getPackageName()));
        childContainerLayout = (FrameLayout) view.findViewById(activity.getResources().getIdentifier("child_container_layout", "id", activity.getPackageName()));
    }
}
