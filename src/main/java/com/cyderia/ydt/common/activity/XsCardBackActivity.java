/*
 * Loads the back page of one vehicle's licence through CarCore when the screen opens, fills the
 * input rows and photo from the first returned record, and sends an edited copy back on save. The
 * end date is chosen from a date picker rather than typed. Both network calls show the loading
 * state before they start, and each listener hides it in both outcomes; a successful save closes
 * the screen, while a failed load or save leaves it open.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.CarCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.XsCarBackInfoBean;
import com.cyderia.data.module.reqeuest.UpdateXsBackRequestBean;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.ImageUtils;
import com.cyderia.util.ParseUtils;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 行驶证副页: shows and edits the back page of one vehicle's licence. The vehicle comes in the
 * "carId" extra and its vehicle type in "type", which is sent back with the save.
 */
public class XsCardBackActivity extends BaseFinderActivity<XsCardBackViewFinder> implements View.OnClickListener {
    @AutoCreate
    public CarCore carCore;

    private String carId;
    private int type;

    /**
     * Receives the load result; fields are copied one-to-one from the bean, and the photo comes
     * from ImageB via ImageUtils.toBitmap.
     */
    private ActionListener<List<XsCarBackInfoBean>> loadListener = new ActionListener<List<XsCarBackInfoBean>>() {
        @Override
        public void onSuccess(List<XsCarBackInfoBean> result) {
            hideLoading();
            // Only the first record fills the form; none leaves it blank.
            if (result == null || result.isEmpty()) {
                return;
            }
            XsCarBackInfoBean bean = result.get(0);
            viewFinder.cvPlatNumber.setValue(bean.getXsz_PlateNumber());
            viewFinder.cvArchivesNumber.setValue(bean.getXsz_ArchivesNumber());
            viewFinder.cvApcNumber.setValue(bean.getXsz_APCNumber());
            viewFinder.cvTonnage.setValue(bean.getXsz_Tonnage());
            viewFinder.cvCurbWeight.setValue(bean.getXsz_CurbWeight());
            viewFinder.cvGrossMass.setValue(bean.getXsz_GrossMass());
            viewFinder.cvOverallDimensions.setValue(bean.getXsz_OverallDimensions());
            viewFinder.cvQuasiTractionMass.setValue(bean.getXsz_QuasiTractionMass());
            viewFinder.cvRemark.setValue(bean.getXsz_Remark());
            viewFinder.cvInspectionRecord.setValue(bean.getXsz_InspectionRecord());
            viewFinder.tvEndDate.setText(bean.getXsz_EndDate());
            viewFinder.iv.setImageBitmap(ImageUtils.toBitmap(bean.getImageB()));
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
            hideLoading();
        }
    };

    /**
     * Only success or failure matters here; the returned list is not read.
     */
    private ActionListener<List> saveListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List result) {
            hideLoading();
            showToast("修改成功");
            finish();
        }

        @Override
        public void onError(int code, String message) {
            // The screen stays open with the entered values, so the save can be retried.
            showToast(message);
            hideLoading();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("行驶证副页");
        viewFinder.tvEndDate.setOnClickListener(this);
        viewFinder.tvOk.setOnClickListener(this);

        // Keys match those written by createIntent; a missing "type" becomes 0 and is still sent
        // with the save.
        carId = getIntent().getStringExtra("carId");
        type = getIntent().getIntExtra("type", 0);
        // With a blank id no request is made, but the click listeners above are already set, so
        // the form stays usable; save later rejects it on the same check.
        if (StringUtils.isSpace(carId)) {
            showToast("车辆ID不能为空");
            return;
        }
        // Loading is shown only once the request is certain to be sent, so the early return above
        // never leaves it visible.
        showLoading();
        carCore.getUserVehicleLlicenseBApp(carId, loadListener);
    }

    /**
     * Builds the intent this screen expects, with the same extra keys that onCreate reads.
     */
    public static Intent createIntent(Context context, String carId, int type) {
        Intent intent = new Intent(context, XsCardBackActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_end_date:
                // The picked date is formatted by DateFormatter.formatDate and becomes the text
                // that save sends as the end date.
                DialogHelper.showTimePicker(this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvEndDate.setText(DateFormatter.formatDate(date));
                    }
                });
                break;
            case R.id.tv_ok:
                save();
                break;
        }
    }

    /**
     * Validates the form, builds the update request from every input row and sends it; any failed
     * check shows a toast and sends nothing.
     */
    private void save() {
        String plateNumber = viewFinder.cvPlatNumber.getValue();
        String endDate = viewFinder.tvEndDate.getText().toString().trim();
        // Plate number and end date are the required fields; whitespace-only text counts as empty.
        if (StringUtils.isSpace(carId) || StringUtils.isSpace(plateNumber) || StringUtils.isSpace(endDate)) {
            showToast("请完善信息");
            return;
        }
        UpdateXsBackRequestBean bean = new UpdateXsBackRequestBean();
        bean.setVehicleId(carId);
        bean.setType(type);
        bean.setXsz_PlateNumber(plateNumber);
        bean.setXsz_ArchivesNumber(viewFinder.cvArchivesNumber.getValue());
        // The vehicle count goes through ParseUtils.parseIntOrZero, so text it cannot parse never
        // stops the save, unlike the weights below.
        bean.setXsz_APCNumber(ParseUtils.parseIntOrZero(viewFinder.cvApcNumber.getValue()));
        bean.setXsz_OverallDimensions(viewFinder.cvOverallDimensions.getValue());
        bean.setXsz_Remark(viewFinder.cvRemark.getValue());
        bean.setXsz_InspectionRecord(viewFinder.cvInspectionRecord.getValue());
        bean.setXsz_EndDate(endDate);
        // The four weights are parsed last, so a bad value such as "12.5t" aborts after the other
        // setters ran; "" becomes 0 and "12.5" becomes 12.5.
        try {
            bean.setXsz_Tonnage(toDecimal(viewFinder.cvTonnage.getValue()));
            bean.setXsz_CurbWeight(toDecimal(viewFinder.cvCurbWeight.getValue()));
            bean.setXsz_GrossMass(toDecimal(viewFinder.cvGrossMass.getValue()));
            bean.setXsz_QuasiTractionMass(toDecimal(viewFinder.cvQuasiTractionMass.getValue()));
        } catch (NumberFormatException e) {
            showToast("请输入正确的数值");
            return;
        }
        // Reached only when every check passed; saveListener hides the loading state and finishes
        // on success.
        showLoading();
        carCore.updUserVehicleLlicenseBApp(bean, saveListener);
    }

    /**
     * An empty weight is sent as 0.
     */
    private BigDecimal toDecimal(String value) {
        // isSpace treats " " as empty and returns 0, but a value padded with spaces such as " 12"
        // is not blank and makes new BigDecimal throw, which save reports as a bad number.
        return StringUtils.isSpace(value) ? new BigDecimal(0) : new BigDecimal(value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xs_card_back;
    }
}
