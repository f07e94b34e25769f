/*
 * Lists oil stations and lets the user call a station's phone number. onActivityCreated only sets
 * up the list, and stations are fetched only when pull-to-refresh or refreshData calls loadData.
 * Tapping a child view of a row stores that station's mobile number in phoneNumber and asks for
 * CALL_PHONE. The permission callback then dials the stored number, or, if permission is denied,
 * shows a dialog that can open this app's system settings page. The listener only finishes the
 * refresh and either replaces the rows or toasts the error.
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
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.OilCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.OilStationInfo;
import com.cyderia.data.module.reqeuest.OilStationRequestBean;
import com.cyderia.lib.util.Util;
import com.cyderia.ydt.common.adapter.OilStationAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.AppRefreshHeader;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.util.ArrayList;
import java.util.List;

public class OilStationFragment extends BaseFragment<OilStationMainViewFinder> implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    @AutoCreate
    public OilCore oilCore;

    private OilStationAdapter adapter;

    private List<OilStationInfo> stationList = new ArrayList<>();

    /**
     * The permissions asked for before dialing; only CALL_PHONE is listed.
     */
    private String[] callPermissions = new String[] {
            Manifest.permission.CALL_PHONE,
    };



    /**
     * Shared by every load. Both outcomes hide progress and finish the refresh header, and a
     * success replaces the whole list with the returned page.
     */
    private ActionListener<List<OilStationInfo>> listener = new ActionListener() {
        @Override
        public void onSuccess(Object o) {
            handleResult((List<OilStationInfo>) o);
        }

        public void handleResult(List<OilStationInfo> data) {
            hideProgress();
            finder.refreshLayout.finishRefresh();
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
        // No load is started here, so the list stays empty until onRefresh or refreshData runs.
        initView();
    }

    private void initView() {
        finder.refreshLayout.setOnRefreshListener(this);
        finder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(getActivity()).setShowBezierWave(false));
        finder.refreshLayout.setRefreshFooter(new AppRefreshHeader(getActivity()).setSpinnerStyle(SpinnerStyle.MatchLayout));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        finder.recyclerView.setLayoutManager(layoutManager);
        finder.recyclerView.addItemDecoration(new SpaceItemDecoration(20, 1));
        adapter = new OilStationAdapter(getActivity(), R.layout.layout_oil_station_item, null);
        finder.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's adapter field, because the callback parameter with the
                // same name hides it.
                List<OilStationInfo> allData = OilStationFragment.this.adapter.getData();
                // The two early returns skip any action for an empty list or a null row, so no
                // permission request is made.
                if (allData.size() == 0) return;
                OilStationInfo stationInfo = allData.get(position);
                if (stationInfo == null) return;
                // Stored in a field because the number is needed later in permissionCallback,
                // after the asynchronous permission request.
                phoneNumber = stationInfo.getMobile();
                // isSpace is true for null or whitespace-only text, so a station without a usable
                // number gets a toast and no permission request.
                if (com.blankj.utilcode.util.StringUtils.isSpace(phoneNumber)) {
                    showToast("油站电话为空");
                    return;
                }
                PermissionUtils.requestPermissions(getActivity(), callPermissions, permissionCallback);
            }
        });
    }

    /**
     * Asks for the first page of 15 stations; every load resets to page 1.
     */
    private void loadData() {
        OilStationRequestBean requestBean = new OilStationRequestBean();
        requestBean.setClientType(2);
        requestBean.setCurPage(1);
        requestBean.setPageSize(15);
        requestBean.setWithOilPriceMsg(1);
        requestBean.setStatus(1);
        // If oilCore was not injected, the method sends no request and does not show progress.
        if (null != oilCore) {
            showProgress();
            oilCore.queryOilStations(requestBean, listener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oil_station_main;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
           loadData();
        }
    };

    public void refreshData() {
        handler.obtainMessage().sendToTarget();
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        showProgress();
        loadData();
    }

    /**
     * Written by the row click handler just before the permission request and read in onGranted,
     * so a grant dials the station tapped most recently.
     */
    private String phoneNumber;

    private PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted(int requestCode, String... args) {
            // Dials the number stored by the last row click.
            Util.callPhone(getActivity(), phoneNumber);
        }

        @Override
        public void onDenied(int requestCode, String... args) {
            // The dialog offers a settings button and a cancel button. The result listener does
            // nothing, so only the settings button acts.
            TipDialog.create(getActivity())
                    .setTitle("提示")
                    .setContent("应用缺少必要的权限！请点击\"去设置->权限\"，打开所需要的通话权限。")
                    .setOkButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // ACTION_APPLICATION_DETAILS_SETTINGS needs a "package:" URI naming
                            // the app, so that the settings page for this app opens.
                            mIntent.setData(Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName()));
                            startActivity(mIntent);
                        }
                    })
                    .setCancelButton("取消")
                    .setOnResultListener(new TipDialog.ResultListener() {
                        @Override
                        public void onResult(boolean confirm) {

                        }
                    })
                    .show();
        }
    };
}
