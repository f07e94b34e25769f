/*
 * Shows and edits the front-page fields of a vehicle's driving licence record. On create it reads
 * the vehicle id from the launching intent, requests the stored record when that id is not blank,
 * and always requests the province tree; each request shows the loading indicator and its listener
 * hides it. The record fills the input views and, when it carries an administrative code, starts a
 * second lookup that writes the stored area text and county id. The province tree is flattened
 * into index-aligned name and bean lists that back a three-column picker. The OK handler checks
 * the required fields and sends them, plus the county id, in one update request, then closes the
 * screen on success.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.CarCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.AreaInfo;
import com.cyderia.data.module.CarAreaInfoBean;
import com.cyderia.data.module.XsCardFrontInfoBean;
import com.cyderia.data.module.reqeuest.UpdateXsFrontRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 行驶证正面信息
 */
public class XsCardFrontActivity extends BaseFinderActivity<XsCardFrontViewFinder> implements View.OnClickListener {

    @AutoCreate
    public CarCore carCore;
    /**
     * Read from the "carId" extra set by getStartIntent. It decides whether the record is loaded
     * and is copied into the update request as the vehicle id.
     */
    private String carId;

    /**
     * Built once in initData before any area data exists. It receives its columns only in
     * fillAreaLists and is shown only after areaLoaded is true.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView<String> areaPicker;


    /**
     * Every list in the ByProvince/ByCity family stays index-aligned with provinceNames. Index i
     * is one province, [i][j] is one of its cities and [i][j][k] is one of that city's counties,
     * so picker positions can be mapped straight back to beans.
     */
    ArrayList<AreaInfo.ProvinceBean> provinceBeans = new ArrayList<>();
    /**
     * These are working lists, replaced with new objects for each province or city inside
     * fillAreaLists. Only the ByProvince lists keep the results.
     */
    ArrayList<AreaInfo.ProvinceBean.CityBean> cityBeans;
    ArrayList<AreaInfo.ProvinceBean.CityBean.CountyBean> countyBeans;

    ArrayList<List<AreaInfo.ProvinceBean.CityBean>> cityBeansByProvince = new ArrayList<>();
    ArrayList<List<AreaInfo.ProvinceBean.CityBean.CountyBean>> countyBeansByCity;
    ArrayList<List<List<AreaInfo.ProvinceBean.CityBean.CountyBean>>> countyBeansByProvince = new ArrayList<>();

    ArrayList<String> provinceNames = new ArrayList<>();
    ArrayList<String> cityNames;
    ArrayList<String> countyNames;

    ArrayList<List<String>> cityNamesByProvince = new ArrayList<>();
    ArrayList<List<String>> countyNamesByCity;
    ArrayList<List<List<String>>> countyNamesByProvince = new ArrayList<>();

