/*
 * Runs a search over lists of origin ids, destination ids and keywords, and shows the results in a
 * list with pull-to-refresh and load-more. Filters come either from fragment arguments (a
 * RouteCondition, which hides the location pickers) or from defaults taken from the user session
 * and the last location. Popup windows later replace a filter and run the search again. Results
 * reach searchListener; when nearby mode is on and a search returns fewer than five items or
 * load-more runs dry, searchNearby starts a second SearchCore, whose results moreSearchListener
 * appends after a blank separator item. Recognized text is parsed by messageCore into a route or
 * keyword search.
 */
package com.cyderia.ydt.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyderia.core.MessageCore;
import com.cyderia.core.SearchCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.SearchListListener;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.session.UserSession;
import com.cyderia.data.pay.AppSettings;
import com.cyderia.data.module.LocationItem;
import com.cyderia.data.module.RecognizeParseResult;
import com.cyderia.data.module.RouteCondition;
import com.cyderia.data.module.SearchItem;
import com.cyderia.data.module.User;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.ydt.common.activity.BrowseActivity;
import com.cyderia.ydt.common.adapter.SearchAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.LoadListView;
import com.cyderia.ydt.common.window.CarOptionsWindow;
import com.cyderia.ydt.common.window.CityPickerWindow;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class SearchFragment extends BaseFragment<SearchViewFinder> implements View.OnClickListener {
    /**
     * Indexes 0, 1 and 2 map to the from, to and keyword layouts; each view's tag holds its index.
     */
    private final int tabCount = 3;
    private View[] tabViews = new View[tabCount];

    // 出发地 目的地 关键字
    private List<Integer> fromIds = new ArrayList<>();
    private List<Integer> toIds = new ArrayList<>();
    private List<String> keyWords = new ArrayList<>();

    /**
     * Set only from the arguments; when non-null, onActivityCreated uses route mode and skips the
     * default origin lookup.
     */
    private RouteCondition routeCondition;

    // 剔除的关键词
    private List<String> removedKeys = new ArrayList<>();

    // 结果列表相关变量
    private List<SearchItem> searchResults;
    private SearchAdapter resultAdapter;
    /**
     * Index of the first separator item (id 0) in searchResults, or -1 if there is none; the
     * scroll listener shows tipView once the first visible row reaches it.
     */
    private int emptyItemIndex;
    /**
     * Read from the open_nearby_field argument; it stays false when there are no arguments.
     */
    private boolean nearbyEnabled;

    // 搜索执行
    @AutoCreate
    public SearchCore searchCore;
    // 搜索执行(附近)
    public SearchCore nearbySearchCore;
    // 用于解析识别结果
    @AutoCreate
    public MessageCore messageCore;

    // 弹窗相关变量
    private CityPickerWindow fromWindow; // 出发地弹窗
    private CityPickerWindow toWindow; // 目的地弹窗
    private CarOptionsWindow keyWindow; // 关键字窗口

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before super.onCreateView. onActivityCreated() checks routeCondition to choose route
        // mode or the default locations.
        if (getArguments() != null) {
            // Location ids and keywords are copied out of the condition into this fragment's own
            // lists, which later picks clear and refill.
            if (getArguments().getSerializable("condition_field") != null) {
                routeCondition = (RouteCondition) getArguments().getSerializable("condition_field");
                for (LocationItem location : routeCondition.getFromList()) {
                    fromIds.add(location.id);
                }
                for (LocationItem location : routeCondition.getToList()) {
                    toIds.add(location.id);
                }
                keyWords.addAll(routeCondition.getKeyList());
            }
            // getBoolean gives false when the key is missing.
            nearbyEnabled = getArguments().getBoolean("open_nearby_field");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        finder.recordButton.setOnClickListener(this);
        finder.keyBackView.setOnClickListener(this);
        // With a route, the labels for origin and destination are hidden and only the keyword text
        // is refreshed.
        if (routeCondition != null) {
            showRouteMode();
        } else {
            initDefaultFrom();
            showNationwideTo();
        }
        initTabViews();
        initListViews();
        // The first search runs with whatever filters were set above, including empty lists.
        search(); // 初始搜索
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.key_back_view) {
            restoreKeys();
        } else if (id == R.id.record_button) {
            openActivity(BrowseActivity.class);
        }
    }

    // 执行搜索
    private void search() {
        // Starts a new query on the main core; its answer reaches searchListener.onSuccess, which
        // also drops any nearby core.
        searchCore.search(0, fromIds, toIds, keyWords, searchListener);
        finder.refreshLayout.setRefreshing(true);
    }

    // 路线模式
    private void showRouteMode() {
        // Route mode hides the title, origin and destination layouts, so only the keyword filter
        // stays visible.
        finder.titleLayout.setVisibility(View.GONE);
        finder.fromLayout.setVisibility(View.GONE);
        finder.toLayout.setVisibility(View.GONE);
        refreshKeyText();
    }

    // 初始出发地
    private void initDefaultFrom() {
        User user = UserSession.get();
        // Origin fallback order: the profile's loc_id, then the id found for the last location's
        // name, then msgloc, lifted to its parent when hasDistrict holds. A value of 0 means that
        // stage found nothing.
        int from = user.loc_id; // 先从用户资料里取
        if (from == 0) { // 再从普通位置里取
            LocationMessage locationMessage = AppSettings.getLastLocation();
            if (locationMessage != null) {
                from = LocationHelper.getLocationIdByName(locationMessage.getLocName());
            }
            if (from == 0) { // 最后取用户的 msgloc
                from = user.msgloc;
                if (LocationHelper.hasDistrict(from)) { // 该地区为县级，则取上级
                    from = LocationHelper.getParentId(from);
                }
            }
        }
        // Added even when every source returned 0.
        fromIds.add(from);
        refreshFromText();
    }

    // 初始目的地("全国")
    private void showNationwideTo() {
        // toIds is left empty; refreshToText shows the same 全国 text for an empty list.
        finder.toView.setText("全国");
        finder.toTextView.setText("全国");
    }

    // 初始化顶部Tab按钮
    private void initTabViews() {
        tabViews[0] = finder.fromLayout;
        tabViews[1] = finder.toLayout;
        tabViews[2] = finder.keyLayout;
        for (int i = 0; i < tabCount; i++) {
            tabViews[i].setTag(i);
            tabViews[i].setOnClickListener(tabClickListener);
        }
    }
    // Tab按钮点击事件
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in initTabViews gives the index; all tabs are deselected except the
            // clicked one, and the matching window's dismiss listener clears it again.
            int tabIndex = (Integer) v.getTag();
            for (int i = 0; i < tabCount; i++) {
                tabViews[i].setSelected(i == tabIndex);
            }
            switch (tabIndex) {
            case 0:
                showFromWindow();
                break;
            case 1:
                showToWindow();
                break;
            case 2:
                showKeyWindow();
                break;
            default:
                break;
            }
        }
    };

    // 初始化结果区列表
    private void initListViews() {
        searchResults = new ArrayList<SearchItem>();
        resultAdapter = new SearchAdapter(getActivity(), searchResults);
        // The adapter receives the keyWords list itself, which later picks clear and refill in
        // place.
        resultAdapter.setKeywords(keyWords);

        resultAdapter.setListener(new SearchAdapter.SearchListener() { // 列表项中的事件监听
        });
        finder.listView.setAdapter(resultAdapter); // 设置Adapter
        finder.listView.setOnLoadListener(new LoadListView.OnLoadListener() { // 设置加载更多滚动监听
            @Override
            public void onLoadMore() {
                // nearbySearchCore is non-null only between searchNearby starting a nearby search
                // and the next searchListener.onSuccess, so load-more keeps paging whichever
                // result set was appended last.
                if (nearbySearchCore == null) {
                    searchCore.searchMore(searchListener);
                } else {
                    nearbySearchCore.searchMore(moreSearchListener);
                }
            }
        });
        finder.listView.setCustomOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 先不处理
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Also returns early while the list is empty, since any index is then out of
                // range.
                if (firstVisibleItem < 0 || firstVisibleItem >= searchResults.size()) {
                    return;
                }
                if (emptyItemIndex == -1) {
                    return;
                }
                // Example: with the separator at index 3, the tip shows once row 3 or a later row
                // is the first visible one, and hides when scrolled back above it.
                if (firstVisibleItem >= emptyItemIndex) {
                    finder.tipView.setVisibility(View.VISIBLE);
                } else {
                    finder.tipView.setVisibility(View.GONE);
                }
            }
        });
        finder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long id) {
                SearchItem resultItem = searchResults.get(pos);
            }
        });
        finder.refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
        finder.refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override public void onRefresh() {
                        // Pull-to-refresh always uses the main core; onRefreshSuccess prepends the
                        // new items and rescans for the separator.
                        searchCore.searchRefresh(searchListener);
                    }
                });
    }
    // 显示出发地弹窗
    private void showFromWindow() {
        // The window is built once and reused; its selected id is set only at creation, from the
        // first origin id or 0 when there is none.
        if (fromWindow == null) {
            fromWindow = new CityPickerWindow(getContext(), 1);
            int selectedId = fromIds.size() == 0 ? 0 : fromIds.get(0);
            fromWindow.setSelectedId(selectedId);
            fromWindow.setCityPickListener(new CityPickerWindow.CityPickListener() {
                @Override
                public void onCitySelected(LocationItem city) {
                    fromIds.clear();
                    // A city with id 0 leaves fromIds empty, which refreshFromText shows as 全国.
                    if (city.id != 0) {
                        fromIds.add(city.id);
                    }
                    refreshFromText();
                    search();
                }
            });
            fromWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    finder.fromLayout.setSelected(false);
                }
            });
        }
        // Anchored under lineView, like the other two windows.
        fromWindow.showAsDropDown(finder.lineView);
    }

    // 显示目的地弹窗
    private void showToWindow() {
        if (toWindow == null) {
            // Same pattern as the origin window, but with mode 2 and toIds.
            toWindow = new CityPickerWindow(getContext(), 2);
            int selectedId = toIds.size() == 0 ? 0 : toIds.get(0);
            toWindow.setSelectedId(selectedId);
            toWindow.setCityPickListener(new CityPickerWindow.CityPickListener() {
                @Override
                public void onCitySelected(LocationItem city) {
                    toIds.clear();
                    if (city.id != 0) {
                        toIds.add(city.id);
                    }
                    refreshToText();
                    search();
                }
            });
            toWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    finder.toLayout.setSelected(false);
                }
            });
        }
        toWindow.showAsDropDown(finder.lineView);
    }

    // 显示关键词弹窗
    private void showKeyWindow() {
        if (keyWindow == null) {
            // Built once with car names enabled; each selection replaces all keywords and searches
            // again.
            keyWindow = new CarOptionsWindow.CarOptionsWindowBuilder(getContext()).enableCarName().build();
            keyWindow.setOnSelectListener(new CarOptionsWindow.OnOptionsSelectedListener() {
                @Override
                public void onSelected(List<String> text) {
                    keyWords.clear();
                    keyWords.addAll(text);
                    refreshKeyText();
                    search();
                }
            });
            keyWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    finder.keyLayout.setSelected(false);
                }
            });
        }
        keyWindow.showAsDropDown(finder.lineView);
    }

    // 还原剔除的关键词
    private void restoreKeys() {
        // Puts the removed keywords back and empties removedKeys, then searches again and hides
        // the restore button.
        keyWords.clear();
        keyWords.addAll(removedKeys);
        removedKeys.clear();
        refreshKeyText();
        search();
        finder.keyBackView.setVisibility(View.GONE);
    }

    // 修改出发地文本
    private void refreshFromText() {
        String text = joinIds(fromIds);
        TextView fromView = finder.fromView;
        TextView fromTextView = finder.fromTextView;
        // An empty id list shows 全国 in both origin labels.
        if (text.length() == 0) {
            fromView.setText("全国");
            fromTextView.setText("全国");
        } else {
            fromView.setText(text);
            fromTextView.setText(text);
        }
    }

    // 修改目的地文本
    private void refreshToText() {
        String text = joinIds(toIds);
        TextView toView = finder.toView;
        TextView toTextView = finder.toTextView;
        if (text.length() == 0) {
            toView.setText("全国");
            toTextView.setText("全国");
        } else {
            toView.setText(text);
            toTextView.setText(text);
        }
    }

    // 修改关键词文本
    private void refreshKeyText() {
        String text = joinKeys(keyWords);
        TextView view = finder.keyView;
        // An empty keyword list shows the 刷选 placeholder text.
        if (text.length() == 0) {
            view.setText("刷选");
        } else {
            view.setText(text);
        }
    }

    // 拼接多个地名为标题
    private String joinIds(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        // Example: ids [a, b] give getLocationName(a, 1) + " " + getLocationName(b, 1); no space
        // follows the last name.
        for (int i = 0; i < ids.size(); i++) {
            sb.append(LocationHelper.getLocationName(ids.get(i), 1));
            if (i != ids.size() - 1) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    // 拼接多个关键词为标题
    private String joinKeys(List<String> keys) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            sb.append(keys.get(i));
            if (i != keys.size() - 1) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    // 搜索附近
    private boolean searchNearby() {
        // Continues only if at least one side has exactly one id; from [5] with to [] continues,
        // while from [] with to [7, 8] returns false.
        if (fromIds.size() != 1 && toIds.size() != 1) {
            return false;
        }
        // A side with zero ids or several ids counts as 0 from here on.
        int fromId = fromIds.size() == 1 ? fromIds.get(0) : 0;
        int toId = toIds.size() == 1 ? toIds.get(0) : 0;
        if (LocationHelper.isProvinceId(fromId)) { // 不支持省份
            fromId = 0;
        }
        if (LocationHelper.isProvinceId(toId)) { // 不支持省份
            toId = 0;
        }
        // If both sides were dropped, whether for count or as provinces, no nearby search starts.
        if (fromId == 0 && toId == 0) {
            return false;
        }
        List<Integer> currentFromIds = null;
        List<Integer> currentToIds = null;
        int type = 255;
        // If only one side is usable, that side is widened to its nearby ids and the other keeps
        // its current list; with fromId 5 and toId 0, nearby ids of 5 are searched against the
        // unchanged toIds.
        if (fromId == 0 || toId == 0) {
            if (fromId != 0) { // 只修改出发地
                currentFromIds = LocationHelper.getNearbyLocationIds(fromId, type);
                currentToIds = toIds;
            } else if (toId != 0) { // 只修改目的地
                currentFromIds = fromIds;
                currentToIds = LocationHelper.getNearbyLocationIds(toId, type);
            }
        } else {
            currentFromIds = LocationHelper.getNearbyLocationIds(fromId, type);
            currentToIds = LocationHelper.getNearbyLocationIds(toId, type);
        }
        if (currentFromIds == null || currentToIds == null) {
            return false;
        }
        // Gives up only when both lists are empty; one empty list still allows the search.
        if (currentFromIds.size() == 0 && currentToIds.size() == 0) {
            return false;
        }
        // A new core for each nearby search, so load-more on it pages through nearby results; its
        // callbacks go to moreSearchListener.
        nearbySearchCore = new SearchCore();
        nearbySearchCore.search(0, currentFromIds, currentToIds, keyWords, moreSearchListener);
        return true;
    }

    private void findEmptyItemIndex() {
        // A linear scan in which the first item with id 0 wins; that is the separator
        // moreSearchListener inserts.
        for (int i = 0; i < searchResults.size(); i++) {
            if (searchResults.get(i).id == 0) {
                emptyItemIndex = i;
                return;
            }
        }
        emptyItemIndex = -1;
    }

    // 解析识别出的文本
    public void recognize(String text) {
        // Null or empty text returns before the progress indicator is shown.
        if (text == null) {
            return;
        }
        if (text.length() == 0) {
            return;
        }
        showProgress();
        // hideProgress runs in both callbacks of recognizeListener.
        messageCore.parseRecognizeResult(text, recognizeListener);
    }

    // 搜索结果回调
    private SearchListListener<SearchItem> searchListener = new SearchListListener<SearchItem>() {
        @Override public void onSuccess(List<SearchItem> items, int count) {
            // A new result set ends any nearby phase, so load-more goes back to the main core and
            // the separator state is reset.
            nearbySearchCore = null;
            emptyItemIndex = -1;
            finder.tipView.setVisibility(View.GONE);
            searchResults.clear();
            searchResults.addAll(items);
            resultAdapter.notifyDataSetChanged();
            // Under five items with nearby on, a nearby search is tried; if it starts, the spinner
            // keeps running until moreSearchListener handles its answer.
            if (items.size() < 5 && nearbyEnabled) {
                // 显示一些附近的内容
                boolean needLoadNearby = searchNearby();
                if (!needLoadNearby) {
                    finder.refreshLayout.setRefreshing(false);
                    if (items.size() > 0) {
                        finder.listView.setSelection(0);
                    }
                }
            } else {
                finder.refreshLayout.setRefreshing(false);
                if (items.size() > 0) {
                    finder.listView.setSelection(0);
                }
            }
        }
        @Override public void onRefreshSuccess(List<SearchItem> items, int count) {
            // Refresh items go in front, which shifts any separator, so its index is found again.
            searchResults.addAll(0, items);
            resultAdapter.notifyDataSetChanged();
            finder.refreshLayout.setRefreshing(false); // 刷新结束
            findEmptyItemIndex();
        }

        @Override public void onMoreSuccess(List<SearchItem> items, int count) {
            searchResults.addAll(items);
            resultAdapter.notifyDataSetChanged();
            // An empty page ends main paging; with nearby on, a started nearby search keeps the
            // loading state until it answers, hence the early return.
            if (items.size() == 0) {
                if (nearbyEnabled) {
                    boolean needLoadNearby = searchNearby();
                    if (!needLoadNearby) {
                        showToast("没有更多数据了");
                        finder.listView.setLoading(false);
                    }
                    return;
                } else {
                    showToast("没有更多数据了");
                }
            }
            finder.listView.setLoading(false);
        }

        @Override public void onError(int code, String message) {
            // Both the pull and load-more indicators are stopped, whichever one was active.
            finder.refreshLayout.setRefreshing(false); // 刷新结束
            finder.listView.setLoading(false);
        }
    };

    // 搜索结果回调（附近）
    private SearchListListener<SearchItem> moreSearchListener = new SearchListListener<SearchItem>() {
        @Override public void onSuccess(List<SearchItem> items, int count) {
            // True whenever the list holds fewer than five items, counting every page loaded so
            // far; it decides between scrolling to the top and the no-more toast.
            boolean sourceResultsEmpty = searchResults.size() < 5;
            if (items.size() == 0) {
                finder.refreshLayout.setRefreshing(false); // 刷新结束
                finder.listView.setLoading(false);
                if (sourceResultsEmpty) {
                    if (searchResults.size() > 0) {
                        finder.listView.setSelection(0);
                    }
                } else {
                    showToast("没有更多数据了");
                }
                return;
            }
            // The blank item marks where nearby results begin; findEmptyItemIndex later finds it
            // as the first item whose id is 0.
            items.add(0, new SearchItem()); // 加入空的项目作为附近结果的分隔
            searchResults.addAll(items);
            resultAdapter.notifyDataSetChanged();
            finder.refreshLayout.setRefreshing(false); // 刷新结束
            finder.listView.setLoading(false);
            findEmptyItemIndex();
            if (sourceResultsEmpty && searchResults.size() > 0) {
                finder.listView.setSelection(0);
            }
        }

        // Refresh always goes through the main core, so this callback has nothing to do.
        @Override public void onRefreshSuccess(List<SearchItem> items, int count) {
            // do nothing
        }

        @Override public void onMoreSuccess(List<SearchItem> items, int count) {
            // Nearby pages are appended after the separator; an empty page only shows the no-more
            // toast.
            searchResults.addAll(items);
            resultAdapter.notifyDataSetChanged();
            finder.listView.setLoading(false);
            if (items.size() == 0) {
                showToast("没有更多数据了");
            }
        }

        @Override public void onError(int code, String message) {
            finder.refreshLayout.setRefreshing(false); // 刷新结束
            finder.listView.setLoading(false);
        }
    };

    // 记录回调
    private ActionListener<Void> addRecordListener = new ActionListener<Void>() {
        @Override public void onSuccess(Void result) {
            System.err.println("添加记录成功");
        }

        @Override public void onError(int code, String message) {
            System.err.println("添加记录失败 : " + message);
        }
    };

    // 解析识别结果回调
    private ActionListener<RecognizeParseResult> recognizeListener = new ActionListener<RecognizeParseResult>() {
        @Override public void onSuccess(RecognizeParseResult result) {
            hideProgress();
            // A route needs both ids non-zero; otherwise a non-empty key replaces the keywords,
            // and a result with neither only hides the progress.
            if (result.getFrom() != 0 && result.getTo() != 0) {
                fromIds.clear();
                fromIds.add(result.getFrom());
                toIds.clear();
                toIds.add(result.getTo());
                refreshFromText();
                refreshToText();
                search();
            } else if (!TextUtils.isEmpty(result.getKey())) {
                // 关键词搜索
                keyWords.clear();
                keyWords.add(result.getKey());
                refreshKeyText();
                search();
            }
        }
        @Override public void onError(int code, String message) {
            hideProgress();
            // Filters are left unchanged when parsing fails.
            showToast("识别失败，请重试");
        }
    };

}
