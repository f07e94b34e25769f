/*
 * Looks up the eight views of the mileage screen by resource name and stores them in public fields
 * that MileageActivity reads through viewFinder. Each id is resolved at runtime with getIdentifier
 * in the app's package, and the found view is then cast to the field's type. The two find
 * overloads do the same lookups, one on an Activity and one on a View's subtree. They must be kept
 * in step when a view is added or renamed.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public  class MileageViewFinder implements ViewFinder {
	/**
	 * Null until one of the find methods has run. The field names correspond to the id names
	 * looked up below (title_view, from_layout and so on).
	 */
	public TextView titleView;
	public LinearLayout fromLayout;
	public TextView fromCityView;
	public TextView fromLocationView;
    public LinearLayout toLayout;
    public TextView toCityView;
    public TextView toLocationView;
    public TextView mileageView;

	@Override
	public void find(Activity activity) {
		// getIdentifier returns 0 when no id of that name exists in the package. A view of a
		// different type under a matching id makes the cast throw ClassCastException.
		titleView=(TextView)activity.findViewById(activity.getResources().getIdentifier(
						"title_view","id", activity.getPackageName()));
        fromLayout=(LinearLayout) activity.findViewById(activity.getResources().getIdentifier(
						"from_layout","id", activity.getPackageName()));
        fromCityView=(TextView) activity.findViewById(activity.getResources().getIdentifier(
						"from_city_view","id", activity.getPackageName()));
        fromLocationView=(TextView) activity.findViewById(activity.getResources().getIdentifier(
						"from_location_view","id", activity.getPackageName()));
        toLayout=(LinearLayout) activity.findViewById(activity.getResources().getIdentifier(
						"to_layout","id", activity.getPackageName()));
        toCityView=(TextView) activity.findViewById(activity.getResources().getIdentifier(
						"to_city_view","id", activity.getPackageName()));
        toLocationView=(TextView) activity.findViewById(activity.getResources().getIdentifier(
						"to_location_view","id", activity.getPackageName()));
        mileageView=(TextView) activity.findViewById(activity.getResources().getIdentifier(
						"mileage_view","id", activity.getPackageName()));
	}

	/**
	 * 当首选的findViewById无法使用时，可在Fragment的onCreateView()方法中返回View后，使用该方法找到各View
	 */
	@Override
	public void find(View activity) {
		// Resources and package name are taken from the view's context, while the search covers
		// only this view's subtree.
		Context context=activity.getContext();
		titleView=(TextView)activity.findViewById(context.getResources().getIdentifier(
						"title_view","id", context.getPackageName()));
		fromLayout=(LinearLayout) activity.findViewById(context.getResources().getIdentifier(
						"from_layout","id", context.getPackageName()));
		fromCityView=(TextView) activity.findViewById(context.getResources().getIdentifier(
						"from_city_view","id", context.getPackageName()));
		fromLocationView=(TextView) activity.findViewById(context.getResources().getIdentifier(
						"from_location_view","id", context.getPackageName()));
		toLayout=(LinearLayout) activity.findViewById(context.getResources().getIdentifier(
						"to_layout","id", context.getPackageName()));
		toCityView=(TextView) activity.findViewById(context.getResources().getIdentifier(
						"to_city_view","id", context.getPackageName()));
		toLocationView=(TextView) activity.findViewById(context.getResources().getIdentifier(
						"to_location_view","id", context.getPackageName()));
		mileageView=(TextView) activity.findViewById(context.getResources().getIdentifier(
						"mileage_view","id", context.getPackageName()));
	}
}
