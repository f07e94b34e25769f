/*
 * Looks up the views of a screen by resource name and stores them in public fields for the
 * screen's code to read. Each id is resolved at runtime with getIdentifier against the app's own
 * package, so the strings must match the layout's ids exactly. One find overload searches an
 * Activity's content and the other searches an inflated View, using that view's Context for the
 * lookup. Fields stay null until a find call runs, and a view that is absent from the searched
 * hierarchy also leaves its field null. A view of a different widget type than the cast throws
 * ClassCastException.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class SubscribeViewFinder implements ViewFinder {

    /**
     * The first three fields resolve in both overloads from the same ids, so an activity and an
     * inflated header fill them the same way.
     */
    public RelativeLayout backLayout;
    public RelativeLayout settingLayout;
    public TextView       titleView;

    public TextView toView;
    public TextView fromView;

    /**
     * The only FrameLayout here, found by container_layout; it is null if the searched layout
     * lacks that id.
     */
    public FrameLayout containerLayout;

    @Override
    public void find(Activity activity){
        backLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("back_layout", "id", activity.getPackageName()));
        settingLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("setting_layout", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));

        fromView = (TextView) activity.findViewById(activity.getResources().getIdentifier("from_view", "id", activity.getPackageName()));
        toView = (TextView) activity.findViewById(activity.getResources().getIdentifier("to_view", "id", activity.getPackageName()));

        containerLayout = (FrameLayout) activity.findViewById(activity.getResources().getIdentifier("container_layout", "id", activity.getPackageName()));
    }

    @Override
    public void find(View content){
        Context context = content.getContext();

        backLayout = (RelativeLayout) content.findViewById(context.getResources().getIdentifier("back_layout", "id", context.getPackageName()));
        settingLayout = (RelativeLayout) content.findViewById(context.getResources().getIdentifier("setting_layout", "id", context.getPackageName()));
        titleView = (TextView) content.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));

        fromView = (TextView) content.findViewById(context.getResources().getIdentifier("from_view", "id", context.getPackageName()));
        toView = (TextView) content.findViewById(context.getResources().getIdentifier("to_view", "id", context.getPackageName()));

        containerLayout = (FrameLayout) content.findViewById(context.getResources().getIdentifier("container_layout", "id", context.getPackageName()));
    }
}
