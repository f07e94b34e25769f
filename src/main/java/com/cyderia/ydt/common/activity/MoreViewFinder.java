/*
 * Binds the More screen's title and logout views by resolving their id names with getIdentifier at
 * run time, either from an activity or from below a given view; both overloads fill the same two
 * fields from the same names.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class MoreViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView logoutButton;

    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        logoutButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("logout_button", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The view's own context supplies the resources and package name, so this overload needs
        // no activity reference.
        Context ctx = view.getContext();
        titleView = (TextView) view.findViewById(ctx.getResources().getIdentifier("title_view", "id", ctx.getPackageName()));
        logoutButton = (TextView) view.findViewById(ctx.getResources().getIdentifier("logout_button", "id", ctx.getPackageName()));
    }
}