    /**
     * Set by the picker callback. Of these six fields, only selectedCountyId is read when
     * submitting, and there 0 means no area has been chosen.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedCounty;
    private int selectedProvinceId;
    private int selectedCityId;
    private int selectedCountyId;
    /**
     * Becomes true only after a non-empty province list has been put into the picker. Until then,
     * tapping the area field shows an error toast instead of the picker.
     */
    private boolean areaLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xs_card_front;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("行驶证正面");
        initData();
        viewFinder.tvRegistDate.setOnClickListener(this);
        viewFinder.tvFzDate.setOnClickListener(this);
        viewFinder.tvOk.setOnClickListener(this);
        viewFinder.tvArea.setOnClickListener(this);

    }

    /**
     * Builds the picker first so that a fast area response can always call setPicker on it, and
     * then sends the record request and the province request.
     */
    private void initData() {
        carId = getIntent().getStringExtra("carId");
        areaPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // The three wheel positions index the aligned lists. For example, 2, 0, 3 selects
                // the third province, its first city and that city's fourth county, both by name
                // and by id.
                selectedProvince = provinceNames.get(options1);
                selectedCity = cityNamesByProvince.get(options1).get(options2);
                selectedCounty = countyNamesByProvince.get(options1).get(options2).get(options3);

                selectedProvinceId = provinceBeans.get(options1).getId();
                selectedCityId = cityBeansByProvince.get(options1).get(options2).getId();
                selectedCountyId = countyBeansByProvince.get(options1).get(options2).get(options3).getId();

                viewFinder.tvArea.setText(selectedProvince + " " + selectedCity + " " + selectedCounty);
            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View view) {
                // The custom layout replaces the picker's own buttons. Finish calls returnData,
                // which reports the current wheel positions to onOptionsSelect, before closing.
                // Cancel only closes, so the earlier selection is kept.
                final TextView tvFinish = (TextView) view.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        areaPicker.returnData();
                        areaPicker.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        areaPicker.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2.2f).isDialog(true).setTextColorCenter(Color.parseColor("#333333")).build();

        showLoading();
        // When StringUtils.isSpace(carId) holds, no vehicle record is requested and only a toast is shown. The
        // province list is still fetched below.
        if (StringUtils.isSpace(carId)) {
            showToast("车辆ID不能为空");
        } else {
            carCore.getUserVehicleLlicenseFApp(carId, vehicleInfoListener);
        }
        showLoading();
        carCore.getProvince(areaListener);
    }

    /**
     * Stores the id under the same "carId" key that initData reads, so the screen receives its
     * vehicle when started through this intent.
     */
    public static Intent getStartIntent(Context context, String carId) {
        Intent intent = new Intent(context, XsCardFrontActivity.class);
        intent.putExtra("carId", carId);
        return intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_registDate:
                // The picked date is formatted and written into the clicked text view, and that
                // text is later read back as the submitted date.
                DialogHelper.showTimePicker(this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvRegistDate.setText(DateFormatter.formatDate(date));
                    }
                });
                break;
            case R.id.tv_fzDate:
                DialogHelper.showTimePicker(this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvFzDate.setText(DateFormatter.formatDate(date));
                    }
                });
                break;
            case R.id.tv_ok:
                String platNumber = viewFinder.cvPlatNumber.getValue();
                String careType = viewFinder.cvCareType.getValue();
                String syPerson = viewFinder.cvSyPerson.getValue();
                String fzJg = viewFinder.cvFzJg.getValue();
                String address = viewFinder.cvAddress.getValue();
                String syType = viewFinder.cvSyType.getValue();
                // The dates are taken from the text views. Whatever text they hold, formatted or
                // loaded from the server, is sent unchanged.
                String registDate = viewFinder.tvRegistDate.getText().toString().trim();
                String fzDate = viewFinder.tvFzDate.getText().toString().trim();

                // Eight fields are required. Brand, frame number and engine number are optional
                // and are sent even when empty.
                if (StringUtils.isSpace(platNumber) || StringUtils.isSpace(careType)
                        || StringUtils.isSpace(syPerson) || StringUtils.isSpace(fzJg)
                        || StringUtils.isSpace(address) || StringUtils.isSpace(syType) || StringUtils.isSpace(registDate) || StringUtils.isSpace(fzDate)){
                    showToast("请完善信息");
                }else {

                    UpdateXsFrontRequestBean requestBean = new UpdateXsFrontRequestBean();
                    requestBean.setVehicleId(carId);
                    requestBean.setXsz_PlateNumber(platNumber);
                    requestBean.setXsz_CarType(careType);
                    requestBean.setXsz_Holder(syPerson);
                    requestBean.setXsz_issuingOrganizations(fzJg);
                    requestBean.setXsz_HolderAddress(address);
                    requestBean.setXsz_Function(syType);
                    requestBean.setXsz_CarBrand(viewFinder.cvPpType.getValue());
                    requestBean.setXsz_IdentificationCode(viewFinder.cvCarNum.getValue());
                    requestBean.setXsz_EngineNum(viewFinder.cvFdNum.getValue());
                    requestBean.setXsz_RegDate(registDate);
                    requestBean.setXsz_IssuingDate(fzDate);

                    // A county id from either the picker or the stored area is sent as a decimal
                    // string. When no area is set, an empty code is sent instead of "0".
                    if (selectedCountyId != 0) {
                        requestBean.setAdministrativeCode(String.valueOf(selectedCountyId));
                    } else {
                        requestBean.setAdministrativeCode("");
                    }
                    showLoading();
                    carCore.updUserVehicleLlicenseFApp(requestBean, updateListener);
                }
                break;
            case R.id.tv_area:
                if (areaLoaded) {
                    areaPicker.show();
                }else {
                    showToast("地区列表获取失败");
                }
                break;
        }
    }

    private ActionListener<List<XsCardFrontInfoBean>> vehicleInfoListener = new ActionListener<List<XsCardFrontInfoBean>>() {
        @Override
        public void onSuccess(List<XsCardFrontInfoBean> data) {
            // Receives the record list for the vehicle. When the list is null or empty it hides
            // the loading indicator and leaves the form blank.
            handleVehicleInfo(data);
        }

        private void handleVehicleInfo(List<XsCardFrontInfoBean> data) {
            hideLoading();
            if (data == null || data.isEmpty())
                return;
            // Only the first record is used. Any further entries are ignored.
            XsCardFrontInfoBean bean = data.get(0);

            viewFinder.cvPlatNumber.setValue(bean.getXsz_PlateNumber());
            viewFinder.cvCareType.setValue(bean.getXsz_CarType());
            viewFinder.cvSyPerson.setValue(bean.getXsz_Holder());
            viewFinder.cvFzJg.setValue(bean.getXsz_issuingOrganizations());
            viewFinder.cvAddress.setValue(bean.getXsz_HolderAddress());
            viewFinder.cvSyType.setValue(bean.getXsz_Function());
            viewFinder.cvPpType.setValue(bean.getXsz_CarBrand());
            viewFinder.cvCarNum.setValue(bean.getXsz_IdentificationCode());
            viewFinder.cvFdNum.setValue(bean.getXsz_EngineNum());
            viewFinder.tvRegistDate.setText(bean.getXsz_RegDate());
            viewFinder.tvFzDate.setText(bean.getXsz_IssuingDate());
            // The photo comes from the record's image field, decoded by ImageUtils.
            viewFinder.iv.setImageBitmap(ImageUtils.decodeBitmap(bean.getImage()));
            // When StringUtils.isSpace holds for the administrative code, no stored area is looked up and the area
            // field stays empty until the user picks one.
            if (StringUtils.isSpace(bean.getAdministrativeCode())){
                return;
            }
            // Looks up the area names for the stored code, so the area field shows readable text
            // and selectedCountyId is filled without opening the picker.
            carCore.getProvincesCity(bean.getAdministrativeCode(), defaultAreaListener);
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast(message);
        }
    };

    private ActionListener<List> updateListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            // The returned list is not read. A successful response alone triggers the toast and
            // closes the screen.
            handleUpdate(data);
        }

        private void handleUpdate(List data) {
            hideLoading();
            showToast("修改成功");
            finish();
        }

        @Override
        public void onError(int errorCode, String message) {
            showToast(message);
            hideLoading();
        }
    };

    //获取地区信息

    private ActionListener<AreaInfo> areaListener = new ActionListener<AreaInfo>() {
        @Override
        public void onSuccess(AreaInfo data) {
            handleArea(data);
        }

        private void handleArea(AreaInfo data) {
            hideLoading();
            // With an empty province list, areaLoaded stays false and the picker never gets
            // columns.
            if (data.getProvince().size() == 0) {
                showToast("获取地区信息异常");
                return;
            }
            areaLoaded = true;
            fillAreaLists(data.getProvince());

        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast(message);
        }
    };

    //取默认的地区
    private ActionListener<CarAreaInfoBean> defaultAreaListener = new ActionListener<CarAreaInfoBean>() {
        @Override
        public void onSuccess(CarAreaInfoBean data) {
            handleDefaultArea(data);
        }

        // A null result leaves the area text and selectedCountyId as they were.
        private void handleDefaultArea(CarAreaInfoBean data) {
            hideLoading();
            if (data == null)
                return;
            String Province = data.getProvinces().getProvinceName();
            String City = data.getCities().getCityName();
            String County = data.getCounties().getCountyName();
            // Only the county id is kept. That is enough for submission, which sends no province
            // or city id. A later picker choice overwrites it.
            selectedCountyId = data.getCounties().getCountyId();
            viewFinder.tvArea.setText(Province + " " + City + " " + County);
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast("和获取默认地区失败：" + message);

        }
    };

    /**
     * Flattens the province tree into the aligned lists and passes the name lists to the picker. A
     * province without cities gets one city that copies the province's name and id. A city without
     * counties gets one county that copies the city's name and id. This keeps all three picker
     * columns filled. Any exception stops the loop, and the picker receives whatever was built up
     * to that point.
     */
    public void fillAreaLists(List<AreaInfo.ProvinceBean> provinceBeanList) {
        AreaInfo.ProvinceBean provinceBean = null;
        try {


            for (int i = 0; i < provinceBeanList.size(); i++) {
                provinceBean = provinceBeanList.get(i);
                String aProvince = provinceBean.getName();
                provinceNames.add(aProvince);
                provinceBeans.add(provinceBean);
                List<AreaInfo.ProvinceBean.CityBean> cityList = provinceBean.getCity();
                if (cityList == null) {
                    AreaInfo.ProvinceBean.CityBean cityBean = new AreaInfo.ProvinceBean.CityBean();
                    cityBean.setName(provinceBean.getName());
                    cityBean.setId(provinceBean.getId());
                    cityList = new ArrayList<>();
                    cityList.add(cityBean);
                }

                cityNames = new ArrayList<>();
                cityBeans = new ArrayList<>();

                // New per-province containers, so each province keeps its own city and county
                // lists and does not share one mutated list.
                countyNamesByCity = new ArrayList<>();
                countyBeans = new ArrayList<>();
                countyBeansByCity = new ArrayList<>();

                for (int j = 0; j < cityList.size(); j++) {
                    AreaInfo.ProvinceBean.CityBean cityBean = cityList.get(j);
                    // A null city entry is skipped for names, beans and counties together, so the
                    // city index stays aligned across all lists.
                    if (cityBean != null) {
                        String aCity = cityBean.getName();
                        cityNames.add(aCity);
                        cityBeans.add(cityBean);
                        countyNames = new ArrayList<>();
                        countyBeans = new ArrayList<>();

                        List<AreaInfo.ProvinceBean.CityBean.CountyBean> countyList = cityList.get(j).getCounty();

                        if (countyList == null) {
                            AreaInfo.ProvinceBean.CityBean.CountyBean countyBean = new AreaInfo.ProvinceBean.CityBean.CountyBean();
                            countyBean.setId(cityList.get(j).getId());
                            countyBean.setName(cityList.get(j).getName());
                            countyList = new ArrayList<>();
                            countyList.add(countyBean);
                        }


                        for (int k = 0; k < countyList.size(); k++) {
                            String aCounty = countyList.get(k).getName();
                            countyNames.add(aCounty);
                            countyBeans.add(countyList.get(k));
                        }

                        countyNamesByCity.add(countyNames);
                        countyBeansByCity.add(countyBeans);

                    }

                }

                // Appended once per province after its cities are processed, so the outer index
                // matches provinceNames.
                countyNamesByProvince.add(countyNamesByCity);
                countyBeansByProvince.add(countyBeansByCity);

                cityNamesByProvince.add(cityNames);
                cityBeansByProvince.add(cityBeans);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The picker only sees names. The bean lists are used only in onOptionsSelect to turn
        // positions back into ids.
        areaPicker.setPicker(provinceNames, cityNamesByProvince, countyNamesByProvince);

    }


}
