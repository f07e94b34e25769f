/*
 * Binds the views of the vehicle list screen into public fields, resolving each id from its
 * resource name at runtime through getIdentifier and the package name. CarManagerListActivity
 * reads titleView, tvAddCar, recyclerView and refreshLayout once they are filled.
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

public class CarManagerListViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView tvAddCar;

    /**
     * Turns names into ids with the activity's own resources and package. Each cast throws
     * ClassCastException if the layout puts a different view type under that name.
     */
    @Override
    public void find(Activity container) {
        this.layoutBack = (RelativeLayout) container.findViewById(container.getResources().getIdentifier("layout_back", "id", container.getPackageName()));
        this.titleView = (TextView) container.findViewById(container.getResources().getIdentifier("title_view", "id", container.getPackageName()));
        this.refreshLayout = (SmartRefreshLayout) container.findViewById(container.getResources().getIdentifier("refreshLayout", "id", container.getPackageName()));
        this.recyclerView = (RecyclerView) container.findViewById(container.getResources().getIdentifier("recyclerView", "id", container.getPackageName()));
        this.tvAddCar = (TextView) container.findViewById(container.getResources().getIdentifier("tv_addCar", "id", container.getPackageName()));
    }

    /**
     * Runs the same five lookups for an inflated view tree, taking resources and package from the
     * view's context, so it works where no Activity is at hand.
     */
    @Override
    public void find(View container) {
        Context context = container.getContext();
        this.layoutBack = (RelativeLayout) container.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        this.titleView = (TextView) container.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        this.refreshLayout = (SmartRefreshLayout) container.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
        this.recyclerView = (RecyclerView) container.findViewById(context.getResources().getIdentifier("recyclerView", "id", context.getPackageName()));
        this.tvAddCar = (TextView) container.findViewById(context.getResources().getIdentifier("tv_addCar", "id", context.getPackageName()));
    }

}
