/*
 * Holds the views of the bank card screen and fills them by looking up each id from its resource
 * name at runtime, not from generated R constants. find(Activity) searches the activity's content,
 * and find(View) searches beneath a given view using that view's context for resources and package
 * name. Both methods assign the same 18 fields with the same names and casts, so a layout change
 * has to be made in both. OpenBankCardActivity reads these fields to fill the form and register
 * click handlers.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

/**
 * Implements ViewFinder, whose two find overloads are the only methods here.
 */
public class OpenBankCardViewFinder implements ViewFinder {
	public RelativeLayout layoutBack;
	public TextView titleView;
	public EditText etAccountName;
	public EditText etUserPhone;
	public TextView tvTip1;
	public TextView tvBank;
	public TextView tvOpenBank;
	public TextView tvTip;
	public TextView tv1;
	public TextView tvArea;
	public TextView tvTip2;
	public TextView tvBrach;
	public EditText etBankChild;
	public TextView tvBankChild;
	public TextView tvNext;
	public LinearLayout layoutUpdate;
	public TextView tvCanccel;
	public TextView tvConfirm;
	@Override
	public void find(Activity activity)
	{
		// getIdentifier returns 0 when no id has the given name. Each cast must match the widget
		// type declared in the layout, or a ClassCastException is thrown.
		this.layoutBack = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
		this.titleView = (TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		this.etAccountName = (EditText)activity.findViewById(activity.getResources().getIdentifier("et_accountName", "id", activity.getPackageName()));
		// The activity keeps the card number in this field, whatever its id suggests.
		this.etUserPhone = (EditText)activity.findViewById(activity.getResources().getIdentifier("et_userPhone", "id", activity.getPackageName()));
		this.tvTip1 = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_tip1", "id", activity.getPackageName()));
		this.tvBank = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_bank", "id", activity.getPackageName()));
		this.tvOpenBank = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_open_bank", "id", activity.getPackageName()));
		this.tvTip = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_tip", "id", activity.getPackageName()));
		this.tv1 = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_1", "id", activity.getPackageName()));
		this.tvArea = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_area", "id", activity.getPackageName()));
		this.tvTip2 = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_tip2", "id", activity.getPackageName()));
		this.tvBrach = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_brach", "id", activity.getPackageName()));
		this.etBankChild = (EditText)activity.findViewById(activity.getResources().getIdentifier("et_bank_child", "id", activity.getPackageName()));
		this.tvBankChild = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_bank_child", "id", activity.getPackageName()));
		this.tvNext = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_next", "id", activity.getPackageName()));
		this.layoutUpdate = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_update", "id", activity.getPackageName()));
		// The resource name must match the layout spelling exactly, since the lookup goes by
		// string.
		this.tvCanccel = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_canccel", "id", activity.getPackageName()));
		this.tvConfirm = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_confirm", "id", activity.getPackageName()));
	}

	@Override
	public void find(View view)
	{
		// The view's context supplies the resources and package name in place of an Activity.
		Context context=view.getContext();
		this.layoutBack = (RelativeLayout)view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
		this.titleView = (TextView)view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		this.etAccountName = (EditText)view.findViewById(context.getResources().getIdentifier("et_accountName", "id", context.getPackageName()));
		this.etUserPhone = (EditText)view.findViewById(context.getResources().getIdentifier("et_userPhone", "id", context.getPackageName()));
		this.tvTip1 = (TextView)view.findViewById(context.getResources().getIdentifier("tv_tip1", "id", context.getPackageName()));
		this.tvBank = (TextView)view.findViewById(context.getResources().getIdentifier("tv_bank", "id", context.getPackageName()));
		this.tvOpenBank = (TextView)view.findViewById(context.getResources().getIdentifier("tv_open_bank", "id", context.getPackageName()));
		this.tvTip = (TextView)view.findViewById(context.getResources().getIdentifier("tv_tip", "id", context.getPackageName()));
		this.tv1 = (TextView)view.findViewById(context.getResources().getIdentifier("tv_1", "id", context.getPackageName()));
		this.tvArea = (TextView)view.findViewById(context.getResources().getIdentifier("tv_area", "id", context.getPackageName()));
		this.tvTip2 = (TextView)view.findViewById(context.getResources().getIdentifier("tv_tip2", "id", context.getPackageName()));
		this.tvBrach = (TextView)view.findViewById(context.getResources().getIdentifier("tv_brach", "id", context.getPackageName()));
		this.etBankChild = (EditText)view.findViewById(context.getResources().getIdentifier("et_bank_child", "id", context.getPackageName()));
		this.tvBankChild = (TextView)view.findViewById(context.getResources().getIdentifier("tv_bank_child", "id", context.getPackageName()));
		this.tvNext = (TextView)view.findViewById(context.getResources().getIdentifier("tv_next", "id", context.getPackageName()));
		this.layoutUpdate = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_update", "id", context.getPackageName()));
		this.tvCanccel = (TextView)view.findViewById(context.getResources().getIdentifier("tv_canccel", "id", context.getPackageName()));
		this.tvConfirm = (TextView)view.findViewById(context.getResources().getIdentifier("tv_confirm", "id", context.getPackageName()));
	}

}
