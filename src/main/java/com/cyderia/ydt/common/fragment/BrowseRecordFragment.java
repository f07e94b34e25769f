/*
 * Shows a pull-to-refresh list of records from messageCore.getBrowseRecordsList with type argument
 * 0. Tapping a row asks messageCore.checkMessage about it, and MessageActivity opens only when the
 * result's flag is true. Records load on setup, on every onResume, on pull-down, and on
 * requestRefresh, which goes through a Handler. selectedRecord links the click handler to
 * checkListener, which reads it when the reply arrives.
 */
package com.cyderia.ydt.common.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyderia.util.DateFormatter;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CheckMessageInfo;
import com.cyderia.data.module.MessageBoxInfo;
import com.cyderia.data.module.RecorderListModel;
import com.cyderia.ydt.common.activity.MessageActivity;
import com.cyderia.ydt.common.adapter.RecorderListAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BrowseRecordFragment extends BaseFragment<BrowseRecordViewFinder> implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    private RecorderListAdapter adapter;

    /**
     * Backing list given to the adapter at construction; later loads replace the adapter data
     * through setNewInstance.
     */
    private List<RecorderListModel> records = new ArrayList<>();

    private String startTime;
    private String endTime;
    /**
     * Written by the row click before checkMessage and read by checkListener; if a second row is
     * tapped before the first reply, the reply opens the newer row.
     */
    private RecorderListModel selectedRecord;

    /**
     * Filled by FieldInjector in BaseFragment.onActivityCreated, so it is null before that point;
     * loadRecords checks for this.
     */
    @AutoCreate
    public MessageCore messageCore;

    private ActionListener<List<RecorderListModel>> recordsListener = new ActionListener<List<RecorderListModel>>() {

        @Override
        public void onSuccess(List<RecorderListModel> data) {
            onRecordsLoaded(data);
        }

        private void onRecordsLoaded(List<RecorderListModel> recorderListModelList) {
            hideProgress();
            // Ends the pull-down indicator on every successful load, including loads started from
            // onResume or requestRefresh.
            finder.refreshLayout.finishRefresh(true);
           if(adapter.getData().size() > 0){
                adapter.getData().clear();
            }
            adapter.setNewInstance(recorderListModelList);
            // An empty result installs layout_empty, inflated with no parent, as the adapter's
            // empty view.
            if (recorderListModelList.size() == 0){
                View empty  = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty,null);
                adapter.setEmptyView(empty);
            }
        }

        @Override
        public void onError(int code, String message) {
            hideProgress();
            finder.refreshLayout.finishRefresh(false);
            showToast(message);
        }
    };

    private ActionListener<CheckMessageInfo> checkListener = new ActionListener<CheckMessageInfo>() {
        @Override
        public void onSuccess(CheckMessageInfo data) {
            onCheckResult(data);
        }

        private void onCheckResult(CheckMessageInfo result) {
            hideProgress();
            if(result == null) {
                return;
            }
            // A true flag opens MessageActivity with the selected record's sequence number and
            // storage type; otherwise the result's message is shown as a toast.
            if(result.getFlag()) {
                MessageBoxInfo mi = new MessageBoxInfo();
                mi.setSequenceNo(selectedRecord.getSequenceNo());
                mi.setStorageType(selectedRecord.getStorageType());
                MessageActivity.start(getActivity(), mi, 1, 0);
            }
            else {
                showToast(result.getMessage());
            }
        }

        @Override
        public void onError(int code, String message) {
            hideProgress();
            showToast(message);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super runs first so messageCore is injected before loadRecords at the end.
        super.onActivityCreated(savedInstanceState);

        // The time window is computed only here, so later reloads keep using the same startTime
        // and endTime.
        startTime = DateFormatter.daysAgo(-1);
        endTime = DateFormatter.format(new Date());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        finder.listView.addItemDecoration(new SpaceItemDecoration(20, LinearLayoutManager.VERTICAL));

        finder.listView.setLayoutManager(layoutManager);
        adapter = new RecorderListAdapter(R.layout.item_record, records,1);
        finder.listView.setAdapter(adapter);

        finder.refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is enabled; the list is never paged.
        finder.refreshLayout.setEnableLoadMore(false);

        finder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(getActivity()).setShowBezierWave(false));

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter ba, View view, int position) {
                List data = ba.getData();
                // Guards the cast below against an empty list; position indexes the list returned
                // by getData().
                if(data.size() == 0){
                    return;
                }
                selectedRecord = (RecorderListModel)data.get(position);
                // Sends the current time through DateFormatter.formatTime and the record's storage
                // type; the reply goes to checkListener.
                messageCore.checkMessage(selectedRecord.getSequenceNo(), null, null, null, DateFormatter.formatTime(new Date()), selectedRecord.getStorageType(), checkListener);
            }
        });

        // First load; onResume also calls loadRecords, so the first display issues two requests.
        loadRecords();

    }

    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadRecords();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_browse_record;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadRecords();
    }

    private void loadRecords() {
        if(messageCore != null) {
            showProgress();
            // Type argument 0; CallRecordFragment passes 1 with the same kind of listener.
            messageCore.getBrowseRecordsList(startTime, endTime, 0, recordsListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecords();
    }

    public void requestRefresh() {
        // Queues an empty message, so the reload happens later on the handler's thread, not inside
        // this call.
        refreshHandler.obtainMessage().sendToTarget();
    }
}
