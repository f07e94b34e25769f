/*
 * Holds the eleven views of the box detail screen and binds them by resource name, so
 * OrderDetailSanActivity can set its title and fill each row through setRightText. Both find
 * overloads assign the same fields from the same names: one from an activity window, the other
 * from a view's subtree using that view's context. Every field stays null until one of them runs.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerTextMatchView;
import com.johan.view.finder.ViewFinder;

/**
 * Binds the box detail views, resolving each id by its resource name.
 */
public class OrderDetailSanViewFinder implements ViewFinder {
	public RelativeLayout layoutBack;
	public TextView titleView;
	/**
	 * All nine detail rows, viewTime through viewTiji, are CustomerTextMatchView. The layout must
	 * use that class, or a subclass, for each of these ids, otherwise the cast in find throws
	 * ClassCastException.
	 */
	public CustomerTextMatchView viewTime;
	public CustomerTextMatchView viewZhuang;
	public CustomerTextMatchView viewXie;
	public CustomerTextMatchView viewHuoType;
	public CustomerTextMatchView viewHuoName;
	public CustomerTextMatchView viewCarNum;
	public CustomerTextMatchView viewJian;
	public CustomerTextMatchView viewHuoWeight;
	public CustomerTextMatchView viewTiji;

	/**
	 * Resolves names through the activity's resources and package name, so it must run after the
	 * content view exists. A name that is not in the layout gets id 0 from getIdentifier and
	 * leaves its field null. The error then surfaces later, when OrderDetailSanActivity calls
	 * setText or setRightText on that field.
	 */
	@Override public void find(Activity activity) {
		layoutBack = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
		titleView = (TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		viewTime = (CustomerTextMatchView)activity.findViewById(activity.getResources().getIdentifier("view_time", "id", activity.getPackageName()));
		viewZhuang = (CustomerTextMatchView)activity.findViewById(activity.getResources().getIdentifier("view_zhuang", "id", activity.getPackageName()));
		viewXie = (CustomerTextMatchView)activity.findViewById(activity.getResources().getIdentifier("view_xie", "id", activity.getPackageName()));
		// view_huoType and view_huoName use mixed case, and resource names are matched exactly, so
		// the layout must spell them the same way.
		viewHuoType = (CustomerTextMatchView)activity.findViewById(activity.getResources().getIdentifier("view_huoType", "id", activity.getPackageName()));
		viewHuoName = (CustomerTextMatchView)activity.findViewById(activity.getResources().getIdentifier("view_huoName", "id", activity.getPackageName()));
		// view_car_num is bound to viewCarNum, which OrderDetailSanActivity fills with the vehicle
		// length.
		viewCarNum = (CustomerTextMatchView)activity.findViewById(activity.getResources().getIdentifier("view_car_num", "id", activity.getPackageName()));
		viewJian = (CustomerTextMatchView)activity.findViewById(activity.getResources().getIdentifier("view_jian", "id", activity.getPackageName()));
		viewHuoWeight = (CustomerTextMatchView)activity.findViewById(activity.getResources().getIdentifier("view_huo_weight", "id", activity.getPackageName()));
		viewTiji = (CustomerTextMatchView)activity.findViewById(activity.getResources().getIdentifier("view_tiji", "id", activity.getPackageName()));
	}

	/**
	 * Same eleven names and order as the activity overload, but the search is limited to this view
	 * and its descendants. Resources and package come from the view's own context.
	 */
	@Override public void find(View fragment) {
		Context context = fragment.getContext();
		layoutBack = (RelativeLayout)fragment.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
		titleView = (TextView)fragment.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		viewTime = (CustomerTextMatchView)fragment.findViewById(context.getResources().getIdentifier("view_time", "id", context.getPackageName()));
		viewZhuang = (CustomerTextMatchView)fragment.findViewById(context.getResources().getIdentifier("view_zhuang", "id", context.getPackageName()));
		viewXie = (CustomerTextMatchView)fragment.findViewById(context.getResources().getIdentifier("view_xie", "id", context.getPackageName()));
		viewHuoType = (CustomerTextMatchView)fragment.findViewById(context.getResources().getIdentifier("view_huoType", "id", context.getPackageName()));
		viewHuoName = (CustomerTextMatchView)fragment.findViewById(context.getResources().getIdentifier("view_huoName", "id", context.getPackageName()));
		viewCarNum = (CustomerTextMatchView)fragment.findViewById(context.getResources().getIdentifier("view_car_num", "id", context.getPackageName()));
		viewJian = (CustomerTextMatchView)fragment.findViewById(context.getResources().getIdentifier("view_jian", "id", context.getPackageName()));
		viewHuoWeight = (CustomerTextMatchView)fragment.findViewById(context.getResources().getIdentifier("view_huo_weight", "id", context.getPackageName()));
		viewTiji = (CustomerTextMatchView)fragment.findViewById(context.getResources().getIdentifier("view_tiji", "id", context.getPackageName()));
	}
}
