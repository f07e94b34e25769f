/*
 * Holds the six text views of the park detail screen, each found by resource name through
 * getIdentifier at runtime; ParkDetailActivity writes the loaded detail into them.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

/**
 * The fields are null until a find overload runs.
 */
public class ParkDetailViewFinder implements ViewFinder
{
	public TextView titleView;
	public TextView companyView;
	public TextView parkView;
	public TextView addressView;
	public TextView routerView;
	public TextView describeView;

	@Override
	public void find(final Activity activity)
	{
		// Names resolve against the activity's package, so the layout must define ids with exactly
		// these names; the cast to TextView is checked only at runtime.
		titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		companyView = (TextView) activity.findViewById(activity.getResources().getIdentifier("company_view", "id", activity.getPackageName()));
		parkView = (TextView) activity.findViewById(activity.getResources().getIdentifier("park_view", "id", activity.getPackageName()));
		addressView = (TextView) activity.findViewById(activity.getResources().getIdentifier("address_view", "id", activity.getPackageName()));
		routerView = (TextView) activity.findViewById(activity.getResources().getIdentifier("router_view", "id", activity.getPackageName()));
		describeView = (TextView) activity.findViewById(activity.getResources().getIdentifier("describe_view", "id", activity.getPackageName()));
	}

	@Override
	public void find(final View parent)
	{
		// Does the same six lookups inside the given view tree, using the parent's context for
		// resources and package name.
		Context context = parent.getContext();
		titleView = (TextView) parent.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		companyView = (TextView) parent.findViewById(context.getResources().getIdentifier("company_view", "id", context.getPackageName()));
		parkView = (TextView) parent.findViewById(context.getResources().getIdentifier("park_view", "id", context.getPackageName()));
		addressView = (TextView) parent.findViewById(context.getResources().getIdentifier("address_view", "id", context.getPackageName()));
		routerView = (TextView) parent.findViewById(context.getResources().getIdentifier("router_view", "id", context.getPackageName()));
		describeView = (TextView) parent.findViewById(context.getResources().getIdentifier("describe_view", "id", context.getPackageName()));
	}
}
