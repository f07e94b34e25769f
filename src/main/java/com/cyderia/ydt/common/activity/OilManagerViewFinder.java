/*
 * Looks up the title, the two tab TextViews, the refresh layout and the RecyclerView by id name at
 * runtime for OilManagerActivity, from either an Activity's window or an inflated View.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OilManagerViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView tvFen;
    public TextView tvKou;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;

    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // tv_fen and tv_kou are also the R.id values OilManagerActivity switches on in onClick, so
        // these names and that switch must change together.
        tvFen = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_fen", "id", activity.getPackageName()));
        tvKou = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_kou", "id", activity.getPackageName()));
        // This screen's refresh container uses the id name refreshLayout in camel case, not the
        // refresh_layout used by MyReleaseDetailViewFinder; the string must match this screen's
        // XML exactly.
        refreshLayout = (SmartRefreshLayout) activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recycler = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Takes the resources and package name from the view's context, and every lookup stays
        // inside this view's subtree.
        Context context = view.getContext();
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvFen = (TextView) view.findViewById(context.getResources().getIdentifier("tv_fen", "id", context.getPackageName()));
        tvKou = (TextView) view.findViewById(context.getResources().getIdentifier("tv_kou", "id", context.getPackageName()));
        refreshLayout = (SmartRefreshLayout) view.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
        recycler = (RecyclerView) view.findViewById(context.getResources().getIdentifier("recycler", "id", context.getPackageName()));
    }
}
