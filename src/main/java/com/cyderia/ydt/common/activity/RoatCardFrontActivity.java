/*
 * Lets the user view and edit the main details of one vehicle's road transport licence. It reads
 * the vehicle id from the intent, loads the vehicle's records through CarCore, and fills twelve
 * inputs and the image from the first record. On confirm it requires five inputs and parses four
 * numeric inputs to BigDecimal. It then sends the filled request and closes the page after a
 * successful save. Loading is shown before each request and hidden by its callback.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.CarCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.RoadInfoBean;
import com.cyderia.data.module.reqeuest.UpdateRoatFrontRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 道路运输证正面
 */
public class RoatCardFrontActivity extends BaseFinderActivity<RoatCardFrontViewFinder> {
    /**
     * Marked for AutoCreate injection. It is used without a null check for both the load and the
     * save.
     */
    @AutoCreate
    public CarCore carCore;

    /**
     * Stored by initCard so that the save sends the same vehicle id the form was loaded with.
     */
    private String carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("道路运输证正面");
        initCard();
    }

    private void initCard() {
        carId = getIntent().getStringExtra("carId");
        // With a null or blank id, setup stops after the toast. Nothing is loaded and the confirm
        // button gets no listener.
        if (StringUtils.isSpace(carId)) {
            showToast("车辆ID不能为空");
            return;
        }
        showLoading();
        carCore.getRoadTransportLicenseApp(carId, loadCallback);

        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = viewFinder.cvNum.getValue();
                String name = viewFinder.cvName.getValue();
                String address = viewFinder.cvAddress.getValue();
                String weight = viewFinder.cvWeight.getValue();
                String platC = viewFinder.cvPlatNumber.getValue();
                // These five must be non-blank. Colour, licence key, economic type, car type and
                // the other three sizes may be empty.
                if (StringUtils.isSpace(num) || StringUtils.isSpace(name) ||
                        StringUtils.isSpace(address) || StringUtils.isSpace(weight) ||
                        StringUtils.isSpace(platC)) {
                    showToast("请完善信息");
                    return;
                }

                UpdateRoatFrontRequestBean bean = new UpdateRoatFrontRequestBean();
                bean.setVehicleId(carId);
                bean.setDlys_LicenseNum(num);
                bean.setDlys_Holder(name);
                bean.setDlys_HolderAddress(address);
                bean.setDlys_PlateNumber(platC);
                // These four values are copied as typed, with no blank check.
                bean.setDlys_Color(viewFinder.cvPlatColor.getValue());
                bean.setDlys_BusinessLicenseKey(viewFinder.cvLinceNo.getValue());
                bean.setDlys_EconomicType(viewFinder.cvJjType.getValue());
                bean.setDlys_CarType(viewFinder.cvCarType.getValue());


                // Each blank size becomes BigDecimal zero instead of failing to parse. Other text
                // is parsed as given, so "12.5" becomes 12.5 and "1e2" becomes 100.
                try {
                    if (StringUtils.isSpace(viewFinder.cvWeight.getValue()))
                        bean.setDlys_Tonnage(new BigDecimal(0));
                    else
                        bean.setDlys_Tonnage(new BigDecimal(viewFinder.cvWeight.getValue()));

                    // cvWidth fills the Length field, and cvKuan fills the Width field.
                    if (StringUtils.isSpace(viewFinder.cvWidth.getValue()))
                        bean.setDlys_Length(new BigDecimal(0));
                    else
                        bean.setDlys_Length(new BigDecimal(viewFinder.cvWidth.getValue()));

                    if (StringUtils.isSpace(viewFinder.cvKuan.getValue()))
                        bean.setDlys_Width(new BigDecimal(0));
                    else
                        bean.setDlys_Width(new BigDecimal(viewFinder.cvKuan.getValue()));

                    if (StringUtils.isSpace(viewFinder.cvHeight.getValue()))
                        bean.setDlys_Height(new BigDecimal(0));
                    else
                        bean.setDlys_Height(new BigDecimal(viewFinder.cvHeight.getValue()));
                } catch (Exception e) {
                    // Text that BigDecimal cannot parse throws NumberFormatException here. The
                    // user is asked to complete the form and no request is sent.
                    e.printStackTrace();
                    showToast("请完善信息");
                    return;
                }

                // Reached only after all four parses succeed, so bad numeric input never starts a
                // request or the loading indicator.
                showLoading();
                carCore.updRoadTransportLicenseFApp(bean, saveCallback);
            }
        });
    }

    /**
     * Created with the activity, so it can be passed in initCard. It copies all twelve values from
     * the first record. A null or empty list returns early and leaves the inputs as they were.
     */
    private ActionListener<List<RoadInfoBean>> loadCallback = new ActionListener<List<RoadInfoBean>>() {
        @Override
        public void onSuccess(List<RoadInfoBean> roadInfoBeans) {
            hideLoading();
            if (roadInfoBeans == null || roadInfoBeans.isEmpty()) {
                return;
            }
            RoadInfoBean bean = roadInfoBeans.get(0);
            viewFinder.cvNum.setValue(bean.getDlys_LicenseNum());
            viewFinder.cvName.setValue(bean.getDlys_Holder());
            viewFinder.cvAddress.setValue(bean.getDlys_HolderAddress());
            viewFinder.cvPlatNumber.setValue(bean.getDlys_PlateNumber());
            viewFinder.cvPlatColor.setValue(bean.getDlys_Color());
            viewFinder.cvLinceNo.setValue(bean.getDlys_BusinessLicenseKey());
            viewFinder.cvJjType.setValue(bean.getDlys_EconomicType());
            viewFinder.cvCarType.setValue(bean.getDlys_CarType());
            viewFinder.cvWeight.setValue(bean.getDlys_Tonnage());
            viewFinder.cvWidth.setValue(bean.getDlys_Length());
            viewFinder.cvKuan.setValue(bean.getDlys_Width());
            viewFinder.cvHeight.setValue(bean.getDlys_Height());
            // The image comes from getImage; the other two pages use getImageN and getImageB.
            viewFinder.iv.setImageBitmap(ImageUtils.toBitmap(bean.getImage()));
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
            hideLoading();
        }
    };

    /**
     * The list argument is unused. Success toasts and finishes, with no result returned to the
     * caller.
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
        return R.layout.activity_roat_card_front;
    }

    /**
     * The "carId" extra key must match the one initCard reads, or the page treats the id as
     * missing.
     */
    public static Intent createIntent(Context context, String carId) {
        Intent intent = new Intent(context, RoatCardFrontActivity.class);
        intent.putExtra("carId", carId);
        return intent;
    }
}
