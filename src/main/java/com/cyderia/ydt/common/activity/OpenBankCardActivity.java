/*
 * Collects a bank account for the user (account name, card number, bank type, region and branch)
 * and saves it through AccountMoneyCore. onCreate requests the stored bank info to prefill the
 * form, and each onResume fetches regions and bank types into option pickers built in initPickers.
 * The branch lookup needs both a region and a bank type, and its results fill a third picker. The
 * ids cityId, bankTypeId and bankBranchId are shared state, where -1 means unset, and picking a
 * different city or bank type resets the branch. On submit, the intent extra "type" 0 saves and
 * opens CommitCerActivity; any other value saves, then calls personalMerchantUpdate and closes.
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
import com.cyderia.data.module.BankInfo;
import com.cyderia.data.module.ChildBankInfo;
import com.cyderia.data.module.OpenBankInfo;
import com.cyderia.data.module.reqeuest.SaveEnterPriseBankCardRequest;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener, so the one onClick switch handles every view that
 * initPickers registers.
 */
public class OpenBankCardActivity extends BaseFinderActivity<OpenBankCardViewFinder> implements View.OnClickListener {
    /**
     * Never assigned in this class, yet onCreate calls it directly, so it has to be populated
     * before then.
     */
    @AutoCreate
    public AccountMoneyCore accountMoneyCore;
    /**
     * -1 means no city has been chosen or prefilled; the branch lookup in onClick and submit both
     * refuse to go on while it is -1.
     */
    private int cityId = -1;
    private int bankTypeId = -1;
    /**
     * Stays -1 until a branch is picked or prefilled, and is reset to -1 whenever the picked city
     * or bank type changes. This makes submit reject a branch that belonged to an earlier city or
     * bank.
     */
    private int bankBranchId = -1;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> bankPicker, childBankPicker, areaPicker;
    /**
     * Area picker data, kept parallel by picker position: provinceNames[i], cityNameLists[i][j],
     * cityBeanLists[i][j] and countyNameLists[i][j][k] describe the same entry.
     */
    ArrayList<String> provinceNames;
    ArrayList<AreaInfo.ProvinceBean> provinces;
    ArrayList<List<String>> cityNameLists;
    /**
     * Scratch lists that fillAreaData reallocates for each province or city before adding them to
     * the outer lists.
     */
    ArrayList<String> cityNames, countyNames;
    ArrayList<List<AreaInfo.ProvinceBean.CityBean>> cityBeanLists;
    ArrayList<AreaInfo.ProvinceBean.CityBean> cityBeans;
    ArrayList<List<String>> countyNamesByCity;
    ArrayList<List<List<String>>> countyNameLists;
    /**
     * bankInfos and bankNames share indexes, so the position selected in the bank picker maps back
     * to its BankInfo.
     */
    ArrayList<BankInfo> bankInfos;
    ArrayList<String> bankNames;
    /**
     * Index-aligned like the bank lists; the branch picker position selects the ChildBankInfo
     * whose id is stored.
     */
    ArrayList<ChildBankInfo> childBankInfos;
    ArrayList<String> childBankNames;
    /**
     * Read from the "type" intent extra: 0 is the new-account flow with a Next button, and any
     * other value is the edit flow with cancel and confirm.
     */
    private int accountType;

    /**
     * The lists are created up front so the fill methods and picker callbacks can clear and read
     * them before any response arrives.
     */
    public OpenBankCardActivity() {
        this.provinceNames = new ArrayList<>();
        this.provinces=new ArrayList<>();
        this.cityNameLists = new ArrayList<>();
        this.cityBeanLists = new ArrayList<>();
        this.countyNameLists = new ArrayList<>();
        this.bankInfos = new ArrayList<>();
        this.bankNames = new ArrayList<>();
        this.childBankInfos = new ArrayList<>();
        this.childBankNames = new ArrayList<>();

    }

