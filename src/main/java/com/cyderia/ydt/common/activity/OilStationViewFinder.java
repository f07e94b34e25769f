/*
 * Binds the station screen's five widgets into public fields, resolving each id by resource name
 * through getIdentifier instead of R.id constants. find(View) looks names up through the view's
 * context, and find(Activity) through the activity's own resources and content view. A name absent
 * from the layout gives id 0, and the field stays null. OilStationActivity reads titleView,
 * tvStationName, refreshLayout and recyclerView after binding.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OilStationViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public TextView tvStationName;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public void find(View view) {
        Context context = view.getContext();
        layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        // The name must match the layout id exactly; the activity opens the brand picker from this
        // view.
        tvStationName = (TextView) view.findViewById(context.getResources().getIdentifier("tv_stationName", "id", context.getPackageName()));
        refreshLayout = (SmartRefreshLayout) view.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
        recyclerView = (RecyclerView) view.findViewById(context.getResources().getIdentifier("recyclerView", "id", context.getPackageName()));
    }

    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvStationName = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_stationName", "id", activity.getPackageName()));
        refreshLayout = (SmartRefreshLayout) activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recyclerView = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
    }
}
