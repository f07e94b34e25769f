/*
 * Binds the five views of the driver position screen to public fields, either from an activity or
 * from a parent view. Both find methods look each id up by resource name at run time through
 * getIdentifier, so a renamed layout id is not caught at compile time, and each cast requires the
 * layout's view to be of the declared type.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.johan.view.finder.ViewFinder;

public class DriverTrackViewFinder implements ViewFinder {
    public TextView titleView;
    public MapView mapView;
    public LinearLayout locationLayout;
    public TextView timeView;
    public TextView describeView;

    @Override
    public void find(Activity act) {
        titleView = (TextView)act.findViewById(act.getResources().
                getIdentifier("title_view", "id", act.getPackageName()));
        mapView = (MapView)act.findViewById(act.getResources().
                getIdentifier("map_view", "id", act.getPackageName()));
        locationLayout = (LinearLayout)act.findViewById(act.getResources().
                getIdentifier("location_layout", "id", act.getPackageName()));
        timeView = (TextView)act.findViewById(act.getResources().
                getIdentifier("time_view", "id", act.getPackageName()));
        describeView = (TextView)act.findViewById(act.getResources().
                getIdentifier("describe_view", "id", act.getPackageName()));
    }

    @Override
    public void find(View parent) {
        // The parent's context supplies the resources and package name, while the search is
        // limited to views under parent; the activity overload takes both from the activity.
        Context ctx = parent.getContext();
        titleView = (TextView)parent.findViewById(ctx.getResources().
                getIdentifier("title_view", "id", ctx.getPackageName()));
        mapView = (MapView)parent.findViewById(ctx.getResources().
                getIdentifier("map_view", "id", ctx.getPackageName()));
        locationLayout = (LinearLayout)parent.findViewById(ctx.getResources().
                getIdentifier("location_layout", "id", ctx.getPackageName()));
        timeView = (TextView)parent.findViewById(ctx.getResources().
                getIdentifier("time_view", "id", ctx.getPackageName()));
        describeView = (TextView)parent.findViewById(ctx.getResources().
                getIdentifier("describe_view", "id", ctx.getPackageName()));
    }
}
