/*
 * Loads a driving-licence record through driverManager, shows it in an editable form, lets the
 * user pick dates and a validity length, and submits the edited fields. onCreate wires the click
 * handlers, shows the loading indicator and starts the load. licenseListener then fills the form
 * from the first returned record. The tv_ok click checks seven required values, builds an
 * UpdateDriverFrontRequestBean from the form and sends it, and updateListener closes the screen on
 * success. Each request start calls showLoading, and both callbacks of each listener call
 * hideLoading.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.DriverManagerCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.DriverCardInfoBean;
import com.cyderia.data.module.reqeuest.UpdateDriverFrontRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.Date;
import java.util.List;

import wheel.picker.core.bean.WheelItem;
import wheel.picker.core.dialog.LinkagePickerDialog;

/**
 * viewFinder comes from BaseFinderActivity and exposes the views of the layout from getLayoutId.
 * It is read only after super.onCreate has returned.
 */
public class DriverFrontActivity extends BaseFinderActivity<DriverFrontViewFinder> implements View.OnClickListener {
    /**
     * This field is assigned through the AutoCreate annotation rather than in this class, and
     * onCreate and onClick use it without a null check.
     */
    @AutoCreate
    public DriverManagerCore driverManager;

    /**
     * Click handlers are attached before the load starts. When the load returns a record,
     * fillLicenseForm overwrites every field it maps, including any edits made in the meantime.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("驾驶证正面");
        initData();

        // The validity field gets its own listener instead of going through onClick, so it has no
        // case in the switch.
        viewFinder.tvExpTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showValidityDialog().show();
            }
        });

        viewFinder.tvOk.setOnClickListener(this);
        viewFinder.tvStartTime.setOnClickListener(this);
        viewFinder.tvEndTime.setOnClickListener(this);
        viewFinder.tvFirstTime.setOnClickListener(this);
        viewFinder.tvBornDate.setOnClickListener(this);

        // This showLoading is paired with hideLoading in both licenseListener callbacks.
        showLoading();
        driverManager.getUserDrivingLlicenseApp(licenseListener);
    }

    /**
     * Builds a one-column picker over buildValidityOptions. On confirm, the chosen number plus the
     * year suffix goes into tvExpTime, so picking 15 shows 15年, which the tv_ok case later parses
     * back to 15.
     */
    private LinkagePickerDialog showValidityDialog() {
        LinkagePickerDialog picker = new LinkagePickerDialog(this);
        picker.show();
        picker.setNegativeButton("取消", null);
        picker.setPositiveButton("确定", new LinkagePickerDialog.OnConfirmListener<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>() {
            @Override
            public boolean onConfirm(View view, WheelItem option1, WheelItem option2, WheelItem option3, WheelItem option4, WheelItem option5) {
                option1.getText();
                viewFinder.tvExpTime.setText(option1.getText() + "年");
                return false;
            }
        });
        // Only the first column gets items and the four nulls leave the other columns empty.
        // setSelection with all zeros preselects the first entry, 6.
        picker.setItems(buildValidityOptions(), null, null, null, null);
        picker.setSelection(0, 0, 0, 0, 0);
        return picker;
    }

    /**
     * The lengths offered are fixed at 6, 10, 15, 20 and 30. Any other value can reach tvExpTime
     * only through the loaded record.
     */
    private WheelItem[] buildValidityOptions() {
        return new WheelItem[]{
                new WheelItem("6"),
                new WheelItem("10"),
                new WheelItem("15"),
                new WheelItem("20"),
                new WheelItem("30")
        };
    }


