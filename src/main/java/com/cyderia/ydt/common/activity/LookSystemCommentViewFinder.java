/*
 * Looks up the five views of the comment screen by resource name, either in an Activity's content
 * or under a given View. LookSystemCommentActivity reads titleView, tvDes and layoutStart, and
 * uses layoutStart as the container the star images are added to. All fields stay null until a
 * find method runs.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class LookSystemCommentViewFinder implements ViewFinder {
	public RelativeLayout layoutBack;
	public TextView titleView;
	public TextView viewPrice;
	public LinearLayout layoutStart;
	public TextView tvDes;

	/**
	 * Ids are resolved with getIdentifier against the activity's package, so a renamed layout id
	 * only shows up at runtime. Each cast throws ClassCastException if the view under that id has
	 * another class.
	 */
	@Override
	public void find(Activity activity) {
		layoutBack = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
		titleView = (TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		viewPrice = (TextView)activity.findViewById(activity.getResources().getIdentifier("view_price", "id", activity.getPackageName()));
		layoutStart = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_start", "id", activity.getPackageName()));
		tvDes = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_des", "id", activity.getPackageName()));
	}

	@Override
	public void find(View view) {
		// The view's context provides the resources and package name. The search is limited to
		// this view's subtree.
		final Context context = view.getContext();
		layoutBack = (RelativeLayout)view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
		titleView = (TextView)view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		viewPrice = (TextView)view.findViewById(context.getResources().getIdentifier("view_price", "id", context.getPackageName()));
		layoutStart = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_start", "id", context.getPackageName()));
		tvDes = (TextView)view.findViewById(context.getResources().getIdentifier("tv_des", "id", context.getPackageName()));
	}
}
