/*
 * Holds references to the views of one screen: a back area, a title, an overall group, five
 * further groups, a description text and a tv_anmous text. Each group has a label text, a
 * LinearLayout container and an evaluation text. Both find methods fill the same twenty-two public
 * fields from the same resource names. One searches an Activity's content and the other a given
 * View's subtree. Callers read the fields directly, so every field stays null until one of the
 * find methods has run.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class LookSenderCommenViewFinder implements ViewFinder {
	/**
	 * These public, non-final fields are written by find and read by screen code. Each call
	 * overwrites all of them, so calling find again with another root rebinds every field.
	 */
	public RelativeLayout layoutBack;
	public TextView titleView;
	public TextView tvTotalDes;
	public LinearLayout layoutStartlevel;
	public TextView tvTotalEvaluate;
	/**
	 * Each of the five groups from here on repeats the same pattern: a label TextView, a
	 * LinearLayout container and an evaluation TextView. Both find methods must list them with
	 * matching names and casts.
	 */
	public TextView tvGzDes;
	public LinearLayout layoutGz;
	public TextView tvGzEvaluate;
	public TextView tvZsDes;
	public LinearLayout layoutZs;
	public TextView tvZsEvaluate;
	public TextView tvTd;
	public LinearLayout layoutTd;
	public TextView tvTdEvaluate;
	public TextView tvXy;
	public LinearLayout layoutXy;
	public TextView tvXyEvaluate;
	public TextView tvAq;
	public LinearLayout layoutAq;
	public TextView tvAqEvaluate;
	public TextView tvDes;
	public TextView tvAnmous;

	/**
	 * Resolves each id by its resource name through getIdentifier, using the activity's own
	 * package name, so the names must match ids in the layout the activity has set. A renamed id
	 * is not caught at compile time. Each result is cast to its field's type, so a view of another
	 * class under that id throws ClassCastException.
	 */
	@Override
	public void find(Activity activity) {
		// The lookups do not depend on each other, so their order does not matter. getIdentifier
		// runs once per field on every call.
		layoutBack = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
		titleView = (TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		tvTotalDes = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_total_des", "id", activity.getPackageName()));
		layoutStartlevel = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_startlevel", "id", activity.getPackageName()));
		tvTotalEvaluate = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_total_evaluate", "id", activity.getPackageName()));
		tvGzDes = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_gz_des", "id", activity.getPackageName()));
		layoutGz = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_gz", "id", activity.getPackageName()));
		tvGzEvaluate = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_gz_evaluate", "id", activity.getPackageName()));
		tvZsDes = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_zs_des", "id", activity.getPackageName()));
		layoutZs = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_zs", "id", activity.getPackageName()));
		tvZsEvaluate = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_zs_evaluate", "id", activity.getPackageName()));
		tvTd = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_td", "id", activity.getPackageName()));
		layoutTd = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_td", "id", activity.getPackageName()));
		tvTdEvaluate = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_td_evaluate", "id", activity.getPackageName()));
		tvXy = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_xy", "id", activity.getPackageName()));
		layoutXy = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_xy", "id", activity.getPackageName()));
		tvXyEvaluate = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_xy_evaluate", "id", activity.getPackageName()));
		tvAq = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_aq", "id", activity.getPackageName()));
		layoutAq = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_aq", "id", activity.getPackageName()));
		tvAqEvaluate = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_aq_evaluate", "id", activity.getPackageName()));
		tvDes = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_des", "id", activity.getPackageName()));
		tvAnmous = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_anmous", "id", activity.getPackageName()));
	}

	/**
	 * Uses the same names and casts as find(Activity), but searches only the given view and its
	 * descendants. This suits a view inflated outside an activity's content.
	 */
	@Override
	public void find(View view) {
		// The view's context supplies the resources and package name used to turn each name into
		// an id.
		final Context context = view.getContext();
		layoutBack = (RelativeLayout)view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
		titleView = (TextView)view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		tvTotalDes = (TextView)view.findViewById(context.getResources().getIdentifier("tv_total_des", "id", context.getPackageName()));
		layoutStartlevel = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_startlevel", "id", context.getPackageName()));
		tvTotalEvaluate = (TextView)view.findViewById(context.getResources().getIdentifier("tv_total_evaluate", "id", context.getPackageName()));
		tvGzDes = (TextView)view.findViewById(context.getResources().getIdentifier("tv_gz_des", "id", context.getPackageName()));
		layoutGz = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_gz", "id", context.getPackageName()));
		tvGzEvaluate = (TextView)view.findViewById(context.getResources().getIdentifier("tv_gz_evaluate", "id", context.getPackageName()));
		tvZsDes = (TextView)view.findViewById(context.getResources().getIdentifier("tv_zs_des", "id", context.getPackageName()));
		layoutZs = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_zs", "id", context.getPackageName()));
		tvZsEvaluate = (TextView)view.findViewById(context.getResources().getIdentifier("tv_zs_evaluate", "id", context.getPackageName()));
		tvTd = (TextView)view.findViewById(context.getResources().getIdentifier("tv_td", "id", context.getPackageName()));
		layoutTd = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_td", "id", context.getPackageName()));
		tvTdEvaluate = (TextView)view.findViewById(context.getResources().getIdentifier("tv_td_evaluate", "id", context.getPackageName()));
		tvXy = (TextView)view.findViewById(context.getResources().getIdentifier("tv_xy", "id", context.getPackageName()));
		layoutXy = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_xy", "id", context.getPackageName()));
		tvXyEvaluate = (TextView)view.findViewById(context.getResources().getIdentifier("tv_xy_evaluate", "id", context.getPackageName()));
		tvAq = (TextView)view.findViewById(context.getResources().getIdentifier("tv_aq", "id", context.getPackageName()));
		layoutAq = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_aq", "id", context.getPackageName()));
		tvAqEvaluate = (TextView)view.findViewById(context.getResources().getIdentifier("tv_aq_evaluate", "id", context.getPackageName()));
		tvDes = (TextView)view.findViewById(context.getResources().getIdentifier("tv_des", "id", context.getPackageName()));
		tvAnmous = (TextView)view.findViewById(context.getResources().getIdentifier("tv_anmous", "id", context.getPackageName()));
	}
}
