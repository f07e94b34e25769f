/*
 * Binds five widgets of a layout to public fields by resource name. One find overload searches an
 * activity's window and the other searches a single view's subtree. ProtocolRulesActivity reads
 * titleView and the three row layouts after the lookup; layoutBack is found the same way.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class ProtocolRulesViewFinder implements ViewFinder {
	/**
	 * If the view found under layout_back is not a RelativeLayout, the cast in find throws
	 * ClassCastException.
	 */
	public RelativeLayout layoutBack;
	public TextView titleView;
	public LinearLayout layoutService;
	public LinearLayout layoutPrivacy;
	public LinearLayout layoutPt;
	/**
	 * Names are resolved with getIdentifier in the activity's package; an id name missing from
	 * that package resolves to 0.
	 */
	@Override
	public void find(Activity activity) {
		layoutBack = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
		titleView = (TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		layoutService = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_service", "id", activity.getPackageName()));
		layoutPrivacy = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_privacy", "id", activity.getPackageName()));
		layoutPt = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_pt", "id", activity.getPackageName()));
	}

	/**
	 * Fills the same five fields as the Activity overload, but searches only the given view and
	 * its descendants.
	 */
	@Override
	public void find(View view) {
		// The view's context provides both the Resources and the package name for every lookup
		// below.
		Context context = view.getContext();
		layoutBack = (RelativeLayout)view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
		titleView = (TextView)view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		layoutService = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_service", "id", context.getPackageName()));
		layoutPrivacy = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_privacy", "id", context.getPackageName()));
		layoutPt = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_pt", "id", context.getPackageName()));
	}
}