    /**
     * Handles the getBankInfo response requested in onCreate, prefilling the form from the first
     * record.
     */
    private ActionListener<List<OpenBankInfo>> bankInfoListener = new ActionListener<List<OpenBankInfo>>() {
        @Override
        public void onSuccess(List<OpenBankInfo> obj) {
            handleBankInfo(obj);
        }

        public void handleBankInfo(List<OpenBankInfo> list) {
            hideLoading();
            // With no stored record the form stays empty and all three ids keep -1.
            if (list.size() == 0) {
                return;
            }
            OpenBankInfo info = list.get(0);
            // Only non-blank values overwrite a view, so the layout's own text remains for missing
            // fields; the area text is always set.
            if (!StringUtils.isSpace(info.getBankCertName()))
                viewFinder.etAccountName.setText(info.getBankCertName());
            if (!StringUtils.isSpace(info.getCertNo()))
                viewFinder.etUserPhone.setText(info.getCertNo());
            if (!StringUtils.isSpace(info.getBankName()))
                viewFinder.tvOpenBank.setText(info.getBankName());
            if (!StringUtils.isSpace(info.getBankFullName()))
                viewFinder.etBankChild.setText(info.getBankFullName());
            viewFinder.tvArea.setText(info.getProvinceName() + info.getCityName());

            // Copying the ids lets a prefilled form pass submit's checks without reopening any
            // picker.
            cityId = info.getCityId();
            bankBranchId = info.getBankBranchId();
            bankTypeId = info.getBankTypeId();
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(message);
        }
    };


