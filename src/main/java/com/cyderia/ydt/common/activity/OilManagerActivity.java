/*
 * Shows paged driver orders for the station passed in the oilStationId extra, fetched with
 * shopMallCore.driverOrder using the current page, station and order status. Pull to refresh, load
 * more and the two tabs share the page, loadingMore and orderStatus fields. The single
 * orderListener reads loadingMore to decide whether a response is appended to the adapter or
 * replaces its data. The tabs set orderStatus to 3 or 4 and restart from page 1.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyderia.core.ShopMallCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.OilOrderDetailModel;
import com.cyderia.ydt.common.adapter.OilConsumeAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collection;
import java.util.List;

public class OilManagerActivity extends BaseFinderActivity<OilManagerViewFinder> implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {
    private OilConsumeAdapter adapter;
    /**
     * Pages count from 1. onRefresh resets page to 1, and onLoadMore adds one before each request.
     */
    private int page = 1;
    /**
     * Starts at 3, the value the tv_fen tab selects, so the first load matches that tab.
     */
    private int orderStatus = 3;
    /**
     * Only onLoadMore sets this to true; refresh and tab clicks clear it, and because it starts
     * false the load from onCreate takes the replace branch.
     */
    private boolean loadingMore;
    private String stationId;
    @AutoCreate
    public ShopMallCore shopMallCore;
    private ActionListener<List<OilOrderDetailModel>> orderListener = new ActionListener<List<OilOrderDetailModel>>() {
        @Override
        public void onSuccess(List<OilOrderDetailModel> list) {
            hideLoading();
            if (loadingMore) {
                viewFinder.refreshLayout.finishLoadMore(0);
                adapter.addData((Collection<OilOrderDetailModel>) list);
            } else {
                viewFinder.refreshLayout.finishRefresh(0);
                adapter.setNewInstance(list);
                // The empty view is installed only when a replacing load returns no rows; an empty
                // load-more result keeps the rows already shown.
                if (list.size() == 0) {
                    View emptyView = LayoutInflater.from(OilManagerActivity.this).inflate(R.layout.layout_empty, null);
                    adapter.setEmptyView( emptyView);
                }
            }
        }

        @Override
        public void onError(int code, String error) {
            hideLoading();
            if (loadingMore) {
                // Undoes the increment from onLoadMore so a retry asks for the same page: with
                // page 2 shown, load more requests 3 and fails, page goes back to 2, and the next
                // attempt requests 3 again.
                page--;
                viewFinder.refreshLayout.finishLoadMore(false);
            } else {
                viewFinder.refreshLayout.finishRefresh(false);
            }
            showToast(error);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("加油卡分配管理");
        stationId = getIntent().getStringExtra("oilStationId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewFinder.recycler.setLayoutManager(linearLayoutManager);
        viewFinder.recycler.addItemDecoration(new SpaceItemDecoration(10, 1));
        // Created with no data; the first successful response fills it through setNewInstance.
        adapter = new OilConsumeAdapter(R.layout.layout_oil_detail_item, null);
        viewFinder.recycler.setAdapter(adapter);
        // The casts select the setter overload each interface needs, since the activity implements
        // both listener types.
        viewFinder.refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        viewFinder.refreshLayout.setOnRefreshLoadMoreListener((OnRefreshLoadMoreListener) this);
        viewFinder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));
        viewFinder.refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        viewFinder.tvFen.setOnClickListener(this);
        viewFinder.tvKou.setOnClickListener(this);
        // The first request uses page 1 and orderStatus 3 with loadingMore false, so its result
        // goes through the refresh branch.
        shopMallCore.driverOrder(page, stationId, orderStatus, orderListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_manager;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before the request: after page 1, load more asks for page 2, and the listener
        // appends that result.
        page++;
        loadingMore = true;
        shopMallCore.driverOrder(page, stationId, orderStatus, orderListener);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadingMore=false;
        shopMallCore.driverOrder(page, stationId, orderStatus, orderListener);
    }

    @Override
    public void onClick(View v) {
        // Reset before the switch so a tab change requests a fresh first page that replaces the
        // current rows.
        loadingMore = false;
        page = 1;
        switch (v.getId()) {
            case R.id.tv_fen:
                orderStatus = 3;
                viewFinder.tvFen.setBackgroundResource(R.drawable.shape_green);
                viewFinder.tvKou.setBackgroundResource(R.drawable.shape_white_oil);
                viewFinder.tvFen.setTextColor(getResources().getColor(R.color.white));
                viewFinder.tvKou.setTextColor(getResources().getColor(R.color.color_222222));
                shopMallCore.driverOrder(page, stationId, orderStatus, orderListener);
                break;
            case R.id.tv_kou:
                orderStatus = 4;
                viewFinder.tvFen.setBackgroundResource(R.drawable.shape_white_oil);
                viewFinder.tvKou.setBackgroundResource(R.drawable.shape_green);
                viewFinder.tvFen.setTextColor(getResources().getColor(R.color.color_222222));
                viewFinder.tvKou.setTextColor(getResources().getColor(R.color.white));
                shopMallCore.driverOrder(page, stationId, orderStatus, orderListener);
                break;
        }

    }

}
