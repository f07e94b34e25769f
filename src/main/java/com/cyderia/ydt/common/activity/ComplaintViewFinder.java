/*
 * Holds the complaint screen's widgets as public fields and fills them by looking up each view id
 * by its resource name at runtime, through getIdentifier in the app's package. The two find
 * overloads run the same lookups: one searches an activity's content and the other searches under
 * a given parent view, so a name added to one should be added to the other. The fields stay null
 * until a find method runs.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class ComplaintViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;

    /**
     * Each layout row wraps the TextView that follows it. ComplaintActivity toggles the row's
     * visibility and writes text into the inner view.
     */
    public LinearLayout layoutStatus;
    public TextView tvStatus;
    public LinearLayout layoutNote;
    public TextView tvNote;
    public LinearLayout layoutTime;
    public TextView tvTime;
    /**
     * ComplaintActivity leaves this editable in submit mode, disables it in view mode, and reads
     * the complaint text from it.
     */
    public EditText etDes;
    public TextView tvCofirm;


    /**
     * Resolves through the activity, so views are found only after its content is set. Each cast
     * throws ClassCastException if the layout holds a different widget type under that name.
     */
    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when no id resource has the given name, so every name here must
        // match a layout id exactly.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));

        layoutStatus = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_status", "id", activity.getPackageName()));
        tvStatus = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_status", "id", activity.getPackageName()));
        layoutNote = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_note", "id", activity.getPackageName()));
        tvNote = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_note", "id", activity.getPackageName()));
        layoutTime = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_time", "id", activity.getPackageName()));
        tvTime = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_time", "id", activity.getPackageName()));
        etDes = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_des", "id", activity.getPackageName()));
        tvCofirm = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_cofirm", "id", activity.getPackageName()));
    }

    /**
     * Runs the same lookups as the activity overload, but names resolve against the parent's
     * context package and views are searched only within parent.
     */
    @Override
    public void find(View parent) {
        Context context = parent.getContext();
        layoutBack = (RelativeLayout) parent.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) parent.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));

        layoutStatus = (LinearLayout) parent.findViewById(context.getResources().getIdentifier("layout_status", "id", context.getPackageName()));
        tvStatus = (TextView) parent.findViewById(context.getResources().getIdentifier("tv_status", "id", context.getPackageName()));
        layoutNote = (LinearLayout) parent.findViewById(context.getResources().getIdentifier("layout_note", "id", context.getPackageName()));
        tvNote = (TextView) parent.findViewById(context.getResources().getIdentifier("tv_note", "id", context.getPackageName()));
        layoutTime = (LinearLayout) parent.findViewById(context.getResources().getIdentifier("layout_time", "id", context.getPackageName()));
        tvTime = (TextView) parent.findViewById(context.getResources().getIdentifier("tv_time", "id", context.getPackageName()));
        etDes = (EditText) parent.findViewById(context.getResources().getIdentifier("et_des", "id", context.getPackageName()));
        tvCofirm = (TextView) parent.findViewById(context.getResources().getIdentifier("tv_cofirm", "id", context.getPackageName()));
    }
}
