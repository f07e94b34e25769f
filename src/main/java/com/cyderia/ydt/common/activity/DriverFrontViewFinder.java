/*
 * Binds the views of the edit form that DriverFrontActivity fills and reads into public fields.
 * Each of the two find overloads resolves every view by its id name through
 * Resources.getIdentifier in the app package, then casts it to the declared field type. One
 * overload searches an Activity's content, and the other searches a View subtree using that view's
 * Context. Every call reassigns all seventeen fields, so they stay unset until find runs.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerInputView;
import com.johan.view.finder.ViewFinder;

/**
 * The fields are of two kinds: TextViews that the activity fills with setText and reads with
 * getText, and CustomerInputViews read and written through getValue and setValue.
 */
public class DriverFrontViewFinder implements ViewFinder {
	public RelativeLayout layoutBack;
	public TextView titleView;
	/**
	 * ivCardBack receives the bitmap decoded from the loaded record's image.
	 */
	public ImageView ivCardBack;
	/**
	 * tvStartTime, tvEndTime, tvBornDate and tvFirstTime hold dates picked in the activity. Their
	 * id names use camel case after the prefix, as in tv_startTime, and the activity's switch
	 * refers to those exact names through R.id.
	 */
	public TextView tvStartTime;
	/**
	 * tvIsMust and tvleft are bound here but never read or written by DriverFrontActivity.
	 */
	public TextView tvIsMust;
	public TextView tvleft;
	/**
	 * tvExpTime holds a number followed by the year suffix, and the activity parses that number on
	 * submit.
	 */
	public TextView tvExpTime;
	public TextView tvEndTime;
	/**
	 * cvName, cvCjCarType and cvFz are among the seven values the activity requires before it
	 * submits.
	 */
	public CustomerInputView cvName;
	public CustomerInputView cvSex;
	public CustomerInputView cvNation;
	public CustomerInputView cvAddress;
	public TextView tvBornDate;
	public TextView tvFirstTime;
	public CustomerInputView cvCjCarType;
	public CustomerInputView cvFz;
	/**
	 * The id tv_ok also appears in DriverCertificationViewFinder, but each finder resolves it only
	 * within the hierarchy it is given.
	 */
	public TextView tvOk;

	@Override
	public void find(Activity parent) {
		// The id name is looked up on every find call, once per view. If a name resolves to a view
		// of another class, the cast throws ClassCastException.
		layoutBack = (RelativeLayout) parent.findViewById(parent.getResources().getIdentifier("layout_back", "id", parent.getPackageName()));
		titleView = (TextView) parent.findViewById(parent.getResources().getIdentifier("title_view", "id", parent.getPackageName()));
		ivCardBack = (ImageView) parent.findViewById(parent.getResources().getIdentifier("iv_card_back", "id", parent.getPackageName()));
		tvStartTime = (TextView) parent.findViewById(parent.getResources().getIdentifier("tv_startTime", "id", parent.getPackageName()));
		tvIsMust = (TextView) parent.findViewById(parent.getResources().getIdentifier("tv_is_must", "id", parent.getPackageName()));
		tvleft = (TextView) parent.findViewById(parent.getResources().getIdentifier("tvleft", "id", parent.getPackageName()));
		tvExpTime = (TextView) parent.findViewById(parent.getResources().getIdentifier("tv_exp_time", "id", parent.getPackageName()));
		tvEndTime = (TextView) parent.findViewById(parent.getResources().getIdentifier("tv_endTime", "id", parent.getPackageName()));
		cvName = (CustomerInputView) parent.findViewById(parent.getResources().getIdentifier("cv_name", "id", parent.getPackageName()));
		cvSex = (CustomerInputView) parent.findViewById(parent.getResources().getIdentifier("cv_sex", "id", parent.getPackageName()));
		cvNation = (CustomerInputView) parent.findViewById(parent.getResources().getIdentifier("cv_nation", "id", parent.getPackageName()));
		cvAddress = (CustomerInputView) parent.findViewById(parent.getResources().getIdentifier("cv_address", "id", parent.getPackageName()));
		tvBornDate = (TextView) parent.findViewById(parent.getResources().getIdentifier("tv_bornDate", "id", parent.getPackageName()));
		tvFirstTime = (TextView) parent.findViewById(parent.getResources().getIdentifier("tv_firstTime", "id", parent.getPackageName()));
		cvCjCarType = (CustomerInputView) parent.findViewById(parent.getResources().getIdentifier("cv_cj_car_type", "id", parent.getPackageName()));
		cvFz = (CustomerInputView) parent.findViewById(parent.getResources().getIdentifier("cv_fz", "id", parent.getPackageName()));
		tvOk = (TextView) parent.findViewById(parent.getResources().getIdentifier("tv_ok", "id", parent.getPackageName()));
	}

	@Override
	public void find(View parent) {
		// Resources and the package name come from the view's Context, and the search covers only
		// parent and its descendants.
		Context ctx = parent.getContext();
		// Keep this list identical to the Activity overload in names, types and order.
		layoutBack = (RelativeLayout) parent.findViewById(ctx.getResources().getIdentifier("layout_back", "id", ctx.getPackageName()));
		titleView = (TextView) parent.findViewById(ctx.getResources().getIdentifier("title_view", "id", ctx.getPackageName()));
		ivCardBack = (ImageView) parent.findViewById(ctx.getResources().getIdentifier("iv_card_back", "id", ctx.getPackageName()));
		tvStartTime = (TextView) parent.findViewById(ctx.getResources().getIdentifier("tv_startTime", "id", ctx.getPackageName()));
		tvIsMust = (TextView) parent.findViewById(ctx.getResources().getIdentifier("tv_is_must", "id", ctx.getPackageName()));
		tvleft = (TextView) parent.findViewById(ctx.getResources().getIdentifier("tvleft", "id", ctx.getPackageName()));
		tvExpTime = (TextView) parent.findViewById(ctx.getResources().getIdentifier("tv_exp_time", "id", ctx.getPackageName()));
		tvEndTime = (TextView) parent.findViewById(ctx.getResources().getIdentifier("tv_endTime", "id", ctx.getPackageName()));
		cvName = (CustomerInputView) parent.findViewById(ctx.getResources().getIdentifier("cv_name", "id", ctx.getPackageName()));
		cvSex = (CustomerInputView) parent.findViewById(ctx.getResources().getIdentifier("cv_sex", "id", ctx.getPackageName()));
		cvNation = (CustomerInputView) parent.findViewById(ctx.getResources().getIdentifier("cv_nation", "id", ctx.getPackageName()));
		cvAddress = (CustomerInputView) parent.findViewById(ctx.getResources().getIdentifier("cv_address", "id", ctx.getPackageName()));
		tvBornDate = (TextView) parent.findViewById(ctx.getResources().getIdentifier("tv_bornDate", "id", ctx.getPackageName()));
		tvFirstTime = (TextView) parent.findViewById(ctx.getResources().getIdentifier("tv_firstTime", "id", ctx.getPackageName()));
		cvCjCarType = (CustomerInputView) parent.findViewById(ctx.getResources().getIdentifier("cv_cj_car_type", "id", ctx.getPackageName()));
		cvFz = (CustomerInputView) parent.findViewById(ctx.getResources().getIdentifier("cv_fz", "id", ctx.getPackageName()));
		tvOk = (TextView) parent.findViewById(ctx.getResources().getIdentifier("tv_ok", "id", ctx.getPackageName()));
	}
}
