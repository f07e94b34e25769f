/*
 * Shows the driver's fuel screen: a header with the driver's name, plate and two fuel totals in
 * litres, and a vertical list of bound fuel stations where a tap opens OilManagerActivity for that
 * station. onCreate wires the list and the buttons once. onResume asks ShopMallCore for user info,
 * the bound stations and the fuel summary every time the screen returns. Each of the three
 * listeners hides the loading indicator on success or error before touching the views. The scan
 * area starts a camera permission request through PermissionManager, whose outcome returns through
 * onRequestPermissionsResult and then onPermissionGranted or onPermissionDenied.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.ShopMallCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.DriverOilModel;
import com.cyderia.data.module.OileListModel;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.ydt.common.adapter.OilListAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.johan.image.picker.PermissionManager;
import com.jyt.wlhy_client.R;

import java.util.List;

import org.msgpack.core.annotations.Nullable;

/**
 * Serves as the click listener for the scan area only, and as PermissionManager's listener for the
 * camera request outcome.
 */
public class AddOilActivity extends BaseFinderActivity<AddOilViewFinder> implements View.OnClickListener, PermissionManager.PermissionListener {
    @AutoCreate
    public ShopMallCore shopMallCore;
    private OilListAdapter oilListAdapter;
    private UserInfoModel userInfo;
    /**
     * Holds the raw plate from the latest fuel summary, which may be null or blank even when the
     * header shows a placeholder.
     */
    private String licensePlateNumber;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_oil;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The viewFinder fields are read right after this call, so the base class must have bound
        // them by then.
        super.onCreate(savedInstanceState);
        //设置标题
        viewFinder.titleView.setText("加油");
        //设置布局管理
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置列表间距
        viewFinder.recycler.addItemDecoration(new SpaceItemDecoration(10, 1));
        viewFinder.recycler.setLayoutManager(manager);


        // The adapter starts without rows; oilListListener supplies the station list later through
        // setNewInstance.
        oilListAdapter = new OilListAdapter(R.layout.layout_add_oil_list_item, null);

        viewFinder.recycler.setAdapter(oilListAdapter);
        oilListAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                //获取当前列表数据
                List<OileListModel> oileListModels = adapter.getData();
                // Guards against a click while the adapter holds no station data, so get(position)
                // is never reached on an empty list.
                if (oileListModels.size() == 0) return;
                OileListModel model = oileListModels.get(position);
                Intent intent = new Intent(AddOilActivity.this, OilManagerActivity.class);
                // Only the station id goes to the next screen, under the extra key "oilStationId".
                intent.putExtra("oilStationId", model.getOilStationId());
                startActivity(intent);
            }
        });

        viewFinder.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(PersonalActivity.class);
            }
        });

        viewFinder.tvOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(OilOrderDetailActivity.class);
            }
        });

        // Because this is the only view that uses the activity as its click listener, onClick
        // below does not need to check which view was tapped.
        viewFinder.layoutScan.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the header and list reload after returning
        // from the station, order-detail, personal or scan screens. Each listener works only with
        // its own views and fields, so the order of the replies does not matter.
        shopMallCore.getUserInfo(userInfoListener);
        shopMallCore.driveroilStationId(oilListListener);
        shopMallCore.driverOilInfo(driverOilListener);

    }


    private ActionListener<List<UserInfoModel>> userInfoListener = new ActionListener<List<UserInfoModel>>() {
        @Override
        public void onSuccess(List<UserInfoModel> data) {
            handleUserInfo(data);
        }

        private void handleUserInfo(List<UserInfoModel> data) {
            hideLoading();
            // An empty reply leaves userInfo at its previous value, which is null on the first
            // load.
            if (data.size() == 0) {
                return;
            }
            UserInfoModel userInfoModel = data.get(0);
            userInfo = userInfoModel;

        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
        }
    };


    //获取绑定油站
    private ActionListener<List<OileListModel>> oilListListener = new ActionListener<List<OileListModel>>() {
        @Override
        public void onSuccess(List<OileListModel> data) {
            handleOilList(data);

        }

        private void handleOilList(List<OileListModel> data) {
            hideLoading();
            // The new list replaces any rows from an earlier resume before the empty check, so
            // stations no longer returned disappear.
            oilListAdapter.setNewInstance(data);
            if (data.size() == 0) {
                // The empty view is set only when no station comes back.
                View emptyViewed = LayoutInflater.from(AddOilActivity.this).inflate(R.layout.layout_add_oil_empty, null);
                oilListAdapter.setEmptyView(emptyViewed);
            }

        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
        }
    };

    //获取司机信息
    private ActionListener<List<DriverOilModel>> driverOilListener = new ActionListener<List<DriverOilModel>>() {
        @Override
        public void onSuccess(List<DriverOilModel> data) {
            handleDriverOil(data);
        }

        private void handleDriverOil(List<DriverOilModel> data) {
            hideLoading();
            // Only the first record is used; an empty reply leaves the header showing whatever it
            // had before.
            if (data.size() == 0) return;
            DriverOilModel model = data.get(0);
            // A null name shows as an empty string; otherwise surrounding spaces are trimmed.
            viewFinder.tvPhone.setText(model.getFullName() == null ? "" : model.getFullName().trim());
            licensePlateNumber = model.getLicensePlateNumber();
            // StringUtils.isSpace is true for null, empty or whitespace-only text, so such a plate
            // shows the "暂无车牌" placeholder.
            viewFinder.tvPlatNumber.setText(StringUtils.isSpace(model.getLicensePlateNumber()) ? "暂无车牌" : model.getLicensePlateNumber());
            // For example, an amount of "12.5" is shown as "12.5升" and a blank amount as "0.00升".
            viewFinder.tv.setText(String.format("%s升", StringUtils.isSpace(model.getAllChargingOilAmount()) ? "0.00" : model.getAllChargingOilAmount()));
            // This total is checked only for null and the empty string, so text made only of
            // spaces is shown as it stands, followed by "升".
            if (model.getAllOilAmount() == null || "".equals(model.getAllOilAmount())) {
                viewFinder.tvOil.setText("0.00升");
            } else {
                viewFinder.tvOil.setText(model.getAllOilAmount() + "升");
            }

        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
        }
    };

    @Override
    public void onClick(View v) {
        // The outcome arrives later through onRequestPermissionsResult, which hands it to
        // PermissionManager so that it calls onPermissionGranted or onPermissionDenied on this
        // activity.
        PermissionManager.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, this);

    }


    @Override
    public void onPermissionGranted(int requestCode, String... permissions) {
        // The scanner opens only after camera access is granted.
        Intent intent = new Intent(this, ScanActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPermissionDenied(int requestCode, String... permissions) {
        // The OK button opens the system settings page for this app so the user can grant the
        // camera permission and tap the scan area again. Cancelling only closes the dialog, since
        // the result listener does nothing.
        TipDialog.create(this).setTitle("提示").setContent("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
                .setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI built from the app's own package name tells
                        // ACTION_APPLICATION_DETAILS_SETTINGS which app's details page to open.
                        intent.setData(Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName()));
                        startActivity(intent);
                    }
                }).setCancelButton("取消").setOnResultListener(new TipDialog.ResultListener() {
            @Override
            public void onResult(boolean isOk) {
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // Forwards the system's reply so that PermissionManager can call back onPermissionGranted
        // or onPermissionDenied.
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
