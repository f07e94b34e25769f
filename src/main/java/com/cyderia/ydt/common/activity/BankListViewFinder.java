/*
 * Resolves the bank-list screen's views by resource name instead of R.id constants, with
 * getIdentifier against the app's package name, and stores them in public fields that
 * BankListActivity reads through viewFinder. find(Activity) searches the activity's content.
 * find(View) searches under one root view. Both look up the same five names into the same fields.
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

public class BankListViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Clicks on this layout open the add-card screen in BankListActivity.
     */
    public RelativeLayout layoutAddBack;

    @Override
    public void find(Activity activity) {
        layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        refreshLayout = activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recyclerView = activity.findViewById(activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
        layoutAddBack = activity.findViewById(activity.getResources().getIdentifier("layout_add_back", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The view's own context supplies the resources and package name, and the search covers
        // only that view's subtree.
        Context context = view.getContext();
        layoutBack = view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        refreshLayout = view.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
        recyclerView = view.findViewById(context.getResources().getIdentifier("recyclerView", "id", context.getPackageName()));
        layoutAddBack = view.findViewById(context.getResources().getIdentifier("layout_add_back", "id", context.getPackageName()));
    }
}
