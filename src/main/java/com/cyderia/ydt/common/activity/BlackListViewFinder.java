/*
 * Binds the four views of the black list screen by looking up their ids by resource name at
 * runtime. One overload searches an activity's content. The other searches a given container view
 * and takes the package name from that view's context. If a name is missing from the package,
 * getIdentifier returns 0, findViewById returns null, and the field stays null.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BlackListViewFinder implements com.johan.view.finder.ViewFinder {
	
	public RelativeLayout layoutBack;
	
	public TextView titleView;
	
	public SmartRefreshLayout refreshLayout;
	
	public RecyclerView recyclerView;
	
	@Override
	public void find(Activity activity) {
		// Each lookup resolves the name to an id and then casts the view; a view of another type
		// under that id throws ClassCastException.
		this.layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
		this.titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		this.refreshLayout = (SmartRefreshLayout) activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
		this.recyclerView = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
	}

	@Override
	public void find(View container) {
		Context context = container.getContext();
		this.layoutBack = (RelativeLayout) container.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
		this.titleView = (TextView) container.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		this.refreshLayout = (SmartRefreshLayout) container.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
		this.recyclerView = (RecyclerView) container.findViewById(context.getResources().getIdentifier("recyclerView", "id", context.getPackageName()));
	}
}
