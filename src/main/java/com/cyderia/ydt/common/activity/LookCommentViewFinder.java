/*
 * Binds the appraisal screen's title, price, star row and description views to public fields,
 * finding each by its resource name in the app package, either in an activity or under a given
 * view.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class LookCommentViewFinder implements ViewFinder{
	public TextView titleView;
	public TextView viewPrice;
	/**
	 * Row that receives the five star images built by LookCommentActivity.
	 */
	public LinearLayout layoutStart;
	public TextView tvDes;

	@Override
	public void find(Activity activity) {
		titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		viewPrice = activity.findViewById(activity.getResources().getIdentifier("view_price", "id", activity.getPackageName()));
		layoutStart = activity.findViewById(activity.getResources().getIdentifier("layout_start", "id", activity.getPackageName()));
		// LookCommentActivity writes the appraisal text into this view.
		tvDes = activity.findViewById(activity.getResources().getIdentifier("tv_des", "id", activity.getPackageName()));
	}

	@Override
	public void find(View activity) {
		Context context = activity.getContext();
		titleView = activity.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		viewPrice = activity.findViewById(context.getResources().getIdentifier("view_price", "id", context.getPackageName()));
		layoutStart = activity.findViewById(context.getResources().getIdentifier("layout_start", "id", context.getPackageName()));
		tvDes = activity.findViewById(context.getResources().getIdentifier("tv_des", "id", context.getPackageName()));
	}
}
