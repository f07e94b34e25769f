/*
 * Binds the views of the vehicle publishing screen to public fields that PublishCarActivity reads
 * through its viewFinder. Both find overloads resolve the same nine id names with
 * Resources.getIdentifier and cast each result to the field's type. One overload searches an
 * Activity's content view and the other searches a given view's subtree. A find call must come
 * after the layout is inflated, since the fields are null until then.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerTextView;
import com.johan.view.finder.ViewFinder;

/**
 * Each find call reassigns all nine fields, so a second call rebinds them to the views under the
 * new root.
 */
public class PublishCarViewFinder implements ViewFinder {


    public RelativeLayout layoutBack;
    public TextView titleView;
    /**
     * These two use the project's CustomerTextView, whose setRightText the activity calls to show
     * the driver's name and plate number.
     */
    public CustomerTextView driverName;
    public CustomerTextView driverPlatNum;
    public EditText etDes;
    public TextView tvCofirm;
    public LinearLayout layoutUpdate;
    public TextView tvCanccel;
    public TextView tvConfirm;

    @Override
    public void find(Activity activity) {
        // Names are resolved as strings at runtime, so a layout id renamed without changing the
        // string here is only found when the screen opens.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        driverName = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("driver_name", "id", activity.getPackageName()));
        // The id name is mixed case and must match the layout's id exactly, because resource name
        // lookup is case-sensitive.
        driverPlatNum = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("driver_platNum", "id", activity.getPackageName()));
        etDes = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_des", "id", activity.getPackageName()));
        tvCofirm = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_cofirm", "id", activity.getPackageName()));
        layoutUpdate = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_update", "id", activity.getPackageName()));
        tvCanccel = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_canccel", "id", activity.getPackageName()));
        tvConfirm = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_confirm", "id", activity.getPackageName()));

    }

    /**
     * Mirrors find(Activity) but takes Resources and the package name from the view's Context, so
     * the names and casts here must stay in step with the other overload.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        driverName = (CustomerTextView) view.findViewById(context.getResources().getIdentifier("driver_name", "id", context.getPackageName()));
        driverPlatNum = (CustomerTextView) view.findViewById(context.getResources().getIdentifier("driver_platNum", "id", context.getPackageName()));
        etDes = (EditText) view.findViewById(context.getResources().getIdentifier("et_des", "id", context.getPackageName()));
        tvCofirm = (TextView) view.findViewById(context.getResources().getIdentifier("tv_cofirm", "id", context.getPackageName()));
        layoutUpdate = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_update", "id", context.getPackageName()));
        tvCanccel = (TextView) view.findViewById(context.getResources().getIdentifier("tv_canccel", "id", context.getPackageName()));
        tvConfirm = (TextView) view.findViewById(context.getResources().getIdentifier("tv_confirm", "id", context.getPackageName()));

    }

}
