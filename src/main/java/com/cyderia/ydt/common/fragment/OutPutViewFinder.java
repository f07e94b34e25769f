/*
 * Resolves a SmartRefreshLayout and a RecyclerView by resource name into public fields, from an
 * activity's window or from one view subtree. The layout must exist before find runs. A missing id
 * leaves the matching field null.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OutPutViewFinder implements  ViewFinder {
	
	public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

	@Override
	public void find(Activity activity) {
		// If a view at either id has a different class, the cast throws. When that happens on the
		// first line, recyclerView is not updated.
		refreshLayout=(SmartRefreshLayout)activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recyclerView=(RecyclerView)activity.findViewById(activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
	}

	@Override
	public void find(View parent) {
		Context context=parent.getContext();
		// The parent's context provides resources and package, and the search stays inside
		// parent's subtree.
		refreshLayout=(SmartRefreshLayout)parent.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
        recyclerView=(RecyclerView)parent.findViewById(context.getResources().getIdentifier("recyclerView", "id", context.getPackageName()));
	}

}
