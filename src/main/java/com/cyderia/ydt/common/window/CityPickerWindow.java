package com.cyderia.ydt.common.window;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.module.LocationItem;
import com.cyderia.ydt.common.adapter.LocationAdapter;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down for picking one province or city. It opens on the provinces, headed by 全国; tapping a
 * province lists its cities, headed by the whole province. Tapping a city, a head entry or a
 * province that is itself a city picks it: the listener is told and the window closes. The clear
 * button picks 全国 (id 0), which callers read as no restriction. type only names what is picked in
 * the tip: 1 出发地, 2 目的地, anything else 城市.
 */
public class CityPickerWindow extends BasePopupWindow<LocationViewFinder> {
    private int selectedId;
    /**
     * The place whose children are listed: 0 for the whole country, otherwise a province.
     */
    private int parentId;
    private List<LocationItem> locations = new ArrayList<>();
    private LocationAdapter locationAdapter;
    private List<LocationItem> selectedLocations = new ArrayList<>();
    private LocationAdapter selectedAdapter;
    private CityPickListener listener;

    /**
     * Screens implement the one method they use; both are called with the picked place.
     */
    public interface CityPickListener {
        default void onCityPicked(LocationItem item) {
        }

        default void onCitySelected(LocationItem city) {
        }
    }

    public CityPickerWindow(Context context, int type) {
        super(context);
        if (type == 1) {
            finder.selectedTipView.setText("已选出发地");
        } else if (type == 2) {
            finder.selectedTipView.setText("已选目的地");
        } else {
            finder.selectedTipView.setText("已选城市");
        }

        locationAdapter = new LocationAdapter(context, locations);
        finder.canSelectGridView.setAdapter(locationAdapter);
        finder.canSelectGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LocationItem item = locations.get(position);
                // Position 0 is the head entry (全国 or the whole province). Only a province that
                // is not itself a city opens its city list.
                if (position == 0 || parentId != 0 || item.iscity == 1) {
                    pick(item);
                } else {
                    showLocations(item.id);
                }
            }
        });

        selectedAdapter = new LocationAdapter(context, selectedLocations);
        finder.selectedGridView.setAdapter(selectedAdapter);
        finder.selectedGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(selectedLocations.get(position));
            }
        });

        finder.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLocations(0);
            }
        });
        finder.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationItem country = new LocationItem();
                country.id = 0;
                country.name = "全国";
                pick(country);
            }
        });

        showSelected();
        showLocations(0);
    }

    public void setCityPickListener(CityPickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the place with this id as picked, in the tip and in the list. 0 stands for 全国.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        showSelected();
        showLocations(parentId);
    }

    private void showSelected() {
        selectedLocations.clear();
        LocationItem item = new LocationItem();
        item.id = selectedId;
        item.name = selectedId == 0 ? "全国" : LocationHelper.getLocationName(selectedId, 1);
        item.setSelected(true);
        selectedLocations.add(item);
        selectedAdapter.notifyDataSetChanged();
    }

    private void showLocations(int parentId) {
        this.parentId = parentId;
        locations.clear();
        locations.addAll(LocationHelper.getLocationList(parentId, selectedId));
        locationAdapter.notifyDataSetChanged();
        if (parentId == 0) {
            finder.selectedTextView.setText("全国");
            finder.backView.setVisibility(View.GONE);
        } else {
            finder.selectedTextView.setText(LocationHelper.getLocationName(parentId, 1));
            finder.backView.setVisibility(View.VISIBLE);
        }
    }

    private void pick(LocationItem item) {
        selectedId = item.id;
        showSelected();
        dismiss();
        if (listener != null) {
            listener.onCityPicked(item);
            listener.onCitySelected(item);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_location;
    }
}
