/*
 * Shows the back side of the driver's licence and lets its fields be edited. Opening the screen
 * loads the stored record through driverManager. driverInfoListener copies the holder, file
 * number, record and licence number of the first entry into the input views and shows its image.
 * The confirm button collects those four values into an update request and sends it to
 * updateListener, which closes the screen on success.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.DriverManagerCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.DriverCardInfoBean;
import com.cyderia.data.module.reqeuest.UpateDriverBackRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * 驾驶证反面
 */
public class DriverBackActivity extends BaseFinderActivity<DriverBackViewFinder> {

    /**
     * Must be set before onCreate runs bindSubmit, which uses it at once.
     */
    @AutoCreate
    public DriverManagerCore driverManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("驾驶证反面");
        bindSubmit();
    }

    /**
     * Besides binding confirm, this starts the load, so calling it again would repeat the request.
     */
    private void bindSubmit() {
        showLoading();
        driverManager.getUserDrivingLlicenseApp(driverInfoListener);
        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = viewFinder.cvName.getValue();
                String daNum = viewFinder.cvDaNum.getValue();
                String cardNo = viewFinder.cvCardNo.getValue();
                // Name, file number and licence number are required; if StringUtils.isSpace holds for any of them,
                // no request is sent. The record field is sent as entered, with no check.
                if (StringUtils.isSpace(name) || StringUtils.isSpace(daNum) || StringUtils.isSpace(cardNo)) {
                    showToast("请完善信息");
                    return;
                }
                UpateDriverBackRequestBean bean = new UpateDriverBackRequestBean();
                // The pairing is cvDaNum to file number, cvCardNo to licence number, cvName to
                // holder and cvRecorder to record, the same pairing the load uses in reverse.
                bean.setJsz_FileNo(daNum);
                bean.setJsz_LicenceNum(cardNo);
                bean.setJsz_Holder(name);
                bean.setJsz_Record(viewFinder.cvRecorder.getValue());
                showLoading();
                driverManager.updUserDrivingLlicenseBApp(bean, updateListener);
            }
        });
    }

    private ActionListener<List<DriverCardInfoBean>> driverInfoListener = new ActionListener<List<DriverCardInfoBean>>() {
        @Override
        public void onSuccess(List<DriverCardInfoBean> data) {
            showDriverBackInfo(data);
        }

        private void showDriverBackInfo(List<DriverCardInfoBean> data) {
            hideLoading();
            // A null or empty result leaves the inputs as they are for manual entry; entries after
            // the first are ignored.
            if (data == null || data.isEmpty()) return;
            DriverCardInfoBean bean = data.get(0);
            viewFinder.cvName.setValue(bean.getJsz_Holder());
            viewFinder.cvDaNum.setValue(bean.getJsz_FileNo());
            viewFinder.cvRecorder.setValue(bean.getJsz_Record());
            viewFinder.cvCardNo.setValue(bean.getJsz_LicenceNum());
            viewFinder.iv.setImageBitmap(ImageUtils.toBitmap(bean.getImageB()));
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
            // Only success finishes; on error the typed values stay in place for another try.
            finish();
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
            hideLoading();
        }
    };
}
