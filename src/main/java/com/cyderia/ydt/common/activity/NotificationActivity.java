/*
 * Shows a list of notifications. The first page loads in onCreate and further pages load when the
 * list asks for more, both through one listener that either replaces or extends the shared
 * notifications list behind the adapter. Tapping a row opens the money record detail screen for
 * that notification's TNumber, and a failed load shows a tip dialog with the returned message.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ListListener;
import com.cyderia.data.module.Notification;
import com.cyderia.ydt.common.adapter.NotificationAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.LoadListView;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseFinderActivity<NotificationViewFinder> {
    @AutoCreate
    public MoneyCore moneyCore;

    private List<Notification> notifications;
    private NotificationAdapter adapter;

    private ListListener<Notification> notificationListener = new ListListener<Notification>() {
        @Override
        public void onSuccess(List<Notification> datas) {
            hideLoading();
            // Clears and refills the same list instance the adapter was built on, because
            // replacing the reference would leave the adapter showing the old data.
            notifications.clear();
            notifications.addAll(datas);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onRefreshSuccess(List<Notification> datas) {

        }

        @Override
        public void onMoreSuccess(List<Notification> datas) {
            hideLoading();
            notifications.addAll(datas);
            adapter.notifyDataSetChanged();
            // Resets the list's loading state once the appended page is shown.
            viewFinder.listView.setLoading(false);
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            TipDialog.create(NotificationActivity.this).setTitle("加载通知失败").setContent(message).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarWhite();
        viewFinder.titleView.setText("消息通知");

        // The list and adapter are created before the first load is issued, because the listener
        // uses both when the response arrives.
        notifications = new ArrayList<>();
        adapter = new NotificationAdapter(this, notifications);
        viewFinder.listView.setAdapter(adapter);
        viewFinder.listView.setOnLoadListener(new LoadListView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // Asks for 20 items with false; the first load in onCreate passes true, and both
                // results come back through notificationListener.
                moneyCore.loadNotification(20, false, notificationListener);
            }
        });
        viewFinder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Notification notification=notifications.get(position);
                // A null row is ignored instead of opening the detail screen with no record
                // number.
                if (notification==null){
                    return;
                }
                MoneyRecordDetailActivity.startDetail(NotificationActivity.this,notification.TNumber);
            }
        });
        showLoading();
        moneyCore.loadNotification(20, true, notificationListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }
}
