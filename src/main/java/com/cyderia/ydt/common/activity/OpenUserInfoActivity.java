/*
 * Collects the principal's name, phone, ID number, region and street address, either as the second
 * opening step or to edit saved data. On create it builds the three-level region picker, requests
 * the region tree that loadAreaData flattens into parallel name and bean lists for the picker, and
 * requests saved merchant info to prefill the form. The picker selection and the prefill both set
 * provinceId, cityId and countyId, which submit checks and sends along with the text fields to
 * saveEnterpriseUserInfo. After saving, the opening flow moves on to OpenBankCardActivity, while
 * edit mode runs personalMerchantUpdate and closes.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.AreaInfo;
import com.cyderia.data.module.OpenUserInfo;
import com.cyderia.data.module.reqeuest.SaveEnterPriseUserInfoRequest;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class OpenUserInfoActivity extends BaseFinderActivity<OpenUserInfoViewFinder> implements View.OnClickListener{

    @AutoCreate
    public AccountMoneyCore accountMoneyCore;

    /**
     * Read from the "type" extra in initView and checked again in handleSave to pick between
     * moving on and updating.
     */
    private int pageType;//0 开通流程 ，1 修改信息

    private ActionListener<List<OpenUserInfo>> userInfoListener = new ActionListener<List<OpenUserInfo>>() {
        @Override
        public void onSuccess(List<OpenUserInfo> result) {
            handleUserInfo(result);
        }

        @Override
        public void onError(int i, String s) {
            hideLoading();
            showToast(s);
        }
    };

    /**
     * Fills only fields with non-blank values, so blank server fields leave any text already typed
     * in place.
     */
    private void handleUserInfo(List<OpenUserInfo> list){
        hideLoading();
        // Only the first entry is used; an empty list just clears the loading indicator and leaves
        // the form blank.
        if (list.size() == 0 )return;
        OpenUserInfo userInfo = list.get(0);

        if (!StringUtils.isSpace(userInfo.getPrincipalPerson())){
            viewFinder.etUserName.setText(userInfo.getPrincipalPerson());
        }

        if (!StringUtils.isSpace(userInfo.getPrincipalMobile())){
            viewFinder.etUserPhone.setText(userInfo.getPrincipalMobile());
        }

        if (!StringUtils.isSpace(userInfo.getPrincipalCertNo())){
            viewFinder.etUserIdCard.setText(userInfo.getPrincipalCertNo());
        }

        if (!StringUtils.isSpace(userInfo.getAddress())){
            viewFinder.etUserAddress.setText(userInfo.getAddress());
        }

        // Names are joined with no separator, for example "A", "B" and "C" give "ABC", the same
        // form the picker writes.
        StringBuilder builder = new StringBuilder();

        if (!StringUtils.isSpace(userInfo.getProvinceName())){
            builder.append(userInfo.getProvinceName());
        }

        if (!StringUtils.isSpace(userInfo.getCityName())){
            builder.append(userInfo.getCityName());
        }

        if (!StringUtils.isSpace(userInfo.getCountyName())){
            builder.append(userInfo.getCountyName());
        }

        viewFinder.tvArea.setText(builder.toString());

        // Saved ids come back as strings and are parsed to int, so they must be numeric; a blank
        // id leaves that level at its current value.
        if (!StringUtils.isSpace(userInfo.getProvince())) provinceId = Integer.parseInt(userInfo.getProvince());
        if (!StringUtils.isSpace(userInfo.getCity())) cityId = Integer.parseInt(userInfo.getCity());
        if (!StringUtils.isSpace(userInfo.getDistrict())) countyId = Integer.parseInt(userInfo.getDistrict());


    }

    /**
     * An error only shows a toast, and the picker is then left with no region data.
     */
    private ActionListener<AreaInfo> regionListener = new ActionListener<AreaInfo>() {
        @Override
        public void onSuccess(AreaInfo areaInfos) {
            handleRegion(areaInfos);
        }

        @Override
        public void onError(int i, String s) {
            showToast(s);
        }
    };

    private void handleRegion(AreaInfo areaInfo){
        loadAreaData(areaInfo.getProvince());
    }


    /**
     * 0 means no region chosen yet, and submit rejects the form while any level is still 0.
     */
    private int provinceId ;
    private int cityId;
    private int countyId;



    /**
     * Parallel lists indexed by the picker's wheel positions: provinceNames[i] pairs with
     * provinceBeans[i], cityNameLists[i][j] with cityBeanLists[i][j], and
     * countyNameGroups[i][j][k] with countyBeanGroups[i][j][k].
     */
    ArrayList<AreaInfo.ProvinceBean> provinceBeans = new ArrayList<>();
    ArrayList<String> provinceNames = new ArrayList<>();
    ArrayList<List<String>> cityNameLists = new ArrayList<>();
    /**
     * Working lists that loadAreaData replaces for each province or city before adding them to the
     * group lists above.
     */
    ArrayList<AreaInfo.ProvinceBean.CityBean> cityBeans;
    ArrayList<List<AreaInfo.ProvinceBean.CityBean>> cityBeanLists = new ArrayList<>();
    ArrayList<String> countyNames;
    ArrayList<List<List<String>>> countyNameGroups = new ArrayList<>();
    ArrayList<AreaInfo.ProvinceBean.CityBean.CountyBean> countyBeans ;
    ArrayList<List<List<AreaInfo.ProvinceBean.CityBean.CountyBean>>> countyBeanGroups = new ArrayList<>();
    ArrayList<String> cityNames ;
    ArrayList<List<String>> countyNameLists;
    ArrayList<List<AreaInfo.ProvinceBean.CityBean.CountyBean>> countyBeanLists ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("开通信息（2/4）");
        // Must run before getRegion, because handleRegion ends in areaPicker.setPicker and needs
        // the picker already built; it also sets pageType before any save can finish.
        initView();
        accountMoneyCore.getRegion(regionListener);
        showLoading();
        accountMoneyCore.personalMerchantInfo(userInfoListener);
        viewFinder.tvArea.setOnClickListener(this);
        viewFinder.tvNext.setOnClickListener(this);
    }

    private void initView(){
        pageType = getIntent().getIntExtra("type",0);


        if (pageType == 0){
            viewFinder.tvNext.setVisibility(View.VISIBLE);
            viewFinder.layoutUpdate.setVisibility(View.GONE);
        }else {
            viewFinder.tvNext.setVisibility(View.GONE);
            viewFinder.layoutUpdate.setVisibility(View.VISIBLE);
        }

        viewFinder.tvCanccel.setOnClickListener(this);
        viewFinder.tvConfirm.setOnClickListener(this);

        // The same wheel positions index both the name lists and the bean lists, so the displayed
        // name and the id sent to the server stay matched.
        areaPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                provinceName = provinceNames.get(options1);
                cityName = cityNameLists.get(options1).get(options2);
                countyName = countyNameGroups.get(options1).get(options2).get(options3);
                provinceId = provinceBeans.get(options1).getId();
                cityId = cityBeanLists.get(options1).get(options2).getId();
                countyId = countyBeanGroups.get(options1).get(options2).get(options3).getId();
                // Writes to standard output, not to the Android log.
                System.out.println("priovinceId+ " + provinceId + "  cityNameId " + cityId + " countNameId " + countyId);
                viewFinder.tvArea.setText(provinceName + cityName + countyName);
            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                // These ids come from the custom layout layout_wheel_choose passed to
                // setLayoutRes.
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData reports the current wheel positions to the select listener
                        // above, so only the finish button updates the ids; cancel just closes the
                        // dialog.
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
    }


    private String cityName;
    private String countyName;
    private String provinceName;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> areaPicker;


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_area:
                areaPicker.show();
                break;
            // Both buttons submit; handleSave uses pageType to decide what follows the save.
            case R.id.tv_next:
                submit();
                break;
            case R.id.tv_canccel:
                finish();
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast; the region text can be
     * filled from prefill names while an id is still 0, which is then caught by the id check.
     */
    private void submit(){
        String userName = viewFinder.etUserName.getText().toString().trim();
        if (StringUtils.isSpace(userName)){
            showToast("司机姓名不能为空");
            return;
        }
        String phoneNumber = viewFinder.etUserPhone.getText().toString().trim();
        if (StringUtils.isSpace(phoneNumber)){
            showToast("请输入银行卡预留手机号");
            return;
        }
        String userIdCard = viewFinder.etUserIdCard.getText().toString().trim();
        if (StringUtils.isSpace(userIdCard)){
            showToast("司机身份证号不能为空");
            return;
        }
        String areaString = viewFinder.tvArea.getText().toString().trim();
        if (StringUtils.isSpace(areaString)){
            showToast("请选择地区");
            return;
        }
        String address =viewFinder.etUserAddress.getText().toString().trim();
        if (StringUtils.isSpace(address)){
            showToast("请输入详细地址");
            return;
        }
        if (provinceId == 0 || cityId == 0 || countyId == 0){
            showToast("请选择区域");
            return;
        }
        SaveEnterPriseUserInfoRequest request = new SaveEnterPriseUserInfoRequest();
        request.setAddress(address);
        request.setPrincipalPerson(userName);
        request.setPrincipalCertNo(userIdCard);
        request.setPrincipalMobile(phoneNumber);
        // Ids are sent as decimal strings, for example provinceId 5 becomes "5".
        request.setProvince(provinceId+"");
        request.setCity(cityId+"");
        request.setDistrict(countyId+"");
        showLoading();
        accountMoneyCore.saveEnterpriseUserInfo(request,saveListener);

    }

    /**
     * Declared raw, so the success value is cast to List before handleSave.
     */
    private ActionListener<List> saveListener = new ActionListener() {
        @Override
        public void onSuccess(Object o) {
            handleSave((List) o);
        }

        @Override
        public void onError(int i, String s) {
            hideLoading();
            showToast(s);
        }
    };

    private void handleSave(List list){
        hideLoading();
        if (pageType == 0){
            // Request code 10212 is checked in onActivityResult so this step can close once the
            // bank card step reports success.
            navigateForResultWithType(OpenBankCardActivity.class,10212,0);
        }else {
            // Loading is shown again so the indicator stays up through the second request.
            showLoading();
            accountMoneyCore.personalMerchantUpdate(updateListener);
        }

    }

    private ActionListener<List> updateListener = new ActionListener() {
        @Override
        public void onSuccess(Object o) {
            handleUpdate((List) o);
        }

        @Override
        public void onError(int i, String s) {
            showToast(s);
            hideLoading();
        }
    };

    private void handleUpdate(List list){
        hideLoading();
        showToast("修改成功");
        finish();
    }


    /**
     * 将地址数据进行处理，分别添加到省、市、区三个数组
     * 有的县级市可能没有区级别的地址，可单独处理一下作为父级
     * 再把这些数组数据提交给 OptionPicker 作为数据源
     */
    public void loadAreaData(List<AreaInfo.ProvinceBean> root) {
        // Province by province it adds one entry to provinceNames, provinceBeans, cityNameLists,
        // cityBeanLists, countyNameGroups and countyBeanGroups, keeping every level aligned for
        // the picker.
        try {

            for (int i = 0; i < root.size(); i++) {//遍历省份
                AreaInfo.ProvinceBean provinceBean = root.get(i);
                String provinceName = provinceBean.getName();
                provinceNames.add(provinceName);
                provinceBeans.add(provinceBean);
                List<AreaInfo.ProvinceBean.CityBean> cityBeans = provinceBean.getCity();

                // A province with no city list gets one synthetic city carrying its own name and
                // id, so its wheel still has an entry; for example a province "X" with id 5 and no
                // cities yields city "X" and county "X", and choosing it sets all three ids to 5.
                if (cityBeans == null) {
                    AreaInfo.ProvinceBean.CityBean cityBean = new AreaInfo.ProvinceBean.CityBean();
                    cityBean.setName(provinceBean.getName());
                    cityBean.setId(provinceBean.getId());
                    cityBeans = new ArrayList<>();
                    cityBeans.add(cityBean);

                }

                // Fresh lists for each province, because the previous ones are already stored in
                // the group lists.
                cityNames = new ArrayList<>();
                this.cityBeans = new ArrayList<>();
                countyNameLists = new ArrayList<>();
                countyBeans = new ArrayList<>();
                countyBeanLists = new ArrayList<>();
                for (int c = 0; c < cityBeans.size(); c++) {//遍历该省份的所有城市
                    AreaInfo.ProvinceBean.CityBean cityBean = cityBeans.get(c);
                    // A null city is skipped in both the name and the bean lists, so their indexes
                    // stay matched.
                    if (cityBean == null)
                        continue;
                    String cityName = cityBean.getName();
                    cityNames.add(cityName);
                    this.cityBeans.add(cityBean);
                    countyNames = new ArrayList<>();
                    countyBeans = new ArrayList<>();
                    //如果网络数据不规范有可能果某座城市二级数组null据为空，需要作判断处理
                    List<AreaInfo.ProvinceBean.CityBean.CountyBean> cities = cityBeans.get(c).getCounty();
                    // A city with no county list gets one synthetic county carrying the city's
                    // name and id, in the same way as the province case above.
                    if (cities == null) {
                        AreaInfo.ProvinceBean.CityBean.CountyBean counties = new AreaInfo.ProvinceBean.CityBean.CountyBean();
                        counties.setId(cityBeans.get(c).getId());
                        counties.setName(cityBeans.get(c).getName());
                        cities = new ArrayList<>();
                        cities.add(counties);
                    }

                    for (int i2 = 0; i2 < cities.size(); i2++) {//遍历该城市的所有地区
                        String countyName = cities.get(i2).getName();
                        countyNames.add(countyName);
                        countyBeans.add(cities.get(i2));
                    }
                    // Added once per city, so index j here matches city j in cityNames and
                    // this.cityBeans.
                    countyNameLists.add(countyNames);//添加该省所有地区数据
                    countyBeanLists.add(countyBeans);
                }

                /**
                 * 添加地区数据
                 */
                countyNameGroups.add(countyNameLists);
                countyBeanGroups.add(countyBeanLists);

                /**
                 * 添加城市数据
                 */
                cityNameLists.add(cityNames);
                // Added last for each province, so the size of cityBeanLists counts the provinces
                // that were fully built.
                cityBeanLists.add(this.cityBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Keep only the provinces whose city and county lists were completed, so the lists stay parallel.
            int done = cityBeanLists.size();
            // For example, if the loop fails while building province 3, the province lists hold 3
            // entries but cityBeanLists holds 2, so index 2 is removed from the province lists.
            if (provinceNames.size() > done) provinceNames.subList(done, provinceNames.size()).clear();
            if (provinceBeans.size() > done) provinceBeans.subList(done, provinceBeans.size()).clear();
        }
        // Called even after an exception, so the picker gets whatever provinces were completed.
        areaPicker.setPicker(provinceNames, cityNameLists, countyNameGroups);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bank card step succeeded, so RESULT_OK passes back to OpenCertificateActivity, which
        // then closes in turn.
        if (resultCode == RESULT_OK && requestCode == 10212){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_user_info;
    }
}
