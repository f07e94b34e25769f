/*
 * Finds the views of a second, larger order-detail layout and exposes them as public fields for
 * the screen that owns them. Each of the two find overloads resolves the same 22 id names to ids
 * with getIdentifier, searches either the activity or a given view, and casts each result to its
 * field's type. The two overloads must stay in step: a field added to one but not the other stays
 * null on that path. Calling find again re-resolves every name and overwrites every field.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.common.view.CommonItemView1;
import com.johan.view.finder.ViewFinder;

/**
 * Seven id names here (layout_back, title_view, view_doTime, view_driverName, view_driverPhone,
 * view_platNumber, view_cost) also appear in OrderDetail1ViewFinder. Each finder searches only the
 * root it is given, so sharing a name across two layouts causes no clash.
 */
public class OrderDetail2ViewFinder implements ViewFinder {

	/**
	 * All fields are null until find runs, and any id name absent from the searched layout leaves
	 * its field null; callers should expect that before dereferencing.
	 */
	public RelativeLayout layoutBack;

	public TextView titleView;
	public CommonItemView1 viewDoTime;
	public CommonItemView1 viewSendUser;
	public CommonItemView1 viewSendUserPhone;
	public CommonItemView1 viewSendAddress;
	public CommonItemView1 viewReceiveUser;
	public CommonItemView1 viewReceiveUserPhone;
	public CommonItemView1 viewReceiveAddress;
	public CommonItemView1 viewDriverName;
	public CommonItemView1 viewDriverPhone;
	public CommonItemView1 viewPlatNumber;
	public CommonItemView1 viewCost;
	public TextView tvUpload;
	public TextView tvTakeSave;
	/**
	 * Only the RecyclerView reference is stored. No adapter or layout manager is set here, so the
	 * screen using rvReceipt and rvSign must attach them itself.
	 */
	public RecyclerView rvReceipt;
	public CommonItemView1 viewJianNumber;
	public CommonItemView1 viewMaoweight;
	public CommonItemView1 viewTiji;
	/**
	 * tvTakeSinge and tvTakeFarmSing map to tv_take_singe and tv_take_farm_sing. When renaming,
	 * search by the id string, because the compiler does not link field names to layout names.
	 */
	public TextView tvTakeSinge;
	public TextView tvTakeFarmSing;
	public RecyclerView rvSign;

	@Override
	public void find(Activity activity) {
		// Every lookup repeats getResources and getPackageName on the activity, so each find call
		// does 22 name-to-id resolutions before the views are fetched.
		layoutBack = ((RelativeLayout) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("layout_back", "id", activity.getPackageName())));
		titleView = ((TextView) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("title_view", "id", activity.getPackageName())));
		viewDoTime = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_doTime", "id", activity.getPackageName())));
		viewSendUser = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_sendUser", "id", activity.getPackageName())));
		viewSendUserPhone = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_sendUserPhone", "id", activity.getPackageName())));
		viewSendAddress = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_sendAddress", "id", activity.getPackageName())));
		viewReceiveUser = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_receiveUser", "id", activity.getPackageName())));
		viewReceiveUserPhone = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_receiveUserPhone", "id", activity.getPackageName())));
		viewReceiveAddress = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_receiveAddress", "id", activity.getPackageName())));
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
		viewCost = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_cost", "id", activity.getPackageName())));
		tvUpload = ((TextView) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("tv_upload", "id", activity.getPackageName())));
		tvTakeSave = ((TextView) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("tv_take_save", "id", activity.getPackageName())));
		// The layout element must be androidx.recyclerview.widget.RecyclerView or a subclass of
		// it. A different class with the same simple name fails this cast at run time.
		rvReceipt = ((RecyclerView) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("rv_receipt", "id", activity.getPackageName())));
		viewJianNumber = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_jian_number", "id", activity.getPackageName())));
		viewMaoweight = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_maoweight", "id", activity.getPackageName())));
		viewTiji = ((CommonItemView1) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("view_tiji", "id", activity.getPackageName())));
		// The id string is the only link to the layout. If it does not match, getIdentifier gives
		// 0 and the field does not receive the view.
		tvTakeSinge = ((TextView) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("tv_take_singe", "id", activity.getPackageName())));
		tvTakeFarmSing = ((TextView) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("tv_take_farm_sing", "id", activity.getPackageName())));
		// rvSign is the last lookup. A ClassCastException on any earlier line stops the method,
		// leaving this and the later fields unassigned.
		rvSign = ((RecyclerView) activity
				.findViewById(activity
						.getResources()
						.getIdentifier("rv_sign", "id", activity.getPackageName())));

	}

	/**
	 * This overload searches only below the given view, including the view itself, and resolves
	 * names through that view's context rather than an activity.
	 */
	@Override
	public void find(View view) {
		// Taken once so that all 22 lookups use the same resources and package name.
		final Context context = view.getContext();

		layoutBack = ((RelativeLayout) view
				.findViewById(context
						.getResources()
						.getIdentifier("layout_back", "id", context.getPackageName())));
		titleView = ((TextView) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("title_view", "id", context.getPackageName())));
		viewDoTime = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_doTime", "id", context.getPackageName())));
		viewSendUser = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_sendUser", "id", context.getPackageName())));
		viewSendUserPhone = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_sendUserPhone", "id", context.getPackageName())));
		viewSendAddress = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_sendAddress", "id", context.getPackageName())));
		viewReceiveUser = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_receiveUser", "id", context.getPackageName())));
		viewReceiveUserPhone = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_receiveUserPhone", "id", context.getPackageName())));
		viewReceiveAddress = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_receiveAddress", "id", context.getPackageName())));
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
		viewCost = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_cost", "id", context.getPackageName())));
		tvUpload = ((TextView) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("tv_upload", "id", context.getPackageName())));
		tvTakeSave = ((TextView) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("tv_take_save", "id", context.getPackageName())));
		// The cast is again checked at run time, so the view found under rv_receipt must be an
		// androidx RecyclerView in whatever layout this view came from.
		rvReceipt = ((RecyclerView) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("rv_receipt", "id", context.getPackageName())));
		viewJianNumber = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_jian_number", "id", context.getPackageName())));
		viewMaoweight = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_maoweight", "id", context.getPackageName())));
		viewTiji = ((CommonItemView1) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("view_tiji", "id", context.getPackageName())));
		tvTakeSinge = ((TextView) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("tv_take_singe", "id", context.getPackageName())));
		tvTakeFarmSing = ((TextView) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("tv_take_farm_sing", "id", context.getPackageName())));
		// As in find(Activity), a missing rv_sign leaves rvSign null rather than failing here.
		rvSign = ((RecyclerView) view
				.findViewById( context
						 .getResources()
						 .getIdentifier("rv_sign", "id", context.getPackageName())));

	}

}
