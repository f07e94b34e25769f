/*
 * Lets a driver choose a fuel type at one station, enter a volume and submit a refuel order. Each
 * onResume queries the station through oilCore. stationListener then fills the station name, the
 * quotas, the plate number and the parallel lists of types and prices that the wheel picker reads.
 * The confirm button checks the volume, shows a summary dialog and, through orderListener, submits
 * the order and opens the result screen with request code 51. When that screen answers RESULT_OK,
 * this screen also returns RESULT_OK and closes. The back button does the same.
 */
package com.cyderia.ydt.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.OilCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CreateOilOrderResponse;
import com.cyderia.data.module.OilStationInfoBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddOilStationActivity extends BaseFinderActivity<AddOilStationViewFinder> {

    /**
     * Used for both the station query and the order submission; every call is paired with
     * showLoading, and both listeners call hideLoading on success and on error.
     */
    @AutoCreate
    public OilCore oilCore;

    /**
     * 加油站ID
     */
    private String oilStationId;

    /**
     * 加油站名字
     */
    private String stationName;

    /**
     * 选择加油种类
     */
    private com.bigkoo.pickerview.view.OptionsPickerView<String> oilPicker;

    /**
     * 加油类型
     */
    private String oilType;
    /**
     * Price label for the selected type in the form "¥<price>/L". Both it and oilType are set from
     * the first entry when the station loads, then changed by the picker, and they feed the
     * confirmation dialog.
     */
    private String oilPriceText;

    /**
     * 0#油量
     */
    private BigDecimal oilNumber;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 加油站所有油类
     */
    private List<String> oilTypes = new ArrayList<>();

    /**
     * 油站所有油价
     */
    private List<BigDecimal> oilPrices = new ArrayList<>();

    /**
     * Builds the picker and wires the buttons. oilTypes is empty at this point, so picker entries
     * only exist after stationListener has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("加油");
        // The only extra this screen reads; createIntent below is the matching way to launch it.
        oilStationId = getIntent().getStringExtra("oilStationId");

        // The selected index points into both oilTypes and oilPrices. This works only because
        // showStationInfo fills the two lists together, entry by entry. For example, a price of
        // 7.50 at index 1 makes the label "¥7.50/L".
        oilPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(AddOilStationActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                viewFinder.tvOilType.setText(oilTypes.get(options1));
                oilPriceText = "¥" + oilPrices.get(options1).toString() + "/L";
                oilType = oilTypes.get(options1);
            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the current wheel position to the select listener above
                        // before the dialog closes. Cancel only closes it, so the previous choice
                        // stays.
                        oilPicker.returnData();
                        oilPicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        oilPicker.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2.2f).isDialog(true).setTextColorCenter(Color.parseColor("#333333")).build();

        viewFinder.tvOilType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list stays empty until a station load returns at least one price, so this
                // check stops an empty picker from opening.
                if (oilTypes.size() == 0) {
                    showToast("油品列表查询失败");
                    return;
                }
                oilPicker.setSelectOptions(oilTypes.indexOf(oilType));
                oilPicker.show();
            }
        });

        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, each stopping at the first problem. "" or spaces gives
                // an empty-input message. ".5" is refused for its leading dot. "1.234" splits into
                // "1" and "234", and three decimals is too many. "0" or "0.00" falls below 0.01.
                // "1000.5" exceeds 1000, while "1000" itself passes because compareTo returns 0.
                // "5." passes as 5, because split drops the trailing empty part.
                String oil = viewFinder.etOil.getText().toString().trim();
                if (StringUtils.isSpace(oil)) {
                    showToast("请输入加油量");
                    return;
                }
                if (oil.startsWith(".")) {
                    showToast("油量输入有误，请重新输入");
                    return;
                }
                String[] splitTest = oil.split("\\.");
                if (splitTest.length > 1 && splitTest[1].length() > 2) {
                    showToast("加油油量只能输入最长两为小数");
                    return;
                }
                BigDecimal amount = new BigDecimal(oil);
                if (amount.compareTo(new BigDecimal("0.01")) == -1) {
                    showToast("加油油量不能小于0.01L");
                    return;
                }
                if (amount.compareTo(new BigDecimal("1000")) == 1) {
                    showToast("加油油量不能大于1000L");
                    return;
                }
                // The summary shows the raw input plus "L". In this listener the onCancel callback
                // is the one that submits the order, sending the trimmed text rather than the
                // parsed BigDecimal, while onConfirm only closes the dialog.
                DialogHelper.showAddOilDialog(AddOilStationActivity.this, oilType, oilPriceText,
                        oil + "L", new DialogHelper.ConfirmListener() {
                            @Override
                            public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {
                                dialog.dismiss();
                                showLoading();
                                oilCore.createOilOrder(oilStationId, userId, oilType, oil, orderListener);
                            }

                            @Override
                            public void onConfirm(com.orhanobut.dialogplus.DialogPlus dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        viewFinder.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddOilStationActivity.this.setResult(Activity.RESULT_OK);
                AddOilStationActivity.this.finish();
            }
        });
    }

    /**
     * The station is queried again every time the screen comes to the front, including after the
     * result screen returns without RESULT_OK, so the quotas shown stay current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        oilCore.queryDriverOilNumber(oilStationId, stationListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 51 is the request code used when the order result screen is opened. Passing RESULT_OK on
        // lets this screen's caller close as well.
        if (resultCode == Activity.RESULT_OK && requestCode == 51) {
            AddOilStationActivity.this.setResult(Activity.RESULT_OK);
            AddOilStationActivity.this.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_oil_station;
    }

    /**
     * 根据加油站ID查看加油站详细信息
     */
    private ActionListener<OilStationInfoBean> stationListener = new ActionListener<OilStationInfoBean>() {
        @Override
        public void onSuccess(OilStationInfoBean data) {
            showStationInfo(data);
        }

        @SuppressLint("SetTextI18n")
        public void showStationInfo(OilStationInfoBean infoBean) {
            hideLoading();
            if (null == infoBean) {
                return;
            }
            stationName = infoBean.getOilStationName();
            viewFinder.tvStation.setText(infoBean.getOilStationName());
            List<OilStationInfoBean.OilPriceDataListBean> oilPriceDataList = infoBean.getOilPriceDataList();
            // When the price list is null or empty, the types, prices and picker entries from an
            // earlier load stay as they were. Only a non-empty list replaces them, and it resets
            // the selection to the first entry.
            if (null != oilPriceDataList && oilPriceDataList.size() > 0) {
                OilStationInfoBean.OilPriceDataListBean listBean = oilPriceDataList.get(0);
                viewFinder.tvOilType.setText(listBean.getOilType());
                oilType = listBean.getOilType();
                oilPriceText = "¥" + listBean.getOilPrice() + "/L";
                // 每次onResume都会重新查询，先清空旧数据
                oilTypes.clear();
                oilPrices.clear();
                StringBuilder builder = new StringBuilder();
                for (OilStationInfoBean.OilPriceDataListBean data : oilPriceDataList) {
                    oilTypes.add(data.getOilType());
                    oilPrices.add(data.getOilPrice());
                    // Each entry adds two leading spaces, so types A at 7.5 and B at 8 give "  A
                    // 7.5元  B 8元".
                    builder.append("  " + data.getOilType() + " " + data.getOilPrice() + "元");
                }
                viewFinder.tvOilPrice.setText(builder.toString());
                oilPicker.setPicker(oilTypes);
            }

            userId = infoBean.getUserId();
            oilNumber = infoBean.getOilNumber();
            // Only the quotas that are present are listed. For example, 20 and 15 give "0#20升
            // B5#15升", and if both are null the text is empty.
            StringBuilder builder = new StringBuilder();
            if (null != infoBean.getOilNumber()) {
                builder.append("0#" + infoBean.getOilNumber().toString() + "升");
            }
            if (null != infoBean.getOilNumberB5()) {
                builder.append("  B5#" + infoBean.getOilNumberB5().toString() + "升");
            }
            viewFinder.tvOilAmount.setText(builder.toString());
            viewFinder.tvPlatNumber.setText(StringUtils.isSpace(infoBean.getTruckNo()) ? "" : infoBean.getTruckNo());
        }

        @Override
        public void onError(int code, String error) {
            hideLoading();
            showToast(error);
        }

    };

    /**
     * 提交加油订单
     */
    private ActionListener<CreateOilOrderResponse> orderListener = new ActionListener<CreateOilOrderResponse>() {
        @Override
        public void onSuccess(CreateOilOrderResponse data) {
            showOrderResult(data);
        }

        @SuppressLint("SetTextI18n")
        public void showOrderResult(CreateOilOrderResponse response) {
            hideLoading();
            showToast("请求成功");
            // A null oil number is passed on as an empty string. The station name comes from the
            // last station load, not from the response.
            startActivityForResult(AddStationOilResultActivity.createIntent(AddOilStationActivity.this, stationName,
                    response.getOilName(), response.getOilNumber() == null ? "" : response.getOilNumber().toString(),
                    response.getTruckNo(), response.getOrderTime()), 51);
        }

        @Override
        public void onError(int code, String error) {
            hideLoading();
            showToast(error);
        }
    };

    /**
     * Builds the launch intent with the station id that onCreate reads and onResume uses for the
     * query.
     */
    public static Intent createIntent(Context context, String oilStationId) {
        Intent intent = new Intent(context, AddOilStationActivity.class);
        intent.putExtra("oilStationId", oilStationId);
        return intent;
    }
}
