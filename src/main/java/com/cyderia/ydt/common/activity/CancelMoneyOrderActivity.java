/*
 * Cancels a money order, identified by the order number passed in the launch intent, with a chosen
 * or typed reason. The reason list has exactly one selected item, tracked by selectedIndex. The
 * last item enables the free-text field. submit sends the order number, state code 7, the reason
 * and the refund checkbox value through moneyCore. On success it returns the reason to the caller
 * as an activity result. Error code 2 gives a dialog that links to recharge, and any other error
 * shows the server message.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.OptionItem;
import com.cyderia.ydt.common.adapter.CancelReasonAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

/**
 *    取消订单
 */
public class CancelMoneyOrderActivity extends BaseFinderActivity<CancelMoneyOrderViewFinder> {

	/**
	 * Used both as the intent extra key in start and as the saved-state key.
	 */
	private static final String ORDER_NUMBER_FIELD = "order_number_field";
	
	/**
	 * Key for the reason in the result intent, read back by getCancelReason.
	 */
	private static final String CANCEL_REASON_FIELD = "cancel_reason_field";
	
	@AutoCreate
	public MoneyCore moneyCore;
	
	private CancelReasonAdapter reasonAdapter;
	
	private List<OptionItem> reasonItems;
	
	/**
	 * Always points at the only item marked selected; it starts at 0 in initReasonItems.
	 */
	private int selectedIndex;
	
	private String orderNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state is read first, so a recreated activity keeps its order number without the
		// intent.
		if(savedInstanceState != null) {
			orderNumber = savedInstanceState.getString(ORDER_NUMBER_FIELD);
		} else {
			orderNumber = getIntent().getStringExtra(ORDER_NUMBER_FIELD);
		}
		// Without an order number there is nothing to cancel, so the screen closes before any view
		// setup.
		if(orderNumber == null) {
			finish();
			return;
		}
		setStatusBarWhite();
		viewFinder.titleView.setText("取消订单");
		initReasonItems();
		reasonAdapter = new CancelReasonAdapter(this, reasonItems);
		viewFinder.reasonListView.setAdapter(reasonAdapter);
		viewFinder.reasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clearing the old item before marking the new one keeps exactly one item
				// selected, even when the same row is tapped again.
				reasonItems.get(selectedIndex).setSelected(false);//先取消上一个选择的item
				reasonItems.get(position).setSelected(true);
				reasonAdapter.notifyDataSetChanged();
				selectedIndex = position;
				// Only the last row, "其他", enables the text field; with four items that is
				// position 3.
				if(position == reasonItems.size() - 1) {
					viewFinder.otherReasonView.setEnabled(true);//如果是‘其他’选项，那么填写框允许编辑
				} else {
					viewFinder.otherReasonView.setEnabled(false);
				}
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The order number is written before super so it is part of the saved bundle.
		outState.putString(ORDER_NUMBER_FIELD, orderNumber);
		super.onSaveInstanceState(outState);
	}

	/**
	 * 	取消订单理由
	 */
	private void initReasonItems() {
		reasonItems = new ArrayList<OptionItem>();
		reasonItems.add(new OptionItem("司机时间有变，协商取消"));
		reasonItems.add(new OptionItem("因厂家原因取消订单"));
		reasonItems.add(new OptionItem("因天气或其他无法抗力原因取消订单"));
		reasonItems.add(new OptionItem("其他"));

		// The first reason is selected by default, which keeps selectedIndex valid before any tap.
		reasonItems.get(0).setSelected(true);//默认选择第一个理由
		selectedIndex = 0;
	}

	public void submit(View view) {
		showLoading();
		String cancelReason;
		// For example, with four reasons and index 3, the typed text is sent; it may be empty.
		if(selectedIndex == reasonItems.size() - 1) {
			cancelReason = viewFinder.otherReasonView.getText().toString();
		} else {
			cancelReason = reasonItems.get(selectedIndex).getItem();
		}
		boolean refund = viewFinder.refundCheckBox.isChecked();
		// Both the result and the errors come back through cancelListener.
		moneyCore.changeOrderState(orderNumber, 7, cancelReason, refund, cancelListener);
	}
	
	private ActionListener<Integer> cancelListener = new ActionListener<Integer>() {

		@Override
		public void onSuccess(Integer data) {
			hideLoading();
			String cancelReason;
			// Builds the reason by the same rule as submit, so the caller gets the text that was
			// sent.
			if(selectedIndex == reasonItems.size() - 1) {
				cancelReason = viewFinder.otherReasonView.getText().toString();
			} else {
				cancelReason = reasonItems.get(selectedIndex).getItem();
			}
			Intent intent = new Intent();
			intent.putExtra(CANCEL_REASON_FIELD, cancelReason);
			// The result goes back to the activity that called start, under its requestCode.
			setResult(Activity.RESULT_OK,intent);
			showToast("取消成功");
			finish();
		}

		@Override
		public void onError(int code, String msg) {
			hideLoading();
			// Code 2 gets a dialog whose OK button opens RechargeActivity; this screen stays open
			// so the user can submit again.
			if (code == 2){
				TipDialog.create(CancelMoneyOrderActivity.this)
						.setTitle("取消失败")
						.setContent("余额不足，退款失败，请充值之后再次提交")
						.setOkButton("立即充值", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								navigateTo(RechargeActivity.class);
							}
						}).setCancelButton("取消").show();

			} else {
				TipDialog.create(CancelMoneyOrderActivity.this)
						.setTitle("取消失败")
						.setContent(msg)
						.show();
			}
		}
	};
	
	/**
	 * Launches with startActivityForResult, so the caller must handle the result for this
	 * requestCode.
	 */
	public static void start(Activity activity,String orderNumber,int requestCode) {
		Intent intent = new Intent(activity, CancelMoneyOrderActivity.class);
		intent.putExtra(ORDER_NUMBER_FIELD, orderNumber);
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 	从回调intent中获取取消原因
	 */
	public static String getCancelReason(Intent intent) {
		// Returns null if the intent has no reason extra, for example when the screen was closed
		// without cancelling.
		return intent.getStringExtra(CANCEL_REASON_FIELD);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_cancel_money_order;
	}
}
