/*
 * Hosts a three-tab cargo order screen where each tab is a child CargoOrderFragment built with a
 * status code (0, 1 or 100), and tapping a tab header swaps the visible child by hide/show
 * transactions and asks it to reload. A static date range in startDate and endDate is cleared for
 * the first tab and given defaults for the others. Either end of the range can be changed through
 * date pickers, which also reload the current tab. The static currentTab records which child is
 * showing and is reset on detach. Denied permission requests lead to a dialog that opens the app's
 * system settings page.
 */
package com.cyderia.ydt.common.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.cyderia.util.DateFormatter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * Layout lookups go through the inherited finder, so the click and tab setup in onActivityCreated
 * run only after the base class has bound the views.
 */
public class CargoOrderMainFragment extends BaseFragment<CargoOrderMainViewFinder> implements View.OnClickListener, PermissionUtils.PermissionCallback {


    CargoOrderFragment undealFragment;
    CargoOrderFragment dealFragment;
    CargoOrderFragment cancelFragment;
    private int defaultTab = 2;
    /**
     * Static, so it is shared by every instance and outlives the fragment; -1 means no child is
     * showing yet, and refreshCurrentFragment then reloads nothing.
     */
    public static int currentTab = -1;
    private View[] tabViews = new View[4];
    private BaseFragment[] tabFragments = new BaseFragment[4];
    /**
     * Public static so the range can be read outside this class; an empty string stands for no
     * date bound.
     */
    public static String startDate = "";
    public static String endDate = "";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        finder.layoutStatTime.setOnClickListener(this);

        finder.layoutEndTime.setOnClickListener(this);


        // Children are added before the tab views are wired, so a tap can never reach switchTab
        // while tabFragments is still empty.
        initFragments();

        initTabViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cargo_order_main;
    }

    private void initFragments() {

        // Slot index in tabFragments matches the tab tag set in initTabViews, so tab 2 maps to the
        // fragment created with code 100.
        undealFragment = CargoOrderFragment.newInstance(0);
        tabFragments[0] = undealFragment;

        dealFragment = CargoOrderFragment.newInstance(1);
        tabFragments[1] = dealFragment;


        cancelFragment = CargoOrderFragment.newInstance(100);
        tabFragments[2] = cancelFragment;

        // Adds tab 0 to child_container_layout; if currentTab were still 0 from an earlier
        // instance, this call would return at once and nothing would be added.
        switchTab(0, false);
    }


    private void switchTab(int tab, boolean isResume) {
        // Tapping the tab that is already showing skips the transaction, but the click handler
        // still resets dates and reloads that tab.
        if (currentTab == tab) return;
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The fragment that is showing is hidden rather than removed, so each child keeps its
            // state while another tab is in front.
            final BaseFragment curFragment = currentTab == -1 ? null : tabFragments[currentTab];
            if (curFragment != null && curFragment.isAdded()) {
                transaction.hide(curFragment);
            }
            BaseFragment toFragment = tabFragments[tab];
            // The first visit adds the fragment and later visits only show it again.
            if (toFragment.isAdded()) {
                transaction.show(toFragment);
            } else {
                transaction.add(R.id.child_container_layout, toFragment);
            }
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Only reached when the transaction was committed, so a failed switch does not count as
        // done and the same tab can be retried.
        currentTab = tab;
    }

    private void initTabViews() {
        tabViews[0] = finder.tvUndeal;
        tabViews[0].setSelected(true);
        tabViews[1] = finder.tvDeal;
        tabViews[2] = finder.tvCancel;
        for (int i = 0; i < 3; i++) {
            // The tag holds the tab index that tabClickListener reads back with an Integer cast.
            tabViews[i].setTag(i);
            tabViews[i].setOnClickListener(tabClickListener);
        }
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tab = (Integer) v.getTag();
            for (int i = 0; i < 3; i++) {
                // Exactly one header is marked selected, the one matching the tapped tag.
                tabViews[i].setSelected(i == tab);
            }

            // the first tab has no date range
            if (tab < 1) {
                finder.layoutDate.setVisibility(View.GONE);
                startDate = "";
                endDate = "";
            } else {
                // For example, tapping tab 1 shows the date bar, sets the start to
                // DateFormatter.defaultStartDate() and the end to today's formatted date, and
                // writes both into the labels before the reload.
                finder.layoutDate.setVisibility(View.VISIBLE);
                startDate = DateFormatter.defaultStartDate();
                endDate = DateFormatter.formatDate(new Date());
                finder.tvStartTime.setText(startDate);
                finder.tvEndTime.setText(endDate);
            }
            // The switch runs before scheduleReload, so a newly added child is already in the
            // container when it is asked to reload.
            switchTab(tab, false);
            switch (tab) {
                case 0:
                    if (undealFragment != null) {
                        undealFragment.scheduleReload();
                    }
                    break;
                case 1:
                    if (dealFragment != null) {
                        dealFragment.scheduleReload();
                    }
                    break;
                case 2:
                    if (cancelFragment != null) {
                        cancelFragment.scheduleReload();
                    }
                    break;
            }
        }
    };

    public void refreshCurrentFragment() {
        // Only tabs 0 to 2 trigger a reload; -1 and any other value do nothing.
        switch (currentTab) {
            case 0:
                if (undealFragment != null) {
                    undealFragment.scheduleReload();
                }
                break;
            case 1:
                if (dealFragment != null) {
                    dealFragment.scheduleReload();
                }
                break;
            case 2:
                if (cancelFragment != null) {
                    cancelFragment.scheduleReload();
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_statTime:
                DialogHelper.showTimePicker(getActivity(), 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // The label and startDate receive the same formatted value, so what is
                        // shown always matches the range used on reload.
                        finder.tvStartTime.setText(DateFormatter.formatDate(date));
                        startDate = DateFormatter.formatDate(date);
                        refreshCurrentFragment();
                    }
                });

                break;
            case R.id.layout_endTime:
                DialogHelper.showTimePicker(getActivity(), 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        finder.tvEndTime.setText(DateFormatter.formatDate(date));
                        endDate = DateFormatter.formatDate(date);
                        refreshCurrentFragment();
                    }
                });

                break;


        }

    }


    @Override
    public void onPause() {
        // Tabs 1 and 2 keep their chosen range across a pause. Tab 0 falls back to an empty
        // range.
        if (currentTab < 1) {
            startDate = "";
            endDate = "";
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, from the default EventBus instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the static index lets a newly attached instance pass the early return in
        // switchTab when it shows tab 0.
        currentTab = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onGranted(int requestCode, String... permissions) {

    }

    @Override
    public void onDenied(int requestCode, String... permissions) {
        // 1001 is the phone-call permission request, anything else is location
        String msg = requestCode == 1001 ? "通话" : "位置";
        try {
            TipDialog.create(getActivity()).setTitle("提示").setContent("应用缺少必要的" + msg + "权限！请在手机设置界面点击\"权限\"，打开所需要的权限，否则将影响正常使用！")
                    .setOkButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // The package URI points the settings screen at this app's own details
                            // page, where the user can grant the missing permission.
                            localIntent.setData(Uri.parse("package:" + AppUtils.getAppPackageName()));
                            startActivity(localIntent);
                        }
                    })
                    .setCancelButton("取消")
                    .setOnResultListener(new TipDialog.ResultListener() {
                        @Override
                        public void onResult(boolean confirm) {

                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("请到设置中打开应用所需的位置权限");
        }
    }
}
