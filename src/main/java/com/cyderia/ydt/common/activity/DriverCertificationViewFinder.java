/*
 * Binds the views of a certification layout into public fields so calling code can reach them
 * without doing its own lookups. Both find overloads resolve each view by its resource id name at
 * runtime through Resources.getIdentifier in the app package, then cast it to the field's declared
 * type. One overload searches an Activity's content and the other searches a View subtree using
 * that view's Context. Each call reassigns every field, so the fields hold nothing until one of
 * the overloads has run.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.UploadImageView;
import com.johan.view.finder.ViewFinder;

/**
 * Callers handle this class through the ViewFinder interface and must call one of the two find
 * methods before they read any field.
 */
public class DriverCertificationViewFinder implements ViewFinder {
	/**
	 * Both find methods assign every field in the same order, so adding or renaming a view means
	 * changing a line in each overload.
	 */
	public RelativeLayout layoutBack;
	public TextView titleView;
	/**
	 * Seven UploadImageView fields follow. Each is matched by an id name that is the field name in
	 * snake case, for example ivCyYear from iv_cy_year. Nothing in this class sets their content.
	 */
	public UploadImageView ivIdCardBack;
	public UploadImageView ivIdCardFront;
	public UploadImageView ivDriverFront;
	public UploadImageView ivDriverBack;
	public UploadImageView ivCyFront;
	public UploadImageView ivCyBack;
	public UploadImageView ivCyYear;
	public RelativeLayout layoutBottom;
	/**
	 * This field is declared as TextView, so the view with id layout_top must be a TextView, or
	 * the cast in find throws ClassCastException.
	 */
	public TextView layoutTop;
	public TextView tvOk;
	public LinearLayout layoutCheck;
	/**
	 * The id name checkbox is looked up exactly as written, without the prefix the other names
	 * carry.
	 */
	public CheckBox checkbox;

	@Override
	public void find(Activity parent) {
		// getIdentifier looks the name up among the id resources of the running package, so the
		// binding follows the string rather than a compiled R constant. The cast then fails with
		// ClassCastException if the layout puts a different view class under that id.
		layoutBack = (RelativeLayout) parent.findViewById(parent.getResources().getIdentifier("layout_back", "id", parent.getPackageName()));
		titleView = (TextView) parent.findViewById(parent.getResources().getIdentifier("title_view", "id", parent.getPackageName()));
		ivIdCardBack = (UploadImageView) parent.findViewById(parent.getResources().getIdentifier("iv_id_card_back", "id", parent.getPackageName()));
		ivIdCardFront = (UploadImageView) parent.findViewById(parent.getResources().getIdentifier("iv_id_card_front", "id", parent.getPackageName()));
		ivDriverFront = (UploadImageView) parent.findViewById(parent.getResources().getIdentifier("iv_driver_front", "id", parent.getPackageName()));
		ivDriverBack = (UploadImageView) parent.findViewById(parent.getResources().getIdentifier("iv_driver_back", "id", parent.getPackageName()));
		ivCyFront = (UploadImageView) parent.findViewById(parent.getResources().getIdentifier("iv_cy_front", "id", parent.getPackageName()));
		ivCyBack = (UploadImageView) parent.findViewById(parent.getResources().getIdentifier("iv_cy_back", "id", parent.getPackageName()));
		ivCyYear = (UploadImageView) parent.findViewById(parent.getResources().getIdentifier("iv_cy_year", "id", parent.getPackageName()));
		layoutBottom = (RelativeLayout) parent.findViewById(parent.getResources().getIdentifier("layout_bottom", "id", parent.getPackageName()));
		layoutTop = (TextView) parent.findViewById(parent.getResources().getIdentifier("layout_top", "id", parent.getPackageName()));
		tvOk = (TextView) parent.findViewById(parent.getResources().getIdentifier("tv_ok", "id", parent.getPackageName()));
		layoutCheck = (LinearLayout) parent.findViewById(parent.getResources().getIdentifier("layout_check", "id", parent.getPackageName()));
		checkbox = (CheckBox) parent.findViewById(parent.getResources().getIdentifier("checkbox", "id", parent.getPackageName()));
	}

	@Override
	public void find(View parent) {
		// Resources and the package name come from the view's Context, and the search covers only
		// parent and its descendants, whereas the Activity overload searches the whole window
		// content.
		Context ctx = parent.getContext();
		// Names, types and order match the Activity overload, so keep the two lists in step
		// whenever a view is added or renamed.
		layoutBack = (RelativeLayout) parent.findViewById(ctx.getResources().getIdentifier("layout_back", "id", ctx.getPackageName()));
		titleView = (TextView) parent.findViewById(ctx.getResources().getIdentifier("title_view", "id", ctx.getPackageName()));
		ivIdCardBack = (UploadImageView) parent.findViewById(ctx.getResources().getIdentifier("iv_id_card_back", "id", ctx.getPackageName()));
		ivIdCardFront = (UploadImageView) parent.findViewById(ctx.getResources().getIdentifier("iv_id_card_front", "id", ctx.getPackageName()));
		ivDriverFront = (UploadImageView) parent.findViewById(ctx.getResources().getIdentifier("iv_driver_front", "id", ctx.getPackageName()));
		ivDriverBack = (UploadImageView) parent.findViewById(ctx.getResources().getIdentifier("iv_driver_back", "id", ctx.getPackageName()));
		ivCyFront = (UploadImageView) parent.findViewById(ctx.getResources().getIdentifier("iv_cy_front", "id", ctx.getPackageName()));
		ivCyBack = (UploadImageView) parent.findViewById(ctx.getResources().getIdentifier("iv_cy_back", "id", ctx.getPackageName()));
		ivCyYear = (UploadImageView) parent.findViewById(ctx.getResources().getIdentifier("iv_cy_year", "id", ctx.getPackageName()));
		layoutBottom = (RelativeLayout) parent.findViewById(ctx.getResources().getIdentifier("layout_bottom", "id", ctx.getPackageName()));
		layoutTop = (TextView) parent.findViewById(ctx.getResources().getIdentifier("layout_top", "id", ctx.getPackageName()));
		tvOk = (TextView) parent.findViewById(ctx.getResources().getIdentifier("tv_ok", "id", ctx.getPackageName()));
		layoutCheck = (LinearLayout) parent.findViewById(ctx.getResources().getIdentifier("layout_check", "id", ctx.getPackageName()));
		checkbox = (CheckBox) parent.findViewById(ctx.getResources().getIdentifier("checkbox", "id", ctx.getPackageName()));
	}
}
