/*
 * Lists parks for a location and opens a park's detail on tap. onCreate starts from the session's
 * location. The city picker reloads with a new location and the search action reloads with a
 * keyword. All three call ServiceCore.loadPark with the same parkListener, which refills the
 * shared parks list.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.core.ServiceCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.module.LocationItem;
import com.cyderia.data.module.ParkResult;
import com.cyderia.data.session.UserSession;
import com.cyderia.ydt.common.adapter.ParkAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.window.CityPickerWindow;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class ParkActivity extends BaseFinderActivity<ParkViewFinder>
{
	@AutoCreate
	public ServiceCore serviceCore;

	/**
	 * Briefly holds a location id for the title, then is overwritten with the site id from
	 * LocationHelper.getSiteIdByName; that site id is what loadPark and search() receive.
	 */
	private int locationId;
	private CityPickerWindow locationDialog;
	private ParkAdapter parkAdapter;
	/**
	 * Never reassigned after onCreate, so the click handler indexes the same list that handleParks
	 * clears and refills.
	 */
	private List<ParkResult.Park> parks;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_park;
	}

	@Override
	protected void onCreate(Bundle state)
	{
		super.onCreate(state);
		setStatusBarWhite();

		locationId = UserSession.get().loc_id;
		viewFinder.titleView.setText(LocationHelper.getLocationName(locationId, 1));

		parks = new ArrayList<>();
		parkAdapter = new ParkAdapter(this, parks);
		viewFinder.listView.setAdapter(parkAdapter);
		viewFinder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int
					position, final long id)
			{
				ParkDetailActivity.start(ParkActivity.this, parks.get(position).ID);
			}
		});

		showLoading();
		// The title above uses the session's location id; this line then turns it into a site id
		// by way of the full location name.
		locationId = LocationHelper.getSiteIdByName(LocationHelper.getLocationFullName
				(locationId));
		serviceCore.loadPark(locationId, "", parkListener);
	}

	public void selectLocation(View view)
	{
		// The picker is built once and reused on later taps; its listener writes the activity's
		// fields, so it keeps working across shows.
		if (locationDialog == null)
		{
			locationDialog = new CityPickerWindow(this, 0);
			locationDialog.setCityPickListener(new CityPickerWindow.CityPickListener()
			{
				@Override
				public void onCityPicked(final LocationItem item)
				{
					showLoading();
					locationId = item.id;
					viewFinder.titleView.setText(LocationHelper.getLocationName(locationId, 1));
					locationId = LocationHelper.getSiteIdByName(LocationHelper
							.getLocationFullName(locationId));
					// The current search text is sent along with the new location, so a keyword
					// filter survives a city pick.
					String key = viewFinder.keyView.getText().toString();
					serviceCore.loadPark(locationId, key, parkListener);
				}
			});
		}
		locationDialog.showAsDropDown(view);
	}

	public void search(View v)
	{
		showLoading();
		String key = viewFinder.keyView.getText().toString();
		serviceCore.loadPark(locationId, key, parkListener);
	}

	private ActionListener<List<ParkResult.Park>> parkListener = new ActionListener<List<ParkResult.Park>>()
	{
		@Override
		public void onSuccess(List<ParkResult.Park> data)
		{
			handleParks(data);
		}

		@Override
		public void onError(int i, String s)
		{
			hideLoading();
			TipDialog.create(ParkActivity.this).setTitle("加载园区数据失败").setContent(s).show();
		}

		private void handleParks(List<ParkResult.Park> data)
		{
			hideLoading();

			// Results replace the previous list instead of adding to it, so an empty result leaves
			// the list empty.
			parks.clear();
			parks.addAll(data);
			parkAdapter.notifyDataSetChanged();
			// Scrolls back to the first row after a reload, only when there is a row to select.
			if(parks.size() > 0) {
				viewFinder.listView.setSelection(0);
			}
		}
	};
}
