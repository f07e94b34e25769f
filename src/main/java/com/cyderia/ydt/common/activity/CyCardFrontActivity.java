/*
 * Edits the fields of a licence record's front side. On create it loads the user's records through
 * driverManager and fills the name, sex, nationality, address, licence number, driving type, birth
 * date and front image from the first record. The birth date field opens a date picker. Confirm
 * requires name and licence number, copies every field into an UpdateCyFrontRequestBean and
 * submits it, and a successful submit closes the screen.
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
import com.cyderia.data.module.reqeuest.UpdateCyFrontRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.Date;
import java.util.List;

public class CyCardFrontActivity extends BaseFinderActivity<CyCardFrontViewFinder> {

    @AutoCreate
    public DriverManagerCore driverManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cy_card_front;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("从业资格证正面");
        setupListeners();
    }

    /**
     * Starts the record load with the loading indicator showing, then wires both click handlers.
     */
    private void setupListeners() {
        showLoading();
        driverManager.getUserQualificationLicenseApp(licenseListener);
        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = viewFinder.cvName.getValue();
                String idCard = viewFinder.cvIdCard.getValue();
                // Only name and cvIdCard are required; blank text, as judged by isSpace, stops the
                // submit with a toast.
                if(StringUtils.isSpace(name) || StringUtils.isSpace(idCard)){
                    showToast("请完善信息");
                    return;
                }
                UpdateCyFrontRequestBean requestBean = new UpdateCyFrontRequestBean();
                requestBean.setDlyscy_Holder(name);
                requestBean.setDlyscy_Sex(viewFinder.cvSex.getValue());
                // cvIdCard is filled from getDlyscy_LicenseNum and sent back through
                // setDlyscy_LicenseNum, so this field carries the licence number both ways.
                requestBean.setDlyscy_LicenseNum(viewFinder.cvIdCard.getValue());
                requestBean.setDlyscy_Nationality(viewFinder.cvNation.getValue());
                // The birth date is trimmed but not checked, so an empty value is sent as is.
                requestBean.setDlyscy_Birthday(viewFinder.tvBirthDate.getText().toString().trim());
                requestBean.setDlyscy_QuasiDrivingType(viewFinder.cvZjCarType.getValue());
                requestBean.setDlyscy_HolderAddress(viewFinder.cvAddress.getValue());
                // The indicator shown here is hidden by submitListener on success and on error.
                showLoading();
                driverManager.updUserQualificationLicenseFApp(requestBean,submitListener);
            }
        });

        viewFinder.tvBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date is formatted by DateFormatter into tvBirthDate, the same text
                // that confirm reads.
                DialogHelper.showTimePicker(CyCardFrontActivity.this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvBirthDate.setText(DateFormatter.format(date));
                    }
                });
            }
        });

    }

    private ActionListener<List<CyLienceInfoBean>> licenseListener = new ActionListener<List<CyLienceInfoBean>>() {

        @Override
        public void onSuccess(List<CyLienceInfoBean> licenseList) {
            handleLicenseInfo(licenseList);
        }

        public void handleLicenseInfo(List<CyLienceInfoBean> licenseList) {
            hideLoading();
            // A null or empty result leaves the form blank; only the first record is used.
            if(licenseList == null || licenseList.isEmpty()) return;
            CyLienceInfoBean bean = licenseList.get(0);
            viewFinder.cvName.setValue(bean.getDlyscy_Holder());
            viewFinder.cvSex.setValue(bean.getDlyscy_Sex());
            viewFinder.cvNation.setValue(bean.getDlyscy_Nationality());
            viewFinder.cvAddress.setValue(bean.getDlyscy_HolderAddress());
            viewFinder.cvIdCard.setValue(bean.getDlyscy_LicenseNum());
            viewFinder.cvZjCarType.setValue(bean.getDlyscy_QuasiDrivingType());
            viewFinder.tvBirthDate.setText(bean.getDlyscy_Birthday());
            // The front side shows getImage, while the back screen uses getImageB.
            viewFinder.iv.setImageBitmap(ImageUtils.toBitmap(bean.getImage()));
        }

        @Override
        public void onError(int code, String errorMsg) {
            // On a failed load the form stays blank but can still be filled and submitted.
            showToast(errorMsg);
            hideLoading();
        }
    };

    private ActionListener<List> submitListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List value) {
            handleSubmitResult(value);
        }

        // On success the screen shows a toast and finishes; errors keep it open with the user's
        // input.
        public void handleSubmitResult(List value) {
            hideLoading();
            showToast("修改成功");
            finish();
        }

        @Override
        public void onError(int code, String errorMsg) {
            showToast(errorMsg);
            hideLoading();
        }
    };

}
