/*
 * Collects and submits a vehicle certification form made of driving-license fields, road-transport
 * fields, an area, a plate colour, an energy type and four license images. When the intent carries
 * a vehicleId, the form is first filled by a chained fetch: the driving-license record, then the
 * road-transport record. Tapping an image slot stores its type, asks for storage and camera
 * permissions, offers camera or gallery, compresses the chosen image on an IO thread and uploads
 * it; the stored type then picks the endpoint and the listener that receives the result. Submit
 * checks the required fields, asks for confirmation, builds a VehicleCerRequestBean from views and
 * cached fields, and closes the screen once the save succeeds.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.DirUtil;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.CarCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.AreaInfo;
import com.cyderia.data.module.ImageInfo;
import com.cyderia.data.module.RoadInfoNewBean;
import com.cyderia.data.module.XszInfoBean;
import com.cyderia.data.module.reqeuest.VehicleCerRequestBean;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.UploadImageView;
import com.jyt.wlhy_client.R;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.msgpack.core.annotations.Nullable;

/**
 * Keeps all form state in fields shared by the click handlers and the network listeners below:
 * prefill and upload listeners write cached license values and image strings, and the submit
 * handler reads them back into the request. The area, colour and energy pickers are built once in
 * initViews and afterwards only shown.
 */
public class VehicleCerActivity extends BaseFinderActivity<VehicleCerViewFinder> implements View.OnClickListener, PermissionUtils.PermissionCallback, UploadImageView.UploadListener {
    private boolean areaLoaded;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> colorPicker;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> areaPicker;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> oilTypePicker;
    /**
     * Slot type of the latest image tap, 0 to 3 as given in initViews; it is read again in
     * onActivityResult, compressAndUpload and imageUploadListener rather than passed along, so
     * each of those steps uses whatever value the latest tap left.
     */
    private int uploadType;//上传类型
    /**
     * Compressed file produced by the latest pick, assigned in compressAndUpload just before it is
     * sent.
     */
    File imageFile;
    /**
     * License values with no input view: they are copied from server responses and sent back
     * unchanged on submit, and they stay null if no response has set them.
     */
    private String regDate,//注册日期
            vehicleFunction,//车辆用途
            issuingDate,//发证日期
            archivesNumber,//档案编号
            overallDimensions,//尺寸
            roadTonnage,//道路吨位
            roadStartTime;//道路开始时间
    /**
     * Picked area names only build the tvArea label; the codes on the next line are what the
     * request carries as area codes.
     */
    private String provinceName, cityName, countyName;
    /**
     * Area ids as strings, written either by the area picker or by a license response, whichever
     * ran last, so a later license response replaces codes that were picked by hand and the other
     * way round.
     */
    private String provinceCode, cityCode, countyCode;
    /**
     * Image values from the server, kept as strings and drawn through ImageUtils.toBitmap; only
     * vehicleImage1 is required on submit, the other three are sent as they are and may be null.
     * vehicleId comes from the intent and is blank for a new vehicle.
     */
    private String vehicleImage1, vehicleImage2, roadImage1, roadImage2, vehicleId;
    /**
     * Letter code taken from oilTypeCodes at the index of the picked label; submit checks the
     * label for completeness but sends this code.
     */
    private String energyType;//车辆能源，数据字典

    /**
     * Set only from license responses; submit uses it just to choose between today's date and the
     * tvEndDate text for the annual-review date.
     */
    private String annualReviewDate;//车辆年审日期

    /**
     * btnDisplay flags of the two license records; handleRoadLicense hides the submit button only
     * when both are true, and each starts as false.
     */
    private boolean vehicleBtnDisplay, roadBtnDisplay;

    /**
     * Area tables filled by initAreaData, all indexed by province, then city, then county, so one
     * picker index triple reads a name from the name tables and the matching bean, with its id,
     * from the bean tables.
     */
    ArrayList<AreaInfo.ProvinceBean> provinceList = new ArrayList<>();
    ArrayList<String> provinceNames = new ArrayList<>();
    ArrayList<List<String>> cityNameLists = new ArrayList<>();
    ArrayList<List<AreaInfo.ProvinceBean.CityBean>> cityLists = new ArrayList<>();
    ArrayList<List<List<String>>> countyNameListsAll = new ArrayList<List<List<String>>>();
    ArrayList<List<List<AreaInfo.ProvinceBean.CityBean.CountyBean>>> countyListsAll = new ArrayList<>();

    /**
     * Scratch lists that initAreaData reassigns for each province or city; each new list object is
     * then stored in the tables above, so these fields end up pointing at the last province's
     * lists.
     */
    ArrayList<List<String>> countyNameLists;
    ArrayList<List<AreaInfo.ProvinceBean.CityBean.CountyBean>> countyLists;
    ArrayList<String> cityNames;
    ArrayList<AreaInfo.ProvinceBean.CityBean> cityList;
    ArrayList<String> countyNames;
    ArrayList<AreaInfo.ProvinceBean.CityBean.CountyBean> countyList;

