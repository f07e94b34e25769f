/*
 * Binds the title, the listener-state label and the ToggleButton of the settings screen to public
 * fields. Each id is resolved by name with getIdentifier, from an activity or from a view's
 * subtree.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyderia.ydt.common.view.ToggleButton;
import com.johan.view.finder.ViewFinder;

public class SubscribeSettingViewFinder implements ViewFinder {
	public TextView titleView;
	public TextView listenerStateView;
	public ToggleButton listenerStateButton;

	@Override
	public void find(Activity activity) {
		titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		listenerStateView = (TextView) activity.findViewById(activity.getResources().getIdentifier("listener_state_view", "id", activity.getPackageName()));
		// Cast to the app's ToggleButton; SubscribeSettingActivity sets its start state and its
		// change listener.
		listenerStateButton = (ToggleButton) activity.findViewById(activity.getResources().getIdentifier("listener_state_button", "id", activity.getPackageName()));
	}

	@Override
	public void find(View view) {
		// The resources come from the view's context, but the search covers only that view's
		// subtree.
		Context context = view.getContext();
		titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		listenerStateView = (TextView) view.findViewById(context.getResources().getIdentifier("listener_state_view", "id", context.getPackageName()));
		listenerStateButton = (ToggleButton) view.findViewById(context.getResources().getIdentifier("listener_state_button", "id", context.getPackageName()));
	}
}
