/*
 * Shows a paged list of orders fetched through shopMallCore.driverOrder, filtered by an optional
 * start and end time picked from date dialogs. onCreate, the search button, pull-to-refresh and
 * pull-up all send the same request and differ only in the page they ask for and the loadingMore
 * flag. The single orderListener then either appends the result to the adapter or replaces its
 * list. Because that listener decides from loadingMore when the response arrives, page and
 * loadingMore must be set before each request is sent.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.util.DateFormatter;
import com.cyderia.core.ShopMallCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.OilOrderDetailModel;
import com.cyderia.ydt.common.adapter.OilRefuelAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class OilOrderDetailActivity extends BaseFinderActivity<OilOrderDetailViewFinder> implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * This class never assigns the field itself, yet onCreate calls it right after super.onCreate.
     */
    @AutoCreate
    public ShopMallCore shopMallCore;
    /**
     * One-based page index. Search and refresh reset it to 1, load-more raises it before the
     * request, and onError lowers it again. For example, if page 3 fails, page drops back to 2, so
     * the next pull asks for 3 again.
     */
    private int page = 1;
    private OilRefuelAdapter adapter;
    /**
     * Set before each request because orderListener reads it when the response arrives.
     */
    private boolean loadingMore = false;
    /**
     * Both bounds start empty, so the first load sends "" for each. The pickers only store a new
     * value. It takes effect on the next search, refresh or load-more, not on the list already
     * shown.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("订单明细");
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        viewFinder.recycler.setLayoutManager(llm);
        viewFinder.recycler.addItemDecoration(new SpaceItemDecoration(10, RecyclerView.VERTICAL));
        // The adapter starts with no data; orderListener fills it through setNewInstance or
        // addData.
        adapter = new OilRefuelAdapter(R.layout.layout_oil_detail_item, null);
        viewFinder.recycler.setAdapter(adapter);
        viewFinder.refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        viewFinder.refreshLayout.setOnRefreshLoadMoreListener(this);
        // 下拉刷新
        viewFinder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));
        // 上拉加载更多
        viewFinder.refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        viewFinder.tvStartTime.setOnClickListener(this);
        viewFinder.tvEndTime.setOnClickListener(this);
        viewFinder.tvSearch.setOnClickListener(this);
        // orderListener calls hideLoading on both success and error, so every showLoading is
        // matched.
        showLoading();
        shopMallCore.driverOrder(page, "", startTime, endTime, orderListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_order_detail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_startTime:
                // Picking a date formats it twice, once for the field and once for the stored
                // filter. No request is sent here; the user must press search.
                DialogHelper.showTimePicker(OilOrderDetailActivity.this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvStartTime.setText(DateFormatter.format(date));
                        startTime = DateFormatter.format(date);
                    }
                });
                break;
            case R.id.tv_endTime:
                DialogHelper.showTimePicker(OilOrderDetailActivity.this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvEndTime.setText(DateFormatter.format(date));
                        endTime = DateFormatter.format(date);
                    }
                });
                break;
            case R.id.tv_search:
                // Searching restarts at page 1 and clears loadingMore, so the response replaces
                // the list rather than being appended.
                page = 1;
                loadingMore = false;
                showLoading();
                shopMallCore.driverOrder(page, "", startTime, endTime, orderListener);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 上拉手势监听
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is advanced before the request; onError undoes it if the request fails.
        page += 1;
        loadingMore = true;
        shopMallCore.driverOrder(page, "", startTime, endTime, orderListener);
    }

    /**
     * 下拉刷新手势监听
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadingMore = false;
        shopMallCore.driverOrder(page, "", startTime, endTime, orderListener);
    }

    /**
     * Shared by all four request paths. loadingMore selects append or replace and tells it which
     * refresh-layout animation to finish.
     */
    private ActionListener<List<OilOrderDetailModel>> orderListener = new ActionListener<List<OilOrderDetailModel>>() {
        @Override
        public void onSuccess(List<OilOrderDetailModel> oilOrderDetailModels) {
            hideLoading();
            if (loadingMore) {
                // 1.加载更多的
                viewFinder.refreshLayout.finishLoadMore(0);
                // New items go after the existing ones; an empty page adds nothing.
                adapter.addData((Collection<OilOrderDetailModel>) oilOrderDetailModels);
            } else {
//                　2.第一次加载或刷新
                viewFinder.refreshLayout.finishRefresh(0);
                adapter.setNewInstance(oilOrderDetailModels);
                // Only a first load or refresh that returns no rows installs the empty layout as
                // the adapter's empty view.
                if (oilOrderDetailModels.size() == 0) {
                    View view = LayoutInflater.from(OilOrderDetailActivity.this).inflate(R.layout.layout_empty, null);
                    adapter.setEmptyView(view);
                }
            }
        }

        @Override
        public void onError(int code, String errorMessage) {
            hideLoading();
            if (loadingMore) {
                viewFinder.refreshLayout.finishLoadMore(false);
                // Rolls back the increment from onLoadMore so the failed page is requested again.
                page -= 1;
            } else {
                viewFinder.refreshLayout.finishRefresh(false);
            }
            showToast(errorMessage);
        }
    };
}
