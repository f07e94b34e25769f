/*
 * Lists the user's income records for one month, page by page, in a pull-to-refresh RecyclerView.
 * The month starts as the current one and changes through a picker on the date label. A month
 * change or a pull-down resets to page 1; a pull-up asks for the next page. loadData builds each
 * request from the shared currentPage, pageSize and yearMonth. The single oilTradeListener uses
 * isLoadMore to decide whether the answer replaces the list or is appended, and which refresh
 * animation to close.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.util.DateFormatter;
import com.cyderia.core.OilCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.OilTradeInfo;
import com.cyderia.data.module.reqeuest.OilTradeRequestBean;
import com.cyderia.ydt.common.adapter.OilTradeAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.AppRefreshHeader;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class InComeMoreActivity extends BaseFinderActivity<InComeMoreViewFinder> implements OnLoadMoreListener,OnRefreshListener {

    @AutoCreate
    public OilCore oilCore;
    private OilTradeAdapter adapter;
    /**
     * 1-based number of the last page asked for; onError undoes a failed increment.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    private String yearMonth;
    /**
     * Read only when a response arrives, so it must be set before loadData is called.
     */
    private boolean isLoadMore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("收入明细");
        initView();
    }

    private void initView(){
        viewFinder.refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        viewFinder.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        viewFinder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));
        viewFinder.refreshLayout.setRefreshFooter(new AppRefreshHeader(this).setSpinnerStyle(SpinnerStyle.MatchLayout));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewFinder.recyclerView.setLayoutManager(linearLayoutManager);
        viewFinder.recyclerView.addItemDecoration(new SpaceItemDecoration(5, 1));
        // Starts with no items; the first response fills it through setNewInstance.
        adapter = new OilTradeAdapter(R.layout.layout_in_come_item, null);
        viewFinder.recyclerView.setAdapter(adapter);
        viewFinder.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showTimePicker(InComeMoreActivity.this, 2, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // The picked date is formatted once for the label and once for the
                        // request, so both show the same month.
                        viewFinder.tvDate.setText(DateFormatter.formatYearMonth(date));
                        yearMonth = DateFormatter.formatYearMonth(date);
                        currentPage = 1;
                        isLoadMore = false;
                        loadData();
                    }
                });
            }
        });
        // Runs after the listeners are wired, so the first load for the current month goes through
        // the same path as later refreshes.
        yearMonth = DateFormatter.formatYearMonth(new Date());
        viewFinder.tvDate.setText(yearMonth);
        loadData();
    }

    private void loadData() {
        OilTradeRequestBean oilTradeRequestBean = new OilTradeRequestBean();
        oilTradeRequestBean.setCurrentPage(currentPage);
        oilTradeRequestBean.setPageSize(pageSize);
        oilTradeRequestBean.setChangeType("0");
        oilTradeRequestBean.setYearMonth(yearMonth);
        showLoading();
        oilCore.getOilTrade(oilTradeRequestBean, oilTradeListener);
    }


    private ActionListener<List<OilTradeInfo>> oilTradeListener = new ActionListener<List<OilTradeInfo>>() {
        @Override
        public void onSuccess(List<OilTradeInfo> data) {
            hideLoading();
            // An empty page on load-more adds nothing but still closes the footer animation.
            if (isLoadMore) {
                viewFinder.refreshLayout.finishLoadMore();
                if (data.size() > 0) {
                    adapter.addData((Collection) data);
                }
            } else {
                viewFinder.refreshLayout.finishRefresh();
                // On refresh, an empty answer clears the old rows, so a month with no records
                // shows the empty layout instead of the previous month's list.
                if (data.size() == 0) {
                    if (adapter.getData().size() > 0) {
                        adapter.getData().clear();
                    }
                    View view = LayoutInflater.from(InComeMoreActivity.this).inflate(R.layout.layout_empty, null);
                    adapter.setEmptyView(view);
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-empty answer replaces the rows outright and drops any pages loaded
                    // earlier.
                    adapter.setNewInstance(data);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(int code, String mesg) {
            hideLoading();
            if (isLoadMore) {
                // Steps back so the next pull-up asks for the same page again. Example: a failure
                // on page 3 sets currentPage to 2, and the next onLoadMore asks for page 3 again.
                currentPage--;
                viewFinder.refreshLayout.finishLoadMore(false);
            } else {
                // Passing false ends the animation as failed.
                viewFinder.refreshLayout.finishRefresh(false);
            }
            showToast(mesg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_come_more;
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        isLoadMore = false;
        loadData();
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        currentPage++;
        isLoadMore = true;
        loadData();
    }
}
