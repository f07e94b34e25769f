/*
 * Hosts the waybill screen: four tabs, each backed by its own order-list child fragment created
 * with a distinct status code. Tabs are switched by hiding and showing those children in one
 * container. currentTab, startDate and endDate are static, so they stay readable outside the
 * instance. A date-range bar appears only for tabs 2 and 3, and picking a date refreshes the
 * visible list. A Filler event from EventBus forces the screen back to tab 0 and refreshes it. A
 * denied permission opens a dialog that links to the app's system settings page.
 */
package com.cyderia.ydt.common.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.cyderia.util.DateFormatter;
import com.cyderia.mpc.model.Filler;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

public class WayBillFragment extends BaseFragment<WayBillViewFinder>
        implements View.OnClickListener, PermissionUtils.PermissionCallback {
    private int defaultTab = 2;
    /**
     * 当前选中的tab;
     */
    public static int currentTab = -1;
    /**
     * Both dates are empty while tab 0 or 1 is active; otherwise they hold formatted dates from
     * the defaults or the pickers.
     */
    public static String startDate = "";
    public static String endDate = "";
    OrderListFragment unpaidFragment;
    OrderListFragment runningFragment;
    OrderListFragment paidFragment;
    OrderListFragment cancelledFragment;

    /**
     * Both arrays share index order 0..3 (running, unpaid, paid, cancelled), and that index is
     * also each tab view's tag.
     */
    private View[] tabViews = new View[4];
    private BaseFragment[] tabFragments = new BaseFragment[4];

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The index is the Integer tag set in initTabViews, unboxed here.
            int index = (int) v.getTag();
            for (int i = 0; i < 4; i++) {
                tabViews[i].setSelected(i == index);
            }
            // Tabs 0 and 1 hide the date bar and clear the range. Tabs 2 and 3 show it with start
            // set to DateFormatter.today() and end set to the formatted current time.
            if (index < 2) {
                finder.layoutDate.setVisibility(View.GONE);
                startDate = "";
                endDate = "";
            } else {
                finder.layoutDate.setVisibility(View.VISIBLE);
                startDate = DateFormatter.today();
                endDate = DateFormatter.format(new Date());
                finder.tvStartTime.setText(startDate);
                finder.tvEndTime.setText(endDate);
            }

            // switchTab returns early when the tab is already current, but the refresh below still
            // runs, so tapping the active tab reloads its list.
            switchTab(index, false);
            switch (index) {
                case 0:
                    if (runningFragment != null) {
                        runningFragment.postRefresh();
                    }
                    break;
                case 1:
                    if (unpaidFragment != null) {
                        unpaidFragment.postRefresh();
                    }
                    break;
                case 2:
                    if (paidFragment != null) {
                        paidFragment.postRefresh();
                    }
                    break;
                case 3:
                    if (cancelledFragment != null) {
                        cancelledFragment.postRefresh();
                    }
                    break;
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        finder.layoutStatTime.setOnClickListener(this);
        finder.layoutEndTime.setOnClickListener(this);
        initFragments();
        initTabViews();
        // Registered only after the children and tab views exist, because the event handler uses
        // both; onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }


    private void initFragments() {
        // Each child gets its own status code. The slot it occupies in tabFragments must match its
        // tab view's tag.
        runningFragment = OrderListFragment.newInstance(14);
        tabFragments[0] = runningFragment;
        unpaidFragment = OrderListFragment.newInstance(20);
        tabFragments[1] = unpaidFragment;
        paidFragment = OrderListFragment.newInstance(25);
        tabFragments[2] = paidFragment;
        cancelledFragment = OrderListFragment.newInstance(35);
        tabFragments[3] = cancelledFragment;
        // Shows tab 0 first, matching tabViews[0] being pre-selected in initTabViews.
        switchTab(0, false);
    }

    /**
     * Hides the current child if it is added, then shows the target or adds it on first visit, and
     * commits. currentTab is updated only after commit returns. An exception is printed and leaves
     * currentTab unchanged, so a later call retries the switch.
     */
    private void switchTab(int index, boolean needRefresh) {
        if (currentTab == index) {
            return;
        }
        try {
            androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            BaseFragment hideFrag = currentTab == -1 ? null : tabFragments[currentTab];
            if (hideFrag != null && hideFrag.isAdded()) {
                transaction.hide(hideFrag);
            }

            BaseFragment showFrag = tabFragments[index];
            if (showFrag.isAdded()) {
                transaction.show(showFrag);
            } else {
                // First visit adds the child; later visits only show it, so a hidden child keeps
                // its state.
                transaction.add(R.id.child_container_layout, showFrag);
            }
            transaction.commit();
            currentTab = index;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTabViews() {
        tabViews[0] = finder.tvRuning;
        tabViews[0].setSelected(true);
        tabViews[1] = finder.tvUnPay;
        tabViews[2] = finder.tvPay;
        tabViews[3] = finder.tvCancel;
        for (int i = 0; i < 4; i++) {
            tabViews[i].setTag(i);
            tabViews[i].setOnClickListener(tabClickListener);
        }
    }

    /**
     * Posts a refresh to the child of the current tab. With currentTab at -1 or any value outside
     * 0..3, nothing happens.
     */
    public void refreshCurrentFragment() {
        switch (currentTab) {
            case 0:
                if (runningFragment != null) {
                    runningFragment.postRefresh();
                }
                break;
            case 1:
                if (unpaidFragment != null) {
                    unpaidFragment.postRefresh();
                }
                break;
            case 2:
                if (paidFragment != null) {
                    paidFragment.postRefresh();
                }
                break;
            case 3:
                if (cancelledFragment != null) {
                    cancelledFragment.postRefresh();
                }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_way_bill;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_statTime:
                // The chosen date updates both the label and the static start date, then refreshes
                // the current list so it uses the new range.
                DialogHelper.showTimePicker(getActivity(), 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        finder.tvStartTime.setText(DateFormatter.format(date));
                        startDate = DateFormatter.format(date);
                        refreshCurrentFragment();
                    }
                });
                break;
            case R.id.layout_endTime:
                DialogHelper.showTimePicker(getActivity(), 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        finder.tvEndTime.setText(DateFormatter.format(date));
                        endDate = DateFormatter.format(date);
                        refreshCurrentFragment();
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        // For tabs 0 and 1, and for -1, the range is cleared before resuming so those lists use no
        // dates.
        if (currentTab < 2) {
            startDate = "";
            endDate = "";
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each Filler event. It selects only tab 0, hides the date bar,
     * clears the range, switches to tab 0, and refreshes the running list even when tab 0 was
     * already showing.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrder(Filler filler) {
        tabViews[0].setSelected(true);
        for (int i = 0; i < 4; i++) {
            tabViews[i].setSelected(i == 0);
        }
        finder.layoutDate.setVisibility(View.GONE);
        startDate = "";
        endDate = "";
        switchTab(0, true);
        if (runningFragment != null) {
            runningFragment.postRefresh();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resetting the static tab makes the next attach start with no shown child, so switchTab
        // will not try to hide a stale index.
        currentTab = -1;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onGranted(int requestCode, String... permissions) {

    }

    @Override
    public void onDenied(int requestCode, String... permissions) {
        // Request code 1001 uses the call-permission wording; every other code uses the location
        // wording.
        String name = requestCode == 1001 ? "通话" : "位置";
        try {
            TipDialog.create(getActivity())
                    .setTitle("提示")
                    .setContent("应用缺少必要的" + name + "权限！请在手机设置界面点击\"权限\"，打开所需要的权限，否则将影响正常使用！")
                    .setOkButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the system's app-detail settings page for this package.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName());
                            intent.setData(uri);
                            WayBillFragment.this.startActivity(intent);
                        }
                    })
                    .setCancelButton("取消")
                    .setOnResultListener(new TipDialog.ResultListener() {
                        @Override
                        public void onResult(boolean result) {
                        }
                    })
                    .show();
        } catch (Exception e) {
            // If the dialog cannot be built or shown, a toast is shown instead.
            e.printStackTrace();
            showToast("请到设置中打开应用所需的位置权限");
        }

    }

    /**
     * Same per-tab refresh dispatch as refreshCurrentFragment, keyed on currentTab.
     */
    public void refreshCurrentTab() {
        switch (currentTab) {
            case 0:
                if (runningFragment != null) {
                    runningFragment.postRefresh();
                }
                break;
            case 1:
                if (unpaidFragment != null) {
                    unpaidFragment.postRefresh();
                }
                break;
            case 2:
                if (paidFragment != null) {
                    paidFragment.postRefresh();
                }
                break;
            case 3:
                if (cancelledFragment != null) {
                    cancelledFragment.postRefresh();
                }
        }
    }
}
