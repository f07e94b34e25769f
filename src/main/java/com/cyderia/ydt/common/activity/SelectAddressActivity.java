/*
 * Lets the user pick an address in the current city and returns it to the caller with a location
 * id. onCreate reads the two flags, sets the title from the city of UserSession's msgloc, parses
 * the dock and yard JSON assets once, and keeps the dock and yard names from entries whose name
 * ends the title. Each edit of the search box rebuilds candidateAddresses from those sets and, for
 * a non-empty keyword, asks the Baidu suggestion search in that city; the listener then shows the
 * candidates plus the map hits. Choosing a city through SelectLocationActivity re-runs the title
 * and set loading, and a row tap or ok() ends the screen through finishWithAddress.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.session.UserSession;
import com.cyderia.ydt.common.adapter.AddressSectionAdapter;
import com.cyderia.ydt.common.inject.AssetReader;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectAddressActivity extends BaseFinderActivity<SelectAddressViewFinder> implements TextWatcher {
    /**
     * Prefix that marks a row string as a section header (码头, 堆场, 地图搜索) rather than an address;
     * taps on header rows are ignored through the adapter's isSectionHeader.
     */
    private static final String ADAPTER_TAG = "#";
    private static final String KEY_CAN_LOCATION = "can_location_field";
    private static final String KEY_SHOW_DOCK = "default_dock_field";

    /**
     * Starts as the session's msgloc. updateTitle replaces a district id with its parent, so the
     * id returned to the caller is the one the title was built from.
     */
    private int locationId; // 地址对应的locationId
    private boolean canLocate; // 是否可以选择定位
    private boolean showDocks; // 是否默认显示码头列表

    /**
     * Backs the adapter, which was built on this very instance, so it is always cleared and
     * refilled in place and followed by notifyDataSetChanged rather than replaced.
     */
    private List<String> shownAddresses; // 显示地址列表
    private AddressSectionAdapter addressAdapter; // 显示地址Adapter

    /**
     * Rebuilt on every search edit by filterAddresses; searchPoi and the suggestion listener copy
     * it to the top of shownAddresses.
     */
    private List<String> candidateAddresses; // 地址列表
    /**
     * As HashSets these drop a name repeated across several matching entries and do not keep the
     * JSON order.
     */
    private Set<String> dockSet; // 码头列表
    private Set<String> yardSet; // 堆场列表
    /**
     * Raw asset arrays parsed once in onCreate; they stay null if parsing fails, which
     * loadDocksAndYardsForTitle checks before reading them.
     */
    private JSONArray dockData;
    private JSONArray yardData;

    private SuggestionSearch poiSearcher; // 地图搜索

    // 是否可以选择定位,是否默认显示码头列表
    public static void start(Activity context, boolean canLocation, boolean showDocks, int requestCode) {
        // Both flags travel as intent extras; the caller receives the pick in onActivityResult
        // under requestCode and reads it with getLocationId and getAddress.
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.putExtra(KEY_CAN_LOCATION, canLocation);
        intent.putExtra(KEY_SHOW_DOCK, showDocks);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the flags come from the bundle written by onSaveInstanceState; on first
        // launch they come from the extras, defaulting to false.
        if (savedInstanceState != null) {
            canLocate = savedInstanceState.getBoolean(KEY_CAN_LOCATION);
            showDocks = savedInstanceState.getBoolean(KEY_SHOW_DOCK);
        } else {
            canLocate = getIntent().getBooleanExtra(KEY_CAN_LOCATION, false);
            showDocks = getIntent().getBooleanExtra(KEY_SHOW_DOCK, false);
        }
        setStatusBarWhite();
        locationId = UserSession.get().msgloc;
        // updateTitle has to run before loadDocksAndYardsForTitle, which matches dock and yard
        // entries against the title text.
        updateTitle();
        // 初始化地址列表,并设置地址列表显示Adapter
        shownAddresses = new ArrayList<>();
        addressAdapter = new AddressSectionAdapter(this, shownAddresses);
        viewFinder.filterView.setAdapter(addressAdapter);
        viewFinder.filterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (addressAdapter.isSectionHeader(position)) { // 如果是section头信息,就忽略
                    return;
                }
                finishWithAddress(shownAddresses.get(position)); // 完成地址选择
            }
        });
        // 设置地址搜索框变化事件
        viewFinder.searchView.addTextChangedListener(this);
        // 初始化候选地址列表(用于候选地址过滤)
        candidateAddresses = new ArrayList<>();
        dockSet = new HashSet<String>();
        yardSet = new HashSet<String>();
        // The assets must be parsed before loadDocksAndYardsForTitle reads dockData and yardData,
        // and the adapter and shownAddresses must already exist because that method refreshes
        // them.
        loadDockYardData(); // 加载码头/堆场数据
        loadDocksAndYardsForTitle(); // 加载城市码头数据
        poiSearcher = SuggestionSearch.newInstance(); // 创建地图搜索器
        poiSearcher.setOnGetSuggestionResultListener(searchListener);
    }

    @Override
    protected void onDestroy() {
        // Releases the suggestion searcher created at the end of onCreate before the base teardown
        // runs.
        if (poiSearcher != null) {
            poiSearcher.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_CAN_LOCATION, canLocate);
        outState.putBoolean(KEY_SHOW_DOCK, showDocks);
        super.onSaveInstanceState(outState);
    }

    private void updateTitle() {
        // A district id is collapsed to its parent, so the title names the city and suggestions
        // are searched city-wide; the replaces then strip 市区 and 辖县 from the full name.
        if (LocationHelper.hasDistrict(locationId)) {
            locationId = LocationHelper.getParentId(locationId);
        }
        String title = LocationHelper.getLocationFullName(locationId)//
                .replace("市区", "") //
                .replace("辖县", "");
        viewFinder.titleView.setText(title);
        // Without location choice the title loses its drawables; selectLocation also returns early
        // in that case.
        if (canLocate == false) {
            viewFinder.titleView.setCompoundDrawables(null, null, null, null);
        }
    }

    // 加载码头/堆场数据
    private void loadDockYardData() {
        // Both arrays share one try, so a parse failure in the dock file leaves yardData unparsed
        // as well; the JSONException is only printed.
        try {
            dockData = new JSONArray(AssetReader.readAsset(this, "key_dock.json"));
            yardData = new JSONArray(AssetReader.readAsset(this, "key_yard.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 加载码头/堆场数据
    private void loadDocksAndYardsForTitle() {
        // An entry applies when the title ends with its name: with title AB, entries named B and
        // AB both match, and their lists merge into one set.
        String title = viewFinder.titleView.getText().toString();
        // 加载码头数据
        try {
            dockSet.clear();
            if (dockData != null) {
                for (int i = 0; i < dockData.length(); i++) {
                    JSONObject jo = dockData.getJSONObject(i);
                    if (false == title.endsWith(jo.getString("name"))) {
                        continue;
                    }
                    JSONArray ja = jo.getJSONArray("dock");
                    if (ja != null && ja.length() != 0) {
                        for (int j = 0; j < ja.length(); j++) {
                            dockSet.add(ja.getString(j));
                        }
                    }
                }
            }
            // Only the dock section goes on screen here, and only when showDocks is set and the
            // city has docks; yards appear once a keyword matches them in filterAddresses.
            shownAddresses.clear();
            if (showDocks && dockSet.size() > 0) {
                shownAddresses.add(ADAPTER_TAG + "码头");
                shownAddresses.addAll(dockSet);
            }
            addressAdapter.notifyDataSetChanged();
            // 加载堆场数据
            yardSet.clear();
            if (yardData != null) {
                for (int i = 0; i < yardData.length(); i++) {
                    JSONObject jo = yardData.getJSONObject(i);
                    if (false == title.endsWith(jo.getString("name"))) {
                        continue;
                    }
                    JSONArray ja = jo.getJSONArray("yard");
                    if (ja != null && ja.length() != 0) {
                        for (int j = 0; j < ja.length(); j++) {
                            yardSet.add(ja.getString(j));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so whitespace-only input counts as empty. filterAddresses must
        // finish first because searchPoi, and later the suggestion listener, copy
        // candidateAddresses.
        String keyword = viewFinder.searchView.getText().toString().trim();
        filterAddresses(keyword);
        searchPoi(keyword);
    }

    // 过滤地址
    private void filterAddresses(String keyword) {
        candidateAddresses.clear();
        // An empty keyword gives the same default as loadDocksAndYardsForTitle: the dock section
        // when showDocks is set, otherwise nothing.
        if (keyword.length() == 0) {
            if (showDocks) {
                candidateAddresses.add(ADAPTER_TAG + "码头");
                candidateAddresses.addAll(dockSet);
            }
            return;
        }
        // Substring match per section, with a header inserted only above a non-empty match list.
        // Example: keyword x, docks {ax, b}, yards {xy} gives [#码头, ax, #堆场, xy], with dock order
        // following the HashSet.
        List<String> list1 = new ArrayList<>();
        for (String s : dockSet) {
            if (s.contains(keyword)) { // 搜索过滤
                list1.add(s);
            }
        }
        if (list1.size() > 0) {
            list1.add(0, ADAPTER_TAG + "码头");
        }
        candidateAddresses.addAll(list1);
        List<String> list2 = new ArrayList<>();
        for (String s : yardSet) {
            if (s.contains(keyword)) { // 搜索过滤
                list2.add(s);
            }
        }
        if (list2.size() > 0) {
            list2.add(0, ADAPTER_TAG + "堆场");
        }
        candidateAddresses.addAll(list2);
    }

    // 地图搜索
    private void searchPoi(String keyword) {
        // An empty keyword shows the candidates at once; for any other keyword shownAddresses
        // stays as it was until the suggestion result arrives.
        if (keyword.length() == 0) {
            shownAddresses.clear();
            shownAddresses.addAll(candidateAddresses);
            addressAdapter.notifyDataSetChanged();
            return;
        }
        SuggestionSearchOption option = new SuggestionSearchOption();
        // The city is the title text, the same string used to match docks and yards.
        option.city(viewFinder.titleView.getText().toString());
        option.keyword(keyword);
        poiSearcher.requestSuggestion(option);
    }

    // 地图搜索结果
    private OnGetSuggestionResultListener searchListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult poiResult) {
            // A result that arrives after the box was cleared is dropped, so it cannot overwrite
            // the default list that searchPoi already showed.
            if (viewFinder.searchView.getText().toString().trim().length() == 0) {
                return;
            }
            // With no suggestions, only the local candidates are shown.
            if (poiResult == null || poiResult.getAllSuggestions() == null) {
                shownAddresses.clear();
                shownAddresses.addAll(candidateAddresses);
                addressAdapter.notifyDataSetChanged();
                return;
            }
            List<SuggestionResult.SuggestionInfo> poiSet = poiResult.getAllSuggestions();
            shownAddresses.clear();
            shownAddresses.addAll(candidateAddresses);
            // Map hits follow the local sections under their own header, and each row is the
            // suggestion's key.
            if (poiSet.size() > 0) {
                shownAddresses.add(ADAPTER_TAG + "地图搜索");
            }
            for (SuggestionResult.SuggestionInfo poi : poiSet) {
                shownAddresses.add(poi.key);
            }
            addressAdapter.notifyDataSetChanged();
        }
    };

    // 定位
    public void selectLocation(View view) {
        if (false == canLocate) {
            return;
        }
        // Request code 20 is matched in onActivityResult.
        navigateForResult(SelectLocationActivity.class, 20);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, including a cancelled location pick, leaves the title and the sets
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
        case 20: // 定位地址选择
            locationId = SelectLocationActivity.getLocationExtra(data).id;
            updateTitle(); // 更新标题
            // This resets the shown list to the new city's default; candidateAddresses is rebuilt
            // on the next search edit.
            loadDocksAndYardsForTitle(); // 设置默认码头名称
            break;
        }
    }

    // 完成
    public void ok(View view) {
        // Returns the search text as typed, untrimmed and possibly empty, instead of a list row.
        finishWithAddress(viewFinder.searchView.getText().toString());
    }

    // 完成地址选择
    private void finishWithAddress(String address) {
        // The caller reads these two extras back through getLocationId and getAddress.
        Intent intent = new Intent();
        intent.putExtra("location_field", locationId);
        intent.putExtra("address_field", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static int getLocationId(Intent data) {
        // Gives 0 when the extra is absent.
        return data.getIntExtra("location_field", 0);
    }

    public static String getAddress(Intent data) {
        return data.getStringExtra("address_field");
    }
}
