/*
 * Runs the cargo-side "me" screen: it fills the profile and settings rows, starts the member and
 * service-phone lookups, and sends each row tap to a screen, dialog or request. Member info
 * arrives in memberListener, which then asks for the user info that siteListener turns into a
 * location label, so the location appears only after a member lookup returns at least one entry.
 * The phone and upgrade flows both pass through PermissionUtils with this fragment as the
 * callback. onGranted tells the two apart only by request code. Shared fields such as
 * serviceNumbers, normalMember, targetTab and apkUrl carry state from the network callbacks to the
 * later taps.
 */
package com.cyderia.ydt.common.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyderia.common.util.PhoneUtils;
import com.cyderia.core.SystemCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.pay.AppSettings;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.MemberInfo;
import com.cyderia.data.module.ServerPhone;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.VersionInfo;
import com.cyderia.data.module.event.SetFontSizeEvent;
import com.cyderia.ydt.common.activity.CancelAccountActivity;
import com.cyderia.ydt.common.activity.DriverCerDetailActivity;
import com.cyderia.ydt.common.activity.DriverCerNewActivity;
import com.cyderia.ydt.common.activity.FacedActivity;
import com.cyderia.ydt.common.activity.LoginActivity;
import com.cyderia.ydt.common.activity.PersonalActivity;
import com.cyderia.ydt.common.activity.ProtocolRulesActivity;
import com.cyderia.ydt.common.activity.SetPayPwdActivity;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.server.MessageService;
import com.cyderia.ydt.common.window.DownloadWindow;
import com.cyderia.ydt.common.window.ListOptionWindow;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.msgpack.core.annotations.Nullable;

public class CargoMeFragment extends BaseFragment<CargoMeViewFinder> implements View.OnClickListener, PermissionUtils.PermissionCallback {
    @AutoCreate
    public SystemCore systemCore;
    @AutoCreate
    public UserCore userCore;
    /**
     * Asked for with request code 55555 before the service number list is shown, so that a picked
     * number can be dialled.
     */
    private String[] callPermissions = {Manifest.permission.CALL_PHONE};
    /**
     * Asked for after the user accepts an upgrade; once granted, the APK at apkUrl is downloaded.
     */
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Written by memberListener and read only by callServicePhone, where a true value stops the
     * VIP row from opening the phone list.
     */
    private boolean normalMember;
    private final String[] fontSizeOptions = new String[]{"小", "中", "大", "超大"};
    /**
     * Filled only by servicePhoneListener; an empty list makes callServicePhone show a toast
     * instead of asking for the call permission.
     */
    private List<String> serviceNumbers = new ArrayList<>();
    private int targetTab = 0;//0:vip_view;1:more_layout
    /**
     * Set by versionListener before the upgrade dialog appears, so it already holds the URL when
     * onGranted opens DownloadWindow.
     */
    private String apkUrl;
    private String memberTip;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views have to be set up before the two requests below start, because their listeners
        // write into finder widgets as soon as they return.
        initProfileViews();
        initSettingViews();

        finder.profileButton.setOnClickListener(this);

        finder.layoutProtocol.setOnClickListener(this);

        finder.layoutoFaced.setOnClickListener(this);

        // Nothing shows a progress indicator before this first request, but its listener still
        // calls hideProgress; later loads go through reloadUserInfo, which does show one.
        userCore.yptUserInfo(memberListener);

