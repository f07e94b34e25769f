/*
 * Shows one order's details. A caller builds the Intent with newIntent, then onCreate reads the
 * extras back into fields and asks orderCore for the rest of the order. The listener fills the
 * rows from both sources when the reply arrives. It keeps the mobile number from the reply so that
 * tapping that row can place a call.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.OrderInfoModel1;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

/**
 * 订单详细信息
 */
public class OrderDetailActivity1 extends BaseFinderActivity<OrderDetail1ViewFinder> {

	@AutoCreate
	public OrderCore orderCore;

	private String senderId;
	private String driverId;
	private String freight;
	private String message;
	private String memo;
	private String payType;
	private String releaseTime;

	/**
	 * Stays null until a successful reply sets it; the click handler relies on that to ignore taps
	 * made too early.
	 */
	private String mobile;

	/**
	 * Both callbacks call hideLoading. On success, a null model returns early and leaves every row
	 * unchanged.
	 */
	private ActionListener<OrderInfoModel1> orderDetailListener = new ActionListener<OrderInfoModel1>() {
		@Override
		public void onSuccess(OrderInfoModel1 obj) {
			showOrderInfo(obj);
		}

		@Override
		public void onError(int code, String errorMessage) {
			hideLoading();
			showToast(errorMessage);
		}

		public void showOrderInfo(OrderInfoModel1 obj) {
			hideLoading();
			if (obj == null) {
				return;
			}


			// Message, release time, freight and pay type come from the Intent extras; driver,
			// company, contact and phone rows come from the reply.
			viewFinder.tvContent.setText(message);
			viewFinder.viewDoTime.updateRightText(releaseTime);
			viewFinder.viewDriverName.updateRightText(obj.getDriverName());
			viewFinder.viewCompany.updateRightText(obj.getCompanyName());
			viewFinder.viewCost.updateRightText(freight);
			viewFinder.viewConnectName.updateRightText(obj.getFullName());
			viewFinder.viewDriverPhone.updateRightText(obj.getDriverTelephone());
			viewFinder.viewMobile.updateRightText(obj.getMobile1());
			mobile = obj.getMobile1();
			// Only the payType codes "0", "1" and "2" select a label. Any other value, including
			// null from a missing extra, leaves the cost-type row's text as it was.
			if (StringUtils.equals("0", payType)){
				viewFinder.viewCostType.updateRightText("线下支付");
			} else if (StringUtils.equals("1", payType)){
				viewFinder.viewCostType.updateRightText("线上支付");
			} else if (StringUtils.equals("2", payType)){
				viewFinder.viewCostType.updateRightText("平台代结");
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewFinder.titleView.setText("详细信息");
		loadIntentData();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The extras are assigned before the request is sent, because the listener reads these fields
	 * when it shows the reply.
	 */
	private void loadIntentData(){
		Intent thisIntent = getIntent();
		senderId = thisIntent.getStringExtra("senderId");
		driverId = thisIntent.getStringExtra("driverId");
		releaseTime = thisIntent.getStringExtra("releaseTime");
		freight = thisIntent.getStringExtra("yunfei");
		message = thisIntent.getStringExtra("msg");
		memo = thisIntent.getStringExtra("memo");
		payType = thisIntent.getStringExtra("payType");

		orderCore.getMssageMyApplyDetailed(driverId, senderId, orderDetailListener);

		viewFinder.viewMobile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does nothing until a reply has stored a non-empty number, so an early tap or an
				// order with no mobile number places no call.
				if (StringUtils.isEmpty((CharSequence) mobile)){return;}
				PhoneUtils.call(mobile);
			}
		});


	}

	/**
	 * The keys must match loadIntentData. freight is stored under "yunfei" and msg under "msg".
	 * freight comes before releaseTime and every parameter is a String, so swapped arguments still
	 * compile. For example, freight "100" ends up as the right text of viewCost.
	 */
	public static Intent newIntent(Context context,
								   String senderId,
								   String driverId,
								   String freight,
								   String releaseTime,
								   String msg,
								   String memo,
								   String payType) {
		Intent intent = new Intent(context, OrderDetailActivity1.class);
		intent.putExtra("senderId", senderId);
		intent.putExtra("driverId", driverId);
		intent.putExtra("yunfei",freight);
		intent.putExtra("releaseTime", releaseTime);
		intent.putExtra("msg", msg);
		intent.putExtra("memo",memo);
		intent.putExtra("payType",payType);
		return intent;
	}

	@Override
	protected int getLayoutId() {
		// This layout must contain the id names that OrderDetail1ViewFinder resolves; otherwise
		// the matching finder fields stay null.
		return R.layout.activity_order_detail1;
	}
}