    private ActionListener<List<BankInfo>> bankListListener = new ActionListener<List<BankInfo>>() {
        @Override
        public void onSuccess(List<BankInfo> obj) {
            handleBankList(obj);
        }

        public void handleBankList(List<BankInfo> obj) {
            hideLoading();
            fillBankData(obj);
        }


        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(message);
        }
    };
    private ActionListener<AreaInfo> areaListener = new ActionListener<AreaInfo>() {
        @Override
        public void onSuccess(AreaInfo obj) {
            handleArea(obj);
        }

        public void handleArea(AreaInfo obj) {
            fillAreaData(obj.getProvince());

        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
        }
    };


    private ActionListener<List<ChildBankInfo>> childBankListener = new ActionListener<List<ChildBankInfo>>() {
        @Override
        public void onSuccess(List<ChildBankInfo> obj) {
            handleChildBankList(obj);
        }

        public void handleChildBankList(List<ChildBankInfo> childBankInfoList) {
            hideLoading();

            // An empty result only shows a toast; the previous branch list and bankBranchId are
            // left as they were.
            if (childBankInfoList.size() == 0) {
                showToast("该地区未找到对应的银行");
                return;
            }
            fillChildBankData(childBankInfoList);
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(message);
        }
    };
    private ActionListener<List> saveListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List obj) {
            handleSaveResult(obj);
        }

        // Runs after a successful save. New accounts open the next step with request code 10213,
        // which onActivityResult handles, and edits chain the update call.
        public void handleSaveResult(List obj) {
            //新增下一步
            if (accountType == 0) {
                navigateForResult(CommitCerActivity.class, 10213);
            } else {
                //修改
                showLoading();
                accountMoneyCore.personalMerchantUpdate(updateListener);
            }

        }

        // submit shows no loading indicator before saving, so there is none to hide here.
        @Override
        public void onError(int code, String message) {
            showToast(message);
        }
    };
    private ActionListener<List> updateListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List obj) {
            handleUpdateResult(obj);
        }

        public void handleUpdateResult(List obj) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("银行账户（3/4）");
        // initPickers must run before any response arrives, because the fill methods call
        // setPicker on the pickers it builds.
        initPickers();
        //获取银行卡页面信息
        showLoading();
        accountMoneyCore.getBankInfo(bankInfoListener);
    }

    private void initPickers() {
        // The same value later picks the branch taken in handleSaveResult.
        accountType = getIntent().getIntExtra("type", 0);
        if (accountType == 0) {
            viewFinder.tvNext.setVisibility(View.VISIBLE);
            viewFinder.layoutUpdate.setVisibility(View.GONE);
        } else {
            viewFinder.tvNext.setVisibility(View.GONE);
            viewFinder.layoutUpdate.setVisibility(View.VISIBLE);
        }

        viewFinder.tvCanccel.setOnClickListener(this);
        viewFinder.tvConfirm.setOnClickListener(this);
        viewFinder.tvOpenBank.setOnClickListener(this);
        viewFinder.tvArea.setOnClickListener(this);
        viewFinder.tvBankChild.setOnClickListener(this);
        viewFinder.tvNext.setOnClickListener(this);
        // Three-level picker of province, city and county, fed by fillAreaData.
        areaPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String cityName;
                String provinceName = provinceNames.get(options1);

                cityName = cityNameLists.get(options1).get(options2);
                String areaName = countyNameLists.get(options1).get(options2).get(options3);
                // For example, with cityId 12 already set, picking a city with id 15 resets
                // bankBranchId to -1, and submit then asks the user to complete the bank info
                // until a branch is picked again.
                int newCityId = cityBeanLists.get(options1).get(options2).getId();
                if (newCityId != cityId) {
                    bankBranchId = -1;
                }
                cityId = newCityId;
                viewFinder.tvArea.setText(provinceName + cityName + areaName);

            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish, tvCancel;
                tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData calls onOptionsSelect with the current wheel positions; the
                        // cancel button only dismisses, so no state changes.
                        areaPicker.returnData();
                        areaPicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        areaPicker.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2.2f).isDialog(true).setTextColorCenter(Color.parseColor("#333333")).build();


        // Single-level picker of bank types, fed by fillBankData.
        bankPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String bankName = bankNames.get(options1);
                int newBankTypeId = bankInfos.get(options1).getBankTypeId();
                // A branch belongs to one bank type, so switching type drops the chosen branch.
                if (newBankTypeId != bankTypeId) {
                    bankBranchId = -1;
                }
                bankTypeId = newBankTypeId;
                viewFinder.tvOpenBank.setText(bankName);

            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish, tvCancel;
                tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bankPicker.returnData();
                        bankPicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bankPicker.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2.2f).isDialog(true).setTextColorCenter(Color.parseColor("#333333")).build();

        // Branch picker, fed by fillChildBankData. Its choice sets bankBranchId and writes the
        // full name into etBankChild, and the next lookup sends that text.
        childBankPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String bankName = childBankNames.get(options1);
                bankBranchId = childBankInfos.get(options1).getBankBranchId();
                viewFinder.etBankChild.setText(bankName);

            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish, tvCancel;
                tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        childBankPicker.returnData();
                        childBankPicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        childBankPicker.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2.2f).isDialog(true).setTextColorCenter(Color.parseColor("#333333")).build();
    }

    /**
     * Flattens the province, city and county tree into the parallel lists, filling gaps so each of
     * the three wheels has at least one entry per parent.
     */
    public void fillAreaData(List<AreaInfo.ProvinceBean> provincesList) {
        AreaInfo.ProvinceBean province = null;
        try {
            provinceNames.clear();
            provinces.clear();
            cityNameLists.clear();
            cityBeanLists.clear();
            countyNameLists.clear();
            for (int i = 0; i < provincesList.size(); i++) {
                province = provincesList.get(i);
                String provinceName = province.getName();
                provinceNames.add(provinceName);

                List<AreaInfo.ProvinceBean.CityBean> cityList = province.getCity();
                // A province without cities is listed as its own only city
                if (cityList == null) {
                    AreaInfo.ProvinceBean.CityBean cityBean = new AreaInfo.ProvinceBean.CityBean();
                    cityBean.setName(province.getName());
                    cityBean.setId(province.getId());
                    cityList = new ArrayList<>();
                    cityList.add(cityBean);
                }
                cityNames = new ArrayList<>();
                cityBeans = new ArrayList<>();
                countyNamesByCity = new ArrayList<>();
                for (int j = 0; j < cityList.size(); j++) {
                    AreaInfo.ProvinceBean.CityBean cityBean = cityList.get(j);
                    // A null city is skipped in names, beans and county lists together, so index j
                    // still lines up across all three.
                    if (cityBean != null) {
                        String cityName = cityBean.getName();
                        cityNames.add(cityName);
                        cityBeans.add(cityBean);
                        countyNames = new ArrayList<>();
                        List<AreaInfo.ProvinceBean.CityBean.CountyBean> countyList = cityList.get(j).getCounty();
                        // A city without counties gets one county carrying the city's own id and
                        // name, so the third wheel is never empty.
                        if (countyList == null) {
                            AreaInfo.ProvinceBean.CityBean.CountyBean ct = new AreaInfo.ProvinceBean.CityBean.CountyBean();
                            ct.setId(cityList.get(j).getId());
                            ct.setName(cityList.get(j).getName());
                            countyList = new ArrayList<>();
                            countyList.add(ct);
                        }

                        for (int v = 0; v < countyList.size(); v++) {
                            String countyName = countyList.get(v).getName();
                            countyNames.add(countyName);

                        }
                        countyNamesByCity.add(countyNames);
                    }

                }
                countyNameLists.add(countyNamesByCity);
                cityNameLists.add(cityNames);
                cityBeanLists.add(cityBeans);

            }
            provinces.add(province);
        } catch (Exception e) {
            e.printStackTrace();
            // Keep only the provinces whose city and county lists were completed, so the lists stay parallel.
            if (provinceNames.size() > cityBeanLists.size()) provinceNames.subList(cityBeanLists.size(), provinceNames.size()).clear();
        }
        // Runs even after an exception, using whatever the lists hold at that point.
        areaPicker.setPicker(provinceNames, cityNameLists, countyNameLists);

    }

    /**
     * Rebuilds the index-aligned bank lists and hands the names to the bank picker.
     */
    public void fillBankData(List<BankInfo> bankList) {
        try {
            bankNames.clear();
            bankInfos.clear();
            for (int i = 0; i < bankList.size(); i++) {
                BankInfo bank = bankList.get(i);
                String bankName = bank.getBankName();
                bankNames.add(bankName);
                bankInfos.add(bank);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bankPicker.setPicker(bankNames);
    }

    /**
     * Replaces the branch lists with the latest lookup result and opens the picker at once,
     * because the lookup is started by tapping the branch field.
     */
    public void fillChildBankData(List<ChildBankInfo> childBankList) {
        try {
            // Both lists are filled together, so the size of the names list also tells whether the
            // infos list has entries to clear.
            if(childBankNames.size()>0){
                childBankNames.clear();
                childBankInfos.clear();
            }
            for (int i = 0; i < childBankList.size(); i++) {
                ChildBankInfo childbank = childBankList.get(i);
                String bankName = childbank.getBankFullName();
                childBankNames.add(bankName);
                childBankInfos.add(childbank);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        childBankPicker.setPicker(childBankNames);
        childBankPicker.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_canccel:
                finish();
                break;
            case R.id.tv_confirm:
                submit();
                break;
            case R.id.tv_next:
                submit();
                break;
            case R.id.tv_area:
                areaPicker.show();
                break;
            case R.id.tv_open_bank:
                bankPicker.show();
                break;
            case R.id.tv_bank_child:
                // The branch lookup is scoped by city and bank type, so both must be chosen first;
                // the checks run in that order.
                if (cityId == -1) {
                    showToast("请先选择区域");
                    return;
                }
                if (bankTypeId == -1) {
                    showToast("请先选择开户行");
                    return;
                }

                // The current branch text, whether prefilled, picked or typed, goes with the ids
                // to getBankChildList.
                String bankName = viewFinder.etBankChild.getText().toString().trim();
                showLoading();
                accountMoneyCore.getBankChildList(cityId, bankTypeId, bankName, childBankListener);
                break;
        }
    }

    /**
     * Validates in order (account name, card number, then all three ids) and stops at the first
     * failure with a toast.
     */
    private void submit() {
        String accountName = viewFinder.etAccountName.getText().toString().trim();
        if (StringUtils.isSpace(accountName)) {
            showToast("账户名不能为空");
            return;
        }
        String bankNo = viewFinder.etUserPhone.getText().toString().trim();
        if (StringUtils.isSpace(bankNo)) {
            showToast("请输入银行卡号");
            return;
        }
        if (cityId == -1 || bankTypeId == -1 || bankBranchId == -1) {
            showToast("请完善银行卡信息");
            return;
        }
        // Only branch id, bank type id, card number and account name are sent; cityId serves the
        // branch lookup alone.
        SaveEnterPriseBankCardRequest request = new SaveEnterPriseBankCardRequest();

        request.setBankBranchId(bankBranchId);
        request.setBankTypeId(bankTypeId);
        request.setCertNo(bankNo);
        request.setMerchantName(accountName);
        accountMoneyCore.saveEnterpriseBankInfo(request, saveListener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10213 matches the request code used in handleSaveResult; when the next step reports
        // success, this screen passes RESULT_OK up and closes.
        if (resultCode == RESULT_OK && requestCode == 10213) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning from CommitCerActivity requests the regions and
        // banks again. The form data is requested once in onCreate. The requests are in flight at once.
        super.onResume();
        //获取地区省市区的列表
        showLoading();
        // Both requests are started together; the bank-list response is what calls hideLoading.
        accountMoneyCore.getRegion(areaListener);
        //获得银行列表
        accountMoneyCore.getBankList(bankListListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_bank_card;
    }


}