        userCore.getPlatformServerPhone(servicePhoneListener);
    }


    private void initProfileViews() {
        finder.nameView.setText(LoginModel.getUns());
        finder.vipView.setOnClickListener(this);
    }

    private void initSettingViews() {
        // The same version text appears in the up-to-date toast and in buildVersionMessage, so a
        // version change has to update all three places.
        finder.versionView.setText("2.5.1");
        finder.locationLayout.setOnClickListener(this);
        finder.versionLayout.setOnClickListener(this);
        finder.fontSizeLayout.setOnClickListener(this);
        // Shows the stored choice, which the font size picker then uses as its preselected item.
        finder.fontSizeView.setText(AppSettings.getFontSize());

        finder.moreLayout.setOnClickListener(this);
        finder.setPwdLayout.setOnClickListener(this);
        finder.ivVip.setOnClickListener(this);
        finder.ivDriverVip.setOnClickListener(this);
        finder.tvLogout.setOnClickListener(this);

        finder.logoutLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip_view://会员vip
                // targetTab has to be set before callServicePhone runs, because that method
                // decides from it whether the member check applies.
                targetTab = 0;
                callServicePhone();
                break;
            case R.id.version_layout://版本更新
                showProgress();
                // showProgress here is matched by hideProgress in both branches of
                // versionListener.
                systemCore.checkConsignorVersion(200052, 0, 2, versionListener);
                break;
            case R.id.font_size_layout://字体大小
                ListOptionWindow optionWindow = new ListOptionWindow(getContext(), "信息字体大小", Arrays.asList(fontSizeOptions));
                // The text now in fontSizeView becomes the selected entry, so the picker opens on
                // the current size.
                optionWindow.setSelectedItem(finder.fontSizeView.getText().toString());
                optionWindow.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
                    @Override
                    public void onSelected(int position, String content) {
                        // The row label, AppSettings, the "font_size" preference and an EventBus
                        // SetFontSizeEvent are all updated, so other subscribers can react
                        // straight away and the choice lasts across restarts.
                        finder.fontSizeView.setText(content);

                        AppSettings.setFontSize(content);
                        com.blankj.utilcode.util.SPUtils.getInstance().put("font_size", content);

                        SetFontSizeEvent setFontSizeEvent = new SetFontSizeEvent();
                        org.greenrobot.eventbus.EventBus.getDefault().post(setFontSizeEvent);
                    }
                });
                optionWindow.showAtBottom(getActivity().findViewById(android.R.id.content));
                break;
            case R.id.more_layout:
                //更多
                targetTab = 1;
                callServicePhone();
                break;
            case R.id.profile_button:
                openActivity(PersonalActivity.class);
                break;
            case R.id.setPwd_layout:
                //设置支付密码
                openActivity(SetPayPwdActivity.class);
                break;
            case R.id.tv_logout:
                //退出当前账号
                logout();
                break;
            case R.id.layout_protocol:
                openActivity(ProtocolRulesActivity.class);
                break;
            case R.id.layouto_faced:
                openActivity(FacedActivity.class);
                break;
            case R.id.logout_layout:
                startActivity(CancelAccountActivity.newIntent(getActivity()));
                break;
        }
    }


    private ActionListener<VersionInfo> versionListener = new ActionListener<VersionInfo>() {
        @Override
        public void onSuccess(VersionInfo versionInfo) {
            hideProgress();
            apkUrl = versionInfo.url;
            // Accepting the dialog only asks for storage permission; the download itself starts in
            // onGranted after the grant.
            TipDialog.create(getContext()).setTitle("升级提示").setContent(buildVersionMessage(versionInfo)).setContentGravity(Gravity.LEFT).setOkButton("马上升级", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestStoragePermissions();
                }
            }).setCancelButton("暂不升级").show();
        }

        @Override
        public void onError(int errCode, String errMsg) {
            hideProgress();
            // An error code of 0 is read as "no newer version" and gets a toast; any other code
            // shows errMsg in a dialog.
            if (errCode == 0) {
                showToast("最新版本 2.5.1，无需更新");
                return;
            }
            TipDialog.create(getContext()).setTitle("加载版本信息失败").setContent(errMsg).show();
        }
    };

    /**
     * Builds the upgrade dialog text: current version, latest version, update time, then the log
     * split on '|' into one line each.
     */
    private String buildVersionMessage(VersionInfo versionInfo) {
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append("当前版本：2.5.1");
        messageBuilder.append("\n");
        messageBuilder.append("最新版本：" + versionInfo.versionName);
        messageBuilder.append("\n");
        messageBuilder.append("更新时间：" + versionInfo.time);
        messageBuilder.append("\n");
        messageBuilder.append("更新内容：");
        messageBuilder.append("\n");
        // Example: a log "fix A|fix B" gives two lines with a newline only between them, so there
        // is no trailing newline; an empty log adds nothing after the heading.
        String[] messages = versionInfo.log.split("\\|");
        for (int i = 0; i < messages.length; i++) {
            messageBuilder.append(messages[i]);
            if (i != messages.length - 1) {
                messageBuilder.append("\n");
            }
        }
        return messageBuilder.toString();
    }


    private ActionListener<String> noticeListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String resultData) {
            hideProgress();
            // The response is parsed as HTML, so tags in the notice text are shown as formatting.
            TipDialog.create(getContext()).setTitle("公告").setContent(Html.fromHtml(resultData)).show();
        }

        @Override
        public void onError(int errCode, String errMsg) {
            hideProgress();
            TipDialog.create(getContext()).setTitle("加载公告信息失败").setContent(errMsg).show();
        }
    };

    /**
     * Clears the stored "rtk" and "pxToken" values, closes the message connection, then stops the
     * background MessageService before going to login.
     */
    public void logout() {
        com.blankj.utilcode.util.SPUtils.getInstance().put("rtk", "");
        com.blankj.utilcode.util.SPUtils.getInstance().put("pxToken", "");
        MessageService.disconnect();//断开长链接
        Intent intent = new Intent(getActivity(), MessageService.class);
        getActivity().stopService(intent);//关闭掉后台服务
        // NEW_TASK with CLEAR_TASK clears the existing task, so Back from the login screen cannot
        // return to this fragment.
        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private ActionListener<List<MemberInfo>> memberListener = new ActionListener<List<MemberInfo>>() {
        @Override
        public void onSuccess(List<MemberInfo> resultData) {

            hideProgress();
            // An empty list returns before getUserInfo is called, so the location label is not
            // refreshed in that case.
            if (resultData.size() == 0) {
                return;
            }
            // Only the first entry is used; a memberType of 0 picks the plain-member label and
            // background and hides the day count, and any other value shows it.
            MemberInfo memberInfo = resultData.get(0);
            normalMember = memberInfo.getMemberType() == 0;
            finder.typeNameView.setText(memberInfo.getMemberType() == 0 ? "普通会员" : "会员");
            if (memberInfo.getMemberType() == 0) {
                //普通会员
                normalMember = false;
                finder.dayView.setVisibility(View.GONE);
                finder.layoutVip.setBackgroundResource(R.drawable.mine_vip_false);
            } else {
                //会员
                normalMember = false;
                finder.dayView.setVisibility(View.VISIBLE);
                finder.layoutVip.setBackgroundResource(R.drawable.vip_bg);
            }
            finder.dayView.setText(memberInfo.getMemberTip());
            memberTip = memberInfo.getMemberTip();
            // The site lookup is chained here, so siteListener runs only after a member response
            // that has at least one entry.
            userCore.getUserInfo(siteListener);
        }

        @Override
        public void onError(int errCode, String errMsg) {
            showToast(errMsg);
            hideProgress();
        }
    };

    private ActionListener<List<ServerPhone>> servicePhoneListener = new ActionListener<List<ServerPhone>>() {
        @Override
        public void onSuccess(List<ServerPhone> resultData) {
            hideProgress();
            // Numbers are replaced, not appended, so each non-empty response overwrites whatever the
            // list already holds.
            if (resultData.size() == 0) {
                return;
            }

            // The clear runs after the emptiness check, so an empty response keeps the numbers
            // that were already loaded.
            serviceNumbers.clear();
            for (ServerPhone serverPhone : resultData) {
                serviceNumbers.add(serverPhone.getPhone());
            }
        }

        @Override
        public void onError(int errCode, String errMsg) {
            hideProgress();
            showToast(errMsg);
        }
    };


    private void callServicePhone() {
        // The member check applies only to the VIP row (targetTab 0); the "more" row (targetTab 1)
        // skips it and goes on to the number check.
        if (targetTab == 0 && normalMember) {
            return;
        }
        if (serviceNumbers.size() == 0) {
            showToast("获取客服电话失败");
            return;
        }
        //申请权限
        PermissionUtils.requestPermissionsWithCode(getActivity(), 55555, callPermissions, this);
    }

    @Override
    public void onGranted(int requestCode, String... permission) {
        // Only code 55555 opens the number picker, which dials the chosen entry through
        // PhoneUtils; every other code is handled as the storage grant and opens DownloadWindow
        // with apkUrl.
        if (requestCode == 55555) {
            ListOptionWindow optionWindow = new ListOptionWindow(getContext(), "客服电话", serviceNumbers);
            optionWindow.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
                @Override
                public void onSelected(int position, String content) {
                    PhoneUtils.call(getActivity(), content);
                }
            });
            optionWindow.showAtBottom(getActivity().findViewById(android.R.id.content));
        } else {
            //下载APK
            new DownloadWindow(getContext(), apkUrl).show(getView());
        }

    }

    @Override
    public void onDenied(int requestCode, String... permission) {
        try {
            // The "go to settings" button opens this app's system details page, built from its
            // package name, so the user can turn the permissions on by hand.
            TipDialog.create(getActivity()).setTitle("提示").setContent("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。").setOkButton("去设置", v -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName());
                intent.setData(uri);
                startActivity(intent);
            }).setCancelButton("取消").setOnResultListener(isOk -> {
            }).show();
        } catch (Exception e) {
            // Any exception thrown while building or showing the dialog is printed here and does
            // not propagate.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the raw results to PermissionUtils with this fragment as the callback, which is
        // how onGranted and onDenied get called.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void requestStoragePermissions() {
        // No request code is passed here, unlike the call permission request, so its grant reaches
        // the non-55555 branch of onGranted.
        PermissionUtils.requestPermissions(getActivity(), storagePermissions, this);
    }

    public void reloadUserInfo() {
        // Returns without loading if userCore has not been set yet.
        if (userCore == null) {
            return;
        }
        showProgress();
        userCore.yptUserInfo(memberListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The member lookup, and through it the site lookup, runs again on every resume, so
        // changes made on other screens show up when the user comes back.
        reloadUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cargo_me;
    }

    //判断是哪个站点
    private ActionListener<List<UserInfoModel>> siteListener = new ActionListener<List<UserInfoModel>>() {

        @Override
        public void onSuccess(List<UserInfoModel> resultData) {
            hideProgress();
            if (resultData.size() == 0) {
                return;
            }
            UserInfoModel userInfo = resultData.get(0);
            UserInfoModel.setUserInfo(userInfo);
            // Maps the site ID to an index and then to a city label; for example "6" gives index 2
            // and the label 湖南.
            String siteId = userInfo.getSiteId();
            int siteType = -1;
            switch (siteId) {
                case "2":
                    siteType = 0;
                    break;
                case "3":
                    siteType = 1;
                    break;
                case "6":
                    siteType = 2;
                    break;
                case "7":
                    siteType = 3;
                    break;
                case "8":
                    siteType = 4;
                    break;
                case "9":
                    siteType = 5;
                    break;
                default:
                    // Any site ID not listed gives -1.
                    siteType = -1;
            }
            switch (siteType) {
                case 0:
                    finder.locationView.setText("上海");
                    break;
                case 1:
                    finder.locationView.setText("安庆");
                    break;
                case 2:
                    finder.locationView.setText("湖南");
                    break;
                case 3:
                    finder.locationView.setText("连云港");
                    break;
                case 4:
                    finder.locationView.setText("宁波");
                    break;
                case 5:
                    finder.locationView.setText("青岛");
                    break;
                // An unknown site leaves locationView with whatever text it already had.
                default:

            }
        }

        @Override
        public void onError(int errCode, String errMsg) {
            hideProgress();
        }
    };

    //驾驶员认证
    private ActionListener<List<UserInfoModel>> driverCertListener = new ActionListener<List<UserInfoModel>>() {

        @Override
        public void onSuccess(List<UserInfoModel> resultData) {
            hideProgress();
            if (resultData.size() == 0) {
                return;
            }
            UserInfoModel info = resultData.get(0);
            UserInfoModel.setUserInfo(info);
            String driverCertification = info.getDriverCertification();
            // Any value other than "1", including null or empty, opens the new certification
            // screen.
            if (!com.blankj.utilcode.util.StringUtils.equals("1", driverCertification)) {
                startActivity(DriverCerNewActivity.newIntent(getActivity()));
            } else {
                // This branch runs only when the value equals "1", so driverCert is 1 here and the
                // empty check never yields 0.
                int driverCert = com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) driverCertification) ? 0 : Integer.parseInt(driverCertification);
                startActivity(DriverCerDetailActivity.start(getActivity(), driverCert));
            }
        }

        @Override
        public void onError(int errCode, String errMsg) {
            hideProgress();
        }
    };
}