    @Override
    public void onClick(View v) {
        // Cases compare against compiled R.id constants, while viewFinder finds the same views by
        // name at runtime. The names, such as tv_startTime, must therefore match for a click to
        // reach its case.
        switch (v.getId()) {
            // The four date fields share one pattern: each opens DialogHelper's picker and writes
            // the picked date, formatted by DateFormatter.formatDate, into the field that was
            // clicked.
            case R.id.tv_startTime:
                DialogHelper.showTimePicker(DriverFrontActivity.this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvStartTime.setText(DateFormatter.formatDate(date));
                    }
                });
                break;
            case R.id.tv_endTime:
                DialogHelper.showTimePicker(DriverFrontActivity.this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvEndTime.setText(DateFormatter.formatDate(date));
                    }
                });
                break;
            case R.id.tv_firstTime:
                DialogHelper.showTimePicker(DriverFrontActivity.this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvFirstTime.setText(DateFormatter.formatDate(date));
                    }
                });
                break;
            case R.id.tv_bornDate:
                DialogHelper.showTimePicker(DriverFrontActivity.this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvBornDate.setText(DateFormatter.formatDate(date));
                    }
                });
                break;
            case R.id.tv_ok:
                String startTime = viewFinder.tvStartTime.getText().toString().trim();
                String endTime = viewFinder.tvEndTime.getText().toString().trim();
                String expTime = viewFinder.tvExpTime.getText().toString().trim();
                String name = viewFinder.cvName.getValue();
                String carType = viewFinder.cvCjCarType.getValue();
                String issuer = viewFinder.cvFz.getValue();
                String firstTime = viewFinder.tvFirstTime.getText().toString().trim();
                // Seven values are required. Sex, address, nation and birth date are not checked
                // and are sent as read, even when blank.
                if (StringUtils.isSpace(startTime) || StringUtils.isSpace(endTime) || StringUtils.isSpace(expTime) || StringUtils.isSpace(name)
                        || StringUtils.isSpace(carType) || StringUtils.isSpace(issuer) || StringUtils.isSpace(firstTime)) {
                    showToast("请完善信息");
                    return;
                }
                UpdateDriverFrontRequestBean bean = new UpdateDriverFrontRequestBean();
                // Values are read again from the views rather than taken from the trimmed locals.
                // CustomerInputView values are passed as returned, while TextView values are
                // trimmed.
                bean.setJsz_Holder(viewFinder.cvName.getValue());
                bean.setJsz_Sex(viewFinder.cvSex.getValue());
                bean.setJsz_HolderAddress(viewFinder.cvAddress.getValue());
                bean.setJsz_FirstGetLicence(viewFinder.tvFirstTime.getText().toString().trim());
                bean.setJsz_StartValidity(viewFinder.tvStartTime.getText().toString().trim());
                bean.setJsz_EndValidity(viewFinder.tvEndTime.getText().toString().trim());
                // Takes the text before the suffix character, so 10年 gives 10. Without the suffix,
                // indexOf returns -1 and substring throws, so tvExpTime must be set only by the
                // picker or by fillLicenseForm, both of which append it.
                int deadLine = Integer.parseInt(expTime.substring(0, expTime.indexOf("年")));
                bean.setJsz_Deadline(deadLine);
                bean.setJsz_IssuingOrganizations(viewFinder.cvFz.getValue());
                bean.setJsz_Nationality(viewFinder.cvNation.getValue());
                bean.setJsz_QuasiDrivingType(viewFinder.cvCjCarType.getValue());
                bean.setJsz_BirthDate(viewFinder.tvBornDate.getText().toString().trim());

                // The loading indicator stays up until one of the updateListener callbacks runs.
                showLoading();
                driverManager.updUserDrivingLlicenseFApp(bean, updateListener);
                break;

        }
    }

    /**
     * Uses the raw List type. onSuccess forwards the list to onUpdateSuccess, which ignores its
     * content, hides loading, shows a toast and finishes the activity.
     */
    private ActionListener<List> updateListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            onUpdateSuccess(data);
        }

        public void onUpdateSuccess(List<DriverCardInfoBean> data) {
            hideLoading();
            showToast("修改成功");
            finish();
        }

        // On failure the error message is shown and the screen stays open with its edits, so the
        // submit can be repeated.
        @Override
        public void onError(int errorCode, String errorMessage) {
            showToast(errorMessage);
            hideLoading();
        }
    };

    private ActionListener<List<DriverCardInfoBean>> licenseListener = new ActionListener<List<DriverCardInfoBean>>() {
        @Override
        public void onSuccess(List<DriverCardInfoBean> data) {
            fillLicenseForm(data);
        }

        public void fillLicenseForm(List<DriverCardInfoBean> data) {
            hideLoading();
            // A null or empty result leaves the form as it was. Loading is already hidden at this
            // point, so the indicator does not stay up.
            if (data == null || data.isEmpty()) {
                return;
            }
            // Only the first record is used, and any further entries are ignored.
            DriverCardInfoBean bean = data.get(0);
            viewFinder.cvName.setValue(bean.getJsz_Holder());
            viewFinder.cvSex.setValue(bean.getJsz_Sex());
            viewFinder.cvNation.setValue(bean.getJsz_Nationality());
            viewFinder.cvAddress.setValue(bean.getJsz_HolderAddress());
            viewFinder.tvBornDate.setText(bean.getJsz_BirthDate());
            viewFinder.tvFirstTime.setText(bean.getJsz_FirstGetLicence());
            viewFinder.cvCjCarType.setValue(bean.getJsz_QuasiDrivingType());
            viewFinder.cvFz.setValue(bean.getJsz_IssuingOrganizations());
            viewFinder.tvStartTime.setText(bean.getJsz_StartValidity());
            viewFinder.tvEndTime.setText(bean.getJsz_EndValidity());
            // The deadline gets the same suffix that the picker appends, so an unchanged form
            // still parses in the tv_ok case.
            viewFinder.tvExpTime.setText(bean.getJsz_Deadline() + "年");
            // The record's image is converted by ImageUtils.toBitmap and shown in ivCardBack, the
            // only image view this screen fills.
            viewFinder.ivCardBack.setImageBitmap(ImageUtils.toBitmap(bean.getImage()));
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            showToast(errorMessage);
            hideLoading();
        }
    };

    private void initData() {

    }

    /**
     * The view ids in this layout must include every name DriverFrontViewFinder looks up and each
     * R.id used in onClick.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_front;
    }
}
