/*
 * Shows the current user's payment records as a paged list with pull-to-refresh, and opens an
 * invoice screen when a row's child view is tapped. Every load calls
 * accountMoneyCore.listPaymentRecord with the shared pageNum and pageSize. The single
 * recordListener reads the loadingMore flag, set just before each request, to decide how to handle
 * the reply. A refresh or resume loads page 1 and replaces the list; a load-more asks for the next
 * page and appends it. On failure the listener rolls back the page increment and closes whichever
 * spinner was open.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.RenwalRecorderInfo;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.ydt.common.adapter.RenewalRecordAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.AppRefreshHeader;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Collection;
import java.util.List;

public class RenwalOrderActivity extends BaseFinderActivity<RenwalOrderViewFinder> implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener {
    @AutoCreate
    public AccountMoneyCore accountMoneyCore;
    private RenewalRecordAdapter recordAdapter;
    /**
     * True while the outstanding request is a load-more. It is set before each call, and
     * recordListener reads it when the reply arrives to choose between appending and replacing.
     */
    private boolean loadingMore;
    /**
     * 1-based index of the last page requested. onLoadMore raises it before sending and onError
     * lowers it again, so if page 2 fails, the next pull asks for page 2 once more.
     */
    int pageNum = 1;
    int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewFinder fields are first read here, after super.onCreate has returned.
        initViews();
        viewFinder.titleView.setText("缴费记录");
    }

    private void initViews() {
        //1、设置RecycleView为列表模式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewFinder.recyclerView.setLayoutManager(linearLayoutManager);
        viewFinder.recyclerView.addItemDecoration(new SpaceItemDecoration(20, 1));
        // 创建Adapter，并指定数据集
        recordAdapter = new RenewalRecordAdapter(this, R.layout.layout_renwal_order_item, null);
        viewFinder.recyclerView.setAdapter(recordAdapter);
        viewFinder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));
        viewFinder.refreshLayout.setRefreshFooter(new AppRefreshHeader(this).setSpinnerStyle(SpinnerStyle.MatchLayout));
        viewFinder.refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        viewFinder.refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);

        // Taps on a row's child views choose a screen by invoiceStatus. Status 0 opens
        // OpenVoteActivity and status 1 or 2 opens VoteDetailActivity, both receiving the record
        // id; any other status does nothing.
        recordAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<RenwalRecorderInfo.RecordsBean> data = adapter.getData();
                if(data.size() == 0) {
                    return;
                }

                RenwalRecorderInfo.RecordsBean recordsBean = data.get(position);
                if (recordsBean.getInvoiceStatus() == 0) {
                    startActivity(OpenVoteActivity.newIntent(RenwalOrderActivity.this, recordsBean.getId()));
                } else if (recordsBean.getInvoiceStatus() == 1 || recordsBean.getInvoiceStatus() == 2) {
                    startActivity(VoteDetailActivity.newIntent(RenwalOrderActivity.this, recordsBean.getId()));
                }
            }
        });
    }

    // 下拉刷新：从第一页重新加载
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the flag makes the reply replace the list and close the refresh header rather
        // than the footer.
        loadingMore = false;
        pageNum = 1;
        accountMoneyCore.listPaymentRecord(pageNum, pageSize, UserInfoModel.getUseInfo().getUserId(), recordListener);
    }

    /**
     * Builds a plain intent with no extras; the screen loads all its data for the current user by
     * itself.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RenwalOrderActivity.class);
    }

    // 上拉加载：加载下一页
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Setting the flag first makes the reply append rows and close the footer. For example,
        // with page 1 shown, pageNum becomes 2.
        loadingMore = true;
        pageNum++;
        accountMoneyCore.listPaymentRecord(pageNum, pageSize, UserInfoModel.getUseInfo().getUserId(), recordListener);
    }

    /**
     * Reloads page 1 behind the loading indicator each time the activity comes to the front,
     * including the first start. This also refreshes the list after returning from a screen opened
     * by a row tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 刷新
        showLoading();
        loadingMore = false;
        pageNum = 1;
        accountMoneyCore.listPaymentRecord(pageNum, pageSize, UserInfoModel.getUseInfo().getUserId(), recordListener);
    }

    /**
     * Created during construction, so it exists before onResume sends the first request. Refresh,
     * resume and load-more all share it.
     */
    private ActionListener<RenwalRecorderInfo> recordListener = new ActionListener<RenwalRecorderInfo>() {
        @Override
        public void onSuccess(RenwalRecorderInfo result) {
            handleRecords(result);
        }

        public void handleRecords(RenwalRecorderInfo result) {
            hideLoading();
            if (loadingMore) {
                viewFinder.refreshLayout.finishLoadMore(0);
                // An empty load-more page leaves the list unchanged; finishLoadMore(0) closes the
                // footer with no delay.
                if (result.getRecords().size() > 0) {
                    recordAdapter.addData((Collection) result.getRecords());
                }
            } else {
                viewFinder.refreshLayout.finishRefresh(0);
                // An empty first page clears rows left from an earlier load and installs
                // layout_empty as the empty view, so stale records are not shown.
                if (result.getRecords().size() == 0) {
                    if(recordAdapter.getData().size() > 0) {
                        recordAdapter.getData().clear();
                    }
                    View emptyView = LayoutInflater.from(RenwalOrderActivity.this).inflate(R.layout.layout_empty, null);
                    recordAdapter.setEmptyView(emptyView);
                    recordAdapter.notifyDataSetChanged();
                } else {
                    // A non-empty first page replaces all adapter data, dropping rows appended by
                    // earlier load-more calls.
                    recordAdapter.setNewInstance(result.getRecords());
                    recordAdapter.notifyDataSetChanged();
                }
            }
        }

        // Closes whichever spinner the failed request opened, hides the loading indicator and
        // shows desc as a toast.
        @Override
        public void onError(int code, String desc) {
            if (loadingMore) {
                pageNum--;
                viewFinder.refreshLayout.finishLoadMore(0);
            } else {
                viewFinder.refreshLayout.finishRefresh(0);
            }
            hideLoading();
            showToast(desc);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renwal_order;
    }
}