    /**
     * Option lists for the colour and energy pickers, filled once in initViews before each picker
     * receives its list.
     */
    List<String> colorNames = new ArrayList<>();
    List<String> oilTypeNames = new ArrayList<>();
    List<String> oilTypeCodes = new ArrayList<>();

    @AutoCreate
    public CarCore carCore;
    /**
     * Requested together on every image slot tap; the camera and gallery choice is only offered
     * from onGranted.
     */
    private String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Photo source dialog, built on the first grant and reused for later taps.
     */
    private Dialog permissionDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_cer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("车辆认证");
        initViews();
    }

    /**
     * Wires click and upload listeners, starts the server loads and builds the three option
     * pickers. All pickers share one wheel layout whose finish button commits the wheel position
     * through returnData before dismissing, while the cancel button only dismisses and leaves the
     * previous selection in place.
     */
    private void initViews() {
        viewFinder.tvOk.setOnClickListener(this);
        viewFinder.tvArea.setOnClickListener(this);
        viewFinder.tvCarPlateColor.setOnClickListener(this);
        viewFinder.tvCarOilType.setOnClickListener(this);
        viewFinder.tvEndDate.setOnClickListener(this);
        viewFinder.tvRoadDate.setOnClickListener(this);
        viewFinder.ivXsz.setUploadListener(this);
        viewFinder.ivXszYear.setUploadListener(this);
        viewFinder.ivRoad.setUploadListener(this);
        viewFinder.ivRoadYear.setUploadListener(this);
        // These numbers are the uploadType values later tested in compressAndUpload and
        // imageUploadListener: 0 and 2 are the two license slots whose upload returns a parsed
        // record, 1 and 3 the two annual-review slots whose upload returns only an image.
        viewFinder.ivXsz.setUploadType(0);
        viewFinder.ivXszYear.setUploadType(1);
        viewFinder.ivRoad.setUploadType(2);
        viewFinder.ivRoadYear.setUploadType(3);
        // 前置页面查询进来获取车辆id
        vehicleId = getIntent().getStringExtra("vehicleId");

        // Both branches set the same label; only a non-blank vehicleId starts the prefill chain,
        // whose loading indicator is hidden at the end of roadLicenseListener or by either
        // listener's onError.
        if (StringUtils.isSpace(vehicleId)) {
            viewFinder.tvOk.setText("提交");
        } else {
            viewFinder.tvOk.setText("提交");
            showLoading();
            // 获取车辆行驶证的图像和字段信息
            carCore.getUserVehicleLlicense(vehicleId, vehicleLicenseListener);
        }
        // Reads the name and the bean at the same three indexes from the parallel tables. For a
        // province that had no city list, the indexes land on the copied entries made in
        // initAreaData, so the three names and the three codes can all be equal.
        areaPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceName = provinceNames.get(options1);

                cityName = cityNameLists.get(options1).get(options2);

                countyName = countyNameListsAll.get(options1).get(options2).get(options3);
                // Ids are turned into strings here so they can be sent as the three area codes.
                provinceCode = provinceList.get(options1).getId() + "";
                cityCode = cityLists.get(options1).get(options2).getId() + "";
                countyCode = countyListsAll.get(options1).get(options2).get(options3).getId() + "";

                viewFinder.tvArea.setText(provinceName + " " + cityName + " " + countyName);
            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current wheel indexes to the onOptionsSelect
                        // listener above; finish without it would only close the picker.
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
        })
                .setLineSpacingMultiplier(2.2f)
                .isDialog(true)
                .setTextColorCenter(Color.parseColor("#333333"))
                .build();
        // The province list is requested whether or not a vehicleId was given; areaListener hides
        // this loading indicator on both outcomes.
        showLoading();
        carCore.getProvince(areaListener);
        initColorData();
        // One wheel only, so just options1 is used, and the label text itself is what submit later
        // sends as Dlys_Color.
        colorPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                viewFinder.tvCarPlateColor.setText(colorNames.get(options1));
            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        colorPicker.returnData();
                        colorPicker.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        colorPicker.dismiss();
                    }
                });
            }
        })
                .setLineSpacingMultiplier(2.2f)
                .isDialog(true)
                .setTextColorCenter(Color.parseColor("#333333"))
                .build();
        // colorNames was filled by initColorData above, so the list handed over here is already
        // complete.
        colorPicker.setPicker(colorNames);

        initOilTypeData();
        oilTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                viewFinder.tvCarOilType.setText(oilTypeNames.get(options1));
                // names and codes were added in the same order, so the picker index is also the
                // code index: picking the second entry shows the second name and sets energyType
                // to "B".
                energyType = oilTypeCodes.get(options1);
            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @ Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        oilTypePicker.returnData();
                        oilTypePicker.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        oilTypePicker.dismiss();
                    }
                });
            }
        })
                .setLineSpacingMultiplier(2.2f)
                .isDialog(true)
                .setTextColorCenter(Color.parseColor("#333333"))
                .build();
        oilTypePicker.setPicker(oilTypeNames);
    }

    /**
     * Flattens the province tree into the parallel name and bean tables the three-wheel picker
     * needs. A missing city list becomes one city copied from the province, and a missing county
     * list becomes one county copied from that city, so a province with no cities yields one row
     * on each wheel with the same name and id. Null city entries are skipped in the name list and
     * the bean list alike, keeping the two aligned.
     */
    public void initAreaData(List<AreaInfo.ProvinceBean> list) {
        AreaInfo.ProvinceBean provinceBean = null;
        try {
            // Any exception ends the loop; the catch only prints it, and the lists built up to
            // that point are still handed to the picker afterwards.
            for (int i = 0; i < list.size(); i++) {
                provinceBean = list.get(i);
                String provinceName = provinceBean.getName();
                this.provinceNames.add(provinceName);
                provinceList.add(provinceBean);
                List<AreaInfo.ProvinceBean.CityBean> city = provinceBean.getCity();
                //增加一个当city==null的逻辑：当重庆等城市既是省级别，也是市级别时，需要将省级别作为市级别
                if (city == null) {
                    AreaInfo.ProvinceBean.CityBean cityBean = new AreaInfo.ProvinceBean.CityBean();//新建一个城市的实体类
                    cityBean.setName(provinceBean.getName());//省名
                    cityBean.setId(provinceBean.getId());//省id
                    city = new ArrayList<>();//省下的城市集合
                    city.add(cityBean);//将省名和省id赋值给省下的城市集合
                }
                // New lists for each province, because the tables store these objects by reference
                // at the end of the pass; reusing one object would mix the cities of several
                // provinces.
                cityNames = new ArrayList<>();
                cityList = new ArrayList<>();
                countyNameLists = new ArrayList<>();
                countyList = new ArrayList<>();
                countyLists = new ArrayList<>();
                for (int j = 0; j < city.size(); j++) {
                    AreaInfo.ProvinceBean.CityBean cityBean = city.get(j);
                    if (cityBean != null) {
                        String cityName = cityBean.getName();
                        cityNames.add(cityName);
                        cityList.add(cityBean);
                        // New county lists for each city, for the same reason.
                        countyNames = new ArrayList<>();
                        countyList = new ArrayList<>();
                        List<AreaInfo.ProvinceBean.CityBean.CountyBean> count = city.get(j).getCounty();
                        //增加一个当count==null的逻辑：当重庆等城市既是省级别，也是市级别时，需要将市级别作为区级别
                        if (count == null) {
                            AreaInfo.ProvinceBean.CityBean.CountyBean countyBean = new AreaInfo.ProvinceBean.CityBean.CountyBean();//新建一个区县的实体类
                            countyBean.setId(city.get(j).getId());//市id
                            countyBean.setName(city.get(j).getName());//市名
                            count = new ArrayList<>();//市下的区县集合
                            count.add(countyBean);//将市名和市id赋值给市下的区县集合
                        }
                        for (int k = 0; k < count.size(); k++) {
                            String countyName = count.get(k).getName();
                            countyNames.add(countyName);
                            countyList.add(count.get(k));
                        }
                        countyNameLists.add(countyNames);
                        countyLists.add(countyList);
                    }
                }
                // Each of the four tables gains one entry per province here, at the same index as
                // provinceNames and provinceList.
                countyNameListsAll.add(countyNameLists);
                countyListsAll.add(countyLists);
                cityNameLists.add(cityNames);
                cityLists.add(cityList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The only place the area picker gets its options; before areaListener delivers data,
        // showing it offers nothing to pick.
        areaPicker.setPicker(provinceNames, cityNameLists, countyNameListsAll);
    }

    @Override
    public void onClick(View view) {
        // One handler for the five tappable labels and the submit button, dispatched on the view
        // id.
        switch (view.getId()) {
            case R.id.tv_area:
                areaPicker.show();
                break;
            case R.id.tv_carPlateColor:
                colorPicker.show();
                break;
            case R.id.tv_carOilType:
                oilTypePicker.show();
                break;
            case R.id.tv_endDate:
                // The date pickers only write formatted text into their labels; submit reads
                // tvEndDate back as Xsz_EndDate and tvRoadDate as Dlys_ValidEndTime.
                DialogHelper.showTimePicker(this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvEndDate.setText(DateFormatter.format(date));
                    }
                });
                break;
            case R.id.tv_road_date:
                DialogHelper.showTimePicker(this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvRoadDate.setText(DateFormatter.format(date));
                    }
                });
                break;
            // Submission needs vehicleImage1 and every listed text field to pass StringUtils.isSpace.
            // vehicleImage2, roadImage1 and roadImage2 are not part of this check. Area and energy
            // type count through their labels, not through the codes.
            case R.id.tv_ok:
                // 信息填写完整才可提交认证
                if (!StringUtils.isSpace(vehicleImage1)&&!StringUtils.isSpace(viewFinder.civCarPlatNumber.getValue()) &&
                        !StringUtils.isSpace(viewFinder.civJiguan.getValue()) &&
                        !StringUtils.isSpace(viewFinder.civCarType.getValue()) && !StringUtils.isSpace(viewFinder.civUser.getValue()) &&
                        !StringUtils.isSpace(viewFinder.tvArea.getText().toString().trim())
                        && !StringUtils.isSpace(viewFinder.civCarNumber.getValue()) &&
                        !StringUtils.isSpace(viewFinder.civCarTotalWeight.getValue()) &&
                        !StringUtils.isSpace(viewFinder.civCarHzWeight.getValue())
                        && !StringUtils.isSpace(viewFinder.tvCarOilType.getText().toString().trim()) && !StringUtils.isSpace(viewFinder.tvCarPlateColor.getText().toString().trim()) && !StringUtils.isSpace(viewFinder.tvEndDate.getText().toString().trim())
                        && !StringUtils.isSpace(viewFinder.civYhName.getValue()) &&
                        !StringUtils.isSpace(viewFinder.civRoadNumber.getValue()) &&
                        !StringUtils.isSpace(viewFinder.civRoadAllowUmber.getValue()) &&
                        !StringUtils.isSpace(viewFinder.tvRoadDate.getText().toString().trim())
                ) {
                    // 提示弹窗
                    DialogHelper.showConfirmDialog(VehicleCerActivity.this, "确认提交信息吗？", "取消", "确认", new DialogHelper.ConfirmListener() {
                        // In this listener the onCancel callback is the branch that builds and
                        // sends the request, while onConfirm below only closes the dialog.
                        @Override
                        public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {
                            dialog.dismiss();
                            showLoading();
                            VehicleCerRequestBean requestBean = new VehicleCerRequestBean();
                            // The catch is for the two Double.parseDouble calls on the weights: on
                            // failure it hides loading, shows a toast asking for valid weights and
                            // returns before carSave. Blank weights never get here because of the
                            // completeness check, so only text such as "12,5" fails, while "12.5"
                            // parses.
                            try {
                                requestBean.setVehicleId(vehicleId);
                                requestBean.setXsz_PlateNumber(viewFinder.civCarPlatNumber.getValue());// 车牌号码
                                requestBean.setXsz_issuingOrganizations(viewFinder.civJiguan.getValue());//发证机关
                                requestBean.setXsz_CarType(viewFinder.civCarType.getValue());// 车辆类型
                                requestBean.setXsz_Holder(viewFinder.civUser.getValue()); // 车辆所有人
                                // The area label text is sent as the holder address; it is either
                                // the picker's space-joined province, city and county or the
                                // address loaded from the license.
                                requestBean.setXsz_HolderAddress(viewFinder.tvArea.getText().toString().trim()); // 所在区域 /住址
                                requestBean.setXsz_IdentificationCode(viewFinder.civCarNumber.getValue());//  车架号/车辆识别代码
                                requestBean.setXsz_energyType(energyType);// 能源类型
                                requestBean.setXsz_RegDate(regDate);// 注册日期
                                requestBean.setXsz_IssuingDate(issuingDate);//发证日期
                                // When annualReviewDate fails StringUtils.isSpace, today's date is sent. Otherwise
                                // the text shown in tvEndDate is sent, not annualReviewDate
                                // itself, so both annual-review fields then carry the same value.
                                if (StringUtils.isSpace(annualReviewDate)) {
                                    requestBean.setXsz_AnnualReviewDate(DateFormatter.formatDate(new Date()));//下次年审日期
                                } else {
                                    requestBean.setXsz_AnnualReviewDate(viewFinder.tvEndDate.getText().toString().trim());//下次年审日期
                                }
                                requestBean.setXsz_ArchivesNumber(archivesNumber);//档案编号
                                // The total weight field goes to Xsz_Tonnage and the approved-load
                                // field to Xsz_GrossMass, the same pairing the prefill listeners
                                // use in the other direction.
                                requestBean.setXsz_Tonnage(Double.parseDouble(viewFinder.civCarTotalWeight.getValue())); //总质量
                                requestBean.setXsz_GrossMass(Double.parseDouble(viewFinder.civCarHzWeight.getValue())); //核准载重
                                requestBean.setXsz_OverallDimensions(overallDimensions);//尺寸
                                // These road values have no input view, so they are only what the
                                // latest road license response supplied.
                                requestBean.setDlys_Tonnage(roadTonnage);// 道路总质量
                                requestBean.setDlys_ValidStartTime(roadStartTime);//道路运输准营证起始日期
                                // Codes come from the picker or from a license response, whichever
                                // wrote last, independently of the area label sent above.
                                requestBean.setAdministrativeProvinceCode(provinceCode);// 省
                                requestBean.setAdministrativeCityCode(cityCode);// 市
                                requestBean.setAdministrativeCode(countyCode);// 县
                                requestBean.setVehicleImage1(vehicleImage1);
                                requestBean.setVehicleImage2(vehicleImage2);
                                requestBean.setRoadTransportLicenseImage1(roadImage1);
                                requestBean.setRoadTransportLicenseImage2(roadImage2);
                                // Plate colour is sent as the label text, not as an index or a
                                // code.
                                requestBean.setDlys_Color(viewFinder.tvCarPlateColor.getText().toString().trim());
                                requestBean.setXsz_EndDate(viewFinder.tvEndDate.getText().toString().trim());// 车辆年审日期
                                requestBean.setXsz_Function(vehicleFunction);//车辆用途
                                requestBean.setDlys_Holder(viewFinder.civYhName.getValue());//使用人名
                                requestBean.setDlys_LicenseNum(viewFinder.civRoadNumber.getValue());//道路许可证号
                                requestBean.setDlys_BusinessLicenseKey(viewFinder.civRoadAllowUmber.getValue());//道路经营许可证编号
                                requestBean.setDlys_ValidEndTime(viewFinder.tvRoadDate.getText().toString().trim());//道路有效期止
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                hideLoading();
                                showToast("请填写正确的重量");
                                return;
                            }
                            // carSave reports to saveListener, which hides loading and closes the
                            // screen on success.
                            showLoading();
                            carCore.carSave(requestBean,saveListener);
                        }

                        @Override
                        public void onConfirm(com.orhanobut.dialogplus.DialogPlus dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    // Any blank required field ends here, and the toast does not name which field
                    // is missing.
                    showToast("请检查信息是否填写完整");
                }
                break;
        }
    }

    @Override
    public void onUploadClick(int type) {
        this.uploadType = type;
        requestPermissions();
    }

    private void requestPermissions() {
        // This activity is passed as the permission callback, so onGranted and onDenied below
        // handle the outcome.
        PermissionUtils.requestPermissions(this, requiredPermissions, this);
    }

    /**
     * Both outcomes hide the loading indicator shown before getProvince. An empty province list is
     * reported as an error and leaves the area picker without options.
     */
    private ActionListener<AreaInfo> areaListener = new ActionListener<AreaInfo>() {
        @Override
        public void onSuccess(AreaInfo data) {
            handleAreaInfo(data);
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(message);
        }

        public void handleAreaInfo(AreaInfo data) {
            hideLoading();
            if (data.getProvince().size() == 0) {
                showToast("获取地区信息异常");
                return;
            }
            areaLoaded = true;
            initAreaData(data.getProvince());
        }
    };
    /**
     * First step of the prefill chain. On success it copies the first license record into views
     * and cached fields and then always requests the road license with the same vehicleId, leaving
     * loading on for that second call; on error it hides loading and the road license is not
     * fetched.
     */
    private ActionListener<List<XszInfoBean>> vehicleLicenseListener = new ActionListener<List<XszInfoBean>>() {
        @Override
        public void onSuccess(List<XszInfoBean> objects) {
            handleUserVehicle(objects);
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
            hideLoading();
        }

        public void handleUserVehicle(List<XszInfoBean> list) {
            // 获取行驶证的图像以及字段信息
            if (list != null && list.size() > 0) {
                XszInfoBean xszInfoBean = list.get(0);
                if (xszInfoBean != null) {
                    vehicleImage1 = xszInfoBean.getImage();
                    vehicleBtnDisplay = xszInfoBean.isBtnDisplayBool();
                    viewFinder.civCarPlatNumber.setValue(xszInfoBean.getXsz_PlateNumber());// 车牌号码
                    viewFinder.civUser.setValue(xszInfoBean.getXsz_Holder());// 所有人
                    viewFinder.tvArea.setText(xszInfoBean.getXsz_HolderAddress());// 住址
                    viewFinder.civCarType.setValue(xszInfoBean.getXsz_CarType());// 车辆类型
                    viewFinder.civCarNumber.setValue(xszInfoBean.getXsz_IdentificationCode());//车辆识别代码
                    viewFinder.ivXsz.setImageBitmap(ImageUtils.toBitmap(xszInfoBean.getImage()));//行驶证
                    viewFinder.civJiguan.setValue(xszInfoBean.getXsz_issuingOrganizations());// 发证机关
                    regDate = xszInfoBean.getXsz_RegDate();// 注册日期
                    vehicleFunction = xszInfoBean.getXsz_Function();//                  车辆用途
                    issuingDate = xszInfoBean.getXsz_IssuingDate();//                    发证日期
                    archivesNumber = xszInfoBean.getXsz_ArchivesNumber();//                 档案编号
                    viewFinder.civCarHzWeight.setValue(xszInfoBean.getXsz_GrossMass());// 核载质量
                    viewFinder.civCarTotalWeight.setValue(xszInfoBean.getXsz_Tonnage());// 总质量
                    // Maps the server energy code back to its label by position; with no match the
                    // label keeps its old text while energyType still takes the server code.
                    for (int i = 0; i < oilTypeCodes.size(); i++) {
                        if (oilTypeCodes.get(i).equals(xszInfoBean.getXsz_energyType())) {
                            viewFinder.tvCarOilType.setText(oilTypeNames.get(i));// 能源类型
                        }
                    }
                    energyType = xszInfoBean.getXsz_energyType();
                    annualReviewDate = xszInfoBean.getXsz_AnnualReviewDate();//下次年审日期
                    // tvEndDate shows the license end date, while annualReviewDate keeps the
                    // separate review date that submit only tests for blankness.
                    viewFinder.tvEndDate.setText(xszInfoBean.getXsz_EndDate());// 车辆年审日期
                    provinceCode = xszInfoBean.getAdministrativeProvinceCode();// 省
                    cityCode = xszInfoBean.getAdministrativeCityCode();//市
                    countyCode = xszInfoBean.getAdministrativeCode();//县
                    overallDimensions = xszInfoBean.getXsz_OverallDimensions();//尺寸
                    vehicleImage2 = xszInfoBean.getImageN();
                    viewFinder.ivXszYear.setImageBitmap(ImageUtils.toBitmap(xszInfoBean.getImageN()));
                }
            }
            // 通过车辆id获取道路运输证信息
            carCore.getRoadTransportLicense(vehicleId, roadLicenseListener);
        }
    };
    /**
     * Receives the parsed record after a slot 0 image upload. It refills the same fields as the
     * prefill, but clears the energy and area labels, so the completeness check on submit fails
     * until both pickers are used again.
     */
    private ActionListener<List<XszInfoBean>> vehicleUploadListener = new ActionListener<List<XszInfoBean>>() {
        @Override
        public void onSuccess(List<XszInfoBean> objects) {
            handleVehicleLicense(objects);
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
            hideLoading();
        }

        public void handleVehicleLicense(List<XszInfoBean> list) {
            hideLoading();
            // 上传行驶证的结果
            if (list == null) return;
            if (list.size() == 0) return;
            XszInfoBean xszInfoBean = list.get(0);
            if (xszInfoBean == null) return;
            // The uploaded license image replaces vehicleImage1, the one image the submit check
            // requires.
            vehicleImage1 = xszInfoBean.getImage();
            viewFinder.civCarPlatNumber.setValue(xszInfoBean.getXsz_PlateNumber());// 车牌号码
            viewFinder.civUser.setValue(xszInfoBean.getXsz_Holder());// 所有人   车辆所有人
            viewFinder.civCarType.setValue(xszInfoBean.getXsz_CarType());// 车辆类型
            viewFinder.civCarNumber.setValue(xszInfoBean.getXsz_IdentificationCode());//车辆识别代码
            viewFinder.ivXsz.setImageBitmap(ImageUtils.toBitmap(xszInfoBean.getImage()));//行驶证
            viewFinder.civJiguan.setValue(xszInfoBean.getXsz_issuingOrganizations());//发证机关
            regDate = xszInfoBean.getXsz_RegDate();// 注册日期
            vehicleFunction = xszInfoBean.getXsz_Function();//车辆用途
            issuingDate = xszInfoBean.getXsz_IssuingDate();//发证日期
            archivesNumber = xszInfoBean.getXsz_ArchivesNumber();//档案编号
            viewFinder.civCarHzWeight.setValue(xszInfoBean.getXsz_GrossMass());// 核载质量
            viewFinder.civCarTotalWeight.setValue(xszInfoBean.getXsz_Tonnage());// 总质量
            annualReviewDate = xszInfoBean.getXsz_AnnualReviewDate();//下次年审日期
            viewFinder.tvCarOilType.setText("");// 能源类型
            viewFinder.tvEndDate.setText(xszInfoBean.getXsz_EndDate());// 车辆年审日期
            provinceCode = xszInfoBean.getAdministrativeProvinceCode();// 省
            cityCode = xszInfoBean.getAdministrativeCityCode();//市
            countyCode = xszInfoBean.getAdministrativeCode();//县
            overallDimensions = xszInfoBean.getXsz_OverallDimensions();//尺寸
            viewFinder.tvArea.setText("");//住址
            // vehicleImage2 and its view are replaced only on the else branch, that is when
            // vehicleId does not fail StringUtils.isSpace.
            if (StringUtils.isSpace(vehicleId)) {
            } else {
                vehicleImage2 = xszInfoBean.getImageN();
                viewFinder.ivXszYear.setImageBitmap(ImageUtils.toBitmap(xszInfoBean.getImageN()));
            }
        }
    };
    /**
     * Serves two paths: the end of the prefill chain and the result of a slot 2 image upload. Both
     * fill the road fields and images, hide loading, and recompute whether the submit button is
     * shown.
     */
    private ActionListener<List<RoadInfoNewBean>> roadLicenseListener = new ActionListener<List<RoadInfoNewBean>>() {
        @Override
        public void onSuccess(List<RoadInfoNewBean> objects) {
            handleRoadLicense(objects);
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
            hideLoading();
        }

        public void handleRoadLicense(List<RoadInfoNewBean> list) {
            hideLoading();
            // 道路运输证字段
            if (list != null && list.size() > 0) {
                RoadInfoNewBean roadInfoNewBean = list.get(0);
                if (roadInfoNewBean != null) {
                    roadBtnDisplay = roadInfoNewBean.isBtnDisplayBool();
                    viewFinder.civYhName.setValue(roadInfoNewBean.getDlys_Holder());
                    viewFinder.civRoadAllowUmber.setValue(roadInfoNewBean.getDlys_BusinessLicenseKey());//道路经营许可证编号
                    viewFinder.ivRoad.setImageBitmap(ImageUtils.toBitmap(roadInfoNewBean.getImage()));
                    roadTonnage = roadInfoNewBean.getDlys_Tonnage();// 道路总质量  道路准证界面的字段
                    roadStartTime = roadInfoNewBean.getDlys_ValidStartTime();// 道路开始时间  道路准证时间
                    roadImage1 = roadInfoNewBean.getImage();
                    viewFinder.tvCarPlateColor.setText(roadInfoNewBean.getDlys_Color());
                    viewFinder.tvRoadDate.setText(roadInfoNewBean.getDlys_ValidEndTime());//道路有效期止
                    viewFinder.civRoadNumber.setValue(roadInfoNewBean.getDlys_LicenseNum());//道路许可证号
                    roadImage2 = roadInfoNewBean.getImageN();
                    viewFinder.ivRoadYear.setImageBitmap(ImageUtils.toBitmap(roadInfoNewBean.getImageN()));
                }
            }
            // Submit is hidden only when both flags are true; vehicleBtnDisplay is whatever the
            // last prefill set, or false when no prefill ran.
            if (vehicleBtnDisplay && roadBtnDisplay) {
                viewFinder.tvOk.setVisibility(View.GONE);
            } else {
                viewFinder.tvOk.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Used for the two annual-review slots. The response carries only an image value, and
     * uploadType as it stands when the response arrives chooses which field and view receive it;
     * any other type leaves both unchanged.
     */
    private ActionListener<List<ImageInfo>> imageUploadListener = new ActionListener<List<ImageInfo>>() {
        @Override
        public void onSuccess(List<ImageInfo> objects) {
            handleImageUpload(objects);
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
            hideLoading();
        }

        public void handleImageUpload(List<ImageInfo> list) {
            hideLoading();
            //  上传年审证的结果
            if (list == null) return;
            if (list.size() == 0) return;
            ImageInfo data = list.get(0);
            if (data == null) return;
            if (uploadType == 1) {// 车辆年审证
                vehicleImage2 = data.getImage();
                viewFinder.ivXszYear.setImageBitmap(ImageUtils.toBitmap(data.getImage()));
            } else if (uploadType == 3) {// 道路运输年审证
                roadImage2 = data.getImage();
                viewFinder.ivRoadYear.setImageBitmap(ImageUtils.toBitmap(data.getImage()));
            }
        }
    };

    /**
     * Any success response, whatever its content, shows the pending-review toast and closes the
     * screen; an error keeps the form open so it can be sent again.
     */
    private ActionListener<List> saveListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List objects) {
            handleSave(objects);
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
            hideLoading();
        }

        public void handleSave(List list) {
            hideLoading();
            showToast("信息已提交，等待审核");
            finish();
        }
    };

    /**
     * Ten fixed labels; the picked label itself is what gets submitted.
     */
    private void initColorData() {
        colorNames.add("黄色");
        colorNames.add("蓝色");
        colorNames.add("黑色");
        colorNames.add("白色");
        colorNames.add("绿色");
        colorNames.add("农黄色");
        colorNames.add("农绿色");
        colorNames.add("黄绿色");
        colorNames.add("渐变绿");
        colorNames.add("其他");
    }


    /**
     * Twelve labels and twelve codes in matching order; the energy picker and handleUserVehicle
     * both rely on that positional pairing, so an entry has to be added or removed in both lists
     * at the same position.
     */
    private void initOilTypeData() {
        oilTypeNames.add("汽油");
        oilTypeNames.add("柴油");
        oilTypeNames.add("电");
        oilTypeNames.add("混合油");
        oilTypeNames.add("天然气");
        oilTypeNames.add("液化石油气");
        oilTypeNames.add("甲醇");
        oilTypeNames.add("乙醇");
        oilTypeNames.add("太阳能");
        oilTypeNames.add("混合动力");
        oilTypeNames.add("无");
        oilTypeNames.add("其他");


        oilTypeCodes.add("A");
        oilTypeCodes.add("B");
        oilTypeCodes.add("C");
        oilTypeCodes.add("D");
        oilTypeCodes.add("E");
        oilTypeCodes.add("F");
        oilTypeCodes.add("L");
        oilTypeCodes.add("M");
        oilTypeCodes.add("N");
        oilTypeCodes.add("O");
        oilTypeCodes.add("Y");
        oilTypeCodes.add("Z");
    }

    /**
     * Turns a camera or gallery result into a file path and starts compression. Request code 100
     * belongs to onTakePhoto, which wrote the capture to a fixed file in the public DCIM folder,
     * so the path is rebuilt from that name instead of being read from data; 200 belongs to
     * onChoosePhoto, whose picked URI is resolved through DirUtil. A result other than RESULT_OK
     * does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            showLoading();
            String imagePath = null;
            if (uploadType != 4) {
                switch (requestCode) {
                    case 100:
                        // Same folder and file name as in onTakePhoto; the two must stay in step
                        // or the capture is not found.
                        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        Uri imageUri = Uri.fromFile(new File(storageDir, "ypt_jyt_camera.png"));
                        imagePath = imageUri.getPath();
                        break;
                    case 200:
                        imagePath = DirUtil.getPathFromUri(data.getData(), this);
                        break;
                }
                // 压缩上传
                try {
                    // An IOException here is only printed.
                    compressAndUpload(imagePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs Luban compression off the main thread and uploads the result on the main thread. A
     * compression error hides loading and shows a toast, then onErrorResumeNext replaces the error
     * with an empty stream, so subscribe receives no item and no upload starts.
     */
    @SuppressLint("CheckResult")
    private void compressAndUpload(String path) throws IOException {
        ArrayList<String> imgPaths = new ArrayList<>();
        imgPaths.add(path);
        io.reactivex.Flowable.just(imgPaths)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // ignoreBy(100) leaves images under 100 KB uncompressed, and the output is
                        // written to the directory returned by DirUtil.getCacheDir.
                        return top.zibin.luban.Luban.with(VehicleCerActivity.this)
                                .ignoreBy(100)
                                .setTargetDir(DirUtil.getCacheDir(VehicleCerActivity.this))
                                .load(list)
                                .get();
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            // Runs on the main thread, because observeOn moved delivery there before doOnError.
            public void handleError(Throwable throwable) {
                hideLoading();
                showToast("图片处理失败");
            }

            @ Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }
        }).onErrorResumeNext(io.reactivex.Flowable.empty()).subscribe(new Consumer<List<File>>() {
            public void handleCompressed(List<File> files) {
                // The input list holds one path, so the loop leaves imageFile at that single
                // compressed file.
                for (File file : files) {
                    imageFile = file;
                }
                //  上传的逻辑
                if (uploadType == 0) {// 车辆行驶证上传
                    // Slots 0 and 2 send the image for recognition and feed the parsed record back
                    // through the same listeners that load existing data; slots 1 and 3 go through
                    // UploadCardYear with a key naming the image kind and come back through
                    // imageUploadListener.
                    carCore.vehicleLicenseFB(imageFile, vehicleUploadListener);
                } else if (uploadType == 1) {// 车辆年审证
                    carCore.UploadCardYear("vehicleLicenseN", imageFile, imageUploadListener);
                } else if (uploadType == 2) {// 道路许可证上传
                    carCore.roadTransportLicenseFB(imageFile, roadLicenseListener);
                } else if (uploadType == 3) {// 道路运输证年审
                    carCore.UploadCardYear("roadTransportLicenseN", imageFile, imageUploadListener);
                }
            }

            @ Override
            public void accept(List<File> files) throws Exception {
                handleCompressed(files);
            }
        });
    }

    /**
     * Opens the camera-or-gallery choice once permissions are granted. The dialog is built on the
     * first call and kept; later calls only show it again when it is not already visible.
     */
    @Override
    public void onGranted(int i, String... strings) {
        if (permissionDialog == null) {
            permissionDialog = DialogHelper.showPhotoPickDialog(this, new DialogHelper.PhotoPickListener() {
                @Override
                public void onTakePhoto() {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Capture only proceeds with mounted external storage, since the output file
                    // lives in the public DCIM folder.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        File cameraImageFile = new File(storageDir, "ypt_jyt_camera.png");
                        FileProvider.getUriForFile(VehicleCerActivity.this, "com.jyt.wlhy_client.fileprovider", cameraImageFile);
                        // From Android N on, handing a file URI to another app throws, so the
                        // camera gets a FileProvider content URI under the authority given here;
                        // older versions get the plain file URI.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(VehicleCerActivity.this,
                                        "com.jyt.wlhy_client.fileprovider", cameraImageFile) : Uri.fromFile(cameraImageFile));
                        // Request code 100 is what onActivityResult matches to rebuild the capture
                        // path.
                        startActivityForResult(intent, 100);
                    } else {
                        showToast("存储卡不能使用！");
                    }
                }

                @Override
                public void onChoosePhoto() {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // Request code 200 sends the result to the URI branch of onActivityResult.
                    startActivityForResult(intent, 200);
                }
            });
            permissionDialog.show();
        } else if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    @Override
    public void onDenied(int i, String... strings) {
        TipDialog.create(this).setTitle("提示")
                .setContent("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
                .setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }).setCancelButton("取消")
                .setOnResultListener(new TipDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isOk) {
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
