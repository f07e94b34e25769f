/*
 * Lets the user pick a location from three linked lists (province, city, county) or from a search,
 * then returns it to the caller as a result. initLocationData builds the provinces, cities and
 * counties lists, and initListViews wraps those same list objects in adapters. The click handlers
 * then clear and refill the lists in place, so the adapters must keep the instances created at
 * start-up. The province list starts with a "常用" entry standing for saved locations; while that
 * entry is chosen the county list is hidden, and the city click handler checks that hidden state.
 * selectedLocation holds the current choice until ok or a direct pick passes it to returnLocation,
 * which records it as a frequent location and finishes.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.pay.AppSettings;
import com.cyderia.data.module.LocationItem;
import com.cyderia.ydt.common.adapter.LocationAdapter;
import com.cyderia.ydt.common.adapter.LocationSimpleAdapter;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity extends BaseFinderActivity<SelectLocationViewFinder> implements TextWatcher {

    private LocationAdapter    provinceAdapter;
    private LocationAdapter cityAdapter;
    private LocationAdapter countyAdapter;
    private LocationSimpleAdapter filterAdapter;

    private List<LocationItem> provinces;
    private List<LocationItem> cities;
    private List<LocationItem> counties;
    private List<LocationItem> savedLocations;
    private List<LocationItem> filterResults;

    private LocationItem selectedLocation;

    private static final String MODE_FIELD = "mode_field";
    private static final String LOCATION_ITEM_FIELD = "location_item_field";
    /** 1-出发地，其他-目的地 */
    private int mode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // A restored instance keeps the mode saved in onSaveInstanceState; both paths fall
            // back to 1 (departure) when the key is missing.
            mode = savedInstanceState.getInt(MODE_FIELD, 1);
        } else {
            mode = getIntent().getIntExtra(MODE_FIELD, 1);
        }

        if (mode == 1) {
            viewFinder.titleView.setText("出发地");
        } else {
            viewFinder.titleView.setText("目的地");
        }

        setStatusBarWhite();

        // The data must be built before initListViews, because the adapters created there wrap the
        // lists this call assigns.
        initLocationData();

        initListViews();

        initSearch();


        // The idle handler runs LocationHelper.loadCache once the main queue has no pending work,
        // after the setup above; returning false unregisters it.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                LocationHelper.loadCache();
                return false; // 只执行一次
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The mode is written before super so it is part of the bundle that onCreate reads back.
        outState.putInt(MODE_FIELD, mode);
        super.onSaveInstanceState(outState);
    }

    /**
     * 筛选逻辑
     */
    @Override
    public void afterTextChanged(Editable editable)
    {
        // Reads the field itself rather than the editable argument; both hold the same text here.
        String text = viewFinder.searchView.getText().toString();
        // Clearing the box only hides the result list; the previous results stay in filterResults
        // until the next non-empty search replaces them.
        if (text.length() == 0)  {
            viewFinder.filterView.setVisibility(View.GONE);
            return;
        } else {
            viewFinder.filterView.setVisibility(View.VISIBLE);

        }

        // The list is refilled in place because it is the same instance handed to filterAdapter in
        // initSearch.
        filterResults.clear();
        filterResults.addAll(LocationHelper.searchLocations(text));
        filterAdapter.notifyDataSetChanged();

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }


    private void initLocationData() {

        // A null from settings is treated as no saved locations, which selects the province-based
        // branch below.
        savedLocations = AppSettings.getOftenLocations();
        if (savedLocations == null) {
            savedLocations = new ArrayList<>();
        }

        int parentId = 0;

        // 省级
        provinces = LocationHelper.fetchChildLocations(parentId);
        // The "常用" entry gets parentId 0 as its id, so reading its id on the next line yields 0
        // again; that id is never used to fetch children.
        provinces.add(0, createAllItem(parentId));  // 常用
        parentId = provinces.get(0).id;
        provinces.get(0).setSelected(true);
        // With no saved locations, the first real province at index 1 is selected instead, which
        // expects fetchChildLocations(0) to return at least one province.
        if (savedLocations.size() == 0) {
            // 没有常用时，默认选中第一个省
            parentId = provinces.get(1).id;
            provinces.get(0).setSelected(false);
            provinces.get(1).setSelected(true);
        }

        // 市级
        if (savedLocations.size() == 0) {
            // Example: selecting province P loads its cities and preselects the first city C. C's
            // counties then get a "不限" entry with C's id at index 0, and that entry becomes the
            // initial choice, standing for C as a whole.
            cities = LocationHelper.fetchChildLocations(parentId);
            cities.get(0).setSelected(true);
            parentId = cities.get(0).id;
            // 县级
            counties = LocationHelper.fetchChildLocations(parentId);
            counties.add(0, createUnlimitedItem(parentId));
            counties.get(0).setSelected(true);
            selectedLocation = counties.get(0);
        } else {
            // Saved mode copies the saved items into a new list, so later clears of cities do not
            // empty savedLocations; the first saved item is the initial choice and counties stays
            // empty.
            cities = new ArrayList<>();
            cities.addAll(savedLocations);  // 常用城市
            cities.get(0).setSelected(true);
            counties = new ArrayList<>();
            selectedLocation = cities.get(0);
        }

    }


    private void initListViews() {

        // 省级列表
        provinceAdapter = new LocationAdapter(this, provinces);
        viewFinder.provinceView.setAdapter(provinceAdapter);
        viewFinder.provinceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // parentId is the tapped province's id; at index 0 it is the "常用" entry's 0 and
                // goes unused.
                int parentId = provinces.get(position).id;
                for (int i = 0; i < provinces.size(); i++) {
                    provinces.get(i).setSelected(i == position);
                }
                provinceAdapter.notifyDataSetChanged();
                // Index 0 switches to saved mode. The city list shows the saved items with full
                // names, and the county list is hidden, which the city handler reads as "return on
                // tap".
                if (position == 0) {
                    // 是常用
                    cities.clear();
                    cities.addAll(savedLocations);  // 常用城市
                    if (cities.size() > 0) {
                        cities.get(0).setSelected(true);
                    }

                    // 常用城市显示全名
                    cityAdapter.setShowFullName(true);
                    cityAdapter.notifyDataSetChanged();

                    // 隐藏县级列表
                    counties.clear();
                    countyAdapter.notifyDataSetChanged();
                    viewFinder.countyView.setVisibility(View.GONE);

                    // 默认选中第一个城市
                    if (cities.size() > 0) {
                        selectedLocation = cities.get(0);
                    } else {
                        // With no saved locations nothing is selected, and ok then shows a toast
                        // instead of returning.
                        selectedLocation = null;
                    }

                } else {
                    //显示二级城市
                    cities.clear();
                    // The first city of the tapped province is preselected and its counties
                    // loaded, so selectedLocation becomes that city's "不限" entry until the user
                    // taps further.
                    cities.addAll(LocationHelper.fetchChildLocations(parentId));
                    cities.get(0).setSelected(true);
                    parentId = cities.get(0).id;
                    cityAdapter.setShowFullName(false);
                    cityAdapter.notifyDataSetChanged();

                    // 显示三级城市
                    counties.clear();
                    counties.addAll(LocationHelper.fetchChildLocations(parentId));
                    counties.add(0, createUnlimitedItem(parentId));
                    counties.get(0).setSelected(true);
                    countyAdapter.notifyDataSetChanged();
                    viewFinder.countyView.setVisibility(View.VISIBLE);

                    // 默认选中当前城市
                    selectedLocation = counties.get(0);

                }
            }
        });

        // 二级城市
        cityAdapter = new LocationAdapter(this, cities);
        // 默认显示常用城市名
        if (savedLocations.size() > 0) {
            cityAdapter.setShowFullName(true);
        }
        viewFinder.cityView.setAdapter(cityAdapter);
        viewFinder.cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int a, long id) {

                // A hidden county list means saved mode, where tapping a city returns it at once;
                // otherwise the tap only reloads the counties of that city.
                if (viewFinder.countyView.getVisibility() == View.GONE) {
                    returnLocation(cities.get(a));
                } else {

                    int parentId = cities.get(a).id;
                    for (int i = 0; i < cities.size(); i++) {
                        cities.get(i).setSelected(i == a);
                    }
                    cityAdapter.notifyDataSetChanged();

                    counties.clear();
                    counties.addAll(LocationHelper.fetchChildLocations(parentId));
                    counties.add(0, createUnlimitedItem(parentId));
                    counties.get(0).setSelected(true);
                    countyAdapter.notifyDataSetChanged();
                    // Changing city resets the choice to the new city's "不限" entry, dropping any
                    // county picked under the previous city.
                    selectedLocation = counties.get(0);
                }
            }
        });

        // 三级县
        countyAdapter = new LocationAdapter(this, counties);
        viewFinder.countyView.setAdapter(countyAdapter);
        viewFinder.countyView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int a, long id) {
                // A county tap only marks and records the choice; returning it waits for ok.
                for (int i = 0; i < counties.size(); i++) {
                    counties.get(i).setSelected(i == a);
                }
                countyAdapter.notifyDataSetChanged();
                selectedLocation = counties.get(a);
            }
        });


        // 如果使用了常用地址，则三级县隐藏
        if (savedLocations.size() > 0) {
            viewFinder.countyView.setVisibility(View.GONE);
        } else {
            viewFinder.countyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stands for the saved-locations tab; it is created unselected, and initLocationData sets its
     * flag.
     */
    private LocationItem createAllItem(int parentId)
    {
        LocationItem locationItem = new LocationItem();
        locationItem.id = parentId;
        locationItem.name = "常用";
        return locationItem;
    }
    /**
     * Example: for city id C the entry gets id C and C's full name, so returning it yields the
     * whole city rather than one county.
     */
    private LocationItem createUnlimitedItem(int parentId)
    {
        LocationItem locationItem = new LocationItem();
        locationItem.id = parentId;
        locationItem.name = "不限";
        locationItem.fullName = LocationHelper.getLocationFullName(parentId);
        locationItem.setSelected(true);
        return locationItem;
    }


    private void initSearch()
    {
        viewFinder.searchView.addTextChangedListener(this);
        // filterResults and filterAdapter must exist before afterTextChanged runs, because it
        // refills this list and notifies this adapter.
        filterResults = new ArrayList<>();
        filterAdapter = new LocationSimpleAdapter(this, filterResults);
        viewFinder.filterView.setAdapter(filterAdapter);
        viewFinder.filterView.setVisibility(View.GONE);

        viewFinder.filterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int a, long id) {
                // A search hit is returned immediately without going through ok.
                selectedLocation = filterResults.get(a);
                returnLocation(selectedLocation);
            }
        });
    }

    public void ok(View view) {
        // selectedLocation is null when the saved tab is chosen while no locations are saved.
        if (selectedLocation == null) {
            showToast("请选择城市");
            return;
        }

        returnLocation(selectedLocation);

    }


    public void returnLocation(LocationItem item) {
        // Every return path (list tap, search hit or ok) goes through here, so each returned item
        // is also passed to addOftenLocation before the result is set.
        AppSettings.addOftenLocation(item);
        Intent data = new Intent();
        // The item travels as a Serializable extra under LOCATION_ITEM_FIELD, which
        // getLocationExtra reads back.
        data.putExtra(LOCATION_ITEM_FIELD, item);
        setResult(RESULT_OK, data);
        finish();
    }

    public static LocationItem getLocationExtra(Intent data) {
        // Returns null when the intent carries no extra under this key.
        return (LocationItem) data.getSerializableExtra(LOCATION_ITEM_FIELD);
    }

}
