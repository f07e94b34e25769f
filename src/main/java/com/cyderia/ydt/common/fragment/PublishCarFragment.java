/*
 * Shows the user's release entries for one status, which comes from the fragment arguments, within
 * a time range held in static fields of PublishFragment. onActivityCreated only configures the
 * list and the refresh header. The data is fetched by onResume, by pull-to-refresh and by
 * refreshData, and each of these calls messageCore.getMyRelease. The refreshing flag decides in
 * the listener whether results are appended after a load-more or replace the list, with an empty
 * view when nothing comes back. Tapping a row opens its detail screen with the same status.
 */
package com.cyderia.ydt.common.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.ReleaseInfoModel;
import com.cyderia.ydt.common.activity.MyReleaseDetailActivity;
import com.cyderia.ydt.common.adapter.ReleaseAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.util.Collection;
import java.util.List;

public class PublishCarFragment extends BaseFragment<PublishCarViewFinder> implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, View.OnClickListener {
    /**
     * Overwritten by every newInstance call, so it holds only the most recently created fragment.
     */
    private static PublishCarFragment instance;

    @AutoCreate
    public MessageCore messageCore;

    /**
     * When true, the listener appends results and ends load-more; when false, it replaces the list
     * and ends the refresh.
     */
    private boolean refreshing;

    private int pageNo = 1;

    /**
     * Read from the arguments in initView and passed both to the query and to the detail screen.
     */
    private int status;

    private ReleaseAdapter adapter;

    /**
     * Status is stored in the arguments bundle, which is where initView reads it back from.
     */
    public static PublishCarFragment newInstance(int status) {
        Bundle args = new Bundle();
        instance = new PublishCarFragment();
        args.putInt("status", status);
        instance.setArguments(args);
        return instance;
    }

    private ActionListener<List<ReleaseInfoModel>> listener = new ActionListener() {
        @Override
        public void onSuccess(Object o) {
            handleResult((List<ReleaseInfoModel>) o);
        }

        public void handleResult(List<ReleaseInfoModel> data) {
            hideProgress();
            if(refreshing) {
                finder.refreshLayout.finishLoadMore(0);
                adapter.addData((Collection<ReleaseInfoModel>)data);
            } else {
                finder.refreshLayout.finishRefresh(0);
                adapter.getData().clear();
                adapter.setNewInstance(data);
                // When no rows come back, an empty-state layout is shown in place of a blank list.
                if(data.size() == 0) {
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
                    adapter.setEmptyView(emptyView);
                }
            }
        }

        @Override
        public void onError(int errCode, String errInfo) {
            hideProgress();
            finder.refreshLayout.finishRefresh(0);
            showToast(errInfo);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // Relies on the arguments set by newInstance; getInt returns 0 if the "status" key is
        // absent.
        status = getArguments().getInt("status");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        finder.recyclerView.addItemDecoration(new SpaceItemDecoration(5, 1));
        finder.recyclerView.setLayoutManager(layoutManager);
        adapter = new ReleaseAdapter(R.layout.layout_publish_car_item, null);
        finder.recyclerView.setAdapter(adapter);
        finder.refreshLayout.setOnRefreshListener(this);
        // Load-more is turned off, so only pull-down refresh is offered to the user.
        finder.refreshLayout.setEnableLoadMore(false);
        finder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(getActivity()).setShowBezierWave(false));
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which was last set by the
                // listener.
                ReleaseInfoModel item = (ReleaseInfoModel) adapter.getData().get(position);
                PublishCarFragment.this.startActivity(MyReleaseDetailActivity.newIntent(getActivity(), item, status));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_car;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
       refreshing =  false;
       pageNo = 1;
       loadData();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Same reset as onRefresh, but it also shows progress, since no pull gesture is
            // visible for this load.
            showProgress();
            refreshing =  false;
            pageNo = 1;
            loadData();
        }
    };

    public void refreshData() {
        handler.obtainMessage().sendToTarget();
    }

   private void loadData() {
        // The start and end times are static fields read at call time, so each load uses whatever
        // range PublishFragment holds at that moment.
        messageCore.getMyRelease(PublishFragment.startTime, PublishFragment.endTime, status, listener);
   }

   @Override
    public void onResume() {
        // Every call to onResume() reloads the list with progress shown.
        super.onResume();
        showProgress();
        loadData();
    }
}
