/*
 * Takes a scan result passed as JSON in the "result" extra, shows the station and a preset amount,
 * and asks shopMallManager for the account's oil data at that station's uid. The oil listener
 * stores the vehicle id and available amount in fields, and the confirm click checks them before
 * calling driverRefuel. Success and failure both open AddOilResultActivity with the amount and a
 * flag, and an OK result from it is passed back to this screen's caller.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.cyderia.core.ShopMallCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.OilInfoModel;
import com.cyderia.data.module.ScanModel;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.math.BigDecimal;
import java.util.List;

public class DoAddOilActivity extends BaseFinderActivity<DoAddOilViewFinder> {

    @AutoCreate
    public ShopMallCore shopMallManager;

    /**
     * vehicleId and accountOil stay null until oilInfoListener succeeds, so a confirm tap before
     * then stops at the vehicle check.
     */
    private String vehicleId;
    private String accountOil;
    /**
     * Set by the click just before driverRefuel and read by refuelListener, so the result screen
     * shows the amount that was sent.
     */
    private float fuelAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_add_oil;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("加油信息");

        String result = getIntent().getStringExtra("result");
        Gson gson = new Gson();
        // Gson maps the JSON into ScanModel; getSiteName, getRise and getUid supply the station
        // name, the prefilled amount and the id sent with both requests.
        ScanModel scanModel = gson.fromJson(result, ScanModel.class);
        viewFinder.tvStationName.setText(scanModel.getSiteName());
        viewFinder.etAddOil.setText(scanModel.getRise());

        viewFinder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scanModel == null) return;
                try {
                    String trim = viewFinder.etAddOil.getText().toString().trim();
                    if (StringUtils.isSpace(vehicleId)) {
                        showToast("无车辆信息，暂不能加油");
                        return;
                    }
                    if (StringUtils.isSpace(accountOil)) {
                        showToast("账户油量不足");
                        return;
                    }

                    if (StringUtils.isSpace(trim)) {
                        showToast("请输入正确的加油量值");
                        return;
                    }
                    // With accountOil "50", an input of "60" stops at the 60 > 50 check, while "0"
                    // passes it but stops at the next check; text that is not a number, in either
                    // field, lands in the catch.
                    fuelAmount = Float.parseFloat(trim);
                    float oil = Float.parseFloat(accountOil);
                    if (fuelAmount > oil) {
                        showToast("油量不足");
                        return;
                    }
                    if (fuelAmount <= 0) {
                        showToast("请输入正确的加油量");
                        return;
                    }
                    shopMallManager.driverRefuel(new BigDecimal("0"), fuelAmount,
                            scanModel.getUid(), scanModel.getSiteName(), vehicleId, refuelListener);
                } catch (NumberFormatException exception) {
                    showToast("数据异常 稍后重试");
                }
            }
        });

        shopMallManager.addOilInfo(scanModel.getUid(), oilInfoListener);
    }

    private ActionListener<List<OilInfoModel>> oilInfoListener = new ActionListener<List<OilInfoModel>>() {
        @Override
        public void onSuccess(List<OilInfoModel> data) {
            showOilInfo(data);
        }

        private void showOilInfo(List<OilInfoModel> data) {
            hideLoading();
            if (data.size() == 0) return;
            OilInfoModel model = data.get(0);
            accountOil = model.getOilAmount();
            vehicleId = model.getVehicleId();
            viewFinder.tvPlatNumber.setText(model.getLicensePlateNumber());
            // This affects the display only. When StringUtils.isSpace holds for the amount, "0.00" is shown
            // without a unit; otherwise the amount is shown with "升".
            viewFinder.tvAccountOil.setText(StringUtils.isSpace(model.getOilAmount()) ? "0.00" : model.getOilAmount() + "升");
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(StringUtils.isSpace(message) ? "数据异常 稍后重试" : message);
        }
    };

    private ActionListener<List> refuelListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            onRefuelSuccess(data);
        }

        private void onRefuelSuccess(List data) {
            hideLoading();
            Intent intent = new Intent(DoAddOilActivity.this, AddOilResultActivity.class);
            intent.putExtra("oilNumber", fuelAmount);
            intent.putExtra("isFlag", true);
            // Request code 124 matches the check in onActivityResult; the isFlag extra is the only
            // difference between the success and error paths.
            startActivityForResult(intent, 124);
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            Intent intent = new Intent(DoAddOilActivity.this, AddOilResultActivity.class);
            intent.putExtra("oilNumber", fuelAmount);
            intent.putExtra("isFlag", false);
            startActivityForResult(intent, 124);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 124) {
            // Passes RESULT_OK on to the caller of this screen; any other result leaves this
            // screen open.
            setResult(RESULT_OK);
            finish();
        }
    }
}
