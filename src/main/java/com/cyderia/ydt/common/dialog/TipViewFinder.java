/*
 * Binds the five TipDialog widgets by resolving their layout id names at runtime, through either
 * an Activity's whole window or a given inflated view's subtree; ViewFinderDialog uses the View
 * form.
 */
package com.cyderia.ydt.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class TipViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView contentView;
    public TextView cancelButton;
    /**
     * Divider made visible by TipDialog only together with the cancel button.
     */
    public View lineView;
    public TextView okButton;

    @Override
    public void find(Activity activity) {
        // Each name is resolved with getIdentifier in the app package, so a renamed layout id
        // fails at runtime rather than at compile time; getIdentifier gives 0 for an unknown name.
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        contentView = activity.findViewById(activity.getResources().getIdentifier("content_view", "id", activity.getPackageName()));
        cancelButton = activity.findViewById(activity.getResources().getIdentifier("cancel_button", "id", activity.getPackageName()));
        lineView = activity.findViewById(activity.getResources().getIdentifier("line_view", "id", activity.getPackageName()));
        okButton = activity.findViewById(activity.getResources().getIdentifier("ok_button", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The view's own context supplies the resources and package name used for lookup.
        Context context = view.getContext();
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        contentView = view.findViewById(context.getResources().getIdentifier("content_view", "id", context.getPackageName()));
        cancelButton = view.findViewById(context.getResources().getIdentifier("cancel_button", "id", context.getPackageName()));
        lineView = view.findViewById(context.getResources().getIdentifier("line_view", "id", context.getPackageName()));
        okButton = view.findViewById(context.getResources().getIdentifier("ok_button", "id", context.getPackageName()));
    }
}
