/*
 * Loads and shows a chat history with one other user, filtered by a date range the user can
 * change. initData reads the other user's id and a sequence number from the intent, sets up the
 * list and pull-to-refresh, defaults both dates to today and sends the first query. After that,
 * startTime and endTime are the only filter state and are read again on every later query. Results
 * come back through recordListener, which stops both the loading dialog and the refresh header.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.util.DateFormatter;
import com.cyderia.core.ChatCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.ChatMsgBean;
import com.cyderia.ydt.common.adapter.ChatListAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;

/**
 * Lists chat messages with one other user between a start and an end date. The initial load, onRefresh
 * and the search button all send the same query built from the current fields, and all share
 * recordListener.
 */
public class ChatRecorderListActivity extends BaseFinderActivity<ChatRecorderListViewFinder>
        implements View.OnClickListener, OnRefreshListener {

    @AutoCreate
    public ChatCore chatCore;


    /**
     * Created with no data in initData. Each successful query replaces its whole contents.
     */
    private ChatListAdapter adapter;
    /**
     * The date fields start empty, but initData overwrites them with today's date before any query
     * is sent.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Overwritten in initData by the intent extras, which are null when the caller did not set
     * them; createIntent sets both.
     */
    private String otherUserId = "";
    private String seqNo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_recorder_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("交谈记录");
        initData();
    }

    private void initData() {
        otherUserId = getIntent().getStringExtra("otherUserId");
        seqNo = getIntent().getStringExtra("seqNo");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        // Adds 20 units of spacing between vertical list items.
        viewFinder.recyclerView.addItemDecoration(new SpaceItemDecoration(20, RecyclerView.VERTICAL));
        viewFinder.recyclerView.setLayoutManager(manager);
        adapter = new ChatListAdapter(R.layout.layout_chat_list_item, null);
        viewFinder.recyclerView.setAdapter(adapter);

        viewFinder.refreshLayout.setOnRefreshListener(this);
        viewFinder.refreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));

        showLoading();
        // Both ends default to the same day, so the first query covers a single day: start and end
        // are both today as formatted by DateFormatter.
        startTime = DateFormatter.formatDate(new Date());
        endTime = DateFormatter.formatDate(new Date());
        //获取交谈记录
        chatCore.searchChatMsgList(startTime, endTime, otherUserId, seqNo, recordListener);
        viewFinder.tvStartTime.setText(startTime);
        viewFinder.tvEndTime.setText(endTime);
        viewFinder.tvStartTime.setOnClickListener(this);
        viewFinder.tvEndTime.setOnClickListener(this);
        viewFinder.tvSearch.setOnClickListener(this);

    }

    private ActionListener<List<ChatMsgBean>> recordListener = new ActionListener<List<ChatMsgBean>>() {
        @Override
        public void onSuccess(List<ChatMsgBean> data) {
            handleSearchResult(data);
        }

        @Override
        public void onError(int code, String msg) {
            hideLoading();
            // finishRefresh runs even when the query did not come from a pull, because one
            // listener serves every request. With a delay of 0, the header closes at once.
            viewFinder.refreshLayout.finishRefresh(0);
            showToast(msg);
        }

        public void handleSearchResult(List<ChatMsgBean> data) {
            hideLoading();
            viewFinder.refreshLayout.finishRefresh(0);
            adapter.setNewData(data);
            // The empty view is only attached when a query returns no messages.
            if (data.size() == 0) {
                View emptyView = LayoutInflater.from(ChatRecorderListActivity.this).inflate(R.layout.layout_empty, null);
                adapter.setEmptyView(emptyView);
            }
        }
    };

    /**
     * No showLoading here, because the pull header already shows progress and the listener stops
     * it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //重新获取交谈记录
        chatCore.searchChatMsgList(startTime, endTime, otherUserId, seqNo, recordListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startTime:
                // Picking a date only updates the label and the filter field. Nothing is fetched
                // until tv_search or onRefresh runs.
                DialogHelper.showTimePicker(this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvStartTime.setText(DateFormatter.formatDate(date));
                        startTime = DateFormatter.formatDate(date);
                    }
                });
                break;
            case R.id.tv_endTime:
                DialogHelper.showTimePicker(this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvEndTime.setText(DateFormatter.formatDate(date));
                        endTime = DateFormatter.formatDate(date);
                    }
                });
                break;
            // Uses whatever dates were last picked. A date picked without tapping search does not
            // change the list shown.
            case R.id.tv_search:
                showLoading();
                //查询
                chatCore.searchChatMsgList(startTime, endTime, otherUserId, seqNo, recordListener);
                break;
        }
    }

    /**
     * The extra keys here must match the ones read in initData, or the activity gets null for the
     * other user and sequence number.
     */
    public static Intent createIntent(Context context, String otherUserId, String seqNo) {
        Intent intent = new Intent(context, ChatRecorderListActivity.class);
        intent.putExtra("otherUserId", otherUserId);
        intent.putExtra("seqNo", seqNo);
        return intent;
    }
}
