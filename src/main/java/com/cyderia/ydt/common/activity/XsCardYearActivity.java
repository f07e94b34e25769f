/*
 * Screen for viewing and editing a vehicle's annual review data. onCreate reads the vehicle id
 * from the "carId" extra that createIntent writes, shows the waiting dialog and asks CarCore for
 * the record. The first returned item fills the plate number, review date and image. Tapping the
 * date opens a picker; tapping the confirm view sends the edited plate and date back through
 * CarCore. Both request paths hide the waiting dialog on success and on error, and only a
 * successful update closes the screen.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.CarCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.XsYearInfoBean;
import com.cyderia.data.module.reqeuest.UpdateXsYearRequestBean;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.ImageUtils;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.Date;
import java.util.List;

public class XsCardYearActivity extends BaseFinderActivity<XsCardYearViewFinder> implements View.OnClickListener {
    /**
     * Never assigned in this class; it is left to the FieldInjector call in the base onCreate,
     * which runs before loadData.
     */
    @AutoCreate
    public CarCore carCore;

    /**
     * Kept from loadData and reused as the target id of the update request.
     */
    private String vehicleId;
    //行驶证年审信息
    private ActionListener<List<XsYearInfoBean>> yearInfoListener = new ActionListener<List<XsYearInfoBean>>() {

        @Override
        public void onSuccess(List<XsYearInfoBean> result) {
            onYearInfoLoaded(result);
        }

        @Override
        public void onError(int errcode, String errmsg) {
            showToast(errmsg);
            hideLoading();
        }

        private void onYearInfoLoaded(List<XsYearInfoBean> result) {
            hideLoading();
            //判断数据是空
            if (result == null || result.isEmpty()) {
                return;
            } else {
                XsYearInfoBean driverInfo = result.get(0);
                viewFinder.cvPlatNumber.setValue(driverInfo.getXsz_PlateNumber());
                viewFinder.tvDate.setText(driverInfo.getXsz_AnnualReviewDate());
                // The image value is converted by ImageUtils.toBitmap before display.
                viewFinder.iv.setImageBitmap(ImageUtils.toBitmap(driverInfo.getImageN()));
            }
        }
    };
    //修改
    private ActionListener<List> updateListener = new ActionListener<List>() {

        @Override
        public void onSuccess(List result) {
            onUpdateSucceeded(result);
        }

        @Override
        public void onError(int errcode, String errmsg) {
            showToast(errmsg);
            hideLoading();
        }

        private void onUpdateSucceeded(List result) {
            hideLoading();
            // On error the screen stays open with the edited values, so only this path finishes
            // it.
            showToast("修改成功");
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("行驶证年审页");
        loadData();
    }

    private void loadData() {
        // Listeners are set before the id check, so the date picker and the submit button respond
        // even when no id was passed and nothing was loaded.
        viewFinder.tvOk.setOnClickListener(this);
        viewFinder.tvDate.setOnClickListener(this);
        vehicleId = getIntent().getStringExtra("carId");
        // isSpace counts null, empty and whitespace-only as missing, so an absent extra stops here
        // with a toast and no request.
        if (StringUtils.isSpace(vehicleId)) {
            showToast("车辆ID不能为空");
            return;
        }
        showLoading();
        carCore.getUserVehicleLlicenseNApp(vehicleId, yearInfoListener);
    }

    public static Intent createIntent(Context context, String vehicleId) {
        Intent intent = new Intent(context, XsCardYearActivity.class);
        intent.putExtra("carId", vehicleId);
        return intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date:
                // Picker argument 1 is passed as is. The chosen date is written to tvDate in
                // DateFormatter's format, which is the text the submit branch reads back.
                DialogHelper.showTimePicker(this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvDate.setText(DateFormatter.formatDate(date));
                    }
                });
                break;
            case R.id.tv_ok:
                String platNumber = viewFinder.cvPlatNumber.getValue();
                // The date is trimmed and both values go through isSpace, so a blank plate or date
                // stops with a toast before any request is built.
                String date = viewFinder.tvDate.getText().toString().trim();
                if (StringUtils.isSpace(platNumber) || StringUtils.isSpace(date)) {
                    showToast("请完善信息");
                    return;
                }
                UpdateXsYearRequestBean xsYearRequestBean = new UpdateXsYearRequestBean();
                xsYearRequestBean.setVehicleId(vehicleId);
                xsYearRequestBean.setXsz_AnnualReviewDate(date);
                xsYearRequestBean.setXsz_PlateNumber(platNumber);

                showLoading();
                carCore.updUserVehicleLlicenseNApp(xsYearRequestBean, updateListener);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xs_card_year;
    }

}
