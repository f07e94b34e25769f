/*
 * Holds references to the order detail screen's views and fills them by looking up each id by its
 * resource name at run time. Both find overloads assign the same fields from the same names. One
 * searches an activity's window; the other searches the subtree under a given view and uses that
 * view's context for resources. Fields stay null until one of them runs. Each call overwrites
 * every field, so a later call rebinds all of them to the new hierarchy. Because ids are resolved
 * by name against the running package, this class compiles without a reference to any generated R
 * class.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CommonItemView1;
import com.cyderia.ydt.common.view.CustomerTextView;
import com.johan.view.finder.ViewFinder;

/**
 * Binds the order detail views, resolving each id by its resource name.
 */
public class OrderDetailNewViewFinder implements ViewFinder {
	/**
	 * Every field is public and is written only by the two find methods. Each field's declared
	 * type must be the view class the layout uses under the looked-up name, or a supertype of it.
	 * The casts in find are checked only at run time and throw ClassCastException on a mismatch.
	 */
	public RelativeLayout layoutBack;
	public TextView titleView;
	/**
	 * Fields typed CustomerTextView or CommonItemView1 need exactly those classes, or subclasses
	 * of them, in the layout. A plain TextView under the same name would fail the cast.
	 */
	public CustomerTextView viewDoTime;
	public CommonItemView1 viewDoor;
	public CommonItemView1 viewFarmAddress;
	public CommonItemView1 viewPhone;
	public LinearLayout layoutTemp;
	public CommonItemView1 viewFromDoor;
	public CommonItemView1 viewToDoor;
	public CustomerTextView viewSendAddress;
	public CustomerTextView viewBoxSize;
	public CustomerTextView viewBoxWeight;
	public LinearLayout layoutBox;
	/**
	 * Declared as TextView, so an EditText placed in the layout under this name still casts, since
	 * EditText extends TextView.
	 */
	public TextView etXiang;
	public LinearLayout layoutFeng;
	public TextView etFeng;
	/**
	 * The take_box, take_box_feng, take_nei and take_wai groups each bind a RelativeLayout, then
	 * an ImageView, then a TextView. When adding or removing a group, change both find methods the
	 * same way so the overloads keep binding the same set.
	 */
	public RelativeLayout layoutTakeBox;
	public ImageView ivBoxNumber;
	public TextView tvLookBox;
	public RelativeLayout layoutTakeBoxFeng;
	public ImageView ivFengNumber;
	public TextView tvLookFeng;
	public RelativeLayout layoutTakeNei;
	public ImageView ivBox;
	public TextView tvLookNei;
	public RelativeLayout layoutTakeWai;
	public ImageView ivBox2;
	public TextView tvLookWai;
	public CustomerTextView viewTidanNumber;
	public CustomerTextView viewJianNumber;
	public CustomerTextView viewMaoweight;
	public CustomerTextView viewTiji;
	/**
	 * layoutGoSign, tvTakeSinge and ivSing are bound by the names layout_go_sign, tv_take_singe
	 * and iv_sing, spelled exactly as they stand.
	 */
	public LinearLayout layoutGoSign;
	public TextView tvTakeSinge;
	public ImageView ivSing;
	public CustomerTextView viewYyUser;
	public CustomerTextView viewHang;
	public CustomerTextView viewInHang;
	public CustomerTextView viewOutHang;
	public CustomerTextView viewJiaAddress;
	/**
	 * The four CommonItemView1 fields from viewPlatNumber to viewIdCard use mixed-case names such
	 * as view_platNumber and view_idCard. Resource names are matched exactly, so the layout must
	 * keep that casing.
	 */
	public CommonItemView1 viewPlatNumber;
	public CommonItemView1 viewName;
	public CommonItemView1 viewMobile;
	public CommonItemView1 viewIdCard;
	public RelativeLayout layoutComment;
	public TextView tvComment;
	public CustomerTextView viewMark;

