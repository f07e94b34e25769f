/*
 * Binds the tab bar and fragment container of the browse screen by looking up ids by resource
 * name. The activity overload searches the activity's content, and the View overload searches a
 * container using its context's package. A name missing from the package gives id 0, and that
 * field is then null.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BrowseViewFinder implements com.johan.view.finder.ViewFinder {
	
	public TextView callView;
	
	public TextView browseView;
	
	public View lineView;
	
	public FrameLayout containerLayout;
	
	@Override
	public void find(Activity activity) {
		this.callView = (TextView) activity.findViewById(activity.getResources().getIdentifier("call_view", "id", activity.getPackageName()));
		this.browseView = (TextView) activity.findViewById(activity.getResources().getIdentifier("browse_view", "id", activity.getPackageName()));
		// lineView is kept as a plain View, so any view type under that id works without a cast.
		this.lineView = activity.findViewById(activity.getResources().getIdentifier("line_view", "id", activity.getPackageName()));
		this.containerLayout = (FrameLayout) activity.findViewById(activity.getResources().getIdentifier("container_layout", "id", activity.getPackageName()));
	}

	@Override
	public void find(View container) {
		// The package name comes from the container's context, not from an activity.
		Context context = container.getContext();
		this.callView = (TextView) container.findViewById(context.getResources().getIdentifier("call_view", "id", context.getPackageName()));
		this.browseView = (TextView) container.findViewById(context.getResources().getIdentifier("browse_view", "id", context.getPackageName()));
		this.lineView = container.findViewById(context.getResources().getIdentifier("line_view", "id", context.getPackageName()));
		this.containerLayout = (FrameLayout) container.findViewById(context.getResources().getIdentifier("container_layout", "id", context.getPackageName()));
	}
}
