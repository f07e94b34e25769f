/*
 * Runs the main screen: five fragments sit in a pager driven by five tab views, and the page at
 * index 2 is blocked by an alert instead of being shown. Each onStart fetches user info and a
 * location config. The config starts a LocationUploadTask thread and authenticates
 * LocationOpenApi, and any shipping notes it returns go into ShippingNoteQueue. EventBus events
 * drive the unread badge, the certification tip, a jump to the waybill page, and a JSON message
 * whose type code picks a dialog and the server call behind it. Server replies come back through
 * ActionListener fields, which hide the loading indicator and often refresh the current fragment.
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
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import q.rorbin.badgeview.QBadgeView;

import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.google.gson.Gson;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.DeviceIdProvider;
import com.cyderia.util.Logger;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.core.CarCore;
import com.cyderia.core.MessageCore;
import com.cyderia.core.OilCore;
import com.cyderia.core.OrderCore;
import com.cyderia.core.SystemCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.App;
import com.cyderia.data.module.CheckMessageInfo;
import com.cyderia.data.module.DriverMessageOrderBean;
import com.cyderia.data.module.GpsResponeInfo;
import com.cyderia.data.module.LocationInitConfigBean;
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
import com.cyderia.mpc.model.Filler;
import com.cyderia.mpc.model.Placeholder;
import com.cyderia.mpc.model.Separator;
import com.cyderia.mpc.model.Spacer;
import com.cyderia.mpc.model.Toggle;
import com.cyderia.ydt.common.activity.BaseServiceActivity;
import com.cyderia.ydt.common.activity.DriverCertificationActivity;
import com.cyderia.ydt.common.activity.LoginActivity;
import com.cyderia.ydt.common.activity.MessageActivity;
import com.cyderia.ydt.common.activity.SignContractListActivity;
import com.cyderia.ydt.common.adapter.TabPagerAdapter;
import com.cyderia.ydt.common.dialog.UpdateAppDialog;
import com.cyderia.ydt.common.fragment.BaseFragment;
import com.cyderia.ydt.common.fragment.ChatMessageFragment;
import com.cyderia.ydt.common.fragment.MeFragment;
import com.cyderia.ydt.common.fragment.MessageBoxFragment;
import com.cyderia.ydt.common.fragment.PublishFragment;
import com.cyderia.ydt.common.fragment.WayBillFragment;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.net.LocationUploadTask;
import com.cyderia.ydt.common.server.AlarmReciver;
import com.cyderia.ydt.common.server.ChatService;
import com.cyderia.ydt.common.server.MessageService;
import com.cyderia.ydt.common.server.ShippingNoteQueue;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.DialogHelper.ConfirmListener;
import com.cyderia.ydt.common.view.DialogHelper.InputConfirmListener;
import com.cyderia.ydt.common.window.DownloadWindow;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.msgpack.core.annotations.Nullable;

/**
 * Permission results are routed back here as a PermissionCallback. Each server call names one of
 * the listener fields below, and that field decides what the reply changes.
 */
