/*
 * Resolves a SmartRefreshLayout and a RecyclerView by resource name into public fields, from an
 * activity's window or from one view subtree. Call find after the layout is inflated. A name with
 * no matching view leaves its field null.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderViewFinder implements  ViewFinder {

	public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;
	
	@Override
	public void find(Activity activity) {
		refreshLayout=(SmartRefreshLayout)activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        // This screen looks up the id recycler, not recyclerView. A layout that uses the other
        // name leaves this field null.
        recycler=(RecyclerView)activity.findViewById(activity.getResources().getIdentifier("recycler", "id", activity.getPackageName()));
	}

	@Override
	public void find(View parent) {
		Context context=parent.getContext();
		// Only parent and its descendants are searched, using the parent's context for resource
		// lookup.
		refreshLayout=(SmartRefreshLayout)parent.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
        recycler=(RecyclerView)parent.findViewById(context.getResources().getIdentifier("recycler", "id", context.getPackageName()));
	}

}
