/*
 * Collects free text for one feedback submission whose kind comes from the "type" extra set by
 * createIntent, shows a matching title, and sends the trimmed text with that type. A blank entry
 * is refused with a toast. Success shows a type-specific toast and closes the screen, while an
 * error keeps it open and shows the server message.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.CommentCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

public class FacedSubmitActivity extends BaseFinderActivity<FacedSubmitViewFinder> {

	@AutoCreate
	public CommentCore commentCore;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_faced_submit;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitle();
	}

	// 0: order complaint, 1: system complaint, 2: consultation, 3: report
	private int submitType;

	private void initTitle() {
		// A missing extra defaults to 0, the order complaint title.
		submitType = getIntent().getIntExtra("type", 0);
		String title = "";
		if (submitType == 0) {
			title = "订单投诉";
		} else if (submitType == 1) {
			title = "系统投诉";
		} else if (submitType == 2) {
			title = "我要咨询";
		} else {
			title = "我要举报";
		}
		viewFinder.titleView.setText(title);

	}

	public void submit(View view) {
		String str = viewFinder.contentView.getText().toString().trim();
		if (StringUtils.isSpace(str)) {
			showToast("请输入内容");
			return;
		}
		showLoading();
		commentCore.addSystemComplaint(str, submitType, submitListener);
	}

	private ActionListener<List> submitListener = new ActionListener<List>() {
		@Override
		public void onSuccess(List list) {
			handleResult(list);
		}

		private void handleResult(List list) {
			hideLoading();
			String msg = "请求成功";
			// Type 2 matches no case and keeps the generic success text.
			switch (submitType) {
			case 0:
			case 1:
				msg = "投诉成功";
				break;
			case 3:
				msg = "举报成功";
				break;
			}
			showToast(msg);
			// Closing returns to the previous screen; FacedActivity reloads its first page in
			// onResume.
			finish();
		}

		@Override
		public void onError(int errorCode, String errorDesc) {
			hideLoading();
			showToast(errorDesc);
		}
	};

	public static Intent createIntent(Context context, int type) {
		Intent intent = new Intent(context, FacedSubmitActivity.class);
		intent.putExtra("type", type);
		return intent;
	}

}
