/*
 * Shows the driver's qualification certificate record and lets its annual review date be changed.
 * onCreate starts a load through driverManager, and qualificationListener fills the date field and
 * the image from the first record. Tapping the date opens a picker that writes a formatted date
 * back into the same field. The confirm button sends that field's text to updateListener. Each
 * request is preceded by showLoading, and both callbacks of each listener call hideLoading.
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
import com.cyderia.data.module.reqeuest.UpdateCyYearRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.Date;
import java.util.List;

/**
 * Cy 年审
 */
public class CyYearActivity extends BaseFinderActivity<CyYearViewFinder> {

    /**
     * Dereferenced right after super.onCreate, so it has to be set by then; it serves both the
     * load and the update.
     */
    @AutoCreate
    public DriverManagerCore driverManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cy_year;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("从业资格证年审页");
        showLoading();
        // The load starts before the click listeners are attached, so a tap on confirm before it
        // returns sends whatever the date field holds at that moment.
        driverManager.getUserQualificationLicenseApp(qualificationListener);
        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date = viewFinder.tvYearDate.getText().toString().trim();
                // When StringUtils.isSpace(date) holds, only a toast is shown and no update request is sent.
                if (StringUtils.isSpace(date)) {
                    showToast("请完善信息");
                    return;
                }
                UpdateCyYearRequestBean bean = new UpdateCyYearRequestBean();
                bean.setDlyscy_AnnualReviewDate(date);
                showLoading();
                driverManager.updUserQualificationLicenseNApp(bean, updateListener);
            }
        });
        viewFinder.tvYearDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker writes into tvYearDate, which is the field the confirm click reads,
                // so the date sent is in DateFormatter's format unless the loaded value was kept.
                DialogHelper.showTimePicker(CyYearActivity.this, 1,
                    new DialogHelper.DateSelectListener() {
                        @Override
                        public void onDateSelected(Date date) {
                            viewFinder.tvYearDate.setText(DateFormatter.format(date));
                        }
                    });
            }
        });
    }

    private ActionListener<List<CyLienceInfoBean>> qualificationListener = new ActionListener<List<CyLienceInfoBean>>() {
        @Override
        public void onSuccess(List<CyLienceInfoBean> data) {
            showQualification(data);
        }

        private void showQualification(List<CyLienceInfoBean> data) {
            hideLoading();
            // A null or empty result leaves the fields as the layout set them; only the first
            // record is used.
            if (data == null || data.isEmpty()) return;
            CyLienceInfoBean bean = data.get(0);
            viewFinder.tvYearDate.setText(bean.getDlyscy_AnnualReviewDate());
            viewFinder.iv.setImageBitmap(ImageUtils.toBitmap(bean.getImageN()));
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
            hideLoading();
        }
    };

    private ActionListener<List> updateListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            showUpdateSuccess(data);
        }

        private void showUpdateSuccess(List data) {
            hideLoading();
            showToast("修改成功");
            // Only success closes the screen; onError keeps it open with the entered date, so the
            // user can retry.
            finish();
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
            hideLoading();
        }
    };
}
