/*
 * Holds the views of the park list screen, resolved by resource name at runtime; ParkActivity
 * reads keyView for the search text and fills listView.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class ParkViewFinder implements ViewFinder
{
	public TextView titleView;
	public View lineView;
	/**
	 * ParkActivity reads this field's text as the search keyword for loadPark.
	 */
	public EditText keyView;
	public TextView searchButton;
	public ListView listView;

	@Override
	public void find(final Activity activity)
	{
		titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		lineView = (View) activity.findViewById(activity.getResources().getIdentifier("line_view", "id", activity.getPackageName()));
		// A view under "key_view" that is not an EditText fails this runtime cast with
		// ClassCastException.
		keyView = (EditText) activity.findViewById(activity.getResources().getIdentifier("key_view", "id", activity.getPackageName()));
		searchButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("search_button", "id", activity.getPackageName()));
		listView = (ListView) activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
	}

	@Override
	public void find(final View parent)
	{
		// Does the same lookups scoped to a parent view, taking resources and package name from
		// the parent's context.
		Context context = parent.getContext();
		titleView = (TextView) parent.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		lineView = (View) parent.findViewById(context.getResources().getIdentifier("line_view", "id", context.getPackageName()));
		keyView = (EditText) parent.findViewById(context.getResources().getIdentifier("key_view", "id", context.getPackageName()));
		searchButton = (TextView) parent.findViewById(context.getResources().getIdentifier("search_button", "id", context.getPackageName()));
		listView = (ListView) parent.findViewById(context.getResources().getIdentifier("list_view", "id", context.getPackageName()));
	}
}
