/*
 * Finds a pull-to-refresh container and its RecyclerView by resource name and stores them for the
 * caller. Either find overload can be used, one searching a view's subtree and the other the
 * activity's content, and it must run after the layout exists.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InComeViewFinder implements ViewFinder {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public void find(View view) {
        Context context = view.getContext();
        // The camelCase names refreshLayout and recyclerView must match the layout ids exactly,
        // since getIdentifier compares names case-sensitively.
        refreshLayout = (SmartRefreshLayout) view.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
        recyclerView = (RecyclerView) view.findViewById(context.getResources().getIdentifier("recyclerView", "id", context.getPackageName()));
    }

    @Override
    public void find(Activity activity) {
        refreshLayout = (SmartRefreshLayout) activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recyclerView = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
    }
}
