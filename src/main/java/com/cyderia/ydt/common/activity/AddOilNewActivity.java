/*
 * Hosts the fuel wallet screen: a balance that can be masked, a scan entry, and three tabs
 * (station info, spending details, income details) that share one fragment container. onCreate
 * wires the clicks, restores the mask choice saved under the "isEye" key, builds the three
 * fragments and shows tab 0. A tab switch hides the current fragment, shows or adds the target,
 * then asks the target to refresh. onResume reloads the balance through OilCore and two config
 * values, QLM_APP_ID and QLM_DOMAIN, through SystemCore; these values are passed to
 * ScanNewActivity once camera permission is granted. The static currentTab index links the tab
 * buttons, the "more" button and onActivityResult, which refreshes the visible tab when a started
 * activity returns RESULT_OK.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.core.OilCore;
import com.cyderia.core.SystemCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.DriverAccountInfo;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.fragment.BaseFragment;
import com.cyderia.ydt.common.fragment.InComeFragment;
import com.cyderia.ydt.common.fragment.OilStationFragment;
import com.cyderia.ydt.common.fragment.OutPutFragment;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.jyt.wlhy_client.R;

import org.msgpack.core.annotations.Nullable;

public class AddOilNewActivity extends BaseFinderActivity<AddOilNewViewFinder> implements View.OnClickListener {
    @AutoCreate
    public OilCore oilCore;
    @AutoCreate
    public SystemCore systemCore;
    private OilStationFragment oilStationFragment;
    private InComeFragment incomeFragment;
    private OutPutFragment outputFragment;


    /**
     * True while the balance is masked as "****". It mirrors the "isEye" preference so the choice
     * survives restarts.
     */
    private boolean moneyHidden;
    /**
     * Index into fragments of the tab being shown, or -1 before any tab is shown. Because it is
     * static, the value outlives this activity and is shared by every instance; showFragment
     * tolerates a leftover index because it hides a fragment only if that fragment is added.
     */
    public static int currentTab = -1;
    /**
     * Slot order is 0 station, 1 spending, 2 income, which matches the indices that the tab
     * buttons pass to switchTab and that the "more" button reads.
     */
    private BaseFragment[] fragments = new BaseFragment[3];


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_oil_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initClickListeners();
        initFragments();
    }

    private void initClickListeners() {
        viewFinder.layoutBack.setOnClickListener(this);
        viewFinder.tvEye.setOnClickListener(this);
        viewFinder.layoutScan.setOnClickListener(this);
        viewFinder.tvOilStation.setOnClickListener(this);
        viewFinder.tvIncome.setOnClickListener(this);
        viewFinder.tvOutput.setOnClickListener(this);
        viewFinder.tvMore.setOnClickListener(this);
        // The saved mask state is read before any balance arrives so the eye icon matches it from
        // the start; driverAccountListener sets the balance text later.
        moneyHidden = SPUtils.getInstance().getBoolean("isEye", false);
        if (moneyHidden) {
            viewFinder.tvEye.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.close_eye), null, null, null);
        } else {
            viewFinder.tvEye.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.yanjing), null, null, null);
        }
    }

    private void initFragments() {
        FragmentManager fm = getSupportFragmentManager();
        // Fragments that the FragmentManager put back into the container after the activity was
        // recreated are removed first; otherwise those copies would remain in the container
        // alongside the new fragments.
        FragmentTransaction restored = fm.beginTransaction();
        for (Fragment old : fm.getFragments()) {
            if (old.getId() == R.id.oil_main_fragment) restored.remove(old);
        }
        // commitNow applies the removal at once, so it is finished before switchTab(0) adds a
        // fresh fragment to the same container.
        restored.commitNow();
        oilStationFragment = new OilStationFragment();
        fragments[0] = oilStationFragment;
        incomeFragment = new InComeFragment();
        outputFragment = new OutPutFragment();
        // Spending is at index 1 and income at index 2, matching the tv_output and tv_income
        // handlers below.
        fragments[1] = outputFragment;
        fragments[2] = incomeFragment;
        switchTab(0);
    }

    private void showFragment(int index) {
        try {
            FragmentTransaction f = getSupportFragmentManager().beginTransaction();
            // When currentTab is -1 there is nothing to hide. For example, moving from tab 0 to
            // tab 2 hides fragments[0] and, on the first visit, adds fragments[2]; later visits
            // only show it again, so each fragment keeps its state.
            BaseFragment current = currentTab == -1 ? null : fragments[currentTab];
            if (current != null && current.isAdded()) {
                f.hide(current);
            }
            BaseFragment target = fragments[index];
            if (target.isAdded()) {
                f.show(target);
            } else {
                f.add(R.id.oil_main_fragment, target);
            }
            // commit is carried out asynchronously, so the switch takes effect on a later
            // main-thread pass, not during this call.
            f.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //更新当前选中索引
        currentTab = index;
    }

    public void switchTab(int index) {
        // After showFragment, currentTab equals index, so this refreshes the tab just selected;
        // for example, switchTab(1) calls outputFragment.refreshData().
        showFragment(index);
        switch (currentTab) {
            case 0:
                if (oilStationFragment != null) oilStationFragment.refreshData();
                break;
            case 1:
                if (outputFragment != null) outputFragment.refreshData();
                break;
            case 2:
                if (incomeFragment != null) incomeFragment.refreshData();
                break;
        }
    }

    /**
     * Both values are filled by the two config listeners and passed to ScanNewActivity; they stay
     * null until the replies arrive.
     */
    private String qlmDomain;
    private String qlmAppId;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back: {
                finish();
            }
            break;
            case R.id.tv_eye: {
                // Example: with the balance visible, one tap sets moneyHidden to true and shows
                // "****" with the closed-eye icon; the next tap shows
                // MoneyFormatter.format(balance) again.
                moneyHidden = !moneyHidden;
                if (moneyHidden) {
                    viewFinder.tvMoney.setText("****");
                    viewFinder.tvEye.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.close_eye), null, null, null);
                } else {
                    viewFinder.tvMoney.setText(MoneyFormatter.format(balance));
                    viewFinder.tvEye.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.yanjing), null, null, null);
                }
                // Saved on every toggle so that initClickListeners restores the same choice on the
                // next visit.
                SPUtils.getInstance().put("isEye", moneyHidden);
            }
            break;

            case R.id.layout_scan: {// 申请相机权限
                // The camera request uses the shared permissionCallback;
                // onRequestPermissionsResult at the end of the class forwards the outcome to it.
                PermissionUtils.requestPermissions(this, cameraPermissions, permissionCallback);
            }
            break;

            case R.id.tv_oil_station: {
                // Each tab button sets the section title and all three icons so that only the
                // chosen tab shows its selected drawable, then switches the fragment.
                viewFinder.tvType.setText("油站信息");
                viewFinder.tvOilStation.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.oil_station_blue), null, null);
                viewFinder.tvOutput.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.output_icon), null, null);
                viewFinder.tvIncome.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.incom_icon), null, null);
                switchTab(0);
            }
            break;
            case R.id.tv_output: {
                viewFinder.tvType.setText("支出明细");
                viewFinder.tvOilStation.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.add_oil_unselected), null, null);
                viewFinder.tvOutput.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.output_selected), null, null);
                viewFinder.tvIncome.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.incom_icon), null, null);
                switchTab(1);
            }
            break;
            case R.id.tv_income: {
                viewFinder.tvType.setText("收入明细");
                viewFinder.tvOilStation.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.add_oil_unselected), null, null);
                viewFinder.tvOutput.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.output_icon), null, null);
                viewFinder.tvIncome.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.income_selected), null, null);
                switchTab(2);
            }
            break;
            case R.id.tv_more: {
                // The target screen depends on the tab shown; while currentTab is still -1, no
                // branch runs.
                if (currentTab == 0) {
                    //油站信息-更多
                    navigateTo(OilStationActivity.class);
                } else if (currentTab == 1) {
                    //支出信息-更多
                    navigateTo(OutPutMoreActivity.class);
                } else if (currentTab == 2) {
                    //收入信息-更多
                    navigateTo(InComeMoreActivity.class);
                }
            }
            break;
        }
    }

    private String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    private PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted(int requestCode, String... permissions) {
            Intent intent = new Intent(AddOilNewActivity.this, ScanNewActivity.class);
            // The scanner receives the values loaded by loadQlmConfig under the same keys; if the
            // scan opens before those replies arrive, the extras are null.
            intent.putExtra("QLM_APP_ID", qlmAppId);
            intent.putExtra("QLM_DOMAIN", qlmDomain);
            // onActivityResult does not check request code 0x33; it looks only at the result code.
            startActivityForResult(intent, 0x33);
        }

        @Override
        public void onDenied(int requestCode, String... permissions) {
            // Shown when camera access is refused; its OK button opens this app's system settings
            // page so the permission can be turned on.
            TipDialog.create(AddOilNewActivity.this).setTitle("提示").setContent("应用缺少必要的权限！请点击\"去设置->权限\"，打开所需要的相机权限。")
                    .setOkButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName()));
                            startActivity(intent);
                        }
                    }).setCancelButton("取消").setOnResultListener(new TipDialog.ResultListener() {
                @Override
                public void onResult(boolean isOk) {
                }
            }).show();
        }
    };

    private String balance;

    @Override
    protected void onResume() {
        super.onResume();
        // Loading is shown here and again in loadQlmConfig; each of the three replies hides it on
        // success or error.
        showLoading();
        //加载油油钱包
        oilCore.getOilDriverAccountOfDriver(driverAccountListener);
        //加载QLM配置
        loadQlmConfig();
    }

    private void loadQlmConfig() {
        showLoading();
        // The two keys are requested separately and each value lands in its own listener, so the
        // replies can arrive in either order.
        systemCore.getValueConfigByKey("QLM_APP_ID", qlmAppIdListener);
        systemCore.getValueConfigByKey("QLM_DOMAIN", qlmDomainListener);
    }


    private ActionListener<String> qlmDomainListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String data) {
            handleDomain(data);
        }

        private void handleDomain(String data) {
            hideLoading();
            // Replaces the value from any earlier resume.
            qlmDomain = data;
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            showToast(errorMessage);
            hideLoading();
        }
    };

    private ActionListener<String> qlmAppIdListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String data) {
            handleAppId(data);
        }

        private void handleAppId(String data) {
            hideLoading();
            qlmAppId = data;
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            showToast(errorMessage);
            hideLoading();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK, including the scanner's 0x33, refreshes only the tab
        // currently shown.
        if (resultCode == Activity.RESULT_OK) {
            switch (currentTab) {
                case 0:
                    if (oilStationFragment != null) oilStationFragment.refreshData();
                    break;
                case 1:
                    if (outputFragment != null) outputFragment.refreshData();
                    break;
                case 2:
                    if (incomeFragment != null) incomeFragment.refreshData();
                    break;
            }
        }
    }

    private ActionListener<DriverAccountInfo> driverAccountListener = new ActionListener<DriverAccountInfo>() {
        @Override
        public void onSuccess(DriverAccountInfo data) {
            handleDriverAccount(data);
        }

        private void handleDriverAccount(DriverAccountInfo data) {
            hideLoading();
            // A null account leaves balance and the money text unchanged.
            if (data == null) return;
            balance = data.getAmount();
            // The mask state is applied again because each reply replaces the balance; when hidden
            // the text stays "****", otherwise the formatted amount is shown.
            if (moneyHidden) {
                viewFinder.tvMoney.setText("****");
                viewFinder.tvEye.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.close_eye), null, null, null);
            } else {
                viewFinder.tvMoney.setText(MoneyFormatter.format(balance));
                viewFinder.tvEye.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.yanjing), null, null, null);
            }

        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            showToast(errorMessage);
            hideLoading();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // Forwarding the system's reply lets PermissionUtils call onGranted or onDenied on
        // permissionCallback.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }
}
