/*
 * Binds two RelativeLayout rows with their TextViews, a divider view and a LoadListView by
 * resolving six id names at runtime, from an Activity's window or a given view's subtree. The
 * fields stay null until a find overload runs.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.LoadListView;
import com.johan.view.finder.ViewFinder;

public class CarViewFinder implements ViewFinder {
    public RelativeLayout locationLayout;
    public TextView locationView;
    public RelativeLayout keyLayout;
    public TextView keyView;
    /**
     * line_view is held as a plain View, so any widget type under that id is accepted.
     */
    public View lineView;
    public LoadListView listView;

    @Override
    public void find(Activity activity) {
        // Each getIdentifier call looks up the name in the activity's package; an unknown name
        // yields 0 rather than an exception.
        locationLayout = activity.findViewById(activity.getResources().getIdentifier("location_layout", "id", activity.getPackageName()));
        locationView = activity.findViewById(activity.getResources().getIdentifier("location_view", "id", activity.getPackageName()));
        keyLayout = activity.findViewById(activity.getResources().getIdentifier("key_layout", "id", activity.getPackageName()));
        keyView = activity.findViewById(activity.getResources().getIdentifier("key_view", "id", activity.getPackageName()));
        lineView = activity.findViewById(activity.getResources().getIdentifier("line_view", "id", activity.getPackageName()));
        // The generic findViewById casts to LoadListView, so the list_view id must name that
        // widget type.
        listView = activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Uses the view's context for resources, so this overload works for any inflated view
        // without needing an Activity.
        Context context = view.getContext();
        locationLayout = view.findViewById(context.getResources().getIdentifier("location_layout", "id", context.getPackageName()));
        locationView = view.findViewById(context.getResources().getIdentifier("location_view", "id", context.getPackageName()));
        keyLayout = view.findViewById(context.getResources().getIdentifier("key_layout", "id", context.getPackageName()));
        keyView = view.findViewById(context.getResources().getIdentifier("key_view", "id", context.getPackageName()));
        lineView = view.findViewById(context.getResources().getIdentifier("line_view", "id", context.getPackageName()));
        listView = view.findViewById(context.getResources().getIdentifier("list_view", "id", context.getPackageName()));
    }
}
