/*
 * Resolves the four views of the payment-record screen by resource name, from either an Activity
 * or a View subtree, into public fields. RenwalOrderActivity fills and pages recyclerView, drives
 * refreshLayout and sets the title through titleView. Each find overload reassigns all four
 * fields, and getIdentifier returns 0 for a name missing from resources.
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

public class RenwalOrderViewFinder implements ViewFinder {
    public TextView titleView;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout layoutBack;

    @Override
    public void find(Activity activity) {
        layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // The camel-case names refreshLayout and recyclerView must match the layout ids exactly.
        refreshLayout = activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recyclerView = activity.findViewById(activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Resources and package name come from the view's own Context.
        Context context = view.getContext();
        layoutBack = view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        refreshLayout = view.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
        recyclerView = view.findViewById(context.getResources().getIdentifier("recyclerView", "id", context.getPackageName()));
    }
}
