/*
 * Binds the withdraw screen's title, bank name, masked card number, amount input and balance views
 * to public fields. Each resource id is looked up by name, from either an Activity or an inflated
 * View. The fields stay null until one of the find methods runs.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class TakeMoneyViewFinder implements ViewFinder {

	@Override
	public void find(Activity activity) {
		// Each cast requires the element with that id to be of the declared widget type, or a
		// ClassCastException is thrown.
		titleView = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		cardBankView = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("card_bank_view", "id", activity.getPackageName()));
		cardNumberView = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("card_number_view", "id", activity.getPackageName()));
		moneyView = (EditText) activity.findViewById(
                activity.getResources().getIdentifier("money_view", "id", activity.getPackageName()));
		accountView = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("account_view", "id", activity.getPackageName()));
	}

	@Override
	public void find(View view) {
		// Ids are resolved against the package of the view's Context, and only views inside the
		// given view are found.
		Context context = view.getContext();
		titleView = (TextView) view.findViewById(
                context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		cardBankView = (TextView) view.findViewById(
                context.getResources().getIdentifier("card_bank_view", "id", context.getPackageName()));
		cardNumberView = (TextView) view.findViewById(
                context.getResources().getIdentifier("card_number_view", "id", context.getPackageName()));
		moneyView = (EditText) view.findViewById(
                context.getResources().getIdentifier("money_view", "id", context.getPackageName()));
		accountView = (TextView) view.findViewById(
                context.getResources().getIdentifier("account_view", "id", context.getPackageName()));
	}

	public TextView titleView;
	public TextView cardBankView;
	public TextView cardNumberView;
	/**
	 * The only editable field; TakeMoneyActivity writes the withdraw amount here and reads it
	 * back.
	 */
	public EditText moneyView;
	public TextView accountView;
}
