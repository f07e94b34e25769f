/*
 * Shows the first page of oil trade records with change type "0" for the current month in a
 * vertical list. onActivityCreated builds the list and then starts a load, and pull-to-refresh and
 * refreshData start the same load again. Each load calls oilCore.getOilTrade, and the shared
 * listener then hides the progress indicator, finishes the refresh header, and either replaces the
 * adapter's rows or shows the error text as a toast.
 */
package com.cyderia.ydt.common.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.OilCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.OilTradeInfo;
import com.cyderia.data.module.reqeuest.OilTradeRequestBean;
import com.cyderia.util.DateFormatter;
import com.cyderia.ydt.common.adapter.OilTradeAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.AppRefreshHeader;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.util.Date;
import java.util.List;

public class InComeFragment extends BaseFragment<InComeViewFinder> implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    @AutoCreate
    public OilCore oilCore;

    private OilTradeAdapter adapter;

    /**
     * Raw ActionListener, so onSuccess receives an Object and casts it to the list type. Both
     * outcomes finish the refresh header, so the header never stays open after a pull.
     */
    private ActionListener<List<OilTradeInfo>> listener = new ActionListener() {
        @Override
        public void onSuccess(Object o) {
            handleResult((List<OilTradeInfo>) o);
        }
        public void handleResult(List<OilTradeInfo> data) {
            hideProgress();
            finder.refreshLayout.finishRefresh();
            // setNewInstance replaces all rows, so each load shows only the newest first page
            // instead of adding to the old rows.
            adapter.setNewInstance(data);
        }

        @Override
        public void onError(int errCode, String errInfo) {
            hideProgress();
            finder.refreshLayout.finishRefresh();
            showToast(errInfo);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView creates the adapter that the listener writes into, so it has to run before the
        // first load is started.
        initView();
        loadData();
    }

    private void initView() {
        finder.refreshLayout.setOnRefreshListener(this);
        finder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(getActivity()).setShowBezierWave(false));
        finder.refreshLayout.setRefreshFooter(new AppRefreshHeader(getActivity()).setSpinnerStyle(SpinnerStyle.MatchLayout));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        finder.recyclerView.setLayoutManager(layoutManager);
        finder.recyclerView.addItemDecoration(new SpaceItemDecoration(20, 1));
        // Starts with no rows; the listener fills it when a load succeeds.
        adapter = new OilTradeAdapter(R.layout.layout_in_come_item, null);
        finder.recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        OilTradeRequestBean requestBean = new OilTradeRequestBean();
        requestBean.setCurrentPage(1);
        requestBean.setPageSize(15);
        // Change type "0" is the only request field that differs from OutPutFragment's load, which
        // sends "1".
        requestBean.setChangeType("0");
        // The month comes from the clock at request time, so a refresh after the month changes
        // asks for the new month.
        requestBean.setYearMonth(DateFormatter.formatYearMonth(new Date()));
        showProgress();
        oilCore.getOilTrade(requestBean, listener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_come;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
          loadData();
        }
    };

    public void refreshData() {
        // Posts an empty message rather than calling loadData directly, so callers on any thread
        // get the load run on the handler's thread.
        handler.obtainMessage().sendToTarget();
    }

    /**
     * Pull-to-refresh repeats the same first-page request. The header is finished in listener when
     * the load succeeds or fails.
     */
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        showProgress();
        loadData();
    }
}
