/*
 * Looks up the six views of the tab setting screen by resource name, either in an Activity's
 * content or under a given View. MarketTabSettingActivity reads layoutBack, titleView, tvSave,
 * refreshLayout and recyclerView right after super.onCreate. These fields must be filled by then,
 * or its calls on them throw NullPointerException.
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

public class MarketTabSettingViewFinder implements ViewFinder {
	public RelativeLayout layoutBack;
	public TextView titleView;
	public TextView tvOk;
	public SmartRefreshLayout refreshLayout;
	public RecyclerView recyclerView;
	public TextView tvSave;

	@Override
	public void find(Activity activity) {
		layoutBack = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
		titleView = (TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		tvOk = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
		// Unlike the snake_case ids, refreshLayout and recyclerView are looked up under camelCase
		// names, so the layout ids must be spelled exactly that way. A wrong type under either id
		// throws ClassCastException on the cast.
		refreshLayout = (SmartRefreshLayout)activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
		recyclerView = (RecyclerView)activity.findViewById(activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
		tvSave = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_save", "id", activity.getPackageName()));
	}

	@Override
	public void find(View view) {
		// The view's context supplies the resources and package name for each name-to-id lookup.
		// Only this view's subtree is searched.
		final Context context = view.getContext();
		layoutBack = (RelativeLayout)view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
		titleView = (TextView)view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		tvOk = (TextView)view.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
		refreshLayout = (SmartRefreshLayout)view.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
		recyclerView = (RecyclerView)view.findViewById(context.getResources().getIdentifier("recyclerView", "id", context.getPackageName()));
		tvSave = (TextView)view.findViewById(context.getResources().getIdentifier("tv_save", "id", context.getPackageName()));
	}
}
