/*
 * Shows the user's release history records in a RecyclerView, loaded through messageCore when the
 * screen opens. Tapping use on a row returns that record's content to the caller in a result
 * Intent under the key content and closes the screen. Tapping delete opens a confirmation dialog,
 * and a successful delete reloads the whole list through the same historyListener. Each load
 * replaces the adapter's data wholesale.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.dialogplus.DialogPlus;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.ReleaseHistoryInfo;
import com.cyderia.ydt.common.adapter.ReleaseHistoryAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class ReleaseHistoryActivity extends BaseFinderActivity<ReleaseHistoryViewFinder> {

    /**
     * Created in initRecyclerView with an empty list; each later load swaps in the returned list
     * with setNewInstance.
     */
    private ReleaseHistoryAdapter adapter;

    @AutoCreate
    public MessageCore messageCore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("历史记录");
        initRecyclerView();
    }


    /**
     * Sets up the layout manager, decoration, adapter and click handling before starting the first
     * load, so the adapter exists by the time historyListener runs.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewFinder.recyclerview.addItemDecoration(new SpaceItemDecoration(20, 1));
        viewFinder.recyclerview.setLayoutManager(layoutManager);
        adapter = new ReleaseHistoryAdapter(R.layout.layout_history_item, new ArrayList<ReleaseHistoryInfo>());
        viewFinder.recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Returns early when a click arrives while the list holds no records.
                List<ReleaseHistoryInfo> data = adapter.getData();
                if (data.size() == 0) {
                    return;
                }
                final ReleaseHistoryInfo info = data.get(position);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        DialogHelper.showConfirmDialog(ReleaseHistoryActivity.this, "确认要刪除吗？", "取消", "确定", new DialogHelper.ConfirmListener() {

                            @Override
                            public void onCancel(DialogPlus niftyDialogController) {
                                niftyDialogController.dismiss();
                                showLoading();
                                messageCore.deleteRecord(info.getRow(), deleteListener);
                            }

                            @Override
                            public void onConfirm(DialogPlus niftyDialogController) {
                                niftyDialogController.dismiss();
                            }
                        }).show();

                        break;
                    case R.id.tv_use:
                        // Hands back the chosen record's text under the extra key content with
                        // RESULT_OK, then closes this screen.
                        Intent intent = new Intent();
                        intent.putExtra("content", info.getContent());
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });

        // historyListener hides the loading on both its success and error paths.
        showLoading();
        messageCore.getReleaseRecord(historyListener);
    }

    private ActionListener<List<ReleaseHistoryInfo>> historyListener = new ActionListener<List<ReleaseHistoryInfo>>() {
        @Override
        public void onSuccess(List<ReleaseHistoryInfo> result) {
            onHistoryLoaded(result);
        }

        public void onHistoryLoaded(List<ReleaseHistoryInfo> infos) {
            hideLoading();
            // Both branches install the returned list; an empty list also gets a freshly inflated
            // empty-state view, created with no parent.
            if (infos.size() == 0) {
                adapter.setNewInstance(infos);
                View emptyView = LayoutInflater.from(ReleaseHistoryActivity.this).inflate(R.layout.layout_empty, null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.setNewInstance(infos);
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
            showToast(errorMessage);
        }
    };


    private ActionListener<List> deleteListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List result) {
            onDeleteSuccess(result);
        }

        // After a delete the list is fetched again; the loading shown before deleting stays up
        // until historyListener handles that reload.
        public void onDeleteSuccess(List infos) {
            showToast("刪除成功");
            messageCore.getReleaseRecord(historyListener);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
            showToast(errorMessage);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_history;
    }
}
