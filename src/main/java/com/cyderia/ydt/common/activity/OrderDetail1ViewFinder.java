/*
 * Looks up the views of an order-detail screen and keeps them in public fields, so screen code can
 * read and fill them through the finder instead of calling findViewById itself. Each lookup turns
 * a resource name into an id at run time with getIdentifier under the current package name, then
 * casts the found view to the field's type. find(Activity) searches the activity's content and
 * find(View) searches under a given view. Both fill the same fields from the same names, so a
 * field or name added to one method must be added to the other as well.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CommonItemView1;
import com.johan.view.finder.ViewFinder;

public class OrderDetail1ViewFinder implements ViewFinder {

	/**
	 * Every field below stays null until one of the find methods runs, and a name that matches no
	 * view under the searched root leaves its field null.
	 */
	public RelativeLayout layoutBack;

	public TextView titleView;
	public TextView tvContent;
	public CommonItemView1 viewDoTime;
	public CommonItemView1 viewCost;
	public CommonItemView1 viewCostType;
	public CommonItemView1 viewDriverName;
	public CommonItemView1 viewDriverPhone;
	public CommonItemView1 viewPlatNumber;
	public CommonItemView1 viewCompany;
	public CommonItemView1 viewConnectName;
	public CommonItemView1 viewMobile;
	public CommonItemView1 viewMemo;
	public TextView tvMemo;

	@Override
	public void find(Activity activity) {
		// getIdentifier returns 0 when no id resource has this name, so a mistyped or renamed name
		// is not caught at compile time. The string must match the layout's id exactly, including
		// mixed case such as view_doTime.
		layoutBack = ((RelativeLayout) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("layout_back", "id", activity.getPackageName())));
		titleView = ((TextView) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("title_view", "id", activity.getPackageName())));
		tvContent = ((TextView) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("tv_content", "id", activity.getPackageName())));
		// The cast is checked only at run time: if the layout puts another widget type under this
		// id, find throws ClassCastException at this line and the fields after it are not
		// assigned.
		viewDoTime = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_doTime", "id", activity.getPackageName())));
		viewCost = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_cost", "id", activity.getPackageName())));
		viewCostType = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_cost_type", "id", activity.getPackageName())));
		viewDriverName = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_driverName", "id", activity.getPackageName())));
		viewDriverPhone = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_driverPhone", "id", activity.getPackageName())));
		viewPlatNumber = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_platNumber", "id", activity.getPackageName())));
		viewCompany = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_company", "id", activity.getPackageName())));
		viewConnectName = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_connectName", "id", activity.getPackageName())));
		viewMobile = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_mobile", "id", activity.getPackageName())));
		viewMemo = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_memo", "id", activity.getPackageName())));
		// Each lookup is independent and writes only its own field, so the order of these
		// statements does not matter.
		tvMemo = ((TextView) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("tv_memo", "id", activity.getPackageName())));
	}

	/**
	 * Names are resolved through the view's own context and its package. Only the subtree rooted
	 * at view, including view itself, is searched, so views outside it stay null even if the
	 * activity has them.
	 */
	@Override
	public void find(View view) {
		// One context serves every lookup below, so all names resolve against the same package and
		// resources.
		final Context context = view.getContext();

		layoutBack = ((RelativeLayout) view
				.findViewById(context
						.getResources()
						.getIdentifier("layout_back", "id", context.getPackageName())));
		titleView = ((TextView) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("title_view", "id", context.getPackageName())));
		tvContent = ((TextView) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("tv_content", "id", context.getPackageName())));
		viewDoTime = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_doTime", "id", context.getPackageName())));
		viewCost = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_cost", "id", context.getPackageName())));
		viewCostType = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_cost_type", "id", context.getPackageName())));
		viewDriverName = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_driverName", "id", context.getPackageName())));
		viewDriverPhone = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_driverPhone", "id", context.getPackageName())));
		viewPlatNumber = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_platNumber", "id", context.getPackageName())));
		viewCompany = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_company", "id", context.getPackageName())));
		viewConnectName = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_connectName", "id", context.getPackageName())));
		viewMobile = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_mobile", "id", context.getPackageName())));
		viewMemo = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_memo", "id", context.getPackageName())));
		tvMemo = ((TextView) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("tv_memo", "id", context.getPackageName())));
	}

}
