/*
 * Lets the user view and edit the business scope, remark and validity dates of one vehicle's road
 * transport licence. On create it reads the vehicle id from the intent, loads the vehicle's
 * records through CarCore, and fills four inputs and the image from the first record. Two date
 * fields each open a picker that writes a formatted date back into that field. Confirm requires
 * both dates, sends all four values with the id, and closes the page when the save succeeds.
 * Loading is shown before each request and hidden by its callback.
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
import com.cyderia.data.module.reqeuest.UpdateRoadBackRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.Date;
import java.util.List;

/**
 * 道路运输证反面
 */
public class RoatCardBackActivity extends BaseFinderActivity<RoatCardBackViewFinder> {
    /**
     * Marked for AutoCreate injection. Both the load in initCard and the save on confirm call it
     * without a null check.
     */
    @AutoCreate
    public CarCore carCore;

    /**
     * Set once in initCard and reused by the save, so the update targets the vehicle that was
     * loaded.
     */
    private String carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("道路运输证反面");

        initCard();

        // The two date listeners are independent. Nothing checks that the start date comes before
        // the end date.
        viewFinder.tvSendDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showTimePicker(RoatCardBackActivity.this,
                        1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvSendDate.setText(DateFormatter.formatDate(date));
                    }
                });
            }
        });

        viewFinder.tvExpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showTimePicker(RoatCardBackActivity.this,
                        1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvExpDate.setText(DateFormatter.formatDate(date));
                    }
                });
            }
        });
    }

    private void initCard() {
        carId = getIntent().getStringExtra("carId");
        // A null or whitespace-only id ends setup after the toast. No load is made and the confirm
        // button has no listener.
        if (StringUtils.isSpace(carId)) {
            showToast("车辆ID不能为空");
            return;
        }
        // Shown before the request and hidden in either branch of loadCallback.
        showLoading();
        carCore.getRoadTransportLicenseApp(carId, loadCallback);

        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jingying = viewFinder.cvJf.getValue();
                String remark = viewFinder.cvMark.getValue();
                String sendDate = viewFinder.tvSendDate.getText().toString().trim();
                String expDate = viewFinder.tvExpDate.getText().toString().trim();
                // Only the two dates are required. Business scope and remark are sent even when
                // empty.
                if (StringUtils.isSpace(sendDate) || StringUtils.isSpace(expDate)) {
                    showToast("请完善信息");
                    return;
                }

                UpdateRoadBackRequestBean bean = new UpdateRoadBackRequestBean();
                bean.setVehicleId(carId);
                bean.setDlys_BusinessScope(jingying);
                bean.setDlys_Remark(remark);
                bean.setDlys_ValidStartTime(sendDate);
                bean.setDlys_ValidEndTime(expDate);
                showLoading();
                carCore.updRoadTransportLicenseBApp(bean, saveCallback);
            }
        });
    }

    /**
     * Exists from construction, so it can be passed in initCard. Only the first record fills the
     * form; a null or empty list returns early and leaves the inputs untouched, apart from hiding
     * the indicator.
     */
    private ActionListener<List<RoadInfoBean>> loadCallback = new ActionListener<List<RoadInfoBean>>() {
        @Override
        public void onSuccess(List<RoadInfoBean> roadInfoBeans) {
            hideLoading();
            if (roadInfoBeans == null || roadInfoBeans.isEmpty()) {
                return;
            }
            RoadInfoBean bean = roadInfoBeans.get(0);
            viewFinder.cvJf.setValue(bean.getDlys_BusinessScope());
            viewFinder.cvMark.setValue(bean.getDlys_Remark());
            viewFinder.tvSendDate.setText(bean.getDlys_ValidStartTime());
            viewFinder.tvExpDate.setText(bean.getDlys_ValidEndTime());
            viewFinder.iv.setImageBitmap(ImageUtils.toBitmap(bean.getImageB()));
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
            hideLoading();
        }
    };

    /**
     * The list passed to onSuccess is not read. The page toasts and finishes.
     */
    private ActionListener<List> saveCallback = new ActionListener<List>() {
        @Override
        public void onSuccess(List strings) {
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
        return R.layout.activity_roat_card_back;
    }

    /**
     * The extra key here and in initCard must stay the same, or initCard sees a null id.
     */
    public static Intent createIntent(Context context, String carId) {
        Intent intent = new Intent(context, RoatCardBackActivity.class);
        intent.putExtra("carId", carId);
        return intent;
    }
}
