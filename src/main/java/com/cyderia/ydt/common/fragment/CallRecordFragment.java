/*
 * Shows a pull-to-refresh list from getBrowseRecordsList with type argument 1, where each row can
 * place a call or open its message. The call button fetches a phone number through
 * messageCore.getPhone. A non-blank number is stored, CALL_PHONE permission is requested through
 * PermissionUtils, and an add-record request is sent. PermissionUtils answers through onGranted,
 * which dials the stored number, or onDenied, which offers the app's settings screen. A plain row
 * tap runs checkMessage as BrowseRecordFragment does. selectedRecord and phoneNumber carry state
 * from the taps to the asynchronous callbacks.
 */
package com.cyderia.ydt.common.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyderia.util.DateFormatter;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CheckMessageInfo;
import com.cyderia.data.module.MessageBoxInfo;
import com.cyderia.data.module.RecorderListModel;
import com.cyderia.data.module.SearchItem;
import com.cyderia.data.module.reqeuest.AddRecorderRequestBean;
import com.cyderia.ydt.common.activity.MessageActivity;
import com.cyderia.ydt.common.adapter.RecorderListAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.msgpack.core.annotations.Nullable;

public class CallRecordFragment extends BaseFragment<CallRecordViewFinder> implements PermissionUtils.PermissionCallback, com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    /**
     * Created in onActivityCreated rather than at declaration, then handed to the adapter.
     */
    private List<RecorderListModel> records;
    private RecorderListAdapter adapter;

    @AutoCreate
    public MessageCore messageCore;
    private String startTime;
    private String endTime;

    /**
     * Created on the first call-button tap and reused for later taps.
     */
    private PhoneResultListener phoneListener;

    /**
     * Set by both click listeners and read when the phone or check reply arrives, so the most
     * recent tap wins.
     */
    private RecorderListModel selectedRecord;

    /**
     * Read by onGranted when dialing.
     */
    private String phoneNumber;

    private String[] permissions = new String[]{
            Manifest.permission.CALL_PHONE
    };

   private class PhoneResultListener implements ActionListener<String> {

        @Override
        public void onSuccess(String data) {
            onPhoneFetched(data);
        }

        @Override
        public void onError(int code, String message) {
            hideProgress();

            // The error text is parsed as HTML before it is shown in the dialog.
            TipDialog.create(getContext())
                    .setTitle("获取货主联系方式失败")
                    .setContent(Html.fromHtml(message))
                    .show();
        }

        private void onPhoneFetched(String phone) {

            hideProgress();

            // Stops here when StringUtils.isSpace(phone) holds; in that case no permission is requested and no
            // record is added.
            if(com.blankj.utilcode.util.StringUtils.isSpace(phone)) {
                showToast("获取电话失败！");
                return;
            }

            // Stored before the permission request so that onGranted dials this number.
            phoneNumber = phone;
            // The add-record request below is sent whatever the permission outcome, because it
            // does not wait for onGranted or onDenied.
            requestCallPermission();

            // The request is built from selectedRecord's sequence number, message and storage
            // type.
            AddRecorderRequestBean request = new AddRecorderRequestBean();
            request.setType(1);
            request.setSequenceNo(selectedRecord.getSequenceNo());
            request.setMsg(selectedRecord.getMsg());
            request.setStorageType(selectedRecord.getStorageType());
            messageCore.addBrowseRecords(request, addRecordListener);
        }
    }

    /**
     * Results are only printed to stderr; the list is not reloaded after a record is added.
     */
    private ActionListener<List> addRecordListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            onAdded(data);
        }

        @Override
        public void onError(int code, String message) {
            System.err.println("添加记录失败 : " + message);
        }

        private void onAdded(List result) {
            System.err.println("添加记录成功");
        }
    };

    private ActionListener<List<RecorderListModel>> recordsListener = new ActionListener<List<RecorderListModel>>() {

        @Override
        public void onSuccess(List<RecorderListModel> data) {
            onRecordsLoaded(data);
        }

        private void onRecordsLoaded(List<RecorderListModel> recorderListModelList) {
            hideProgress();
            finder.refreshLayout.finishRefresh(true);
            // Clears the old data before setNewInstance swaps in the new list; an empty result
            // then installs layout_empty.
            if(adapter.getData().size() > 0){
                adapter.getData().clear();
            }
            adapter.setNewInstance(recorderListModelList);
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
        super.onActivityCreated(savedInstanceState);

        records = new ArrayList<>();

        startTime = DateFormatter.daysAgo(-1);
        endTime = DateFormatter.format(new Date());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        finder.listView.addItemDecoration(new SpaceItemDecoration(20, LinearLayoutManager.VERTICAL));

        finder.listView.setLayoutManager(layoutManager);
        // Third constructor argument is 0 here and 1 in BrowseRecordFragment.
        adapter = new RecorderListAdapter(R.layout.item_record,records, 0);
        finder.listView.setAdapter(adapter);

        finder.refreshLayout.setOnRefreshListener(this);
        finder.refreshLayout.setEnableLoadMore(false);

        finder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(getActivity()).setShowBezierWave(false));

        // Every registered child click updates selectedRecord, but only call_button starts a phone
        // lookup.
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter ba, View view, int position) {
                List data = ba.getData();
                if(data.size() == 0){
                    return;
                }
                selectedRecord = (RecorderListModel)data.get(position);
                SearchItem searchItem = new SearchItem();
                searchItem.sequenceNo = selectedRecord.getSequenceNo();
                searchItem.releaseTime = selectedRecord.getReleaseTime();

                if(view.getId() == R.id.call_button) {
                    // PhoneResultListener hides this progress on both success and error.
                    showProgress();
                    if(phoneListener == null){
                        phoneListener = new PhoneResultListener();
                    }
                    messageCore.getPhone(selectedRecord.getSequenceNo(), selectedRecord.getStorageType(), phoneListener);
                }
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter ba, View view, int position) {
                List data = ba.getData();
                if(data.size() == 0){
                    return;
                }
                selectedRecord = (RecorderListModel)data.get(position);
                // No progress is shown before this request, although checkListener calls
                // hideProgress on reply.
                messageCore.checkMessage(selectedRecord.getSequenceNo(), null, null, null, DateFormatter.formatTime(new Date()), selectedRecord.getStorageType(), checkListener);

            }
        });



    }

    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            loadRecords();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_call_record;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadRecords();
    }

    /**
     * Shows no progress indicator, unlike onResume; during pull-down the refresh header serves
     * instead.
     */
    private void loadRecords() {
        if(messageCore != null) {
            messageCore.getBrowseRecordsList(startTime, endTime, 1, recordsListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows progress and reloads with type 1; recordsListener hides the progress
        // on either outcome.
        showProgress();
        messageCore.getBrowseRecordsList(startTime, endTime, 1, recordsListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // PermissionUtils interprets the grant results and calls onGranted or onDenied on this
        // fragment.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onGranted(int requestCode, String... permissions) {
        // Dials the number saved in onPhoneFetched through MoneyFormatter.dial.
        MoneyFormatter.dial(getContext(), phoneNumber);
    }

    @Override
    public void onDenied(int requestCode, String... permissions) {
        // The confirm button opens this app's details screen in system settings so the user can
        // grant the permission there.
        TipDialog.create(getActivity())
                .setTitle("提示")
                .setContent("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
                .setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI is built from AppUtils.getAppPackageName().
                        localIntent.setData(Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName()));
                        startActivity(localIntent);
                    }
                })
                .setCancelButton("取消")
                .setOnResultListener(new TipDialog.ResultListener() {
                    @Override
                    public void onResult(boolean confirmed) {

                    }
                })
                .show();
    }

    private void requestCallPermission() {
        // Requests only CALL_PHONE from the host activity, with this fragment as the callback.
        PermissionUtils.requestPermissions(getActivity(), permissions, this);
    }

    public void requestRefresh() {
        // Queues an empty message; the reload runs later through refreshHandler.
        refreshHandler.obtainMessage().sendToTarget();
    }
}
