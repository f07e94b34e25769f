/*
 * Finds three views of a money screen by resource name, either from an activity or from a view
 * subtree: a back layout, a title and an account text. Callers read the fields only after find has
 * run.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class MoneyViewFinder implements ViewFinder {
    /**
     * Cast to RelativeLayout, so back_layout in the layout must be one.
     */
    public RelativeLayout backLayout;
    public TextView titleView;
    public TextView accountView;

    @Override
    public void find(Activity activity) {
        backLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("back_layout", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        accountView = (TextView) activity.findViewById(activity.getResources().getIdentifier("account_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context context = view.getContext();
        backLayout = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("back_layout", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        accountView = (TextView) view.findViewById(context.getResources().getIdentifier("account_view", "id", context.getPackageName()));
    }
}
