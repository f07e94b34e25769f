/*
 * Finds the five views of the refuel result layout by resource name and stores them in public
 * fields. The two overloads fill the same fields, one from an activity's content view and one from
 * within a given view. The most recent call decides what the fields hold.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class AddOilResultViewFinder implements ViewFinder {
    /**
     * Needs the activity's layout to be set already. A name missing from the package's resources
     * resolves to id 0, and a wrong widget type makes the cast throw.
     */
    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvOil = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_oil", "id", activity.getPackageName()));
        ivResult = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_result", "id", activity.getPackageName()));
        tvTime = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_time", "id", activity.getPackageName()));
        tvConfirm = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_confirm", "id", activity.getPackageName()));
    }

    /**
     * Resolves ids with the view's own context and searches only that view's subtree.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvOil = (TextView) view.findViewById(context.getResources().getIdentifier("tv_oil", "id", context.getPackageName()));
        ivResult = (ImageView) view.findViewById(context.getResources().getIdentifier("iv_result", "id", context.getPackageName()));
        tvTime = (TextView) view.findViewById(context.getResources().getIdentifier("tv_time", "id", context.getPackageName()));
        tvConfirm = (TextView) view.findViewById(context.getResources().getIdentifier("tv_confirm", "id", context.getPackageName()));
    }

    /**
     * Each field stays null until one of the find overloads has run.
     */
    public TextView titleView;

    public TextView tvOil;

    public ImageView ivResult;

    public TextView tvTime;

    public TextView tvConfirm;

}
