/*
 * Resolves the complaint screen's views by resource name and keeps them in public fields for
 * SenderComplainActivity, which switches them between viewing an existing complaint and writing a
 * new one. The Activity overload searches the window, and the View overload searches below a given
 * view using that view's context. Both assign the same ten fields, so the last call made decides
 * their values.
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

public class SenderComplainViewFinder implements ViewFinder {

    public RelativeLayout layoutBack;
    public TextView titleView;
    /**
     * Each layout field is a row container whose visibility the activity switches, and the
     * matching tv field inside it holds the text: status, handling note and complaint time.
     */
    public LinearLayout layoutStatus;
    public TextView tvStatus;
    public LinearLayout layoutNote;
    public TextView tvNote;
    public LinearLayout layoutTime;
    public TextView tvTime;
    /**
     * Holds the complaint text: editable when writing, and disabled and filled from the loaded
     * complaint when viewing.
     */
    public EditText etDes;
    /**
     * The submit button, hidden when viewing and shown when writing; its id name "tv_cofirm" must
     * match the layout exactly.
     */
    public TextView tvCofirm;


    @Override
    public void find(Activity activity) {
        // getIdentifier resolves each id name at runtime and returns 0 when the package defines no
        // id of that name, so a mismatch with the layout shows up only when the screen runs.
        layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        layoutStatus = activity.findViewById(activity.getResources().getIdentifier("layout_status", "id", activity.getPackageName()));
        tvStatus = activity.findViewById(activity.getResources().getIdentifier("tv_status", "id", activity.getPackageName()));
        layoutNote = activity.findViewById(activity.getResources().getIdentifier("layout_note", "id", activity.getPackageName()));
        tvNote = activity.findViewById(activity.getResources().getIdentifier("tv_note", "id", activity.getPackageName()));
        layoutTime = activity.findViewById(activity.getResources().getIdentifier("layout_time", "id", activity.getPackageName()));
        tvTime = activity.findViewById(activity.getResources().getIdentifier("tv_time", "id", activity.getPackageName()));
        etDes = activity.findViewById(activity.getResources().getIdentifier("et_des", "id", activity.getPackageName()));
        tvCofirm = activity.findViewById(activity.getResources().getIdentifier("tv_cofirm", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Taking the resources and package name from the view's context lets this overload work
        // without an Activity.
        Context context = view.getContext();
        layoutBack = view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        layoutStatus = view.findViewById(context.getResources().getIdentifier("layout_status", "id", context.getPackageName()));
        tvStatus = view.findViewById(context.getResources().getIdentifier("tv_status", "id", context.getPackageName()));
        layoutNote = view.findViewById(context.getResources().getIdentifier("layout_note", "id", context.getPackageName()));
        tvNote = view.findViewById(context.getResources().getIdentifier("tv_note", "id", context.getPackageName()));
        layoutTime = view.findViewById(context.getResources().getIdentifier("layout_time", "id", context.getPackageName()));
        tvTime = view.findViewById(context.getResources().getIdentifier("tv_time", "id", context.getPackageName()));
        etDes = view.findViewById(context.getResources().getIdentifier("et_des", "id", context.getPackageName()));
        tvCofirm = view.findViewById(context.getResources().getIdentifier("tv_cofirm", "id", context.getPackageName()));
    }
}
