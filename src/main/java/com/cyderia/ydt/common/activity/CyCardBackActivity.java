/*
 * Edits the fields of a licence record's back side. On create it loads the user's records through
 * driverManager, fills the category, the three date fields and the back image from the first
 * record, and connects each date field to a date picker. Confirm requires start and end dates,
 * builds an UpdateCyBackRequestBean from the fields and submits it, and the activity closes on
 * success. Each request shows the loading indicator before it starts, and its listener hides the
 * indicator on both outcomes.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.DriverManagerCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CyLienceInfoBean;
import com.cyderia.data.module.reqeuest.UpdateCyBackRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.Date;
import java.util.List;

public class CyCardBackActivity extends BaseFinderActivity<CyCardBackViewFinder> implements View.OnClickListener{

    @AutoCreate
    public DriverManagerCore driverManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cy_card_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("从业资格证反面");
        setupListeners();
    }

    /**
     * Besides wiring the clicks, this starts the record load, so the form is filled asynchronously
     * after the screen appears.
     */
    private void setupListeners() {
        showLoading();
        driverManager.getUserQualificationLicenseApp(licenseListener);
        viewFinder.tvOk.setOnClickListener(this);
        viewFinder.tvFirstTime.setOnClickListener(this);
        viewFinder.tvStartDate.setOnClickListener(this);
        viewFinder.tvEndDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_firstTime:
                // Each date field opens its own picker and writes the date formatted by
                // DateFormatter back into itself, and the confirm branch later reads that text.
                DialogHelper.showTimePicker(this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvFirstTime.setText(DateFormatter.format(date));
                    }
                });
                break;

            case R.id.tv_startDate:
                DialogHelper.showTimePicker(this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvStartDate.setText(DateFormatter.format(date));
                    }
                });
                break;

            case R.id.tv_endDate:
                DialogHelper.showTimePicker(this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvEndDate.setText(DateFormatter.format(date));
                    }
                });
                break;

            case R.id.tv_ok:
                // All three dates are trimmed, but only start and end are required, so an empty
                // first-issue date is still sent.
                String firstTime = viewFinder.tvFirstTime.getText().toString().trim();
                String startDate = viewFinder.tvStartDate.getText().toString().trim();
                String endDate = viewFinder.tvEndDate.getText().toString().trim();
                // Blankj's isSpace treats null, empty and whitespace-only text alike, so a field
                // holding "  " counts as missing and nothing is sent.
                if(StringUtils.isSpace(startDate) || StringUtils.isSpace(endDate)){
                    showToast("请完善信息");
                    return;
                }
                UpdateCyBackRequestBean requestBean = new UpdateCyBackRequestBean();
                requestBean.setDlyscy_FirstGetLicence(firstTime);
                requestBean.setDlyscy_ValidStartTime(startDate);
                requestBean.setDlyscy_ValidEndTime(endDate);
                // The category is sent as read from cvCardType, which the load filled, so an
                // untouched form sends back the loaded value.
                requestBean.setDlyscy_category(viewFinder.cvCardType.getValue());
                showLoading();
                driverManager.updUserQualificationLicenseBApp(requestBean,submitListener);
                break;

        }
    }

    private ActionListener<List<CyLienceInfoBean>> licenseListener = new ActionListener<List<CyLienceInfoBean>>() {

        @Override
        public void onSuccess(List<CyLienceInfoBean> licenseList) {
            handleLicenseInfo(licenseList);
        }

        public void handleLicenseInfo(List<CyLienceInfoBean> licenseList) {
            hideLoading();
            // A null or empty list leaves the layout's defaults in place, and only the first
            // record is ever shown.
            if(licenseList == null || licenseList.isEmpty()) return;
            CyLienceInfoBean bean = licenseList.get(0);
            viewFinder.cvCardType.setValue(bean.getDlyscy_category());
            viewFinder.tvFirstTime.setText(bean.getDlyscy_FirstGetLicence());
            viewFinder.tvStartDate.setText(bean.getDlyscy_ValidStartTime());
            viewFinder.tvEndDate.setText(bean.getDlyscy_ValidEndTime());
            // The back side shows getImageB, while the front screen uses getImage.
            viewFinder.iv.setImageBitmap(ImageUtils.toBitmap(bean.getImageB()));
        }

        @Override
        public void onError(int code, String errorMsg) {
            // A failed load keeps the form empty but still editable, so a submit can follow
            // without the loaded values.
            showToast(errorMsg);
            hideLoading();
        }
    };

    private ActionListener<List> submitListener = new ActionListener<List>() {

        @Override
        public void onSuccess(List value) {
            handleSubmitResult(value);
        }

        // On success the loading indicator is hidden, a toast is shown and the activity finishes,
        // returning to the caller.
        public void handleSubmitResult(List value) {
            hideLoading();
            showToast("修改成功");
            finish();
        }

        @Override
        public void onError(int code, String errorMsg) {
            // On error the form stays open with the user's input unchanged, so the user can submit
            // again.
            showToast(errorMsg);
            hideLoading();
        }
    };

}
