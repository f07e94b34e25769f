/*
 * Lets the user edit a list of tab settings: each row's display flag can be toggled, and rows can
 * be moved up or down. initViews wires the buttons, pull-to-refresh and the RecyclerView adapter,
 * then starts a load whose result arrives in settingListener and replaces the list. Row clicks
 * change settingList in place. The save button sends the adapter's current data under the
 * APP_SEARCH_CARGO_SETTING key. A successful save returns RESULT_OK to the caller and closes the
 * screen; an error only shows a toast.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.MarketTabSettingInfo;
import com.cyderia.ydt.common.adapter.MarketTabAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.AppRefreshHeader;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarketTabSettingActivity extends BaseFinderActivity<MarketTabSettingViewFinder> implements
        View.OnClickListener, OnRefreshListener {

    /**
     * Serves both the load and the save requests. It must be set by the time initViews runs,
     * because initViews calls it directly.
     */
    @AutoCreate
    public MessageCore messageCore;

    /**
     * The list the adapter is built over. The click handler edits and swaps its entries in place,
     * and onLoaded replaces it with each non-empty result and hands that list to the adapter.
     */
    private List<MarketTabSettingInfo> settingList = new ArrayList<>();
    private MarketTabAdapter tabSettingAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_tab_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("找货设置");
        initViews();
    }

    private void initViews() {
        viewFinder.tvSave.setOnClickListener(this);
        viewFinder.layoutBack.setOnClickListener(this);
        viewFinder.refreshLayout.setOnRefreshListener(this);
        viewFinder.refreshLayout.setRefreshHeader(
                new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));
        viewFinder.refreshLayout.setRefreshFooter(new AppRefreshHeader(this).setSpinnerStyle(SpinnerStyle.MatchLayout));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewFinder.recyclerView.setLayoutManager(linearLayoutManager);
        viewFinder.recyclerView.addItemDecoration(new SpaceItemDecoration(5, 1));
        tabSettingAdapter = new MarketTabAdapter(this, R.layout.layout_tab_setting_item, settingList);
        viewFinder.recyclerView.setAdapter(tabSettingAdapter);
        tabSettingAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, final int position) {
                // The row is fetched before any swap, so both move checks read the clicked row's
                // move flag.
                final MarketTabSettingInfo info = settingList.get(position);
                switch (view.getId()) {
                    case R.id.iv_switch:
                        // Only 1 counts as shown; any other value becomes 1, so after a click the
                        // flag is always 0 or 1.
                        if (settingList.get(position).getDisplay() == 1) { //显示
                            settingList.get(position).setDisplay(0);
                        } else { //不显示
                            settingList.get(position).setDisplay(1);
                        }
                        // A whole-list refresh redraws the changed row's switch image.
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_up:
                        // The first row cannot move up, and for row 0, position - 1 would be out
                        // of range for the swap.
                        if (position == 0) {
                            return;
                        }
                        if (info.getMove() == 0) {
                            showToast("该条显示不可移动");
                            return;
                        }
                        // Example: clicking up on position 3 swaps entries 3 and 2, then
                        // notifyItemMoved(3, 2) moves that row on screen to match.
                        Collections.swap(settingList, position, position - 1);
                        tabSettingAdapter.notifyItemMoved(position, position - 1);
                        break;
                    case R.id.tv_down:
                        // The last row cannot move down. Without this check, position + 1 would be
                        // past the end and swap would throw IndexOutOfBoundsException.
                        if (position == adapter.getData().size() - 1) {
                            return;
                        }
                        if (info.getMove() == 0) {
                            showToast("该条显示不可移动");
                            return;
                        }
                        Collections.swap(settingList, position, position + 1);
                        tabSettingAdapter.notifyItemMoved(position, position + 1);
                        break;

                    default:
                        break;
                }
            }
        });

        // The indicator shown here is hidden by settingListener on both success and error.
        // settingListener is already assigned at this point, because field initializers run when
        // the activity is constructed, before onCreate.
        showLoading();
        messageCore.getMarketTabSetting(settingListener);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        messageCore.getMarketTabSetting(settingListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Reads the rows in the order the user sees them, including toggles and moves made
                // since the last load.
                List<MarketTabSettingInfo> list = tabSettingAdapter.getData();
                showLoading();
                messageCore.saveMarketTabSetting("APP_SEARCH_CARGO_SETTING", list, saveListener);
                break;
            case R.id.layout_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * On success it shows the returned message and sets RESULT_OK before finish, so the caller can
     * tell the settings changed. On error the screen stays open for another try.
     */
    private ActionListener<String> saveListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String data) {
            onSaved(data);
        }

        public void onSaved(String message) {
            hideLoading();
            showToast(message);
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onError(int errCode, String errMessage) {
            hideLoading();
            showToast(errMessage);
        }
    };

    private ActionListener<List<MarketTabSettingInfo>> settingListener = new ActionListener<List<MarketTabSettingInfo>>() {
        @Override
        public void onSuccess(List<MarketTabSettingInfo> data) {
            onLoaded(data);
        }

        public void onLoaded(List<MarketTabSettingInfo> tabSettingList) {
            hideLoading();
            viewFinder.refreshLayout.finishRefresh();
            // A null or empty result returns early, keeping the current list on screen.
            if (tabSettingList == null) return;
            if (tabSettingList.size() == 0) return;
            // The new list becomes settingList so that later row clicks act on the data now shown.
            settingList = tabSettingList;
            tabSettingAdapter.setNewInstance(settingList);
        }

        @Override
        public void onError(int errCode, String errMessage) {
            hideLoading();
            viewFinder.refreshLayout.finishRefresh();
            showToast(errMessage);
        }
    };
}
