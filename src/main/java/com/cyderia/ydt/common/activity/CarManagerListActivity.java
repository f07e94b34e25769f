/*
 * Shows the vehicles of the user identified by UserInfoModel.getUserIdc in a pull-to-refresh list,
 * and lets the user add, delete, unbind, bind as default, view or certify each one. Every list
 * load goes through carCore.getUserVehicle with carListListener, which replaces carList and the
 * adapter data together. A load runs on each onResume, on pull-down, and after operationListener
 * reports that an add, delete, unbind or bind succeeded. Row taps and the tv_do button pick
 * between CarCerDetailActivity and CarCerNewActivity from getCarCertification and getIsDefult.
 * carList must stay index-aligned with the adapter so click positions map to the right bean.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.cyderia.core.CarCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.UserCarListBean;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.ydt.common.adapter.UserCarAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CarManagerListActivity extends BaseFinderActivity<CarManagerListViewFinder> implements View.OnClickListener , OnRefreshListener {
    @AutoCreate
    public CarCore carCore;
    private UserCarAdapter carAdapter;
    /**
     * Mirrors the list last handed to the adapter, since the click handlers index into it with
     * adapter positions. It starts empty, so clicks before the first load return early.
     */
    private List<UserCarListBean> carList = new ArrayList<>();
    /**
     * Vehicle id of the last tapped row, set before any navigation and passed to the started
     * activity.
     */
    private String selectedVehicleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("\u8f66\u8f86\u7ba1\u7406");
        viewFinder.tvAddCar.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        viewFinder.recyclerView.setLayoutManager(manager);
        // 加入Item间距
        viewFinder.recyclerView.addItemDecoration(new SpaceItemDecoration(15, 0));

        // Created with null data, so rows appear only once carListListener calls setNewInstance.
        carAdapter = new UserCarAdapter(R.layout.layout_car_cer_item, null);
        viewFinder.recyclerView.setAdapter(carAdapter);
        viewFinder.refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is offered, because the whole list comes back in one call and
        // there is no paging.
        viewFinder.refreshLayout.setEnableLoadMore(false);
        viewFinder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));

        carAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Guards clicks that arrive while carList is empty, where get(position) would
                // throw.
                if(carList.size() == 0){
                    return;
                }
                UserCarListBean bean = carList.get(position);
                selectedVehicleId = bean.getVehicleId();
                // 车证审核通过
                if(bean.getCarCertification() == 1){
                    // A certified vehicle that is not the default does nothing on a row tap; the
                    // tv_do button is where it becomes the default.
                    if(bean.getIsDefult() == 1){
                        startActivity(CarCerDetailActivity.newIntent(CarManagerListActivity.this, selectedVehicleId, bean.getCarCertification()));
                    }
                } else {
                    // Any certification value other than 1 opens the upload screen for this
                    // vehicle.
                    startActivity(CarCerNewActivity.createIntent(CarManagerListActivity.this, selectedVehicleId));
                }
            }
        });
        // 加入事件监听
        carAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if(carList.size() == 0){
                    return;
                }
                // Captured as final, so the dialog callback below acts on the bean tapped now even
                // if carList is replaced before the user answers.
                final UserCarListBean bean = carList.get(position);
                selectedVehicleId = bean.getVehicleId();
                switch (view.getId()){
                    case R.id.tv_delete :
                        String dialogText = "";
                        // The same button unbinds a default vehicle and deletes any other. The
                        // dialog text and the call in onCancel both branch on getIsDefult, so
                        // they stay in step.
                        if(bean.getIsDefult() == 1){
                            dialogText = "\u786e\u8ba4\u89e3\u7ed1\u8be5\u8f66\u8f86?";
                        } else {
                            dialogText = "\u786e\u8ba4\u5220\u9664\u8be5\u8f66\u8f86?";
                        }
                        DialogHelper.showConfirmDialog(CarManagerListActivity.this, dialogText, "\u53d6\u6d88", "\u786e\u8ba4", new DialogHelper.ConfirmListener() {
                            @Override
                            public void onCancel(DialogPlus dialog) {
                                dialog.dismiss();
                                // The spinner stays up until the reload started by
                                // operationListener finishes, because operationListener.onSuccess
                                // does not hide it.
                                showLoading();
                                if(bean.getIsDefult() == 1){ // 如果是默认车,则解绑车辆
                                    // Unbind and delete both identify the vehicle by plate number,
                                    // not by selectedVehicleId.
                                    carCore.upUserVehicle(bean.getPlateNumber(), operationListener);
                                } else { // 非默认车辆,删除车辆
                                    carCore.delUserVehicle(bean.getPlateNumber(), operationListener);
                                }
                            }

                            @Override
                            public void onConfirm(DialogPlus dialog) {
                                dialog.dismiss();
                            }
                        }).show();

                        break;
                    case R.id.tv_do :
                        if(bean.getCarCertification() == 1){ // 证已上传
                            if(bean.getIsDefult() == 0){ // 设置为默认车辆
                                showLoading();
                                // On success the reloaded list shows this vehicle as the new
                                // default.
                                carCore.bindingUserVehicle(UserInfoModel.getUserIdc(), bean.getPlateNumber(), operationListener);
                            } else {  // 否则查看详情
                                startActivity(CarCerDetailActivity.newIntent(CarManagerListActivity.this, selectedVehicleId, bean.getCarCertification()));
                            }
                        } else { // 否则上传证件
                            startActivity(CarCerNewActivity.createIntent(CarManagerListActivity.this, selectedVehicleId));
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_manager_list;
    }

    @Override
    public void onClick(View v) {
        // Only tvAddCar registers this activity as its click listener, so every click here opens
        // the add dialog without checking the view id.
        DialogHelper.showAddCarDialog(CarManagerListActivity.this, new DialogHelper.InputConfirmListener() {
            @Override
            public void onConfirm(DialogPlus dialog, String content) {
                // StringUtils.isSpace is true for null, empty or all-whitespace input such as "
                // ", so the dialog stays open with a toast; any other input is sent exactly as
                // typed.
                if(StringUtils.isSpace(content)){
                    showToast("\u8f66\u724c\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    return;
                }
                dialog.dismiss();
                showLoading();
                carCore.addUserVehicle(content, operationListener);
            }

            @Override
            public void onCancel(DialogPlus dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Handles every list load. finishRefresh(0) ends the pull-down animation with no delay,
     * whether or not a pull-down started this load.
     */
    private ActionListener<List<UserCarListBean>> carListListener = new ActionListener<List<UserCarListBean>>(){
        @Override
        public void onSuccess(final List<UserCarListBean> list) {
            hideLoading();
            // Replaced together with the adapter data so click positions resolve to the same
            // beans.
            carList = list;
            viewFinder.refreshLayout.finishRefresh(0);
            carAdapter.setNewInstance(list);
            // An empty result gets an empty view with the reload link hidden and a car image; a
            // non-empty result relies on setNewInstance alone.
            if(list.size() == 0){
                View view = LayoutInflater.from(CarManagerListActivity.this).inflate(R.layout.layout_empty, null);
                ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
                TextView reload = (TextView) view.findViewById(R.id.reload);
                reload.setVisibility(View.GONE);
                iv_empty.setImageResource(R.drawable.empty_car);
                carAdapter.setEmptyView(view);
            }
        }

        @Override
        public void onError(int code, final String msg) {
            viewFinder.refreshLayout.finishRefresh(0);
            hideLoading();
            showToast(msg);
        }
    };

    /**
     * Shared by add, delete, unbind and bind. Each success chains a full reload instead of editing
     * carList locally, so the list shows the server's state after the change.
     */
    private ActionListener<List> operationListener = new ActionListener<List>(){
        @Override
        public void onSuccess(List list) {
            // 更新车辆列表
            showToast("\u64cd\u4f5c\u6210\u529f");
            carCore.getUserVehicle(UserInfoModel.getUserIdc(), carListListener);
        }

        @Override
        public void onError(int code, final String msg) {
            // A failure starts no reload, so the loading shown by the caller has to be hidden
            // here.
            hideLoading();
            showToast(msg);
        }
    };

    /**刷新*/
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // No showLoading here, because the refresh header already shows progress.
        carCore.getUserVehicle(UserInfoModel.getUserIdc(), carListListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the detail or upload screen shows the updated
        // certification state.
        showLoading();
        carCore.getUserVehicle(UserInfoModel.getUserIdc(), carListListener);
    }
}
