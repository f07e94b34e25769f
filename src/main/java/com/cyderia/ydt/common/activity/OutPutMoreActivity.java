/*
 * Shows a paged list of oil trade records for one year-month, fetched from OilCore with change
 * type "1" and 20 rows per page. initView sets up the pull-to-refresh layout, the list and the
 * month picker, then loads the current month. Refresh, month selection and load-more each set
 * currentPage and loadingMore before calling loadData. The shared tradeListener reads loadingMore
 * to decide whether a result replaces the list or is appended to it.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyderia.core.OilCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.OilTradeInfo;
import com.cyderia.data.module.reqeuest.OilTradeRequestBean;
import com.cyderia.util.DateFormatter;
import com.cyderia.ydt.common.adapter.OilTradeAdapter2;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.AppRefreshHeader;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;

/**
 * 支出明细
 */
public class OutPutMoreActivity extends BaseFinderActivity<OutPutMoreViewFinder> implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener{
    @AutoCreate
    public OilCore oilCore;

    private OilTradeAdapter2 adapter;
    private String yearMonth;
    /**
     * 1-based page number sent with each request; load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * True when the last request was a load-more. It stays set until a refresh or a month pick
     * clears it, and both listener callbacks branch on it.
     */
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("支出明细");
        initView();
    }

    private void initView() {
        viewFinder.refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        viewFinder.refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);
        viewFinder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));
        viewFinder.refreshLayout.setRefreshFooter(new AppRefreshHeader(this).setSpinnerStyle(SpinnerStyle.MatchLayout));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        viewFinder.recyclerView.setLayoutManager(manager);
        viewFinder.recyclerView.addItemDecoration(new SpaceItemDecoration(5, 1));
        // The adapter starts with no data; rows arrive only through handleTrades.
        adapter = new OilTradeAdapter2(R.layout.layout_out_put_item, null);
        viewFinder.recyclerView.setAdapter(adapter);

        viewFinder.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showTimePicker(OutPutMoreActivity.this, 2, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // Picking a month restarts at page 1 in replace mode, so the new month's
                        // rows are not appended to the old month's rows.
                        viewFinder.tvDate.setText(DateFormatter.formatYearMonth(date));
                        yearMonth = DateFormatter.formatYearMonth(date);
                        currentPage = 1;
                        loadingMore = false;
                        loadData();
                    }
                });
            }
        });

        // The first load uses the current month, formatted the same way as picked months so tvDate
        // and the request agree.
        yearMonth = DateFormatter.formatYearMonth(new Date());
        viewFinder.tvDate.setText(yearMonth);

        loadData();
    }

    private void loadData() {
        // Builds the request from the current paging state and month. tradeListener is a field
        // initialised at construction, so it is already set when onCreate reaches this call.
        OilTradeRequestBean param = new OilTradeRequestBean();
        param.setCurrentPage(currentPage);
        param.setPageSize(pageSize);
        param.setChangeType("1");
        param.setYearMonth(yearMonth);
        showLoading();
        oilCore.getOilTrade(param, tradeListener);
    }

    private ActionListener<List<OilTradeInfo>> tradeListener = new ActionListener<List<OilTradeInfo>>() {
        @Override
        public void onSuccess(List<OilTradeInfo> data) {
            handleTrades(data);
        }

        @Override
        public void onError(int i, String s) {
            hideLoading();
            // Rolling the page back makes the next load-more ask for the same page again: page 3
            // fails, currentPage returns to 2, and the next pull requests 3.
            if (loadingMore) {
                viewFinder.refreshLayout.finishLoadMore();
                --currentPage;
            } else {
                viewFinder.refreshLayout.finishRefresh();
            }
            showToast(s);
        }

        private void handleTrades(List<OilTradeInfo> trades) {
            hideLoading();
            if (loadingMore) {
                viewFinder.refreshLayout.finishLoadMore();
                // In append mode an empty page only stops the footer spinner and leaves the list
                // as it is.
                if (trades.size() > 0) {
                    adapter.addData(trades);
                }
            } else {
                viewFinder.refreshLayout.finishRefresh();
                // An empty first page clears any rows from an earlier month and shows the empty
                // layout instead.
                if (trades.size() == 0) {
                    if (adapter.getData().size() > 0) {
                        adapter.getData().clear();
                    }
                    View view = LayoutInflater.from(OutPutMoreActivity.this).inflate(R.layout.layout_empty, null);
                    adapter.setEmptyView(view);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setNewData(trades);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    // pull to refresh: reload the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        loadingMore = false;
        loadData();
    }

    // load the next page
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ++currentPage;
        loadingMore = true;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_put_more;
    }
}