	/**
	 * Resolves every name through the activity's own resources and package name, then searches the
	 * views attached to its window. Call it only after the content view has been set, because
	 * before that there is nothing for the names to match.
	 */
	@Override public void find(Activity activity) {
		// getIdentifier returns 0 when no id carries this name. The lookup then finds no view and
		// the field is left null, so a misspelt or removed id shows up only when the field is
		// first used, not here.
		layoutBack = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
		titleView = (TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		// Names with capitals, such as view_doTime and view_sendAddress, must match the layout
		// character for character. Resource name lookup does not ignore case.
		viewDoTime = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_doTime", "id", activity.getPackageName()));
		viewDoor = (CommonItemView1)activity.findViewById(activity.getResources().getIdentifier("view_door", "id", activity.getPackageName()));
		viewFarmAddress = (CommonItemView1)activity.findViewById(activity.getResources().getIdentifier("view_farm_address", "id", activity.getPackageName()));
		viewPhone = (CommonItemView1)activity.findViewById(activity.getResources().getIdentifier("view_phone", "id", activity.getPackageName()));
		layoutTemp = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_temp", "id", activity.getPackageName()));
		viewFromDoor = (CommonItemView1)activity.findViewById(activity.getResources().getIdentifier("view_from_door", "id", activity.getPackageName()));
		viewToDoor = (CommonItemView1)activity.findViewById(activity.getResources().getIdentifier("view_to_door", "id", activity.getPackageName()));
		viewSendAddress = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_sendAddress", "id", activity.getPackageName()));
		viewBoxSize = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_box_size", "id", activity.getPackageName()));
		viewBoxWeight = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_box_weight", "id", activity.getPackageName()));
		layoutBox = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_box", "id", activity.getPackageName()));
		etXiang = (TextView)activity.findViewById(activity.getResources().getIdentifier("et_xiang", "id", activity.getPackageName()));
		layoutFeng = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_feng", "id", activity.getPackageName()));
		etFeng = (TextView)activity.findViewById(activity.getResources().getIdentifier("et_feng", "id", activity.getPackageName()));
		// Start of the take_box trio: a RelativeLayout, an ImageView and a TextView, assigned in
		// the same order as the fields are declared.
		layoutTakeBox = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_take_box", "id", activity.getPackageName()));
		ivBoxNumber = (ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_box_number", "id", activity.getPackageName()));
		tvLookBox = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_look_box", "id", activity.getPackageName()));
		layoutTakeBoxFeng = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_take_box_feng", "id", activity.getPackageName()));
		ivFengNumber = (ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_feng_number", "id", activity.getPackageName()));
		tvLookFeng = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_look_feng", "id", activity.getPackageName()));
		layoutTakeNei = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_take_nei", "id", activity.getPackageName()));
		ivBox = (ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_box", "id", activity.getPackageName()));
		tvLookNei = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_look_nei", "id", activity.getPackageName()));
		layoutTakeWai = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_take_wai", "id", activity.getPackageName()));
		ivBox2 = (ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_box2", "id", activity.getPackageName()));
		tvLookWai = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_look_wai", "id", activity.getPackageName()));
		// Each line repeats a by-name lookup through Resources, which costs more than using a
		// compiled id. One call to find does this 47 times, once per field, so it belongs in setup
		// code rather than in code that runs often.
		viewTidanNumber = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_tidan_number", "id", activity.getPackageName()));
		viewJianNumber = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_jian_number", "id", activity.getPackageName()));
		viewMaoweight = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_maoweight", "id", activity.getPackageName()));
		viewTiji = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_tiji", "id", activity.getPackageName()));
		layoutGoSign = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_go_sign", "id", activity.getPackageName()));
		tvTakeSinge = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_take_singe", "id", activity.getPackageName()));
		ivSing = (ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_sing", "id", activity.getPackageName()));
		viewYyUser = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_yy_user", "id", activity.getPackageName()));
		viewHang = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_hang", "id", activity.getPackageName()));
		viewInHang = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_in_hang", "id", activity.getPackageName()));
		viewOutHang = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_out_hang", "id", activity.getPackageName()));
		viewJiaAddress = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_jia_address", "id", activity.getPackageName()));
		viewPlatNumber = (CommonItemView1)activity.findViewById(activity.getResources().getIdentifier("view_platNumber", "id", activity.getPackageName()));
		viewName = (CommonItemView1)activity.findViewById(activity.getResources().getIdentifier("view_name", "id", activity.getPackageName()));
		viewMobile = (CommonItemView1)activity.findViewById(activity.getResources().getIdentifier("view_mobile", "id", activity.getPackageName()));
		viewIdCard = (CommonItemView1)activity.findViewById(activity.getResources().getIdentifier("view_idCard", "id", activity.getPackageName()));
		layoutComment = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_comment", "id", activity.getPackageName()));
		tvComment = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_comment", "id", activity.getPackageName()));
		// The last assignment, like every other, overwrites any value left by an earlier call, so
		// no reference to a previous hierarchy survives a second call.
		viewMark = (CustomerTextView)activity.findViewById(activity.getResources().getIdentifier("view_mark", "id", activity.getPackageName()));
	}

	/**
	 * Uses the same 47 names as the activity overload, but findViewById here searches only the
	 * given view and its descendants. A name that exists elsewhere in the window, outside this
	 * subtree, still leaves its field null.
	 */
	@Override public void find(View fragment) {
		// Taking the context once from the view gives every lookup below the same resources and
		// package name. That package is what getIdentifier searches for each name.
		Context context = fragment.getContext();
		// Assignments follow the same order and the same names as find(Activity). Keep the two
		// lists identical, or a field bound in one overload will stay null in the other.
		layoutBack = (RelativeLayout)fragment.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
		titleView = (TextView)fragment.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		viewDoTime = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_doTime", "id", context.getPackageName()));
		viewDoor = (CommonItemView1)fragment.findViewById(context.getResources().getIdentifier("view_door", "id", context.getPackageName()));
		viewFarmAddress = (CommonItemView1)fragment.findViewById(context.getResources().getIdentifier("view_farm_address", "id", context.getPackageName()));
		viewPhone = (CommonItemView1)fragment.findViewById(context.getResources().getIdentifier("view_phone", "id", context.getPackageName()));
		layoutTemp = (LinearLayout)fragment.findViewById(context.getResources().getIdentifier("layout_temp", "id", context.getPackageName()));
		viewFromDoor = (CommonItemView1)fragment.findViewById(context.getResources().getIdentifier("view_from_door", "id", context.getPackageName()));
		viewToDoor = (CommonItemView1)fragment.findViewById(context.getResources().getIdentifier("view_to_door", "id", context.getPackageName()));
		viewSendAddress = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_sendAddress", "id", context.getPackageName()));
		viewBoxSize = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_box_size", "id", context.getPackageName()));
		viewBoxWeight = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_box_weight", "id", context.getPackageName()));
		layoutBox = (LinearLayout)fragment.findViewById(context.getResources().getIdentifier("layout_box", "id", context.getPackageName()));
		etXiang = (TextView)fragment.findViewById(context.getResources().getIdentifier("et_xiang", "id", context.getPackageName()));
		layoutFeng = (LinearLayout)fragment.findViewById(context.getResources().getIdentifier("layout_feng", "id", context.getPackageName()));
		etFeng = (TextView)fragment.findViewById(context.getResources().getIdentifier("et_feng", "id", context.getPackageName()));
		// As in the activity overload, a name missing from this subtree makes getIdentifier or
		// findViewById yield nothing, and the field becomes null without any error here.
		layoutTakeBox = (RelativeLayout)fragment.findViewById(context.getResources().getIdentifier("layout_take_box", "id", context.getPackageName()));
		ivBoxNumber = (ImageView)fragment.findViewById(context.getResources().getIdentifier("iv_box_number", "id", context.getPackageName()));
		tvLookBox = (TextView)fragment.findViewById(context.getResources().getIdentifier("tv_look_box", "id", context.getPackageName()));
		layoutTakeBoxFeng = (RelativeLayout)fragment.findViewById(context.getResources().getIdentifier("layout_take_box_feng", "id", context.getPackageName()));
		ivFengNumber = (ImageView)fragment.findViewById(context.getResources().getIdentifier("iv_feng_number", "id", context.getPackageName()));
		tvLookFeng = (TextView)fragment.findViewById(context.getResources().getIdentifier("tv_look_feng", "id", context.getPackageName()));
		layoutTakeNei = (RelativeLayout)fragment.findViewById(context.getResources().getIdentifier("layout_take_nei", "id", context.getPackageName()));
		ivBox = (ImageView)fragment.findViewById(context.getResources().getIdentifier("iv_box", "id", context.getPackageName()));
		tvLookNei = (TextView)fragment.findViewById(context.getResources().getIdentifier("tv_look_nei", "id", context.getPackageName()));
		layoutTakeWai = (RelativeLayout)fragment.findViewById(context.getResources().getIdentifier("layout_take_wai", "id", context.getPackageName()));
		ivBox2 = (ImageView)fragment.findViewById(context.getResources().getIdentifier("iv_box2", "id", context.getPackageName()));
		tvLookWai = (TextView)fragment.findViewById(context.getResources().getIdentifier("tv_look_wai", "id", context.getPackageName()));
		viewTidanNumber = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_tidan_number", "id", context.getPackageName()));
		viewJianNumber = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_jian_number", "id", context.getPackageName()));
		viewMaoweight = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_maoweight", "id", context.getPackageName()));
		viewTiji = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_tiji", "id", context.getPackageName()));
		layoutGoSign = (LinearLayout)fragment.findViewById(context.getResources().getIdentifier("layout_go_sign", "id", context.getPackageName()));
		tvTakeSinge = (TextView)fragment.findViewById(context.getResources().getIdentifier("tv_take_singe", "id", context.getPackageName()));
		ivSing = (ImageView)fragment.findViewById(context.getResources().getIdentifier("iv_sing", "id", context.getPackageName()));
		viewYyUser = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_yy_user", "id", context.getPackageName()));
		viewHang = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_hang", "id", context.getPackageName()));
		viewInHang = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_in_hang", "id", context.getPackageName()));
		viewOutHang = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_out_hang", "id", context.getPackageName()));
		viewJiaAddress = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_jia_address", "id", context.getPackageName()));
		viewPlatNumber = (CommonItemView1)fragment.findViewById(context.getResources().getIdentifier("view_platNumber", "id", context.getPackageName()));
		viewName = (CommonItemView1)fragment.findViewById(context.getResources().getIdentifier("view_name", "id", context.getPackageName()));
		viewMobile = (CommonItemView1)fragment.findViewById(context.getResources().getIdentifier("view_mobile", "id", context.getPackageName()));
		viewIdCard = (CommonItemView1)fragment.findViewById(context.getResources().getIdentifier("view_idCard", "id", context.getPackageName()));
		layoutComment = (RelativeLayout)fragment.findViewById(context.getResources().getIdentifier("layout_comment", "id", context.getPackageName()));
		tvComment = (TextView)fragment.findViewById(context.getResources().getIdentifier("tv_comment", "id", context.getPackageName()));
		// After this line every field refers to a view inside the given subtree, or is null where
		// that name was not found there.
		viewMark = (CustomerTextView)fragment.findViewById(context.getResources().getIdentifier("view_mark", "id", context.getPackageName()));
	}
}