public class ConsignorActivity extends BaseServiceActivity<ConsignorViewFinder>
    implements PermissionUtils.PermissionCallback {

  /**
   * Static, so it is shared across the process. userInfoListener recomputes it from the user's
   * service time on each successful user-info reply.
   */
  public static boolean serviceAvailable = true;
  /**
   * The list object is kept and changed in place by userCarListener: it is cleared, then filled
   * with the latest vehicles. An empty reply leaves it empty.
   */
  public static List<UserCarListBean> userCarList = new ArrayList<>();
  /**
   * Set to 1 by jumpOrder(Separator). It is static, so the value outlives this activity instance.
   */
  public static int jumpTabIndex = 0;
  /**
   * Epoch milliseconds of the first press in a back-press pair. Zero means no press has been
   * recorded yet.
   */
  private long lastBackPressTime;
  /**
   * The tab most recently asked for, set before the publish check. The publish-dialog callbacks
   * compare it with 2 so that a dialog left open after the user moved on does nothing.
   */
  private int clickedTab;

  /**
   * Makes MessageBoxFragment.selectDefaultTab run only once, on the first successful user-info
   * reply that arrives while tab 0 is chosen.
   */
  private boolean firstLoadDone;
  /**
   * Thread running LocationUploadTask. configListener creates it once and replaces it only after
   * the previous thread has finished.
   */
  private Thread uploadThread;
  /**
   * Stays blank until a version reply arrives. onResume stops checking once it is set, and
   * onGranted hands it to DownloadWindow.
   */
  private String upgradeUrl;
  /**
   * Built from the first version reply only. Later replies just show it again if it is hidden.
   */
  private UpdateAppDialog upgradeDialog;

  /**
   * Built with the application context. setMsgCount binds it to the message tab.
   */
  private QBadgeView msgBadge;
  /**
   * Parent view that bindTarget gives the badge. It is used to remove the badge when the count
   * drops to zero.
   */
  private ViewGroup badgeParent;
  /**
   * Dialog for type "20" messages. While it is showing, a new type "20" message is dropped.
   */
  private DialogPlus noticeDialog;
  /**
   * Phone number from the last type "20" message. It is dialed once CALL_PHONE is granted under
   * request code 1004.
   */
  private String senderPhone;

  /**
   * The cores are used in onCreate and onStart, so they must be non-null before those run.
   */
  @AutoCreate
  public UserCore userCore;
  @AutoCreate
  public SystemCore systemCore;
  @AutoCreate
  public CarCore carCore;
  @AutoCreate
  public MessageCore messageCore;
  @AutoCreate
  public OilCore oilCore;
  /**
   * Set by the type "02" cancel handler just before checkMessage. checkMessageListener passes it
   * to MessageActivity, so only the latest message is kept.
   */
  MessageBoxInfo messageBoxInfo;
  @AutoCreate
  public OrderCore orderCore;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Services start once the main queue first goes idle. Returning false removes the handler, so
    // this runs a single time.
    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
      @Override
      public boolean queueIdle() {
        startMessageService();
        return false;
      }
    });
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Registered here and unregistered in onDestroy, or earlier by the second back press.
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
    // tabViews must be filled before any page-change callback or event handler indexes into it.
    initTabs();
    initViewPager();
    msgBadge = new QBadgeView(App.getAppContext());
    // The receiver is removed either by its own onReceive or by onDestroy.
    LogoutEvent.register(this, logoutReceiver);

    // Started here and stopped in onDestroy. jumpOrder(Spacer) reads its latitude and longitude.
    LocationService.start(this);

    // On an error code other than -1, verifyDriverListener offers the way to driver certification.
    userCore.verifyDriverCard(verifyDriverListener);
    scheduleAlarm();
  }

  private void initViewPager() {
    // One empty title per page. The count has to match the five fragments added below.
    List<String> titles = new ArrayList<String>();
    titles.add("");
    titles.add("");
    titles.add("");
    titles.add("");
    titles.add("");

    // Insertion order fixes the page indexes: 0 messages, 1 waybills, 2 publish, 3 chat, 4 me.
    // Every cast of fragments.get(i) in this class relies on this order.
    fragments.add(new MessageBoxFragment());
    fragments.add(new WayBillFragment());
    fragments.add(new PublishFragment());
    fragments.add(new ChatMessageFragment());
    fragments.add(new MeFragment());
    final TabPagerAdapter pagerAdapter =
        new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
    viewFinder.viewpager.setAdapter(pagerAdapter);
    viewFinder.viewpager.setCurrentItem(0);
    // 根据fragment设置左右最多存活数
    viewFinder.viewpager.setOffscreenPageLimit(5);
    viewFinder.viewpager.setNoScroll(false);// 设置可以左右滑动
    viewFinder.viewpager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrollStateChanged(int arg0) {
      }

      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {
      }

      @Override
      public void onPageSelected(int position) {
        clickedTab = position;
        // Page 2 is never accepted: the alert is shown and the method returns, leaving currentTab
        // on the last accepted page.
        if (position == 2) {
          DialogHelper.showAlertDialog(ConsignorActivity.this, "暂无发布权限",
              new ConfirmListener() {
                @Override
                public void onCancel(DialogPlus ctr) {
                  // A later tab choice makes this stale dialog do nothing.
                  if (clickedTab != 2) {
                    return;
                  }
                  for (int j = 0; j < tabCount; j++) {
                    tabViews[j].setSelected(j == clickedTab);
                  }
                  // Sends the pager back to the last accepted page.
                  viewFinder.viewpager.setCurrentItem(currentTab);
                }

                @Override
                public void onConfirm(DialogPlus ctr) {
                  if (clickedTab != 2) {
                    return;
                  }
                }
              }).show();
          return;
        }

        for (int j = 0; j < tabCount; j++) {
          tabViews[j].setSelected(j == position);
        }
        viewFinder.centerTab.setSelected(position == 2);
        viewFinder.viewpager.setCurrentItem(clickedTab);

        // currentTab changes only here and in jumpOrder(Separator). onDenied and several listeners
        // read it to find the visible fragment.
        currentTab = clickedTab;
        // Tab 0 reloads its messages and refetches the vehicle list into userCarList. Tab 1
        // refreshes the waybill list, tab 4 the user info, and tab 3 does nothing extra.
        if (currentTab == 0) {
          Logger.log("请求车辆：" + UserInfoModel.getUserIdc());
          ((MessageBoxFragment) fragments.get(clickedTab)).reloadMessages();
          carCore.getUserVehicleQD(UserInfoModel.getUserIdc(), userCarListener);
        } else if (currentTab == 1) {
          WayBillFragment waybill = (WayBillFragment) fragments.get(clickedTab);
          if (waybill != null) {
            waybill.refreshCurrentFragment();
          }

        } else if (currentTab == 4) {
          MeFragment me = (MeFragment) fragments.get(clickedTab);
          if (me != null) {
            me.refreshUserInfo();
          }

        }
      }
    });

  }

  /**
   * Starts MessageService and ChatService. If the first start throws, the second is skipped and
   * the exception is only printed.
   */
  private void startMessageService() {
    Intent i = new Intent(this, MessageService.class);
    try {
      this.startService(i);
      this.startService(new Intent(this, ChatService.class));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Called from the logout receiver once the message connection is closed.
   */
  private void stopMessageService() {
    Intent i = new Intent(this, MessageService.class);

    this.stopService(i);
    this.stopService(new Intent(this, ChatService.class));
  }

  @Override
  protected void onDestroy() {
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    // The logout receiver may already have unregistered itself, so a failure here is caught and
    // only printed.
    try {
      LogoutEvent.unregister(this, logoutReceiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
    LocationService.stop(this);
    super.onDestroy();
  }

  /**
   * The same count sizes tabViews, the selection loops and the fragment list, and must stay equal
   * to the five pages.
   */
  final private int tabCount = 5;
  private View[] tabViews = new View[tabCount];
  private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
  private int currentTab = 0;

  /**
   * Each view's tag holds its index, and tabClickListener reads the index back from that tag.
   */
  private void initTabs() {
    tabViews[0] = viewFinder.searchTab;
    tabViews[1] = viewFinder.serviceTab;
    tabViews[2] = viewFinder.publishTab;
    tabViews[3] = viewFinder.msgTab;
    tabViews[4] = viewFinder.meTab;

    // Matches the pager's initial item 0.
    tabViews[0].setSelected(true);
    for (int i = 0; i < tabCount; i++) {
      tabViews[i].setTag(i);
      tabViews[i].setOnClickListener(tabClickListener);
    }

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results go to each fragment currently added, in list order, whatever request code they
    // carry.
    for (BaseFragment fragment : fragments) {
      if (fragment.isAdded()) {
        fragment.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_consignor;
  }

  /**
   * Tapping index 2 only shows the alert; selection and pager stay as they are. Other taps change
   * the pager, and currentTab plus the per-tab refresh then come from the pager's onPageSelected.
   */
  private View.OnClickListener tabClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      int index = (Integer) v.getTag();
      clickedTab = index;
      if (index == 2) {
        DialogHelper.showAlertDialog(ConsignorActivity.this, "暂无发布权限",
            new DialogHelper.ConfirmListener() {
              @Override
              public void onCancel(DialogPlus ctr) {
                if (clickedTab != 2) {
                  return;
                }

              }

              @Override
              public void onConfirm(DialogPlus ctr) {
                if (clickedTab != 2) {
                  return;
                }

              }
            }).show();
      } else {
        for (int i = 0; i < tabCount; i++) {
          tabViews[i].setSelected(i == index);

        }

        viewFinder.centerTab.setSelected(index == 2);
        viewFinder.viewpager.setCurrentItem(clickedTab);

      }

    }
  };

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The first press records the time and shows a toast. A second press within 1000 ms finishes
    // the activity. For example, presses at 10000 and 10600 exit. A press at 11200 after one at
    // 10000 instead starts a new pair, because the gap is measured from the recorded first press.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (lastBackPressTime == 0
          || System.currentTimeMillis() - lastBackPressTime > 1000l) {
        lastBackPressTime = System.currentTimeMillis();
        showToast("再次点击返回键退出");
      } else {
        // Unregistered here as well, since finish() leaves onDestroy to run later.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Authenticates the location SDK with the values from the config reply. Shipping notes returned
   * on success take over the queue.
   */
  private void authLocation(String clientId, String appSecurity,
      String enterpriseSenderCode, String environment) {
    LocationOpenApi.auth(this, clientId, appSecurity, enterpriseSenderCode,
        environment, new OnResultListener() {

          @Override
          public void onSuccess(List<ShippingNoteInfo> noteInfoList) {
            Logger.log("示例应用--交通部SDK初始化---初始化SDK成功 ");
            // An empty note list leaves both the upload flag and the queue untouched.
            if (noteInfoList.size() == 0) {
              return;
            }
            LocationUploadTask.setUploading(true);
            // The queue is cleared first so that it holds only the notes from this reply.
            ShippingNoteQueue.getInstance().clear();
            ShippingNoteQueue.getInstance().offerNotes(noteInfoList);

          }

          @Override
          public void onFailure(String errorCode, String errorMessage) {
            Logger.log("示例应用---交通部SDK初始化--初始化SDK失败  " + errorCode + " : "
                + errorMessage);
          }

        });
  }

  @Override
  protected void onStart() {
    // Runs each time the screen becomes visible, so the upload thread check and SDK authentication
    // repeat on every start.
    super.onStart();
    userCore.getUserInfo(userInfoListener);
    systemCore.getValueConfigByKey("WLHY_GOV_APP_APP_CONFIG", configListener);
  }

  /**
   * Handles a forced logout. It clears the stored "rtk", "pxToken" and "uid" values, disconnects
   * the message service, waits 300 ms, stops both services, then opens LoginActivity in a new,
   * cleared task and finishes. Any exception along the way is printed and the rest of the steps
   * are skipped.
   */
  private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        String mesage = intent.getStringExtra("yptlogout_message");
        showToast(mesage);
        com.blankj.utilcode.util.SPUtils.getInstance().put("rtk", "");
        com.blankj.utilcode.util.SPUtils.getInstance().put("pxToken", "");
        com.blankj.utilcode.util.SPUtils.getInstance().put("uid", "");

        MessageService.disconnect();
        Thread.sleep(300);
        stopMessageService();
        Intent i =
            new Intent(ConsignorActivity.this, LoginActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        // Because the receiver removes itself here, the later unregister in onDestroy is wrapped
        // in a try.
        LogoutEvent.unregister(ConsignorActivity.this, logoutReceiver);
        finish();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  private ActionListener<List> verifyDriverListener =
      new ActionListener<List>() {

        @Override
        public void onSuccess(List result) {
          hideLoading();
        }

        @Override
        public void onError(int code, final String msg) {
          hideLoading();
          // Code -1 ends silently. Any other error shows msg in a dialog whose cancel callback
          // opens DriverCertificationActivity.
          if (code == -1) {
            return;
          }
          DialogHelper.showConfirmDialog(ConsignorActivity.this, msg, "取消",
              "确定", new ConfirmListener() {
                @Override
                public void onCancel(DialogPlus ctr) {
                  ctr.dismiss();
                  navigateTo(DriverCertificationActivity.class);
                }

                @Override
                public void onConfirm(DialogPlus ctr) {
                  ctr.dismiss();
                }
              }).show();
        }
      };

  private ActionListener<List<UserInfoModel>> userInfoListener =
      new ActionListener<List<UserInfoModel>>() {

        @Override
        public void onSuccess(List<UserInfoModel> result) {
          hideLoading();
          // An empty list leaves the stored user info and serviceAvailable as they were.
          if (result.size() == 0) {
            return;
          }
          UserInfoModel model = result.get(0);
          UserInfoModel.setUserInfo(model);
          String serviceTime = model.getServiceTime();
          // serviceAvailable ends true only when serviceTime is non-blank and
          // DateFormatter.isBefore(serviceTime, currentTime) returns false. A blank value always
          // gives false.
          boolean noServiceTime = StringUtils.isSpace(serviceTime);
          if (!noServiceTime
              && !DateFormatter.isBefore(serviceTime, DateFormatter.currentTime())) {
            serviceAvailable = true;
          } else {
            serviceAvailable = false;
          }
          // Vehicles are refetched only while tab 0 is current, matching what onPageSelected does
          // for that tab.
          if (ConsignorActivity.this.currentTab == 0) {
            carCore.getUserVehicleQD(model.getUserId(), userCarListener);
          }
          if (ConsignorActivity.this.clickedTab == 0 && !firstLoadDone) {
            ((MessageBoxFragment) fragments.get(clickedTab))
                .selectDefaultTab();
            firstLoadDone = true;
          }
        }

        @Override
        public void onError(int code, final String msg) {
          // On error only the loading indicator is hidden; the stored values stay.
          ConsignorActivity.this.hideLoading();
        }
      };

  private void scheduleAlarm() {
    Intent intent = new Intent(this, AlarmReciver.class);
    // The fixed request code 1001 and FLAG_UPDATE_CURRENT make each onCreate reuse the same
    // PendingIntent, so setRepeating replaces the earlier alarm rather than adding another.
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(this, 1001, intent,
            PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alarmManager =
        (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    // Only the hour is forced, and minutes and seconds come from now. At 14:37:12, for example,
    // the first trigger is set to 08:37:12 that same day, repeating every INTERVAL_DAY.
    calendar.set(Calendar.AM_PM, 0);
    calendar.set(Calendar.HOUR_OF_DAY, 8);
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
        calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Checking stops for this instance once a version reply has set upgradeUrl.
    if (StringUtils.isSpace(upgradeUrl)) {
      checkVersion();
    }

  }

  private void checkVersion() {
    // No check is made without a stored pxToken, so a logged-out user never sees the upgrade
    // dialog.
    if (StringUtils.isSpace(LoginModel.getPxToken())) {
      return;
    }
    systemCore.checkConsignorVersion(200052, 1, 1, versionListener);
  }

  private ActionListener<VersionInfo> versionListener =
      new ActionListener<VersionInfo>() {

        @Override
        public void onSuccess(final VersionInfo info) {
          hideLoading();
          // Stored for onGranted, which opens DownloadWindow with it once storage access is
          // granted under code 1006.
          upgradeUrl = info.url;
          if (upgradeDialog == null) {
            upgradeDialog =
                UpdateAppDialog.create(ConsignorActivity.this)
                    .setTitle("升级提示")
                    .setContent(buildUpgradeMessage(info))
                    .setContentGravity(Gravity.LEFT)
                    .setOkButton("确定", new View.OnClickListener() {

                      @Override
                      public void onClick(View v) {
                        // Request code 1006 routes the grant to the download branch of onGranted.
                        PermissionUtils.requestPermissionsWithCode(
                            ConsignorActivity.this, 1006, storagePermissions,
                            ConsignorActivity.this);
                      }
                    });
            upgradeDialog.show();
          }
          // Covers the case where a dialog built by an earlier reply has since been hidden.
          if (!upgradeDialog.isShowing()) {
            upgradeDialog.show();
          }
        }

        @Override
        public void onError(int code, String msg) {
          hideLoading();
        }
      };

  private String buildUpgradeMessage(VersionInfo info) {
    StringBuilder sb = new StringBuilder();
    sb.append("当前版本：2.5.1");
    sb.append("\n");
    sb.append("最新版本：" + info.versionName);
    sb.append("\n");
    sb.append("更新时间：" + info.time);
    sb.append("\n");
    sb.append("更新内容：");
    sb.append("\n");
    String logs = info.log;
    // The pipe is escaped because split takes a regex. For example, a log of "fix A|add B" becomes
    // two lines, with no newline after the last one.
    String[] logStrings = logs.split("\\|");
    for (int j = 0; j < logStrings.length; j++) {
      sb.append(logStrings[j]);
      if (j != (logStrings.length - 1)) {
        sb.append("\n");
      }

    }
    return sb.toString();
  }

  /**
   * On success nothing is done beyond the null check. On error only the loading indicator is
   * hidden.
   */
  private ActionListener<GpsResponeInfo> saveGpsListener =
      new ActionListener<GpsResponeInfo>() {

        @Override
        public void onSuccess(GpsResponeInfo result) {
          handleSuccess(result);
        }

        @Override
        public void onError(int code, String msg) {
          hideLoading();
        }

        public void handleSuccess(GpsResponeInfo result) {
          if (result == null) {
            return;
          }
        }
      };

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void setMsgCount(Counter unreadMessageCount) {
    // Runs on each event, so the badge is rebound and restyled every time a count arrives.
    msgBadge.bindTarget(viewFinder.layoutMsg);
    badgeParent = (ViewGroup) msgBadge.getParent();
    msgBadge.setBadgeTextSize(10, true);
    msgBadge.setBadgePadding(15, false);
    msgBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
    msgBadge.setGravityOffset(2, true);
    if (unreadMessageCount.getCount() > 0) {
      // 99 and above show "99+". A count of 5 shows "5", and a count of 0 removes the badge from
      // its parent instead of setting text.
      if (unreadMessageCount.getCount() >= 99) {
        msgBadge.setBadgeText("99+");
      } else {
        msgBadge.setBadgeText(unreadMessageCount.getCount() + "");
      }
    } else if (badgeParent != null) {
      badgeParent.removeView(msgBadge);
    }
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void setShowMineTip(Toggle toggle) {
    // Shows or hides the certification hint on the "me" tab, following the posted toggle.
    if (toggle.isEnabled()) {
      viewFinder.ivMineCerTip.setVisibility(View.VISIBLE);
    } else {
      viewFinder.ivMineCerTip.setVisibility(View.GONE);

    }
  }

  /**
   * Switches straight to the waybill page, setting currentTab itself rather than waiting for
   * onPageSelected. It then posts Filler for other subscribers.
   */
  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void jumpOrder(Separator separator) {
    jumpTabIndex = 1;
    tabViews[1].setSelected(true);
    for (int i = 0; i < tabCount; i++) {
      tabViews[i].setSelected(i == 1);
    }
    viewFinder.viewpager.setCurrentItem(1);
    currentTab = 1;
    org.greenrobot.eventbus.EventBus.getDefault().post(new Filler());
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void jumpOrder(Caption caption) {
    // Null or blank payloads are ignored. Otherwise the JSON is parsed into an order, and its type
    // code picks the branch below.
    if (caption == null) {
      return;
    }
    if (StringUtils.isSpace(caption.getValue())) {
      return;
    }
    final DriverMessageOrderBean order =
        new Gson().fromJson(caption.getValue(), DriverMessageOrderBean.class);
    // Type "01": the cancel callback sends status 2 and the confirm callback status 3, both
    // through isSureBackReceipt with the order and message ids. operationListener refreshes the
    // waybill page when it is current.
    if ("01".equals(order.getType())) {
      Logger.log("webSocket>>>>>>>去退单：" + order.toString());
      DialogHelper.showDriverOrderMsgDialog(this, order.getType(), order,
          new ConfirmListener() {
            @Override
            public void onCancel(DialogPlus ctr) {
              ctr.dismiss();
              showLoading();
              messageCore.isSureBackReceipt(order.getOrderId(), "", "", 2,
                  "", order.getMessageId(), operationListener);
            }

            @Override
            public void onConfirm(DialogPlus ctr) {
              ctr.dismiss();
              showLoading();
              messageCore.isSureBackReceipt(order.getOrderId(), "", "", 3,
                  "", order.getMessageId(), operationListener);
            }
          }).show();
    } else if ("02".equals(order.getType())) {
      Logger.log("webSocket>>>>>>>去熟车：" + order.toString());
      DialogHelper.showDriverOrderMsgDialog(this, order.getType(), order,
          new ConfirmListener() {
            @Override
            public void onCancel(DialogPlus ctr) {
              ctr.dismiss();

              try {
                Thread.sleep(300);
              } catch (InterruptedException e1) {
                e1.printStackTrace();
              }
              // messageBoxInfo must be set before checkMessage, because checkMessageListener reads
              // it when the reply arrives.
              messageBoxInfo = new MessageBoxInfo();
              messageBoxInfo.setSequenceNo(order.getSequenceNo());
              messageBoxInfo.setStorageType(1);

              messageCore.checkMessage(order.getSequenceNo(), "02",
                  order.getPushMessageId(), order.getOrderId(),
                  DateFormatter.formatDateTime(new Date()), 1, checkMessageListener);
            }

            @Override
            public void onConfirm(DialogPlus ctr) {
              ctr.dismiss();
            }
          }).show();
    } else if ("03".equals(order.getType())) {
      Logger.log("webSocket>>>>>>>合同审核失败：" + order.toString());
      DialogHelper
          .showMsgDialog(ConsignorActivity.this, "合同",
              "您有运输合同因签字不规范被拒绝，请重新签名。", "取消", "重新签名", new ConfirmListener() {
                @Override
                public void onCancel(DialogPlus ctr) {
                  // If the contract list is already on top, it is not started again; Blank is
                  // posted for it instead.
                  if (!DeviceIdProvider.isActivityOnTop(ConsignorActivity.this,
                      SignContractListActivity.class.getName())) {
                    startActivity(SignContractListActivity
                        .newIntent(ConsignorActivity.this));
                  } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Blank());
                  }

                }

                @Override
                public void onConfirm(DialogPlus ctr) {

                }
              }).show();
    } else if ("04".equals(order.getType())) {
      Logger.log("webSocket>>>>>>>运单减价提醒：" + order.toString());
      // Types "04" and "05" build the same request and differ only in the dialog variant passed.
      // The cancel callback sends applyStatus "1" and the confirm callback "2". msgId takes the
      // order id and id takes the apply id.
      DialogHelper.showChangePriceDialog(ConsignorActivity.this, order, 4,
          new ConfirmListener() {

            @Override
            public void onCancel(DialogPlus ctr) {
              ctr.dismiss();
              MakeSureRequestBean request = new MakeSureRequestBean();
              request.setMsgId(order.getOrderId());
              request.setFee(order.getFee());
              request.setId(order.getApplyId());
              request.setType(0);
              request.setPushMessageId(order.getMessageId());
              request.setApplyStatus("1");
              showLoading();
              messageCore.isMakeSure(request, makeSureListener);

            }

            @Override
            public void onConfirm(DialogPlus ctr) {
              ctr.dismiss();
              MakeSureRequestBean request = new MakeSureRequestBean();
              request.setMsgId(order.getOrderId());
              request.setFee(order.getFee());
              request.setId(order.getApplyId());
              request.setType(0);
              request.setPushMessageId(order.getMessageId());
              request.setApplyStatus("2");
              showLoading();
              messageCore.isMakeSure(request, makeSureListener);
            }
          }).show();
    } else if ("05".equals(order.getType())) {
      DialogHelper.showChangePriceDialog(ConsignorActivity.this, order, 5,
          new ConfirmListener() {

            @Override
            public void onCancel(DialogPlus ctr) {
              ctr.dismiss();
              MakeSureRequestBean request = new MakeSureRequestBean();
              request.setMsgId(order.getOrderId());
              request.setFee(order.getFee());
              request.setId(order.getApplyId());
              request.setType(0);
              request.setPushMessageId(order.getMessageId());
              request.setApplyStatus("1");
              showLoading();
              messageCore.isMakeSure(request, makeSureListener);

            }

            @Override
            public void onConfirm(DialogPlus ctr) {
              ctr.dismiss();
              MakeSureRequestBean request = new MakeSureRequestBean();
              request.setMsgId(order.getOrderId());
              request.setFee(order.getFee());
              request.setId(order.getApplyId());
              request.setType(0);
              request.setPushMessageId(order.getMessageId());
              request.setApplyStatus("2");
              showLoading();
              messageCore.isMakeSure(request, makeSureListener);
            }
          }).show();
    } else if ("07".equals(order.getType())) {
      // Type "07" sends the logout broadcast, which logoutReceiver handles.
      LogoutEvent.sendBroadcast(App.getAppContext(), "您已被系统强制退出，如有疑问请联系客服");

    } else if (StringUtils.equals("08", order.getType())
        || StringUtils.equals("09", order.getType())) {
      // 08 and 09 need no dialog
    } else if ("18".equals(order.getType())) {

      // Type "18": the cancel callback claims the red package through oilCore with the message and
      // package ids.
      DialogHelper.showRedBagDialog(ConsignorActivity.this, order.getMessage(),
          new ConfirmListener() {
            @Override
            public void onCancel(DialogPlus ctr) {
              ctr.dismiss();
              oilCore.claimRedPackage(order.getMessageId(),
                  order.getOilRedPackageId(), claimRedPackageListener);
            }

            @Override
            public void onConfirm(DialogPlus ctr) {
              ctr.dismiss();
            }
          }).show();
    } else if ("20".equals(order.getType())) {
      // Type "20" messages arriving while the previous dialog is still showing are dropped.
      if (noticeDialog != null && noticeDialog.isShowing()) {
        return;
      }
      senderPhone = order.getSenderPhone();
      noticeDialog =
          DialogHelper.showReceiptApplyDialog(this, 1, order.getChatName(),
              order.getSenderPhone(), new ConfirmListener() {
                @Override
                public void onCancel(DialogPlus ctr) {
                  ctr.dismiss();
                  // The call itself waits for the CALL_PHONE grant, which onGranted handles under
                  // code 1004.
                  requestCallPermission();

                }

                @Override
                public void onConfirm(DialogPlus ctr) {
                  ctr.dismiss();
                  if (clickedTab == 1) {
                    ((WayBillFragment) fragments.get(clickedTab)).refreshCurrentTab();
                  }
                  // The field is cleared only on confirm. After cancel the dismissed dialog no
                  // longer shows, so the next type "20" message still gets through the guard.
                  noticeDialog = null;
                }
              });
      if (!noticeDialog.isShowing()) {
        noticeDialog.show();
      }
    }
  }

  private void requestCallPermission() {
    // Code 1004 makes onGranted dial senderPhone.
    PermissionUtils.requestPermissionsWithCode(this, 1004, callPermissions,
        this);
  }

  private ActionListener<String> cartonUpdateListener =
      new ActionListener<String>() {

        @Override
        public void onSuccess(String result) {
          handleSuccess(result);
        }

        @Override
        public void onError(int code, String msg) {
          hideLoading();
          showToast(msg);
        }

        public void handleSuccess(String result) {
          hideLoading();
        }
      };
  /**
   * Read by startLocationListener and stopLocationListener, so it must be set before either gets a
   * reply.
   */
  GpsResponeInfo gpsInfo;

  /**
   * On success it shows the arrival dialog, then builds one shipping note from gpsInfo and starts
   * SDK location with it.
   */
  private ActionListener<List<ShippingNoteInfo>> startLocationListener =
      new ActionListener<List<ShippingNoteInfo>>() {

        @Override
        public void onSuccess(List<ShippingNoteInfo> result) {
          handleSuccess(result);
        }

        @Override
        public void onError(int code, String msg) {
          hideLoading();
          showToast(msg);
        }

        public void handleSuccess(List<ShippingNoteInfo> result) {
          hideLoading();
          DialogHelper.showArrivalDialog(ConsignorActivity.this,
              0, gpsInfo.getChatName(),
              gpsInfo.getDoorArea(), gpsInfo.getStartTime(),
              gpsInfo.getCarton(), new InputConfirmListener() {

                @Override
                public void onConfirm(DialogPlus ctr, String cartSN) {
                  // When gpsInfo already has a box number, confirm just closes the dialog.
                  // Otherwise the typed number must be non-blank, and it is sent with updateCarton
                  // while the dialog stays open.
                  if (!StringUtils.isSpace(gpsInfo.getCarton())) {
                    ctr.dismiss();// 之前有箱号，直接开启
                  } else {
                    if (StringUtils.isSpace(cartSN)) {
                      ConsignorActivity.this.showToast("箱号不能为空");
                      return;
                    }
                    showLoading();
                    messageCore.updateCarton(cartSN, gpsInfo.getMessageId(),
                        cartonUpdateListener);

                  }
                }

                @Override
                public void onCancel(DialogPlus ctr) {
                  ctr.dismiss();
                }

              }).show();
          // A one-element final array lets the anonymous result listener read the note built
          // below.
          final ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
          ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
          shippingNoteInfo.setSerialNumber("0000");
          shippingNoteInfo.setShippingNoteNumber(gpsInfo.getSerilaNum());
          shippingNoteInfo.setDriverName(gpsInfo.getDriverName());
          // Blank coordinates are left unset. A non-blank value that is not a number makes
          // Double.parseDouble throw NumberFormatException.
          if (!StringUtils.isSpace(gpsInfo.getStartLatitude())) {
            shippingNoteInfo.setStartLatitude(Double.parseDouble(gpsInfo
                .getStartLatitude()));
          }
          if (!StringUtils.isSpace(gpsInfo.getStartLongitude())) {
            shippingNoteInfo.setStartLongitude(Double.parseDouble(gpsInfo
                .getStartLongitude()));
          }
          if (!StringUtils.isSpace(gpsInfo.getEndLatitude())) {
            shippingNoteInfo.setEndLatitude(Double.parseDouble(gpsInfo
                .getEndLatitude()));
          }
          if (!StringUtils.isSpace(gpsInfo.getEndLongitude())) {
            shippingNoteInfo.setEndLongitude(Double.parseDouble(gpsInfo
                .getEndLongitude()));
          }
          // The plate number fills the vehicle number here and is also passed again as its own
          // argument to start.
          shippingNoteInfo.setVehicleNumber(gpsInfo.getPlateNumber());
          shippingNoteInfo.setStartCountrySubdivisionCode(gpsInfo
              .getStartCountrySubdivisionCode());
          shippingNoteInfo.setEndCountrySubdivisionCode(gpsInfo
              .getEndCountrySubdivisionCode());
          shippingNoteInfo.setStartLocationText(gpsInfo.getStartLocationText());
          shippingNoteInfo.setEndLocationText(gpsInfo.getEndLocationText());
          shippingNoteInfos[0] = shippingNoteInfo;
          LocationOpenApi.start(App.getAppContext(),
              shippingNoteInfos[0].getVehicleNumber(),
              shippingNoteInfos[0].getDriverName(), gpsInfo.getPlateNumber(),
              shippingNoteInfos, new OnResultListener() {
                @Override
                public void onSuccess(List<ShippingNoteInfo> noteInfoList) {
                  Logger.log("示例应用---交通部SDK--start开启定位成功"
                      + shippingNoteInfos[0].getShippingNoteNumber());
                  // A successful start turns uploading on, and the notes it returns replace the
                  // queue contents.
                  LocationUploadTask.setUploading(true);
                  ShippingNoteQueue.getInstance().clear();
                  ShippingNoteQueue.getInstance().offerNotes(noteInfoList);

                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                  Logger.log("示例应用---交通部SDK--开启定位定位失败：" + errorCode + ","
                      + errorMessage);

                }
              });

        }
      };

  /**
   * Builds the same single note from gpsInfo but stops SDK location with it. Its arrival dialog
   * only dismisses.
   */
  public ActionListener<List<ShippingNoteInfo>> stopLocationListener =
      new ActionListener<List<ShippingNoteInfo>>() {

        @Override
        public void onSuccess(List<ShippingNoteInfo> result) {
          handleSuccess(result);
        }

        @Override
        public void onError(int code, String msg) {
          hideLoading();
          showToast(msg);
        }

        public void handleSuccess(List<ShippingNoteInfo> result) {
          hideLoading();
          DialogHelper.showArrivalDialog(ConsignorActivity.this,
              0, gpsInfo.getChatName(),
              gpsInfo.getDoorArea(), gpsInfo.getStartTime(),
              gpsInfo.getCarton(), new InputConfirmListener() {
                @Override
                public void onCancel(DialogPlus ctr) {
                  ctr.dismiss();
                }

                @Override
                public void onConfirm(DialogPlus ctr, String cartSN) {
                  ctr.dismiss();
                }
              }).show();
          final ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
          ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
          shippingNoteInfo.setSerialNumber("0000");
          shippingNoteInfo.setShippingNoteNumber(gpsInfo.getSerilaNum());
          shippingNoteInfo.setDriverName(gpsInfo.getDriverName());
          if (!StringUtils.isSpace(gpsInfo.getStartLatitude())) {
            shippingNoteInfo.setStartLatitude(Double.parseDouble(gpsInfo
                .getStartLatitude()));
          }
          if (!StringUtils.isSpace(gpsInfo.getStartLongitude())) {
            shippingNoteInfo.setStartLongitude(Double.parseDouble(gpsInfo
                .getStartLongitude()));
          }
          if (!StringUtils.isSpace(gpsInfo.getEndLatitude())) {
            shippingNoteInfo.setEndLatitude(Double.parseDouble(gpsInfo
                .getEndLatitude()));
          }
          if (!StringUtils.isSpace(gpsInfo.getEndLongitude())) {
            shippingNoteInfo.setEndLongitude(Double.parseDouble(gpsInfo
                .getEndLongitude()));
          }
          shippingNoteInfo.setVehicleNumber(gpsInfo.getPlateNumber());
          shippingNoteInfo.setStartCountrySubdivisionCode(gpsInfo
              .getStartCountrySubdivisionCode());
          shippingNoteInfo.setEndCountrySubdivisionCode(gpsInfo
              .getEndCountrySubdivisionCode());
          shippingNoteInfo.setStartLocationText(gpsInfo.getStartLocationText());
          shippingNoteInfo.setEndLocationText(gpsInfo.getEndLocationText());

          shippingNoteInfos[0] = shippingNoteInfo;
          LocationOpenApi.stop(App.getAppContext(),
              shippingNoteInfos[0].getVehicleNumber(),
              shippingNoteInfos[0].getDriverName(), gpsInfo.getPlateNumber(),
              shippingNoteInfos, new OnResultListener() {
                @Override
                public void onSuccess(List<ShippingNoteInfo> noteInfoList) {
                  // If notes remain, they replace the queue and uploading stays on. An empty list
                  // turns uploading off.
                  if (noteInfoList.size() > 0) {
                    ShippingNoteQueue.getInstance().clear();
                    ShippingNoteQueue.getInstance().offerNotes(noteInfoList);
                  } else {
                    LocationUploadTask.setUploading(false);
                  }
                  Logger.log("示例应用---交通部SDK--stop结束定位成功  "
                      + shippingNoteInfos[0].getShippingNoteNumber());
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                  Logger.log("示例应用---交通部SDK--stop结束定位失败  " + errorCode + " : "
                      + errorMessage);
                }
              });

        }
      };
  /**
   * Created on the first 1006 grant and shown again on later grants while hidden.
   */
  DownloadWindow popupWindow;

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void jumpOrder(Spacer s) {
    // Sends the latest position held by LocationService. saveGpsListener only hides loading on
    // error.
    orderCore.saverGps(LocationService.getLatitude(), LocationService.getLongitude(),
        saveGpsListener);
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void doGetUserInfo(Placeholder p) {
    Logger.log("webSocket>>>>>>>执行任务");
    // Refreshes user info, which also recomputes serviceAvailable and may refetch vehicles.
    userCore.getUserInfo(userInfoListener);
  }

  private ActionListener<CheckMessageInfo> checkMessageListener =
      new ActionListener<CheckMessageInfo>() {

        @Override
        public void onSuccess(CheckMessageInfo result) {
          handleSuccess(result);
        }

        @Override
        public void onError(int code, String msg) {
          hideLoading();
          showToast(msg);
        }

        public void handleSuccess(CheckMessageInfo result) {
          hideLoading();
          if (result == null) {
            return;
          }
          // A true flag opens MessageActivity with the messageBoxInfo stored by the type "02"
          // handler. Otherwise the server message is shown as a toast.
          if (result.getFlag()) {
            MessageActivity.start(ConsignorActivity.this, messageBoxInfo, 0, 0);
          } else {
            showToast(result.getMessage());

          }
        }
      };

  private ActionListener<String> messageDialogListener =
      new ActionListener<String>() {

        @Override
        public void onSuccess(String result) {
          handleSuccess(result);
        }

        @Override
        public void onError(int code, String msg) {
          hideLoading();
          showToast(msg);
        }

        public void handleSuccess(String result) {
          hideLoading();
          // A blank result shows nothing; any other text is shown in a confirm dialog.
          if (StringUtils.isSpace(result)) {
            return;
          }
          DialogHelper.showConfirmDialog(ConsignorActivity.this, result, "取消",
              "确定", new ConfirmListener() {

                @Override
                public void onCancel(DialogPlus ctr) {
                  ctr.dismiss();
                }

                @Override
                public void onConfirm(DialogPlus ctr) {
                  ctr.dismiss();
                }
              }).show();

        }

      };

  private ActionListener<List<UserCarListBean>> userCarListener =
      new ActionListener<List<UserCarListBean>>() {

        @Override
        public void onSuccess(List<UserCarListBean> result) {
          handleSuccess(result);
        }

        @Override
        public void onError(int code, String msg) {
          hideLoading();
          showToast(msg);
        }

        public void handleSuccess(List<UserCarListBean> result) {
          hideLoading();
          // Trace: a result of three cars leaves userCarList with exactly those three, and an
          // empty result leaves it empty. The static list object itself is never replaced.
          if (result.size() > 0) {
            if (userCarList.size() > 0) {
              userCarList.clear();
            }
            userCarList.addAll(result);
          } else {
            if (userCarList.size() > 0) {
              userCarList.clear();
            }
          }

        }

      };

  @Override
  public void onGranted(int requestCode, String... permissions) {
    // Code 1006 comes from the upgrade dialog's OK button and 1004 from the type "20" call
    // request.
    if (requestCode == 1006) {
      if (popupWindow == null) {
        popupWindow =
            new DownloadWindow(ConsignorActivity.this, upgradeUrl);
        popupWindow.show(ConsignorActivity.this.viewFinder.containerLayout);

      } else {
        if (!popupWindow.isShowing()) {
          popupWindow.show(ConsignorActivity.this.viewFinder.containerLayout);
        }
      }

    } else if (requestCode == 1004) {
      MoneyFormatter.callPhone(this, senderPhone);
    }

  }

  @Override
  public void onDenied(int requestCode, String... permissions) {
    // Denials go to the visible fragment only when it is the messages, waybill or me page. The
    // publish and chat pages get none.
    if (fragments.get(currentTab) instanceof MeFragment) {
      ((MeFragment) fragments.get(currentTab)).onDenied(requestCode, permissions);
    } else if (fragments.get(currentTab) instanceof MessageBoxFragment) {
      ((MessageBoxFragment) fragments.get(currentTab)).onDenied(requestCode,
          permissions);
    } else if (fragments.get(currentTab) instanceof WayBillFragment) {
      ((WayBillFragment) fragments.get(currentTab)).onDenied(requestCode,
          permissions);
    }
  }

  private ActionListener<List> operationListener = new ActionListener<List>() {

    @Override
    public void onSuccess(List result) {
      handleSuccess(result);
    }

    @Override
    public void onError(int code, String msg) {
      hideLoading();
      showToast(msg);
    }

    public void handleSuccess(List result) {
      hideLoading();
      showToast(("操作成功"));
      // The cast is reached only when currentTab is 1, which is the waybill page in the fixed
      // fragment order.
      if (currentTab == 1) {
        ((WayBillFragment) fragments.get(currentTab)).refreshCurrentFragment();
      }
    }

  };

  private ActionListener<String> configListener = new ActionListener<String>() {

    @Override
    public void onSuccess(String result) {
      handleSuccess(result);
    }

    @Override
    public void onError(int code, String msg) {
      hideLoading();
      showToast(msg);
    }

    public void handleSuccess(String result) {
      // A blank config returns before the upload thread is touched or the SDK is authenticated.
      if (StringUtils.isSpace(result)) {
        return;
      }
      Logger.log("示例应用---交通部SDK初始化参数已获取");
      Logger.log("示例应用---交通部SDK开启上传服务-------");
      if (uploadThread == null) {
        Logger.log("示例应用---Thread null ,new Thread satrt");
        uploadThread = new Thread(new LocationUploadTask());
        uploadThread.start();
      } else {
        Logger.log("示例应用---Thread !null ");
        // A Thread cannot be started twice, so a finished one is replaced with a new thread.
        if (!uploadThread.isAlive()) {
          // a finished thread cannot be started again
          uploadThread = new Thread(new LocationUploadTask());
          uploadThread.start();
          Logger.log("示例应用---Thread 未运行，重启 ");
        } else {
          Logger.log("示例应用---Thread 正在运行");
        }
      }
      // Config field names follow LocationInitConfigBean. Its app id is passed as the SDK client
      // id.
      LocationInitConfigBean configBean =
          new Gson().fromJson(result, LocationInitConfigBean.class);
      authLocation(configBean.getAppId(), configBean.getAppSecurity(),
          configBean.getEnterpriseSenderCode(), configBean.getEnvironment());
    }

  };

  private ActionListener<List> makeSureListener = new ActionListener<List>() {

    @Override
    public void onSuccess(List result) {
      handleSuccess(result);
    }

    @Override
    public void onError(int code, String msg) {
      hideLoading();
      showToast(msg);
    }

    public void handleSuccess(List result) {
      hideLoading();
      showToast(("操作成功"));
      // Unlike operationListener, this checks the fragment type rather than the tab index before
      // casting.
      if (fragments.get(currentTab) instanceof WayBillFragment) {
        ((WayBillFragment) fragments.get(currentTab)).refreshCurrentFragment();
      }
    }

  };
  private ActionListener<String> simpleOperationListener =
      new ActionListener<String>() {

        @Override
        public void onSuccess(String result) {
          handleSuccess(result);
        }

        @Override
        public void onError(int code, String msg) {
          hideLoading();
          showToast(msg);

        }

        public void handleSuccess(String result) {
          hideLoading();
          showToast(("操作成功"));
        }
      };

  private ActionListener<String> claimRedPackageListener =
      new ActionListener<String>() {

        @Override
        public void onSuccess(String result) {
          handleSuccess(result);
        }

        @Override
        public void onError(int code, String msg) {
          hideLoading();
          showToast(msg);

        }

        public void handleSuccess(String result) {
          hideLoading();
          showToast(("领取成功"));
        }
      };

  /**
   * Requested with code 1006 before the upgrade download opens.
   */
  private String[] storagePermissions = {
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};
  private String[] callPermissions = {Manifest.permission.CALL_PHONE};

  @Override
  protected void onServiceReady() {

  }

  @Override
  protected void onServiceLost() {

  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      String[] permissions, int[] grantResults) {
    // Results go to PermissionUtils with this activity as the PermissionCallback, so onGranted and
    // onDenied above receive them.
    PermissionUtils.onRequestPermissionsResult(requestCode, permissions,
        grantResults, this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState, PersistableBundle outPs) {

  }

}
