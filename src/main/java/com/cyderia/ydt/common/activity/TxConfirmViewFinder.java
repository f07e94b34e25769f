/*
 * Binds the withdraw confirmation layout's back area, title, labels, amount and remark texts,
 * password input and confirm button to public fields. Each resource id is resolved by name, from
 * either an Activity or an inflated View. The fields stay null until one of the find methods runs.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class TxConfirmViewFinder implements ViewFinder {

	@Override
	public void find(Activity activity) {
		// The element named layout_back must be a RelativeLayout and et_tx_pwd an EditText. The
		// other elements need only be TextViews or subclasses of TextView, since an EditText is
		// also a TextView.
		layoutBack = (RelativeLayout) activity.findViewById(
                activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
		titleView = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		tvx = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("tvx", "id", activity.getPackageName()));
		// Read as a TextView, so the amount element may be a plain label or an editable field;
		// TxConfirmActivity only sets its text.
		etTxMoney = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("et_tx_money", "id", activity.getPackageName()));
		tvm = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("tvm", "id", activity.getPackageName()));
		tvmark = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("tvmark", "id", activity.getPackageName()));
		tvpwd = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("tvpwd", "id", activity.getPackageName()));
		etTxPwd = (EditText) activity.findViewById(
                activity.getResources().getIdentifier("et_tx_pwd", "id", activity.getPackageName()));
		tvConfirm = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("tv_confirm", "id", activity.getPackageName()));
	}

	@Override
	public void find(View view) {
		// Same ids and casts as the Activity form, resolved against the package of the view's
		// Context and searched only inside the given view.
		Context context = view.getContext();
		layoutBack = (RelativeLayout) view.findViewById(
                context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
		titleView = (TextView) view.findViewById(
                context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		tvx = (TextView) view.findViewById(
                context.getResources().getIdentifier("tvx", "id", context.getPackageName()));
		etTxMoney = (TextView) view.findViewById(
                context.getResources().getIdentifier("et_tx_money", "id", context.getPackageName()));
		tvm = (TextView) view.findViewById(
                context.getResources().getIdentifier("tvm", "id", context.getPackageName()));
		tvmark = (TextView) view.findViewById(
                context.getResources().getIdentifier("tvmark", "id", context.getPackageName()));
		tvpwd = (TextView) view.findViewById(
                context.getResources().getIdentifier("tvpwd", "id", context.getPackageName()));
		etTxPwd = (EditText) view.findViewById(
                context.getResources().getIdentifier("et_tx_pwd", "id", context.getPackageName()));
		tvConfirm = (TextView) view.findViewById(
                context.getResources().getIdentifier("tv_confirm", "id", context.getPackageName()));
	}

	public RelativeLayout layoutBack;
	public TextView titleView;
	public TextView tvx;
	public TextView etTxMoney;
	public TextView tvm;
	public TextView tvmark;
	public TextView tvpwd;
	/**
	 * TxConfirmActivity reads the pay password from this field.
	 */
	public EditText etTxPwd;
	/**
	 * TxConfirmActivity attaches to this view the click handler that sends the request.
	 */
	public TextView tvConfirm;
}
