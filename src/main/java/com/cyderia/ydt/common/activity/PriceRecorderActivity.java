/*
 * Lists the fee-adjustment records for one message. createIntent packs msgId, tableName and dbName
 * into the extras that initData reads back. initData sets up a vertical list with an empty
 * adapter, shows loading and asks messageCore for the records of msgId. recordListener then swaps
 * the results into the adapter.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.ApplyFeeRecorderModel;
import com.cyderia.ydt.common.adapter.ApplyFeeRecorderAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class PriceRecorderActivity extends BaseFinderActivity<PriceRecorderViewFinder> {
    private ApplyFeeRecorderAdapter recordAdapter;
    private String msgId;
    private String tableName;
    private String dbName;
    @AutoCreate
    public MessageCore messageCore;
    private ActionListener<List<ApplyFeeRecorderModel>> recordListener = new ActionListener<List<ApplyFeeRecorderModel>>() {
        @Override
        public void onSuccess(List<ApplyFeeRecorderModel> list) {
            handleRecords(list);
        }

        // Loading is hidden first on every successful result. Both branches replace the adapter
        // data, and an empty result also installs the layout_empty view as the adapter's empty
        // view.
        void handleRecords(List<ApplyFeeRecorderModel> list) {
            hideLoading();
            if (list.size() == 0) {
                recordAdapter.setNewData(list);
                View emptyView = LayoutInflater.from(PriceRecorderActivity.this).inflate(R.layout.layout_empty, null);
                recordAdapter.setEmptyView(emptyView);
            } else {
                recordAdapter.setNewData(list);
            }
        }

        @Override
        public void onError(int code, String message) {
            // A failed request leaves the adapter on its initial empty list with no empty view,
            // and only the message toast is shown.
            hideLoading();
            showToast(message);
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_recorder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("调价记录");
        initData();
    }

    private void initData() {
        msgId = getIntent().getStringExtra("msgId");
        tableName = getIntent().getStringExtra("tableName");
        dbName = getIntent().getStringExtra("dbName");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewFinder.recyclerview.addItemDecoration(new SpaceItemDecoration(20, 1));
        viewFinder.recyclerview.setLayoutManager(layoutManager);
        // The adapter starts on an empty list so the RecyclerView already has an adapter while the
        // request is in flight.
        recordAdapter = new ApplyFeeRecorderAdapter(R.layout.layout_price_recorder_item, new ArrayList<ApplyFeeRecorderModel>());
        viewFinder.recyclerview.setAdapter(recordAdapter);
        showLoading();
        messageCore.getApplyFeeList(msgId, recordListener);
    }

    /**
     * These extra keys must match the ones initData reads, so a rename has to be made in both
     * places.
     */
    public static Intent createIntent(Context context, String msgId, String tableName, String dbName) {
        Intent intent = new Intent(context, PriceRecorderActivity.class);
        intent.putExtra("msgId", msgId);
        intent.putExtra("tableName", tableName);
        intent.putExtra("dbName", dbName);
        return intent;
    }
}
