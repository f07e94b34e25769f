/*
 * Shows one vehicle's license and road transport certificate details, with an optional button that
 * opens a certification screen. onCreate sets the title and calls setupViews, which reads the
 * intent extras, wires six image views and two text buttons, shows loading and requests the
 * license list. xszListener fills the license fields and then requests the road certificate list;
 * roadListener fills those fields, hides loading and decides whether tvGoCer is shown. The fields
 * xszDisplay, roadDisplay and certType feed that decision, and the cached image strings feed
 * onImageClick.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.CarCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.RoadInfoNewBean;
import com.cyderia.data.module.XszInfoBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.CustomerUploadImageView;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for tvLookDetail and tvGoCer and as the image listener for all six
 * upload image views, telling them apart by view id and click position.
 */
public class CarCerDetailActivity extends BaseFinderActivity<CarCerDetailViewFinder> implements View.OnClickListener, CustomerUploadImageView.OnImageClickListener {
    @AutoCreate
    public CarCore carCore;
    /**
     * Both flags come from each record's isBtnDisplayBool and stay false when a list is empty or
     * its first element is null; false counts as not set when tvGoCer visibility is chosen.
     */
    private boolean xszDisplay;
    private boolean roadDisplay;
    /**
     * Read from the "cer" extra with default 0; only the value 1 lets tvGoCer become visible.
     */
    private int certType;
    /**
     * False until the first tap on tvLookDetail; a second tap finishes the activity.
     */
    private boolean detailShown;
    /**
     * Filled in setupViews to turn a one-letter energy code into its label; a code missing from
     * the map gives null from get, and that null goes to setRightText.
     */
    Map<String, String> energyNames = new HashMap<>();
    /**
     * These six strings hold the image values of the latest records so onImageClick can open a
     * large view; each stays null until its response arrives.
     */
    private String xszImage;
    private String roadImage;
    private String vehicleId;
    private String xszImageN;
    private String xszImageB;
    private String roadImageN;
    private String roadImageB;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_cer_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("车辆查看");
        setupViews();
    }

    private void setupViews() {
        certType = getIntent().getIntExtra("cer", 0);
        energyNames.put("A", "汽油");
        energyNames.put("B", "柴油");
        energyNames.put("C", "电");
        energyNames.put("D", "混合油");
        energyNames.put("E", "天然气");
        energyNames.put("F", "液化石油气");
        energyNames.put("L", "甲醇");
        energyNames.put("M", "乙醇");
        energyNames.put("N", "太阳能");
        energyNames.put("O", "混合动力");
        energyNames.put("Y", "无");
        energyNames.put("Z", "其他");

        // Positions 1 to 6 must match the cases in onImageClick, so changing one number here needs
        // the same change there.
        viewFinder.cuiXsMain.setClickPosition(1);
        viewFinder.cuiXsYear.setClickPosition(2);
        viewFinder.cuiRoadMain.setClickPosition(3);
        viewFinder.cuiRoadYear.setClickPosition(4);
        viewFinder.cuiXsBack.setClickPosition(5);
        viewFinder.cuiGuakao.setClickPosition(6);
        viewFinder.cuiXsMain.setUploadListener(this);
        viewFinder.cuiXsYear.setUploadListener(this);
        viewFinder.cuiXsBack.setUploadListener(this);
        viewFinder.cuiRoadMain.setUploadListener(this);
        viewFinder.cuiRoadYear.setUploadListener(this);
        viewFinder.cuiGuakao.setUploadListener(this);
        viewFinder.tvLookDetail.setOnClickListener(this);
        viewFinder.tvGoCer.setOnClickListener(this);
        // vehicleId must be set before the request below, because both the license request and the
        // chained road request use it.
        vehicleId = getIntent().getStringExtra("vehicleId");
        // Loading stays visible until roadListener finishes or either listener's onError runs.
        showLoading();
        carCore.getUserVehicleLlicense(vehicleId, xszListener);

    }

    /**
     * The extra keys must match the ones setupViews reads; a caller that leaves out "cer" gets 0,
     * which keeps tvGoCer hidden.
     */
    public static Intent newIntent(Context context, String vehicleId,int cer) {
        Intent intent = new Intent(context, CarCerDetailActivity.class);
        intent.putExtra("cer", cer);
        intent.putExtra("vehicleId", vehicleId);
        return intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look_detail:
                // Example: the first tap sees false, restyles the button and reveals layoutBottom;
                // the flag then becomes true, so the second tap finishes the activity.
                if (detailShown == false){
                    viewFinder.tvLookDetail.setText("返回");
                    viewFinder.tvLookDetail.setTextColor(getResources().getColor(R.color.color_1E82D2));
                    viewFinder.tvLookDetail.setBackground(getResources().getDrawable(R.drawable.shape_btn_border_radius));
                    viewFinder.layoutBottom.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }

                detailShown = !detailShown;
                break;
            case R.id.tv_go_cer:
                // Request code 301 is matched in onActivityResult to close this screen after a
                // successful certification.
                startActivityForResult(CarCerNewActivity.createIntent(this,vehicleId), 301);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 301 finishes; a cancelled result leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 301) {
                finish();
            }
        }

    }

    @Override
    public void onImageClick(int position) {
        // An unmatched position keeps the empty string, which isSpace treats as blank, so the
        // toast is shown.
        String url = "";
        switch (position) {
            case 1:
                url = xszImage;
                break;
            case 2:
                url = xszImageN;
                break;
            case 3:
                url = roadImage;
                break;
            case 4:
                url = roadImageN;
                break;
            case 5:
                url = xszImageB;
                break;
            case 6:
                url = roadImageB;
                break;
        }
        // isSpace is true for null, empty or whitespace-only strings, which covers a tap before
        // the matching response has arrived.
        if (StringUtils.isSpace(url)) {
            showToast("暂无照片");
            return;
        }
        DialogHelper.showLargeImageDialog(this, url).show();
    }

    private ActionListener<List<XszInfoBean>> xszListener = new ActionListener<List<XszInfoBean>>() {


        @Override
        public void onSuccess(List<XszInfoBean> result) {
            loadXszInfo(result);
        }

        // Only the first list element is used. The road request is issued after the checks, so it
        // runs even for an empty or null list, but it never runs if this listener's onError fires.
        public void loadXszInfo(List<XszInfoBean> result) {
            if (result != null && result.size() > 0) {
                XszInfoBean data = result.get(0);
                if (data != null) {
                    xszDisplay = data.isBtnDisplayBool();
                    viewFinder.ctvPlatNumber.setRightText(data.getXsz_PlateNumber());
                    viewFinder.ctvChizhengName.setRightText(data.getXsz_Holder());
                    viewFinder.ctvChizhengArea.setRightText(data.getXsz_HolderAddress());
                    viewFinder.ctvCarType.setRightText(data.getXsz_CarType());
                    viewFinder.ctvCarSBCode.setRightText(data.getXsz_IdentificationCode());
                    // Each image view gets a bitmap from ImageUtils.toBitmap of the same string
                    // that is cached below for the large-image dialog.
                    viewFinder.cuiXsMain.setImageBitmap(ImageUtils.toBitmap(data.getImage()));
                    viewFinder.ctvSendJiguan.setRightText(data.getXsz_issuingOrganizations());
                    viewFinder.ctvHzWeight.setRightText(data.getXsz_GrossMass());
                    viewFinder.ctvTotalWeight.setRightText(data.getXsz_Tonnage());
                    viewFinder.ctvNyType.setRightText(energyNames.get(data.getXsz_energyType()));
                    viewFinder.ctvXsDate.setRightText(data.getXsz_EndDate());
                    viewFinder.cuiXsYear.setImageBitmap(ImageUtils.toBitmap(data.getImageN()));
                    viewFinder.cuiXsBack.setImageBitmap(ImageUtils.toBitmap(data.getImageB()));
                    xszImage = data.getImage();
                    xszImageN = data.getImageN();
                    xszImageB = data.getImageB();
                }
            }
            //  调用道路运输证
            carCore.getRoadTransportLicense(vehicleId, roadListener);
        }

        @Override
        public void onError(int errorCode, String message) {
            // After this error the road request is never made, so the road fields and tvGoCer keep
            // their layout state.
            showToast(message);
            hideLoading();
        }
    };

    private ActionListener<List<RoadInfoNewBean>> roadListener = new ActionListener<List<RoadInfoNewBean>>() {

        @Override
        public void onSuccess(List<RoadInfoNewBean> result) {
            loadRoadInfo(result);
        }

        public void loadRoadInfo(List<RoadInfoNewBean> result) {
            // Loading is hidden before the checks, so it clears even when the road list is empty.
            hideLoading();
            if (result != null && result.size() > 0) {
                RoadInfoNewBean road = result.get(0);
                if (road != null) {
                    roadDisplay = road.isBtnDisplayBool();
                    viewFinder.ctvCarColor.setRightText(road.getDlys_Color());
                    viewFinder.ctvRoadAlllowNum.setRightText(road.getDlys_BusinessLicenseKey());
                    viewFinder.cuiRoadMain.setImageBitmap(ImageUtils.toBitmap(road.getImage()));
                    viewFinder.ctvRoadDate.setRightText(road.getDlys_ValidEndTime());
                    viewFinder.ctvRoadNum.setRightText(road.getDlys_LicenseNum());
                    viewFinder.cuiRoadYear.setImageBitmap(ImageUtils.toBitmap(road.getImageN()));
                    viewFinder.cuiGuakao.setImageBitmap(ImageUtils.toBitmap(road.getImageB()));
                    roadImage = road.getImage();
                    roadImageN = road.getImageN();
                    roadImageB = road.getImageB();
                }
            }
            // The certify button shows only when not both flags are set and cer is 1
            if (xszDisplay && roadDisplay) {
                // Example: xszDisplay true, roadDisplay false and certType 1 shows the button;
                // both flags true hides it whatever certType is.
                viewFinder.tvGoCer.setVisibility(View.GONE);
            } else {
                if (certType == 1) {
                    viewFinder.tvGoCer.setVisibility(View.VISIBLE);
                } else {
                    viewFinder.tvGoCer.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(int errorCode, String message) {
            showToast(message);
            hideLoading();
        }
    };
}
