/*
 * Binds the car info screen's eight views to public fields, resolving each id from its resource
 * name with getIdentifier at run time. find(Activity) searches the activity, and find(View)
 * searches below a root view using its context; one of them must run before SelectCarInfoActivity
 * reads the fields. The activity tells the two ScrollGridView option grids apart by comparing
 * against carLenGridView. carLenView is the custom length input read by addCustom, and the two tip
 * views receive the single- or multi-select labels.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderia.ydt.common.view.ScrollGridView;
import com.johan.view.finder.ViewFinder;

public class SelectCarInfoViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView carLenTipView;
    public ScrollGridView carLenGridView;
    public EditText carLenView;
    public TextView addButton;
    public TextView carNameTipView;
    public ScrollGridView carNameGridView;
    public TextView okButton;

    @Override
    public void find(Activity activity) {
        // The casts assume the layout gives each name a view of the declared type; titleView, the
        // tip views, both grids and carLenView are the fields the activity uses.
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        carLenTipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_len_tip_view", "id", activity.getPackageName()));
        carLenGridView = (ScrollGridView) activity.findViewById(activity.getResources().getIdentifier("car_len_grid_view", "id", activity.getPackageName()));
        carLenView = (EditText) activity.findViewById(activity.getResources().getIdentifier("car_len_view", "id", activity.getPackageName()));
        addButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("add_button", "id", activity.getPackageName()));
        carNameTipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_name_tip_view", "id", activity.getPackageName()));
        carNameGridView = (ScrollGridView) activity.findViewById(activity.getResources().getIdentifier("car_name_grid_view", "id", activity.getPackageName()));
        okButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("ok_button", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context context = view.getContext();
        // Uses the same names and casts as find(Activity), resolved against the package of the
        // root view's context.
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        carLenTipView = (TextView) view.findViewById(context.getResources().getIdentifier("car_len_tip_view", "id", context.getPackageName()));
        carLenGridView = (ScrollGridView) view.findViewById(context.getResources().getIdentifier("car_len_grid_view", "id", context.getPackageName()));
        carLenView = (EditText) view.findViewById(context.getResources().getIdentifier("car_len_view", "id", context.getPackageName()));
        addButton = (TextView) view.findViewById(context.getResources().getIdentifier("add_button", "id", context.getPackageName()));
        carNameTipView = (TextView) view.findViewById(context.getResources().getIdentifier("car_name_tip_view", "id", context.getPackageName()));
        carNameGridView = (ScrollGridView) view.findViewById(context.getResources().getIdentifier("car_name_grid_view", "id", context.getPackageName()));
        okButton = (TextView) view.findViewById(context.getResources().getIdentifier("ok_button", "id", context.getPackageName()));
    }
}
