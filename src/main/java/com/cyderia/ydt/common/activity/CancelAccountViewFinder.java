/*
 * Binds the views of the account cancellation screen by resolving ids from resource names at
 * runtime. The activity overload searches the activity's content. The View overload searches a
 * container and takes the package name from its context. Any name that does not resolve gives id
 * 0, so the matching field is left null.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CancelAccountViewFinder implements com.johan.view.finder.ViewFinder {
	
	public RelativeLayout layoutBack;
	
	public TextView titleView;
	
	public TextView appType;

	public TextView tvCancel;

	public TextView tvDoCancel;
	
	@Override
	public void find(Activity activity) {
		this.layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
		this.titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		// Bound here, although CancelAccountActivity uses only the title and the two buttons.
		this.appType = (TextView) activity.findViewById(activity.getResources().getIdentifier("appType", "id", activity.getPackageName()));
		this.tvDoCancel = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_doCancel", "id", activity.getPackageName()));
		this.tvCancel = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_cancel", "id", activity.getPackageName()));
	}

	@Override
	public void find(View container) {
		// Resource lookups use the container's context, so the container must belong to this
		// package.
		Context context = container.getContext();
		this.layoutBack = (RelativeLayout) container.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
		this.titleView = (TextView) container.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		this.appType = (TextView) container.findViewById(context.getResources().getIdentifier("appType", "id", context.getPackageName()));
		this.tvDoCancel = (TextView) container.findViewById(context.getResources().getIdentifier("tv_doCancel", "id", context.getPackageName()));
		this.tvCancel = (TextView) container.findViewById(context.getResources().getIdentifier("tv_cancel", "id", context.getPackageName()));
	}
}
