/*
 * Looks up a SmartRefreshLayout and a RecyclerView by the id names refreshLayout and recycler,
 * either in an activity's window or under a given view, and casts each result. Both fields are
 * null until find runs.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CargoOrderViewFinder implements ViewFinder {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;

    @Override
    public void find(Activity activity) {
        refreshLayout = (SmartRefreshLayout) activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recycler = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler", "id", activity.getPackageName()));
    }

    /**
     * Only searches view and its descendants. An id of 0 from getIdentifier for an unknown name
     * leaves the field null.
     */
    @Override
    public void find(View view) {
        Context activity = view.getContext();
        refreshLayout = (SmartRefreshLayout) view.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recycler = (RecyclerView) view.findViewById(activity.getResources().getIdentifier("recycler", "id", activity.getPackageName()));
    }
}
