/*
 * Binds the views of a screen to public fields by looking up each view's id by its resource name
 * at runtime, rather than through compiled id constants. Two `find` overloads do the same lookups.
 * One searches an Activity's current content view. The other searches a given View's subtree,
 * taking resources and the package name from that view's Context. Callers must run one of them
 * after the layout is set or inflated and before reading any field. Each call overwrites every
 * field.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.johan.view.finder.ViewFinder;

public class MerchantInfoViewFinder implements ViewFinder {

	/**
	 * Every field stays null until a `find` call assigns it. A field is also null whenever the
	 * searched hierarchy has no view with its id.
	 */
	public RelativeLayout layoutBack;
	public TextView titleView;
	public TextView tvTip;
	/** 修改证件信息 */
	public TextView tvCerUpdate;
	/**
	 * Apart from layoutBack, these two are the only fields not cast to TextView. If the layout's
	 * view with the matching id is of another class, the cast throws ClassCastException.
	 */
	public ImageView ivCardFront;
	public ImageView ivCardBack;
	public TextView tvTip1;
	/** 修改个人信息 */
	public TextView tvUserInoUpdate;
	public TextView tvPerName;
	public TextView tvPerIDCard;
	public TextView tvPerPhone;
	public TextView tvPerArea;
	public TextView tvPerAddress;
	public TextView tvTip2;
	/** 修改银行账户信息 */
	public TextView tvBankInfoUpdate;
	public TextView tvBankAccountName;
	public TextView tvBankNo;
	public TextView tvOpenBank;
	public TextView tvBankArea;
	public TextView tvBankFranchBank;

	@Override
	public void find(Activity activity) {
		// getIdentifier turns the name into the numeric id declared under the app's package. When
		// no id of that name exists it returns 0, and findViewById is then not expected to match
		// any view.
		layoutBack = (RelativeLayout) activity.findViewById(activity
				.getResources().getIdentifier("layout_back", "id",
						activity.getPackageName()));
		titleView = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("title_view", "id", activity.getPackageName()));
		tvTip = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_tip", "id", activity.getPackageName()));
		tvCerUpdate = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_cer_update", "id", activity.getPackageName()));
		ivCardFront = (ImageView) activity.findViewById(activity.getResources()
				.getIdentifier("iv_card_front", "id", activity.getPackageName()));
		ivCardBack = (ImageView) activity.findViewById(activity.getResources()
				.getIdentifier("iv_card_back", "id", activity.getPackageName()));
		tvTip1 = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_tip1", "id", activity.getPackageName()));
		// The strings must match the layout's id names exactly, including their spelling and case,
		// because a mismatch is not caught at build time.
		tvUserInoUpdate = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_userIno_update", "id", activity.getPackageName()));
		tvPerName = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_perName", "id", activity.getPackageName()));
		// The lookup order here differs from the declaration order (phone before ID card). Each
		// assignment is independent, so the order has no effect.
		tvPerPhone = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_perPhone", "id", activity.getPackageName()));
		tvPerIDCard = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_perIDCard", "id", activity.getPackageName()));
		tvPerArea = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_perArea", "id", activity.getPackageName()));
		tvPerAddress = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_perAddress", "id", activity.getPackageName()));
		tvTip2 = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_tip2", "id", activity.getPackageName()));
		tvBankInfoUpdate = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_bankInfo_update", "id", activity.getPackageName()));
		tvBankAccountName = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_bank_account_name", "id", activity.getPackageName()));
		tvBankNo = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_bankNo", "id", activity.getPackageName()));
		tvOpenBank = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_openBank", "id", activity.getPackageName()));
		tvBankArea = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_bankArea", "id", activity.getPackageName()));
		tvBankFranchBank = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier("tv_bank_franch_bank", "id", activity.getPackageName()));
	}

	@Override
	public void find(View view) {
		// Uses the view's own Context for both resources and package name. A view inflated with a
		// wrapped Context still resolves ids against the package that the Context reports.
		Context context = view.getContext();
		layoutBack = (RelativeLayout) view.findViewById(context.getResources()
				.getIdentifier("layout_back", "id", context.getPackageName()));
		titleView = (TextView) view.findViewById(context.getResources()
				.getIdentifier("title_view", "id", context.getPackageName()));
		tvTip = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_tip", "id", context.getPackageName()));
		tvCerUpdate = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_cer_update", "id", context.getPackageName()));
		ivCardFront = (ImageView) view.findViewById(context.getResources()
				.getIdentifier("iv_card_front", "id", context.getPackageName()));
		ivCardBack = (ImageView) view.findViewById(context.getResources()
				.getIdentifier("iv_card_back", "id", context.getPackageName()));
		tvTip1 = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_tip1", "id", context.getPackageName()));
		tvUserInoUpdate = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_userIno_update", "id", context.getPackageName()));
		tvPerName = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_perName", "id", context.getPackageName()));
		tvPerPhone = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_perPhone", "id", context.getPackageName()));
		tvPerIDCard = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_perIDCard", "id", context.getPackageName()));
		tvPerArea = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_perArea", "id", context.getPackageName()));
		tvPerAddress = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_perAddress", "id", context.getPackageName()));
		tvTip2 = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_tip2", "id", context.getPackageName()));
		tvBankInfoUpdate = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_bankInfo_update", "id", context.getPackageName()));
		tvBankAccountName = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_bank_account_name", "id", context.getPackageName()));
		tvBankNo = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_bankNo", "id", context.getPackageName()));
		tvOpenBank = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_openBank", "id", context.getPackageName()));
		tvBankArea = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_bankArea", "id", context.getPackageName()));
		// Last lookup; adding a view to the screen means adding a field plus a matching line in
		// both overloads.
		tvBankFranchBank = (TextView) view.findViewById(context.getResources()
				.getIdentifier("tv_bank_franch_bank", "id", context.getPackageName()));
	}

}
