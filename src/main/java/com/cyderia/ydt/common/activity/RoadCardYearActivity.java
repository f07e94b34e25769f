/*
 * Lets the user view and edit one vehicle's plate number and annual review date. On create it
 * reads the vehicle id from the intent, loads that vehicle's road transport records through
 * CarCore, and fills the form and image from the first record. The date field opens a picker that
 * writes the formatted date back into it. The confirm button checks both values, sends them with
 * the id, and closes the page once the save succeeds. Each request shows the loading indicator,
 * and its callback hides it.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.CarCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.RoadInfoBean;
import com.cyderia.data.module.reqeuest.UpdateRoadYearRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.Date;
import java.util.List;

/**
 * 道路运输证年审
 */
public class RoadCardYearActivity extends BaseFinderActivity<RoadCardYearViewFinder> {
    /**
     * Marked for AutoCreate injection. initCard calls it with no null check, so it must be set
     * before onCreate reaches initCard.
     */
    @AutoCreate
    public CarCore carCore;

    /**
     * Kept from the intent so that the save sends the same id the form was loaded for.
     */
    private String carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("道路运输证年审页");
        initCard();
        viewFinder.tvYearDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showTimePicker(RoadCardYearActivity.this, 1,
                        new DialogHelper.DateSelectListener() {
                            @Override
                            public void onDateSelected(Date date) {
                                viewFinder.tvYearDate.setText(DateFormatter.formatDate(date));
                            }
                        });
            }
        });
    }

    /**
     * If the id is null or only whitespace, the method stops after the toast. No load is sent and
     * the confirm button gets no listener, so tapping it does nothing.
     */
    private void initCard() {
        carId = getIntent().getStringExtra("carId");
        if (StringUtils.isSpace(carId)) {
            showToast("车辆ID不能为空");
            return;
        }
        // loadCallback hides this indicator on both success and error.
        showLoading();
        carCore.getRoadTransportLicenseApp(carId, loadCallback);

        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String plateNum = viewFinder.cvPlatNumber.getValue();
                String date = viewFinder.tvYearDate.getText().toString().trim();
                // isSpace is true for null or whitespace-only text, so a plate of "  " counts as
                // missing.
                if (StringUtils.isSpace(plateNum) || StringUtils.isSpace(date)) {
                    showToast("请完善信息");
                    return;
                }

                UpdateRoadYearRequestBean bean = new UpdateRoadYearRequestBean();
                bean.setVehicleId(carId);
                bean.setDlys_PlateNumber(plateNum);
                bean.setDlys_AnnualReviewDate(date);
                showLoading();
                carCore.updRoadTransportLicenseFApp(bean, saveCallback);
            }
        });
    }

    /**
     * A field initializer runs when the activity is constructed, so this listener already exists
     * when initCard passes it. Only the first record is shown; a null or empty list leaves the
     * fields as they were.
     */
    private ActionListener<List<RoadInfoBean>> loadCallback = new ActionListener<List<RoadInfoBean>>() {
        @Override
        public void onSuccess(List<RoadInfoBean> roadInfoBeans) {
            hideLoading();
            if (roadInfoBeans == null || roadInfoBeans.isEmpty()) {
                return;
            }
            RoadInfoBean bean = roadInfoBeans.get(0);
            viewFinder.cvPlatNumber.setValue(bean.getDlys_PlateNumber());
            viewFinder.tvYearDate.setText(bean.getDlys_AnnualReviewDate());
            viewFinder.iv.setImageBitmap(ImageUtils.toBitmap(bean.getImageN()));
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
            hideLoading();
        }
    };

    /**
     * The returned list is ignored. Success only toasts and finishes, so no result is handed back
     * to the caller.
     */
    private ActionListener<List> saveCallback = new ActionListener<List>() {
        @Override
        public void onSuccess(List lists) {
            hideLoading();
            showToast("修改成功");
            finish();
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
            hideLoading();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_road_card_year;
    }

    /**
     * The "carId" extra key must match the one initCard reads.
     */
    public static Intent createIntent(Context context, String carId) {
        Intent intent = new Intent(context, RoadCardYearActivity.class);
        intent.putExtra("carId", carId);
        return intent;
    }
}
