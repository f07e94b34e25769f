/*
 * Lists stations page by page from oilCore.queryOilStations, optionally filtered by a brand code
 * picked from a wheel dialog, and lets the user call a station. initViews wires the refresh
 * layout, list, brand map and picker. loadStations builds every request from the current page and
 * pageSize, and stationListener appends or replaces the list depending on loadingMore. Tapping an
 * item child stores its number in phone and requests CALL_PHONE. permissionListener then dials on
 * grant, or on denial shows a dialog that opens the app's settings page.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.core.OilCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.OilStationInfo;
import com.cyderia.data.module.reqeuest.OilStationRequestBean;
import com.cyderia.ydt.common.adapter.OilStationAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.AppRefreshHeader;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilStationActivity extends BaseFinderActivity<OilStationViewFinder> implements OnLoadMoreListener, OnRefreshListener {

    /**
     * One-based; reset on refresh and brand change, raised on load-more, and lowered again in
     * onError when a load-more fails.
     */
    private int page = 1;
    private int pageSize = 15;
    @AutoCreate
    public OilCore oilCore;
    private boolean loadingMore;
    private OilStationAdapter adapter;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> pickerView;
    /**
     * Null until a brand is picked, so the first load sends null. Picking the all-brands label
     * sets it to the empty key "".
     */
    private String oilSourceCode;
    /**
     * Held in a field because the permission callback, which runs later, dials from it.
     */
    private String phone;
    /**
     * Maps brand code to display label. Being a HashMap, its values come back in hash order, so
     * the picker's label order need not follow the put calls.
     */
    private Map<String, String> brandNames = new HashMap<>();
    private String[] callPermissions = new String[]{Manifest.permission.CALL_PHONE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("油站信息");
        initViews();
        // The first load asks for page 1 with no brand code.
        loadStations(oilSourceCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_station;
    }

    private void initViews() {
        viewFinder.tvStationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pickerView is built later in initViews, but a click can only arrive after
                // initViews returns, so it is set by then.
                pickerView.show();
            }
        });
        viewFinder.refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        viewFinder.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        viewFinder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));
        viewFinder.refreshLayout.setRefreshFooter(new AppRefreshHeader(this).setSpinnerStyle(SpinnerStyle.MatchLayout));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        viewFinder.recyclerView.setLayoutManager(llm);
        viewFinder.recyclerView.addItemDecoration(new SpaceItemDecoration(20, RecyclerView.VERTICAL));
        adapter = new OilStationAdapter(this, R.layout.layout_oil_station_item, null);
        viewFinder.recyclerView.setAdapter(adapter);
        // Labels must stay unique, because onOptionsSelect maps a chosen label back to its code by
        // searching values.
        brandNames.put("", "全部品牌");
        brandNames.put("CNPC", "中石油");
        brandNames.put("SMP", "撬装");
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the activity's adapter rather than the callback's parameter and indexes it
                // by the clicked position.
                List<OilStationInfo> datas = OilStationActivity.this.adapter.getData();
                if (datas.size() == 0) return;
                OilStationInfo info = datas.get(position);
                if (info == null) {
                    return;
                }
                phone = info.getMobile();
                // isSpace treats null, empty and whitespace-only numbers alike, so none of them
                // reaches the permission request.
                if (StringUtils.isSpace(phone)) {
                    showToast("油站电话为空");
                    return;
                }
                PermissionUtils.requestPermissions(OilStationActivity.this, callPermissions, permissionListener);
            }
        });
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes brandLabels, the same list handed to setPicker, so the index
                // and the label agree.
                viewFinder.tvStationName.setText(brandLabels.get(options1));
                // 根据选中的品牌名称查找品牌编码
                for (Map.Entry<String, String> entry : brandNames.entrySet()) {
                    if (entry.getValue().equals(brandLabels.get(options1))) {
                        oilSourceCode = entry.getKey();
                        break;
                    }
                }
                // A brand change restarts at page 1 in replace mode, so the old brand's rows are
                // dropped.
                loadingMore = false;
                page = 1;
                loadStations(oilSourceCode);
            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData reports the current wheel position to onOptionsSelect, which
                        // triggers the reload; dismiss then closes the dialog.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the dialog without returnData, so the filter and the list
                        // stay unchanged.
                        pickerView.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2.2f).isDialog(true).setTextColorCenter(Color.parseColor("#333333")).build();
        // Must run after the brandNames puts above. Otherwise the picker and onOptionsSelect would
        // see an empty label list.
        brandLabels = new ArrayList<>(brandNames.values());
        pickerView.setPicker(brandLabels);
    }

    /**
     * Reassigned in initViews; onOptionsSelect reads this field, not the list captured by
     * setPicker.
     */
    List<String> brandLabels = new ArrayList<>();
    /**
     * The parameter shadows the field of the same name; every caller passes the field. showLoading
     * runs for refresh and load-more too, and stationListener hides it in both outcomes.
     */
    private void loadStations(String oilSourceCode) {
        OilStationRequestBean bean = new OilStationRequestBean();
        bean.setClientType(2);
        bean.setCurPage(page);
        bean.setPageSize(pageSize);
        bean.setWithOilPriceMsg(1);
        bean.setStatus(1);
        bean.setOilSourceCode(oilSourceCode);
        showLoading();
        oilCore.queryOilStations(bean, stationListener);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        loadingMore = false;
        loadStations(oilSourceCode);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is raised before the request; onError lowers it if the call fails.
        loadingMore = true;
        page += 1;
        loadStations(oilSourceCode);
    }

    private ActionListener<List<OilStationInfo>> stationListener = new ActionListener<List<OilStationInfo>>() {
        @Override
        public void onSuccess(List<OilStationInfo> oilStationInfos) {
            hideLoading();
            // In append mode a null or empty page leaves the list untouched, but page stays
            // advanced.
            if (loadingMore) {
                viewFinder.refreshLayout.finishLoadMore();
                if (oilStationInfos != null && oilStationInfos.size() > 0) {
                    // 追加到已有数据之后
                    adapter.addData((Collection<OilStationInfo>) oilStationInfos);
                }
            } else {
                viewFinder.refreshLayout.finishRefresh();
                // Null and empty are handled the same way: the adapter.getData() list is cleared in
                // place, the empty layout is set, and the view is redrawn.
                if (oilStationInfos == null) {
                    if (adapter.getData().size() > 0) {
                        adapter.getData().clear();
                    }
                    View view = LayoutInflater.from(OilStationActivity.this).inflate(R.layout.layout_empty, null);
                    adapter.setEmptyView(view);
                    adapter.notifyDataSetChanged();
                } else if (oilStationInfos.size() == 0) {
                    if (adapter.getData().size() > 0) {
                        adapter.getData().clear();
                    }
                    View view = LayoutInflater.from(OilStationActivity.this).inflate(R.layout.layout_empty, null);
                    adapter.setEmptyView(view);
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-empty first page or refresh replaces the whole list.
                    adapter.setNewInstance(oilStationInfos);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoading();
            if (loadingMore) {
                viewFinder.refreshLayout.finishLoadMore();
                // Restores the page number, so the same page is retried on the next pull.
                page -= 1;
            } else {
                viewFinder.refreshLayout.finishRefresh();
            }
            showToast(errorMessage);
        }
    };

    private PermissionUtils.PermissionCallback permissionListener = new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted(int requestCode, String... permissions) {
            // Dials the number of the item tapped most recently, stored in phone before the
            // request.
            MoneyFormatter.dialPhone(OilStationActivity.this, phone);
        }

        @Override
        public void onDenied(int requestCode, String... permissions) {
            TipDialog
                    .create(OilStationActivity.this)
                    .setTitle("提示")
                    .setContent("应用缺少必要的权限！请点击\"去设置->权限\"，打开所需要的通话权限。")
                    .setOkButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens this app's system details page, where the user can grant the
                            // call permission by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName()));
                            startActivity(intent);
                        }
                    })
                    .setCancelButton("取消")
                    .setOnResultListener(new TipDialog.ResultListener() {
                        // The result is ignored; cancel only closes the dialog.
                        @Override
                        public void onResult(boolean isPositiveResult) {
                        }
                    })
                    .show();
        }
    };
}
