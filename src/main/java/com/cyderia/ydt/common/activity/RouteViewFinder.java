/*
 * Binds the route screen's title, line and map views to public fields by resolving each id name at
 * runtime with getIdentifier. find(Activity) searches the activity's content and find(View)
 * searches below a root through that view's context. Both set the same three fields, and the
 * MapView found here is the one RouteActivity draws on and drives through its lifecycle.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.johan.view.finder.ViewFinder;

public class RouteViewFinder implements ViewFinder {
    public TextView titleView;
    public View lineView;
    public MapView mapView;

    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        lineView = activity.findViewById(activity.getResources().getIdentifier("line_view", "id", activity.getPackageName()));
        mapView = (MapView) activity.findViewById(activity.getResources().getIdentifier("map_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context mContext = view.getContext();
        titleView = (TextView) view.findViewById(mContext.getResources().getIdentifier("title_view", "id", mContext.getPackageName()));
        lineView = view.findViewById(mContext.getResources().getIdentifier("line_view", "id", mContext.getPackageName()));
        mapView = (MapView) view.findViewById(mContext.getResources().getIdentifier("map_view", "id", mContext.getPackageName()));
    }
}
