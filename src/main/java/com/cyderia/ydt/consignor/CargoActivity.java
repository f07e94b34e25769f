/*
 * Hosts the consignor's main screen: five tab views drive a ViewPager of five fragments, and the
 * tab click listener and the page-change listener keep the highlighted tab, selectedTab and
 * currentPage in step. Page 2 is gated on the static vipValid flag, which userInfoListener
 * recomputes from the service time each time user info is fetched in onStart or on a Placeholder
 * event. EventBus subscribers update the message badge (Counter) and turn JSON push messages
 * (Caption) into dialogs whose buttons call MessageCore, whose listeners then refresh the order
 * fragment. A logout broadcast clears stored tokens, stops the message service and returns to the
 * login screen. Creation also schedules a daily alarm and starts the message service once the main
 * queue is first idle.
 */
package com.cyderia.ydt.consignor;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import q.rorbin.badgeview.QBadgeView;

import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.google.gson.Gson;
import com.cyderia.core.CarCore;
import com.cyderia.core.MessageCore;
import com.cyderia.core.SystemCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.App;
import com.cyderia.data.module.CheckMessageInfo;
import com.cyderia.data.module.DriverMessageOrderBean;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.MessageBoxInfo;
import com.cyderia.data.module.UserCarListBean;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.VersionInfo;
import com.cyderia.data.module.event.LogoutEvent;
import com.cyderia.data.module.reqeuest.MakeSureRequestBean;
import com.cyderia.mpc.model.Blank;
import com.cyderia.mpc.model.Caption;
import com.cyderia.mpc.model.Counter;
import com.cyderia.mpc.model.Placeholder;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.DeviceIdProvider;
import com.cyderia.util.Logger;
import com.cyderia.ydt.common.activity.BaseFinderActivity;
import com.cyderia.ydt.common.activity.DriverCertificationActivity;
import com.cyderia.ydt.common.activity.LoginActivity;
import com.cyderia.ydt.common.activity.MessageActivity;
import com.cyderia.ydt.common.activity.SignContractListActivity;
import com.cyderia.ydt.common.adapter.TabPagerAdapter;
import com.cyderia.ydt.common.dialog.UpdateAppDialog;
import com.cyderia.ydt.common.fragment.BaseFragment;
import com.cyderia.ydt.common.fragment.CargoMeFragment;
import com.cyderia.ydt.common.fragment.CargoOrderMainFragment;
import com.cyderia.ydt.common.fragment.CargoPublishFragment;
import com.cyderia.ydt.common.fragment.ChatMessageFragment;
import com.cyderia.ydt.common.fragment.MessageBoxFragment;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.server.AlarmReciver;
import com.cyderia.ydt.common.server.MessageService;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.window.DownloadWindow;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CargoActivity extends BaseFinderActivity<CargoViewFinder> implements PermissionUtils.PermissionCallback {

    /**
     * Starts true, so page 2 stays reachable until the first user-info response. Only
     * userInfoListener writes it; the tab click and page-change listeners read it to block index
     * 2.
     */
    public static boolean vipValid = true;
    /**
     * Shared static list that userCarListener refills in place, so any holder of this same
     * reference sees the latest vehicles without reassigning it.
     */
    public static List<UserCarListBean> userCarList = new ArrayList<>();

    @AutoCreate
    public UserCore userCore;
    @AutoCreate
    public SystemCore systemCore;
    @AutoCreate
    public CarCore carCore;
    @AutoCreate
    public MessageCore messageCore;

    /**
     * Built in the "02" push branch just before checkMessage is called, then handed to
     * MessageActivity by checkMessageListener when the check succeeds.
     */
    MessageBoxInfo messageBoxInfo;
    /**
     * Created lazily on the first storage-permission grant and then reused, so only one download
     * window exists per activity.
     */
    DownloadWindow popupWindow;
    private boolean listLoaded;   // 消息盒子消息列表是否加载 默认加载一次
    /**
     * Zero until the first back press; onKeyDown compares against it to detect a second press
     * within one second.
     */
    private long lastBackPressTime;
    private UpdateAppDialog upgradeDialog;
    /**
     * Null until a version response arrives; onResume keeps calling checkUpgrade while it is
     * blank, and onGranted passes it to DownloadWindow.
     */
    private String upgradeUrl;

    /**
     * Overwritten on every tab tap or page event, even a blocked one, whereas currentPage changes
     * only after onPageSelected accepts the page.
     */
    private int selectedTab;
    private final int tabCount = 5;
    /**
     * Indices here must match the fragment order in initViewPager, because a tab's tag is used
     * directly as the pager position and as an index into fragments.
     */
    private View[] tabViews = new View[tabCount];
    private List<BaseFragment> fragments = new ArrayList<>();
    private int currentPage = 0;
    private QBadgeView badgeView;
    private ViewGroup badgeParent;
    /**
     * Requested with code 1006 from the upgrade dialog's OK button; onGranted opens the download
     * window only for that code.
     */
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static int pendingCount = 0;

    /**
     * Reads the page index from the tag set in initTabs. When the VIP flag is off, a tap on index
     * 2 shows an alert and returns before any selection or pager change, so the visible page stays
     * as it was.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectedTab = (int) view.getTag();
            if (!vipValid && selectedTab == 2) {
                DialogHelper.showAlertDialog(CargoActivity.this, "VIP账号已过期,该模块功能无法使用", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        if (selectedTab == 2)
                            return;
                    }

                    @Override
                    public void onConfirm(DialogPlus dialog) {
                        if (selectedTab == 2)
                            return;
                    }
                }).show();
                return;
            }
            // Highlights only the tapped tab by clearing the selected state of every other tab.
            for (int i = 0; i < tabCount; i++) {
                tabViews[i].setSelected(i == selectedTab);
            }
            viewFinder.centerTab.setSelected(selectedTab == 2);
            // When the position changes, this fires onPageSelected, which repeats the
            // highlighting, updates currentPage and reloads page 0 or 1.
            viewFinder.viewpager.setCurrentItem(selectedTab);
        }
    };

    /**
     * Handles the logout broadcast: it blanks the rtk, pxToken and uid preference keys,
     * disconnects the socket, stops the message service and opens LoginActivity. It then
     * unregisters itself, which is why onDestroy tolerates an IllegalArgumentException. Any
     * exception along the way is printed, and the steps after it are skipped.
     */
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String message = intent.getStringExtra("yptlogout_message");
                showToast(message);
                com.blankj.utilcode.util.SPUtils.getInstance().put("rtk", "");
                com.blankj.utilcode.util.SPUtils.getInstance().put("pxToken", "");
                com.blankj.utilcode.util.SPUtils.getInstance().put("uid", "");
                //退出app
                MessageService.disconnect();
                // Blocks the calling thread for 300 ms between the disconnect and stopping the
                // service; an interruption lands in the catch below.
                Thread.sleep(300);
                stopMessageService();                   //关闭后台消息服务
                // NEW_TASK with CLEAR_TASK removes this activity's task, so pressing back on the
                // login screen cannot return here.
                Intent loginIntent = new Intent(CargoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
                LogoutEvent.unregister(CargoActivity.this, logoutReceiver);
                CargoActivity.this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Result of the driver-card check made in onCreate. Code -1 is ignored silently; any other
     * error shows its message, and only the onCancel path opens DriverCertificationActivity while
     * onConfirm just dismisses.
     */
    private ActionListener<List> verifyDriverListener = new ActionListener<List>() {

        @Override
        public void onSuccess(List list) {
            hideLoading();
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            if (code == -1) {
                return;
            }
            DialogHelper.showConfirmDialog(CargoActivity.this, message,
                    "取消", "确定", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onCancel(DialogPlus dialog) {
                            dialog.dismiss();
                            CargoActivity.this.navigateTo(DriverCertificationActivity.class);
                        }

                        @Override
                        public void onConfirm(DialogPlus dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    };

    /**
     * Takes the first user record, stores it through UserInfoModel.setUserInfo and recomputes
     * vipValid. An empty list returns early and leaves the flag and vehicle list untouched.
     * Vehicle loading and the one-time message-box default tab run only when the user is not stuck
     * on an expired page 2.
     */
    private ActionListener<List<UserInfoModel>> userInfoListener = new ActionListener<List<UserInfoModel>>() {
        @Override
        public void onSuccess(List<UserInfoModel> list) {
            hideLoading();
            if (list.size() == 0) {
                return;
            }
            UserInfoModel userInfoModel = list.get(0);
            UserInfoModel.setUserInfo(userInfoModel);
            String serviceTime = userInfoModel.getServiceTime();

            //vip账号过期时间为空，或者在今天之前
            if (StringUtils.isSpace(serviceTime) || DateFormatter.isBefore(serviceTime, DateFormatter.today())) {
                vipValid = false;
                // Reached when the user is already on page 2 at the moment expiry is found. Both
                // callbacks highlight tab 1, but only onCancel also moves the pager to page 1.
                if (currentPage == 2) {
                    DialogHelper.showAlertDialog(CargoActivity.this, "VIP账号已过期,该模块功能无法使用", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onCancel(DialogPlus dialog) {
                            if (currentPage == 2) {
                                selectedTab = 1;
                                for (int i = 0; i < tabCount; i++) {
                                    tabViews[i].setSelected(i == selectedTab);
                                }
                                viewFinder.viewpager.setCurrentItem(selectedTab);
                            }
                        }

                        @Override
                        public void onConfirm(DialogPlus dialog) {
                            if (currentPage == 2) {
                                selectedTab = 1;
                                for (int i = 0; i < tabCount; i++) {
                                    tabViews[i].setSelected(i == selectedTab);
                                }
                            }
                        }
                    }).show();
                    // Set as soon as the alert is shown, before the user answers. currentPage is
                    // still 2, so the callbacks' checks pass. The return skips vehicle and
                    // message-box loading for this response.
                    selectedTab = 1;
                    return;
                }
            } else {
                vipValid = true;
            }

            // The vehicle list is refreshed only while page 0 is showing; on other pages
            // userCarList keeps its previous contents.
            if (currentPage == 0) {
                carCore.getUserVehicleQD(userInfoModel.getUserId(), userCarListener);
            }

            // listLoaded makes selectDefaultTab run once per activity. The cast holds because
            // index 0 is always the MessageBoxFragment added in initViewPager.
            if (selectedTab == 0 && !listLoaded) {
                MessageBoxFragment messageFragment = (MessageBoxFragment) fragments.get(selectedTab);
                messageFragment.selectDefaultTab();
                listLoaded = true;
            }

        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
        }
    };

    /*
    * 检查版本
    * */
    private ActionListener<VersionInfo> versionListener = new ActionListener<VersionInfo>() {
        // Stores the download URL, which also stops onResume from checking again. It builds the
        // dialog only on the first success; the OK button requests storage permission with code
        // 1006, and onGranted then opens the download window.
        @Override
        public void onSuccess(VersionInfo versionInfo) {
            hideLoading();
            upgradeUrl = versionInfo.url;
            if (upgradeDialog == null) {
                upgradeDialog = UpdateAppDialog.create(CargoActivity.this)
                        .setTitle("升级提示")
                        .setContent(buildUpdateMessage(versionInfo))
                        .setContentGravity(Gravity.LEFT)
                        .setOkButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PermissionUtils.requestPermissionsWithCode(CargoActivity.this, 1006, storagePermissions, CargoActivity.this);
                            }
                        });
                upgradeDialog.show();
            }
            // On later successes this reshows the existing dialog if the user has dismissed it,
            // without rebuilding its text from the newer version info.
            if (!upgradeDialog.isShowing()) {
                upgradeDialog.show();
            }
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
        }
    };

    /**
     * A null result is ignored. A true flag opens MessageActivity with the messageBoxInfo prepared
     * in the "02" push branch; a false flag only shows the server message.
     */
    private ActionListener<CheckMessageInfo> checkMessageListener = new ActionListener<CheckMessageInfo>() {
        @Override
        public void onSuccess(CheckMessageInfo data) {
            hideLoading();
            if (data == null) {
                return;
            }
            boolean flag = data.getFlag();
            if (flag) {
                MessageActivity.start(CargoActivity.this, messageBoxInfo, 0, 0);
            } else {
                showToast(data.getMessage());
            }
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(message);
        }
    };
    /*
    * 获取用户车辆信息
    * */
    private ActionListener<List<UserCarListBean>> userCarListener = new ActionListener<List<UserCarListBean>>() {
        // Replaces the whole contents of the static userCarList with the response, so an empty
        // response leaves the list empty rather than stale.
        @Override
        public void onSuccess(List<UserCarListBean> userCarListBeans) {
            hideLoading();
            if (userCarListBeans.size() > 0) {
                if (userCarList.size() > 0)
                    userCarList.clear();
                userCarList.addAll(userCarListBeans);
            } else {
                if (userCarList.size() > 0) {
                    userCarList.clear();
                }
            }
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(message);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMsgCount(Counter counter) {
        badgeView.bindTarget(viewFinder.layoutMsg);
        badgeParent = (ViewGroup) badgeView.getParent();

        badgeView.setBadgeTextSize(10,true);
        badgeView.setBadgePadding(15,false);
        badgeView.setBadgeGravity(8388661);
        badgeView.setGravityOffset(2,true);
        // The parent is read right after bindTarget, so the removal below detaches the badge from
        // the view this call just bound it to.
        if(counter.getCount()>0) {
            if (counter.getCount() >= 99)
                badgeView.setBadgeText("99+");
            else
                badgeView.setBadgeText("" + counter.getCount());
        } else{
            if(badgeParent!=null) {
                badgeParent.removeView(badgeView);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpOrder(Placeholder placeholder) {
        Logger.log("webSocket>>>>>>>执行任务");
        userCore.getUserInfo(userInfoListener);
    }

    /*消息确认*/
    private ActionListener<List> makeSureListener = new ActionListener<List>() {

        @Override
        public void onSuccess(List data) {
            hideLoading();
            showToast("操作成功");
            if (fragments.get(currentPage) instanceof CargoOrderMainFragment) {
                ((CargoOrderMainFragment) fragments.get(currentPage)).refreshCurrentFragment();
            }
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(message);
        }
    };

    /*收到运单消息，保存回单装态消息*/
    private ActionListener<List> receiptListener = new ActionListener<List>() {

        @Override
        public void onSuccess(List data) {
            hideLoading();
            showToast("操作成功");
            if (currentPage == 1) {
                ((CargoOrderMainFragment) fragments.get(currentPage)).refreshCurrentFragment();
            }
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(message);
        }
    };

    /**
     * Uses request code 1001 with FLAG_UPDATE_CURRENT, so each call yields the same PendingIntent
     * and setRepeating replaces the earlier alarm instead of adding a second one.
     */
    private void scheduleDailyAlarm() {
        Intent intent = new Intent(this, AlarmReciver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // 设置每天8点触发
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.AM_PM, Calendar.AM);  // 上午
        // Minutes and seconds keep their current values: at 14:37:12 the first trigger becomes
        // 08:37:12 of the same day, then repeats every INTERVAL_DAY.
        calendar.set(Calendar.HOUR_OF_DAY, 8); // 时 (24小时制)

        // 设置定时任务
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,  // 唤醒设备
                calendar.getTimeInMillis(),            // 触发的时间
                AlarmManager.INTERVAL_DAY,            // 每天一次
                pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defers startMessageService until the main queue first goes idle; returning false removes
        // the handler, so it runs only once per creation.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                startMessageService();
                return false;
            }
        });
        // Keeps the screen on while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registered before the views and badge are built, and unregistered either on the second
        // back press or in onDestroy.
        EventBus.getDefault().register(this);
        initTabs();
        initViewPager();
        // Built with the application context; setMsgCount binds it to layoutMsg on the first
        // Counter event.
        badgeView = new QBadgeView(App.getAppContext());
        // Pairs with logoutReceiver, which can unregister itself before onDestroy runs.
        LogoutEvent.register(this, logoutReceiver);
        LocationService.start(this);
        // Runs on every creation; failures other than code -1 prompt the user toward driver
        // certification.
        userCore.verifyDriverCard(verifyDriverListener);


        scheduleDailyAlarm();


    }

    /**
     * Assigns the five tab views in pager order and tags each with its index, which the click
     * listener reads back as the page to show.
     */
    private void initTabs() {
        tabViews[0] = viewFinder.searchTab;
        tabViews[1] = viewFinder.serviceTab;
        tabViews[2] = viewFinder.centerTab;
        tabViews[3] = viewFinder.msgTab;
        tabViews[4] = viewFinder.meTab;
        // Matches setCurrentItem(0) in initViewPager, so the first tab is highlighted before any
        // page event fires.
        tabViews[0].setSelected(true);
        for (int i = 0; i < tabCount; i++) {
            tabViews[i].setTag(i);
            tabViews[i].setOnClickListener(tabClickListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every attached fragment receives every result, so each fragment has to ignore request
        // codes it did not issue.
        for (BaseFragment fragment : fragments) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a second back press 800 ms after the first exits; one 1200 ms later only
            // shows the toast again and restarts the one-second window.
            if (lastBackPressTime == 0 || System.currentTimeMillis() - lastBackPressTime > 1000) {
                lastBackPressTime = System.currentTimeMillis();
                showToast("再次点击返回键退出");
            } else {
                // Unregisters here because finish() does not run onDestroy at once; onDestroy
                // checks isRegistered, so it does not unregister a second time.
                EventBus.getDefault().unregister(this);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetches user info each time the activity becomes visible, so VIP expiry is re-evaluated
        // after returning from other screens.
        userCore.getUserInfo(userInfoListener);
    }

    @Override
    protected void onDestroy() {
        // Guarded because the double-back exit may already have unregistered this subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            LogoutEvent.unregister(this, logoutReceiver);
        } catch (IllegalArgumentException e) {
            // Already unregistered by the receiver itself.
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The upgrade check repeats on every resume until a version response has set upgradeUrl.
        if (StringUtils.isSpace(upgradeUrl)) {
            checkUpgrade();
        }
    }

    private void checkUpgrade() {
        String pxToken = LoginModel.getPxToken();
        // Without a stored pxToken no version request is sent, so the check is retried on the next
        // resume.
        if (StringUtils.isSpace(pxToken))
            return;
        systemCore.checkConsignorVersion(200052, 1, 2, versionListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cargo;
    }

    /**
     * Builds the upgrade text: a fixed current-version line, the new version name, its time, then
     * the log split into one line per entry.
     */
    private String buildUpdateMessage(VersionInfo versionInfo) {
        StringBuilder msg = new StringBuilder();
        msg.append("当前版本：2.5.1");
        msg.append("\n");
        msg.append("最新版本：" + versionInfo.versionName);
        msg.append("\n");
        msg.append("更新时间：" + versionInfo.time);
        msg.append("\n");
        msg.append("更新内容：");
        msg.append("\n");
        // The pipe is escaped because split takes a regex; "a|b|c" becomes three lines, and the
        // check below avoids a trailing newline after the last one.
        String[] splits = versionInfo.log.split("\\|");
        for (int i = 0; i < splits.length; i++) {
            msg.append(splits[i]);
            if (i != splits.length - 1) {
                msg.append("\n");
            }
        }
        return msg.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpOrder(Caption caption) {
        if (caption == null) {
            return;
        }
        String value = caption.getValue();
        if (StringUtils.isSpace(value)) {
            return;
        }
        final DriverMessageOrderBean order = new Gson().fromJson(value, DriverMessageOrderBean.class);
        if (order.getType() == null) {
            return;
        }
        switch (order.getType()) {
            // Return-receipt message: onCancel sends status 2 and onConfirm sends status 3 to
            // isSureBackReceipt, both reporting to receiptListener.
            case "01":
                Logger.log("webSocket>>>>>>>去退单：" + order.toString());
                DialogHelper.showDriverOrderMsgDialog(this, order.getType(), order, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        dialog.dismiss();
                        showLoading();
                        messageCore.isSureBackReceipt(order.getOrderId(), "", "", 2, "", order.getMessageId(), receiptListener);
                    }

                    @Override
                    public void onConfirm(DialogPlus dialog) {
                        dialog.dismiss();
                        showLoading();
                        messageCore.isSureBackReceipt(order.getOrderId(), "", "", 3, "", order.getMessageId(), receiptListener);
                    }
                }).show();
                break;
            // Only onCancel acts: after a 300 ms pause it prepares messageBoxInfo with storage
            // type 1 and checks the message with today's date; checkMessageListener decides
            // whether MessageActivity opens.
            case "02":
                Logger.log("webSocket>>>>>>>去熟车：" + order.toString());
                DialogHelper.showDriverOrderMsgDialog(this, order.getType(), order, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        dialog.dismiss();
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        messageBoxInfo = new MessageBoxInfo();
                        messageBoxInfo.setSequenceNo(order.getSequenceNo());
                        messageBoxInfo.setStorageType(1);

                        messageCore.checkMessage(order.getSequenceNo(), "02", order.getPushMessageId(), order.getOrderId(),
                                DateFormatter.formatDate(new Date()), 1, checkMessageListener);
                    }

                    @Override
                    public void onConfirm(DialogPlus dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            // Contract-rejection message: onCancel opens SignContractListActivity, or posts a
            // Blank event instead when that activity is already running.
            case "03":
                Logger.log("webSocket>>>>>>>合同审核失败：" + order.toString());
                DialogHelper.showMsgDialog(this, "合同", "您有运输合同因签字不规范被拒绝，请重新签名。", "取消", "重新签名", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        if (!DeviceIdProvider.isActivityRunning(CargoActivity.this,
                                "com.cyderia.ydt.common.activity.SignContractListActivity")) {
                            startActivity(SignContractListActivity.newIntent(CargoActivity.this));
                        } else {
                            EventBus.getDefault().post(new Blank());
                        }
                    }

                    @Override
                    public void onConfirm(DialogPlus dialog) {
                    }
                }).show();
                break;
            // Price-change reply: onCancel sends applyStatus "1" and onConfirm sends "2". msgId
            // carries the order id, id carries the apply id, and pushMessageId carries the message
            // id.
            case "04":
                Logger.log("webSocket>>>>>>>运单减价提醒：" + order.toString());
                DialogHelper.showChangePriceDialog(this, order, 4, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        dialog.dismiss();
                        MakeSureRequestBean makeSureRequestBean = new MakeSureRequestBean();
                        makeSureRequestBean.setMsgId(order.getOrderId());
                        makeSureRequestBean.setFee(order.getFee());
                        makeSureRequestBean.setId(order.getApplyId());
                        makeSureRequestBean.setType(0);
                        makeSureRequestBean.setPushMessageId(order.getMessageId());
                        makeSureRequestBean.setApplyStatus("1");
                        showLoading();
                        messageCore.isMakeSure(makeSureRequestBean, makeSureListener);
                    }

                    @Override
                    public void onConfirm(DialogPlus dialog) {
                        dialog.dismiss();
                        MakeSureRequestBean makeSureRequestBean = new MakeSureRequestBean();
                        makeSureRequestBean.setMsgId(order.getOrderId());
                        makeSureRequestBean.setFee(order.getFee());
                        makeSureRequestBean.setId(order.getApplyId());
                        makeSureRequestBean.setType(0);
                        makeSureRequestBean.setPushMessageId(order.getMessageId());
                        makeSureRequestBean.setApplyStatus("2");
                        showLoading();
                        messageCore.isMakeSure(makeSureRequestBean, makeSureListener);
                    }
                }).show();
                break;

            // Same requests as the "04" branch; only the dialog is built with mode 5 instead of 4.
            case "05":
                DialogHelper.showChangePriceDialog(this, order, 5, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        dialog.dismiss();
                        MakeSureRequestBean makeSureRequestBean = new MakeSureRequestBean();
                        makeSureRequestBean.setMsgId(order.getOrderId());
                        makeSureRequestBean.setFee(order.getFee());
                        makeSureRequestBean.setId(order.getApplyId());
                        makeSureRequestBean.setType(0);
                        makeSureRequestBean.setPushMessageId(order.getMessageId());
                        makeSureRequestBean.setApplyStatus("1");
                        showLoading();
                        messageCore.isMakeSure(makeSureRequestBean, makeSureListener);
                    }

                    @Override
                    public void onConfirm(DialogPlus dialog) {
                        dialog.dismiss();
                        MakeSureRequestBean makeSureRequestBean = new MakeSureRequestBean();
                        makeSureRequestBean.setMsgId(order.getOrderId());
                        makeSureRequestBean.setFee(order.getFee());
                        makeSureRequestBean.setId(order.getApplyId());
                        makeSureRequestBean.setType(0);
                        makeSureRequestBean.setPushMessageId(order.getMessageId());
                        makeSureRequestBean.setApplyStatus("2");
                        showLoading();
                        messageCore.isMakeSure(makeSureRequestBean, makeSureListener);
                    }
                }).show();
                break;
            case "07":
                // The forced-logout broadcast is handled by logoutReceiver, which clears the
                // stored tokens and returns to the login screen.
                LogoutEvent.sendBroadcast(App.getAppContext(), "您已被系统强制退出，如有疑问请联系客服");
                break;
            // Types "08" and "09" are accepted without any action.
            case "08":
                break;
            case "09":
                break;
            case "18":
                // Shows the message text; both buttons only dismiss the dialog.
                DialogHelper.showRedBagDialog(this, order.getMessage(), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(DialogPlus dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onGranted(int code, String... perms) {
        if (code == 1006)
            if (popupWindow == null) {
                popupWindow = new DownloadWindow(this, upgradeUrl);
                popupWindow.show(viewFinder.containerLayout);
            } else if (!popupWindow.isShowing()) {
                popupWindow.show(viewFinder.containerLayout);
            }
    }

    @Override
    public void onDenied(int code, String... perms) {
        if (fragments.get(currentPage) instanceof CargoMeFragment)
            ((CargoMeFragment) fragments.get(currentPage)).onDenied(code, perms);
        else if (fragments.get(currentPage) instanceof MessageBoxFragment) {
            ((MessageBoxFragment) fragments.get(currentPage)).onDenied(code, perms);
        } else if (fragments.get(currentPage) instanceof CargoOrderMainFragment) {
            ((CargoOrderMainFragment) fragments.get(currentPage)).onDenied(code, perms);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionUtils turns the raw result into the onGranted or onDenied callbacks above.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Any exception from startService is caught and printed, so a failed start leaves the screen
     * running without the message service.
     */
    private void startMessageService() {
        Intent messageService = new Intent(this, MessageService.class);
        try {
            startService(messageService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopMessageService() {
        stopService(new Intent(this, MessageService.class));
    }

    /**
     * The five empty strings are per-page titles handed to TabPagerAdapter. The order of the
     * fragments fixes the indices that initTabs, the listeners and the casts elsewhere depend on.
     */
    private void initViewPager() {
        List<String> ids = new ArrayList<>();
        ids.add("");
        ids.add("");
        ids.add("");
        ids.add("");
        ids.add("");
        fragments.add(new MessageBoxFragment());
        fragments.add(new CargoOrderMainFragment());
        fragments.add(new CargoPublishFragment());
        fragments.add(new ChatMessageFragment());
        fragments.add(new CargoMeFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, ids);
        viewFinder.viewpager.setAdapter(adapter);
        viewFinder.viewpager.setCurrentItem(0);
        // An off-screen limit of 5 keeps all five fragments alive, so the refresh and denial calls
        // on pages that are not visible reach live fragments.
        viewFinder.viewpager.setOffscreenPageLimit(5);
        viewFinder.viewpager.setNoScroll(false);
        viewFinder.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                selectedTab = i;
                if (!vipValid && selectedTab == 2) {
                    DialogHelper.showAlertDialog(CargoActivity.this, "VIP账号已过期,该模块功能无法使用", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onCancel(DialogPlus dialog) {
                            if (selectedTab == 2) {
                                for (int i = 0; i < tabCount; i++) {
                                    tabViews[i].setSelected(i == selectedTab);
                                }
                                viewFinder.viewpager.setCurrentItem(currentPage);
                            }

                        }

                        @Override
                        public void onConfirm(DialogPlus dialog) {
                            if (selectedTab == 2)
                                return;
                        }
                    }).show();
                    return;
                }
                for (int j = 0; j < tabCount; j++) {
                    tabViews[j].setSelected(j == selectedTab);
                }
                viewFinder.centerTab.setSelected(selectedTab == 2);
                // The pager is already on this position, so this call does not fire onPageSelected
                // again.
                viewFinder.viewpager.setCurrentItem(selectedTab);
                currentPage = selectedTab;
                if (currentPage == 0) {
                    MessageBoxFragment messageFragment = (MessageBoxFragment) fragments.get(selectedTab);
                    messageFragment.reloadMessages();
                } else if (currentPage == 1) {
                    CargoOrderMainFragment orderFragment = (CargoOrderMainFragment) fragments.get(selectedTab);
                    if (orderFragment != null) {
                        orderFragment.refreshCurrentFragment();
                    }
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
