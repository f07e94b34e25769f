/*
 * Binds the eight views of the signature screen to public fields. Each view is looked up by
 * resource name through getIdentifier rather than by a compiled R id. The fields start null, so
 * find has to run before any of them is read.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.SignatureView;
import com.johan.view.finder.ViewFinder;

public class SignWriteViewFinder implements ViewFinder {
	public RelativeLayout layoutBack;
	public TextView titleView;
	public ImageView ivSignature;
	public SignatureView signview;
	public TextView tvWriteName;
	public LinearLayout layoutDo;
	public TextView cancelTv;
	public TextView confirmTv;

	@Override
	public void find(Activity activity) {
		// getIdentifier returns 0 for a name that is not among the app's resources. A view of the
		// wrong type makes the cast throw ClassCastException.
		layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
		titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		ivSignature = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_signature", "id", activity.getPackageName()));
		// Cast to the app's SignatureView; SignWriteActivity uses it to draw, lock and read the
		// signature bitmap.
		signview = (SignatureView) activity.findViewById(activity.getResources().getIdentifier("signview", "id", activity.getPackageName()));
		tvWriteName = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_write_name", "id", activity.getPackageName()));
		layoutDo = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_do", "id", activity.getPackageName()));
		// cancelTv and confirmTv get their click listener from SignWriteActivity, which switches
		// on the R.id constants for these same names.
		cancelTv = (TextView) activity.findViewById(activity.getResources().getIdentifier("cancel_tv", "id", activity.getPackageName()));
		confirmTv = (TextView) activity.findViewById(activity.getResources().getIdentifier("confirm_tv", "id", activity.getPackageName()));
	}

	/**
	 * Same lookup as the Activity overload, but the resources come from the view's context and the
	 * search covers only that view and its descendants.
	 */
	@Override
	public void find(View view) {
		Context context = view.getContext();
		layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
		titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		ivSignature = (ImageView) view.findViewById(context.getResources().getIdentifier("iv_signature", "id", context.getPackageName()));
		signview = (SignatureView) view.findViewById(context.getResources().getIdentifier("signview", "id", context.getPackageName()));
		tvWriteName = (TextView) view.findViewById(context.getResources().getIdentifier("tv_write_name", "id", context.getPackageName()));
		layoutDo = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_do", "id", context.getPackageName()));
		cancelTv = (TextView) view.findViewById(context.getResources().getIdentifier("cancel_tv", "id", context.getPackageName()));
		confirmTv = (TextView) view.findViewById(context.getResources().getIdentifier("confirm_tv", "id", context.getPackageName()));
	}
}
