/*
 * Shows one park's details and lets the user call its numbers. The park id comes from the saved
 * state or the launching intent under "id_field", which start() and onSaveInstanceState write.
 * onCreate requests the detail. detailListener fills the text views and stores the telephone
 * string that call() later splits into choices.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.core.ServiceCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.ParkDetail;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.util.NumberExtractor;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.window.ListOptionWindow;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class ParkDetailActivity extends BaseFinderActivity<ParkDetailViewFinder>
{
	@AutoCreate
	public ServiceCore serviceCore;

	private String parkId;
	private String telephone;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_park_detail;
	}

	@Override
	protected void onCreate(Bundle state)
	{
		super.onCreate(state);
		// After recreation the saved id takes precedence over the intent extra.
		if (state != null)
		{
			parkId = state.getString("id_field");
		}
		else
		{
			parkId = getIntent().getStringExtra("id_field");
		}
		// Without an id there is nothing to load. The return is needed because finish() does not
		// stop the rest of onCreate from running.
		if (parkId == null)
		{
			finish();
			return;
		}
		setStatusBarWhite();
		viewFinder.titleView.setText("园区详情");
		showLoading();
		serviceCore.loadParkDetail(parkId, detailListener);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		outState.putString("id_field", parkId);
		super.onSaveInstanceState(outState);
	}

	public void call(View view) {
		// telephone is set only once the detail has loaded, so before that, or after a failed
		// load, this action does nothing.
		if(telephone == null) return;
		// NumberExtractor splits the stored string into separate numbers; each one becomes one
		// option, and the chosen text goes to MoneyFormatter.dial.
		String[] phones = NumberExtractor.extractNumbers(telephone);
		List<String> items = new ArrayList<>();
		for (String s : phones) {
			items.add(s);
		}
		ListOptionWindow dialog = new ListOptionWindow(this, "联系园区", items);
		dialog.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
			@Override
			public void onSelected(int position, String text) {
				MoneyFormatter.dial(ParkDetailActivity.this, text);
			}
		});
		dialog.showAtBottom(findViewById(android.R.id.content));
	}

	private ActionListener<ParkDetail> detailListener = new ActionListener<ParkDetail>()
	{
		@Override
		public void onSuccess(ParkDetail data)
		{
			showDetail(data);
		}

		@Override
		public void onError(int i, String s)
		{
			hideLoading();
			TipDialog.create(ParkDetailActivity.this).setTitle("加载园区详情失败").setContent(s).show();
		}

		private void showDetail(ParkDetail data)
		{
			hideLoading();
			telephone = data.Telephone;

			viewFinder.companyView.setText(data.CompanyName);
			viewFinder.parkView.setText(data.ParkName);
			viewFinder.addressView.setText(data.Address);
			viewFinder.routerView.setText(data.RoadLine);
			viewFinder.describeView.setText(data.CompanyContent);
		}
	};

	/**
	 * Launching through this method makes the extra use the same key that onCreate reads.
	 */
	public static void start(Activity activity, String parkId)
	{
		Intent i = new Intent(activity, ParkDetailActivity.class);
		i.putExtra("id_field", parkId);
		activity.startActivity(i);
	}
}
