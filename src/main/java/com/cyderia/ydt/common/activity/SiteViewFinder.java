/*
 * Binds the title and the LoadListView of the station list screen to public fields by resource
 * name through getIdentifier. It can search either an activity or a view's subtree, and the fields
 * stay null until find runs.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyderia.ydt.common.view.LoadListView;
import com.johan.view.finder.ViewFinder;

public class SiteViewFinder implements ViewFinder {
	public TextView titleView;
	public LoadListView listView;

	@Override
	public void find(Activity activity) {
		titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		// The cast expects the app's LoadListView, which SiteActivity uses for paging.
		listView = (LoadListView) activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
	}

	@Override
	public void find(View view) {
		Context context = view.getContext();
		titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		listView = (LoadListView) view.findViewById(context.getResources().getIdentifier("list_view", "id", context.getPackageName()));
	}
}
