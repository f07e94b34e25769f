/*
 * Runs an account screen: a profile header whose backdrop fades in on scroll, two option grids,
 * member and certification badges, and setting rows that each open a screen or start an action.
 * onActivityCreated wires every click, then asks userCore for member info and for the service
 * phone list; onResume asks for member info again. A member answer chains into a user info
 * request, whose answer sets the city label, the badge images, the isNormalMember flag and a
 * rebuilt money grid. Calling customer service and upgrading both go through PermissionUtils, and
 * onGranted tells the two apart by request code 55555.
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
import android.widget.AdapterView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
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
import com.cyderia.util.MoneyFormatter;
import com.cyderia.mpc.model.Toggle;
import com.cyderia.ydt.common.activity.AddOilNewActivity;
import com.cyderia.ydt.common.activity.CancelAccountActivity;
import com.cyderia.ydt.common.activity.CarManagerListActivity;
import com.cyderia.ydt.common.activity.CommonActivity;
import com.cyderia.ydt.common.activity.DriverCerDetailActivity;
import com.cyderia.ydt.common.activity.DriverCerNewActivity;
import com.cyderia.ydt.common.activity.FacedActivity;
import com.cyderia.ydt.common.activity.LoginActivity;
import com.cyderia.ydt.common.activity.MemberRenwalActivity;
import com.cyderia.ydt.common.activity.MoneyBagActivity;
import com.cyderia.ydt.common.activity.PersonalActivity;
import com.cyderia.ydt.common.activity.ProtocolRulesActivity;
import com.cyderia.ydt.common.activity.SetPayPwdActivity;
import com.cyderia.ydt.common.activity.ShopMallActivity;
import com.cyderia.ydt.common.activity.SignContractListActivity;
import com.cyderia.ydt.common.adapter.GridOptionAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.server.ChatService;
import com.cyderia.ydt.common.server.MessageService;
import com.cyderia.ydt.common.view.BaseScrollView;
import com.cyderia.ydt.common.window.DownloadWindow;
import com.cyderia.ydt.common.window.ListOptionWindow;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.msgpack.core.annotations.Nullable;

import androidx.core.content.ContextCompat;

/**
 * Serves as the click listener for every setting row and as the permission callback for both the
 * phone-call and the storage requests; views come from the finder supplied by BaseFragment.
 */
public class MeFragment extends BaseFragment<MeViewFinder> implements View.OnClickListener, PermissionUtils.PermissionCallback {

    @AutoCreate
    public SystemCore systemCore;
    @AutoCreate
    public UserCore userCore;

    private List<GridOptionAdapter.GridOption> moneyList;
    private List<GridOptionAdapter.GridOption> serviceList;
    private GridOptionAdapter adapter;
    private int titleBarHeight;
    /**
     * Starts at 0 and becomes 1 once the more row is tapped; nothing sets it back, so from then on
     * either phone row skips the normal-member check in callCustomerService.
     */
    private int callMode = 0;
    /**
     * Gates callCustomerService while callMode is 0; the member listener and the user info
     * listener both write it, in that order.
     */
    private boolean isNormalMember;
    private String driverCertification;
    private String carCertification;
    /**
     * True only after a user info answer whose driver code is "1"; codes "0", "2" and "3" clear
     * it, and other codes leave it unchanged.
     */
    private boolean isDriverVerified; //是否司机认证

    /**
     * Requested before the phone list is shown; its result comes back under request code 55555.
     */
    private String[] callPhonePermissions = {Manifest.permission.CALL_PHONE};
    /**
     * Requested before the update download starts; onGranted treats every request code other than
     * 55555 as this request.
     */
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The array order fixes the grid positions that initServiceGrid switches on.
     */
    private final GridOptionAdapter.GridOption[] serviceItems = new GridOptionAdapter.GridOption[]{
            new GridOptionAdapter.GridOption(R.drawable.jiayou_icon, "加油"),
            new GridOptionAdapter.GridOption(R.drawable.my_eval, "评价"),
            new GridOptionAdapter.GridOption(R.drawable.sys_eval, "意见反馈")

    };
    /**
     * Positions 0 to 2 match the switch in initMoneyGrid; setupMoneyGrid later rebuilds the grid
     * with the same three entries plus status strings.
     */
    private final GridOptionAdapter.GridOption[] moneyItems = new GridOptionAdapter.GridOption[]{
            new GridOptionAdapter.GridOption(R.drawable.img_money, "我的钱包"),
            new GridOptionAdapter.GridOption(R.drawable.driver_manager_icon, "司机管理"),
            new GridOptionAdapter.GridOption(R.drawable.car_manager_icon, "车辆管理")
    };
    /**
     * The chosen string itself is what gets shown, stored and matched when the picker opens again.
     */
    private final String[] fontSizeOptions = new String[]{"小", "中", "大", "超大"};

    /**
     * Filled only by serverPhoneListener; it stays empty when that request fails or returns
     * nothing.
     */
    private List<String> servicePhones = new ArrayList<>();
    /**
     * Set by versionListener before the update dialog opens and read by onGranted once storage
     * access is granted; null until a version check succeeds.
     */
    private String upgradeUrl;

    @Nullable
    @Override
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
        initScrollListener();
        initProfileView();
        initServiceGrid();
        initMoneyGrid();
        initSettingsClicks();
       finder.profileButton.setOnClickListener(this);
       finder.layoutProtocol.setOnClickListener(this);
       finder.layoutoFaced.setOnClickListener(this);
        finder.layoutTsPhone.setOnClickListener(this);
        // Starts the member and then user info chain; no spinner is shown here, unlike
        // refreshUserInfo, though the listener still hides one.
        userCore.yptUserInfo(memberListener);
        userCore.getPlatformServerPhone(serverPhoneListener);
    }

    private void initScrollListener() {
        // Read once; the scroll listener subtracts it from the header height to get the fade
        // distance.
        titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        finder.scrollView.setOnBaseScrollChangedListener(new BaseScrollView.ScrollListener() {
            @Override
            public void onBaseScrollChanged(int x, int y, int oldx, int oldy) {
                // The header height is 0 until layout has run, and returning then skips a fade
                // computed against an unmeasured header.
                int h = finder.profileLayout.getHeight();
                if (h == 0) {
                    return;
                }
                // Within the fade distance the alpha follows the square of the scrolled fraction,
                // so it starts slowly. With h = 400 and titleBarHeight = 100 the distance is 300:
                // y = 150 gives a ratio of 0.5 and an alpha of 0.25, and from y = 300 on the alpha
                // stays 1.
                if (y < h - titleBarHeight) {
                    // The title bar itself stays transparent; only backgroundView changes.
                    finder.titleLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                    float ratio = y / (float) (h - titleBarHeight);
                    finder.backgroundView.setAlpha(ratio * ratio);
                } else {
                    finder.backgroundView.setAlpha(1);
                }
            }
        });
    }

    private void initProfileView() {
        finder.nameView.setText(LoginModel.getUns());
        finder.vipView.setOnClickListener(this);

    }

    private void initServiceGrid() {
        serviceList = new ArrayList<>();
        for (GridOptionAdapter.GridOption item : serviceItems) {
            serviceList.add(item);
        }
        // The adapter field is shared with the money grid and is reassigned in initMoneyGrid and
        // setupMoneyGrid, so after setup it no longer points at this grid's adapter.
        adapter = new GridOptionAdapter(getActivity(), serviceList);
        finder.serviceView.setAdapter(adapter);
        finder.serviceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of serviceItems.
                switch (position) {
                    case 0://加油
                        openActivity(AddOilNewActivity.class);
                        break;
                    case 1://评价
                        openActivity(CommonActivity.class);
                        break;
                    case 2://意见反馈
                        openActivity(FacedActivity.class);
                        break;
                    case 3://公告
                        showProgress();
                        systemCore.checkConsignorNotification(noticeListener);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 初始化 我的钱包 司机管理 车辆管理
     */
    private void initMoneyGrid() {
        moneyList = new ArrayList<>();
        for (GridOptionAdapter.GridOption item : moneyItems) {
            moneyList.add(item);
        }
        adapter = new GridOptionAdapter(getActivity(), moneyList);
        finder.moneyView.setAdapter(adapter);
        finder.moneyView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 opens no screen directly: it fetches user info first, and
                // driverCertListener picks the screen from the driver certification code.
                switch (position) {
                    case 0://我的钱包
                        openActivity(MoneyBagActivity.class);
                        break;
                    case 1://司机管理
                        showProgress();
                        userCore.getUserInfo(driverCertListener);
                        break;
                    case 2://车辆管理
                        openActivity(CarManagerListActivity.class);
                        break;
                }
            }
        });
    }

    private void initSettingsClicks() {
        // The version text is a fixed string, the same one used in the update dialog and in the
        // up-to-date toast.
        finder.versionView.setText("2.5.1");
        finder.locationLayout.setOnClickListener(this);
        finder.versionLayout.setOnClickListener(this);
        finder.fontSizeLayout.setOnClickListener(this);
        finder.fontSizeView.setText(AppSettings.getFontSize());
        finder.moreLayout.setOnClickListener(this);
        finder.setPwdLayout.setOnClickListener(this);
        finder.shopmallLayout.setOnClickListener(this);
        finder.ivVip.setOnClickListener(this);
        finder.ivDriverVip.setOnClickListener(this);
        finder.tvLogout.setOnClickListener(this);
        finder.signContractLayout.setOnClickListener(this);
        finder.logoutLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; an id not listed here falls through with no action.
        switch (v.getId()) {
            case R.id.version_layout:
                showProgress();
                // The spinner stays up until versionListener answers: success shows the update
                // dialog, and an error with code 0 means the app is already current.
                systemCore.checkConsignorVersion(200052, 0, 1, versionListener);
                break;
            case R.id.font_size_layout: {
                ListOptionWindow window = new ListOptionWindow(getActivity(), "信息字体大小", Arrays.asList(fontSizeOptions));
                // Preselects the option whose text equals the current label, so the label must
                // hold one of fontSizeOptions for a match.
                window.setSelectedItem(finder.fontSizeView.getText().toString());
                window.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
                    @Override
                    public void onSelected(int position, String value) {
                        // The value goes to three places, the label, AppSettings and the
                        // preference key font_size. SetFontSizeEvent then tells subscribers to
                        // reread it, because the event carries no value itself.
                        finder.fontSizeView.setText(value);
                        AppSettings.setFontSize(value);
                        com.blankj.utilcode.util.SPUtils.getInstance().put("font_size", value);
                        EventBus.getDefault().post(new SetFontSizeEvent());
                    }
                });
                window.showAtBottom(requireActivity().findViewById(android.R.id.content));
                break;
            }
            case R.id.more_layout:
                // Set before the call so the normal-member check in callCustomerService is skipped
                // on this tap and on every later one.
                callMode = 1;
                callCustomerService();
                break;
            case R.id.layout_ts_phone:
                // Leaves callMode as it is, so a normal member is stopped here until the more row
                // has been used.
                callCustomerService();
                break;
            case R.id.logout_layout: //注销帐号
                startActivity(CancelAccountActivity.newIntent(requireActivity()));
                break;
            case R.id.sign_contract_layout: //签署合同
                startActivity(SignContractListActivity.newIntent(requireActivity()));
                break;
            case R.id.profile_button:
                openActivity(PersonalActivity.class);
                break;
            case R.id.vip_view:
                startActivity(MemberRenwalActivity.newIntent(requireActivity()));
                break;
            case R.id.layout_protocol: //服务规则
                openActivity(ProtocolRulesActivity.class);

                break;
            case R.id.setPwd_layout: //设置支付密码
                openActivity(SetPayPwdActivity.class);
                break;
            case R.id.shopmall_layout: //商城
                openActivity(ShopMallActivity.class);

                break;
            case R.id.tv_logout:
                logout();
                break;
            case R.id.layouto_faced://意见反馈
                openActivity(FacedActivity.class);
                break;
            case R.id.iv_vip: {
                openActivity(CarManagerListActivity.class);
            }
            break;
            case R.id.iv_driver_vip: {
                // Takes the same route as money grid position 1: driverCertListener chooses
                // between the new certification screen and the detail screen.
                showProgress();
                userCore.getUserInfo(driverCertListener);
            }
            break;

        }
    }

    /**
     * Drives the update flow. Success stores the download URL and offers the upgrade, and the
     * dialog's OK button asks for storage permissions; the download itself starts from onGranted.
     */
    private ActionListener<VersionInfo> versionListener = new ActionListener<VersionInfo>() {
        @Override
        public void onSuccess(VersionInfo versionInfo) {
            handleVersion(versionInfo);
        }

        private void handleVersion(VersionInfo info) {
            hideProgress();
            // Kept in a field because the download starts later, from the permission callback.
            upgradeUrl = info.url;
            TipDialog.create(getActivity())
                    .setTitle("升级提示")
                    .setContent(buildVersionMessage(info))
                    .setContentGravity(Gravity.LEFT)
                    .setOkButton("马上升级", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestStoragePermissions();
                        }
                    })
                    .setCancelButton("暂不升级")
                    .show();
        }

        @Override
        public void onError(int code, String msg) {
            hideProgress();
            // Code 0 is read as "no newer version" and gets a toast instead of the error dialog.
            if (code == 0) {
                showToast("最新版本 2.5.1，无需更新");
                return;
            }
            TipDialog.create(getActivity())
                    .setTitle("加载版本信息失败")
                    .setContent(msg)
                    .show();
        }
    };

    /**
     * Shows the notice text as HTML in a dialog; success and failure both hide the spinner first.
     */
    private ActionListener<String> noticeListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String notice) {
            showNotice(notice);
        }

        private void showNotice(String notice) {
            hideProgress();
            TipDialog.create(getActivity())
                    .setTitle("公告")
                    .setContent(Html.fromHtml(notice))
                    .show();
        }

        @Override
        public void onError(int code, String msg) {
            hideProgress();
            TipDialog.create(getActivity())
                    .setTitle("加载公告信息失败")
                    .setContent(msg)
                    .show();
        }
    };

    /**
     * Numbers the entries of the pipe-separated log, one per line with no trailing newline. A log
     * of "a|b" ends the message with "(1) a\n(2) b". An empty log gives the single entry "(1) ",
     * because split then returns the whole string.
     */
    private String buildVersionMessage(VersionInfo info) {
        StringBuilder buf = new StringBuilder();
        buf.append("当前版本：2.5.1").append("\n");
        buf.append("最新版本：").append(info.versionName).append("\n");
        buf.append("更新时间：").append(info.time).append("\n");
        buf.append("更新内容：\n");
        // The pipe is escaped because split takes a regular expression.
        String[] items = info.log.split("\\|");
        for (int i = 0; i < items.length; i++) {
            buf.append("(").append(i + 1).append(") ").append(items[i]);
            if (i != items.length - 1) {
                buf.append("\n");
            }
        }
        return buf.toString();
    }

    public void logout() {
        // Both tokens are cleared by writing empty strings, not by removing the keys.
        com.blankj.utilcode.util.SPUtils.getInstance().put("rtk", "");
        com.blankj.utilcode.util.SPUtils.getInstance().put("pxToken", "");
        //断开消息服务
        MessageService.disconnect();
        Intent intent = new Intent(requireActivity(), MessageService.class);
        requireActivity().stopService(intent);
        requireActivity().stopService(new Intent(requireActivity(), ChatService.class));
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so pressing back on the
        // login screen cannot return here.
        startActivity(new Intent(requireActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Returns quietly while userCore is unset. onActivityCreated already asks for member info, so the first
     * resume sends a second request.
     */
    public void refreshUserInfo() {
        if (userCore == null) {
            return;
        }
        // Unlike onActivityCreated, this path shows a spinner, and memberListener hides it on
        // success, on an empty answer or on an error.
        showProgress();
        userCore.yptUserInfo(memberListener);
    }

    /**
     * 加载会员信息
     */
    private ActionListener<List<MemberInfo>> memberListener = new ActionListener<List<MemberInfo>>() {
        @Override
        public void onSuccess(List<MemberInfo> info) {
            handleMemberInfo(info);
        }

        private void handleMemberInfo(List<MemberInfo> list) {
            hideProgress();
            if (list.size() == 0) {
                return;
            }
            MemberInfo info = list.get(0);
            int type = info.getMemberType();
            // Both branches below overwrite this with false, so the flag is false whatever the
            // type when userInfoListener runs next.
            isNormalMember = type == 0;
            // Type 0 labels the card as a normal member and any other type as a member; the
            // branches below differ only in the background.
            finder.typeNameView.setText(info.getMemberType() == 0 ? "普通会员" : "会员");
            if (info.getMemberType() == 0) {//普通会员
                isNormalMember = false;
                finder.dayView.setVisibility(View.VISIBLE);
                finder.layoutVip.setBackgroundResource(R.drawable.mine_vip_false);
            } else {//vip会员
                isNormalMember = false;
                finder.dayView.setVisibility(View.VISIBLE);
                finder.layoutVip.setBackgroundResource(R.drawable.vip_bg);
            }
            // The member tip is shown in both cases, since dayView is made visible either way.
            finder.dayView.setText(info.getMemberTip());
            //获取司机、车辆信息
            userCore.getUserInfo(userInfoListener);
        }

        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideProgress();
        }
    };

    /**
     * 获取平台客服电话
     */
    private ActionListener<List<ServerPhone>> serverPhoneListener = new ActionListener<List<ServerPhone>>() {
        @Override
        public void onSuccess(List<ServerPhone> info) {
            handleServerPhones(info);
        }

        // A non-empty answer replaces the phones, so a second onActivityCreated lists each once.
        private void handleServerPhones(List<ServerPhone> list) {
            hideProgress();
            // An empty answer keeps whatever phones an earlier call stored.
            if (list.size() == 0) {
                return;
            }
            servicePhones.clear();
            for (ServerPhone phone : list) {
                servicePhones.add(phone.getPhone());
            }
        }

        @Override
        public void onError(int code, String msg) {
            hideProgress();
            showToast(msg);
        }
    };

    /**
     * 判断司机认证状态并打开对应页面
     */
    private ActionListener<List<UserInfoModel>> driverCertListener = new ActionListener<List<UserInfoModel>>() {
        @Override
        public void onSuccess(List<UserInfoModel> info) {
            handleDriverCertification(info);
        }

        private void handleDriverCertification(List<UserInfoModel> list) {
            hideProgress();
            if (list.size() == 0) {
                return;
            }
            UserInfoModel userInfo = list.get(0);
            // Stores the answer through the static UserInfoModel.setUserInfo before navigating, as
            // userInfoListener also does.
            UserInfoModel.setUserInfo(userInfo);
            String driverCertification = userInfo.getDriverCertification();
            final boolean certified = StringUtils.equals("1", driverCertification);
            if (!certified) {
                startActivity(DriverCerNewActivity.newIntent(requireActivity()));
            } else {
                // This branch is reached only when the code is "1", so type is 1 here.
                int type = StringUtils.isEmpty(driverCertification) ? 0 : Integer.parseInt(driverCertification);
                startActivity(DriverCerDetailActivity.start(requireActivity(), type));
            }
        }

        @Override
        public void onError(int code, String msg) {
            // Errors only hide the spinner; the user sees no message and no screen opens.
            hideProgress();
        }
    };
    /**
     * 加载用户认证信息
     */
    private ActionListener<List<UserInfoModel>> userInfoListener = new ActionListener<List<UserInfoModel>>() {
        @Override
        public void onSuccess(List<UserInfoModel> info) {
            handleUserInfo(info);
        }

        private void handleUserInfo(List<UserInfoModel> list) {
            hideProgress();
            if (list.size() == 0) {
                return;
            }
            UserInfoModel userInfo = list.get(0);
            UserInfoModel.setUserInfo(userInfo);
            // Site ids not listed leave the city label unchanged, and a null site id throws
            // NullPointerException, as any switch on a null String does.
            switch (userInfo.getSiteId()) {
                case "2":
                    finder.locationView.setText("上海");
                    break;
                case "7":
                    finder.locationView.setText("连云港");
                    break;
                case "8":
                    finder.locationView.setText("宁波");
                    break;
                case "9":
                    finder.locationView.setText("青岛");
                    break;
                case "3":
                    finder.locationView.setText("安庆");
                    break;
                case "6":
                    finder.locationView.setText("湖南");
                    break;
            }
            // Both branches set the same images. They differ in the value isNormalMember ends
            // with, and in this branch a car code of "3" also clears isDriverVerified.
            if (isNormalMember) { //普通会员
                isNormalMember = false;
                // Driver codes map to images: "1" verified, "0" not verified, "2" in progress, and
                // "3" the verified image but with isDriverVerified false; other codes keep the
                // previous image.
                if (StringUtils.equals("1", userInfo.getDriverCertification())) {
                    finder.ivDriverVip.setImageResource(R.drawable.driver_vip);
                    isDriverVerified = true;
                } else if (StringUtils.equals("0", userInfo.getDriverCertification())) {
                    finder.ivDriverVip.setImageResource(R.drawable.driver_no_vip);
                    isDriverVerified = false;
                } else if (StringUtils.equals("2", userInfo.getDriverCertification())) {
                    isDriverVerified = false;
                    finder.ivDriverVip.setImageResource(R.drawable.driver_ing);
                } else if (StringUtils.equals("3", userInfo.getDriverCertification())) {
                    isDriverVerified = false;
                    finder.ivDriverVip.setImageResource(R.drawable.driver_vip);
                }

                // Car codes use the same four values with car images; an unknown code keeps the
                // previous image.
                if (StringUtils.equals("1", userInfo.getCarCertification())) {
                    finder.ivVip.setImageResource(R.drawable.car_vip);
                } else if (StringUtils.equals("0", userInfo.getCarCertification())) {
                    finder.ivVip.setImageResource(R.drawable.car_no_vip);
                } else if (StringUtils.equals("2", userInfo.getCarCertification())) {
                    finder.ivVip.setImageResource(R.drawable.car_ing);
                } else if (StringUtils.equals("3", userInfo.getCarCertification())) {
                    isDriverVerified = false;
                    finder.ivVip.setImageResource(R.drawable.car_vip);
                }
            } else {
                // This branch is the one taken after handleMemberInfo, since that method leaves
                // the flag false; it ends with the flag set to true.
                isNormalMember = true;
                if (StringUtils.equals("1", userInfo.getDriverCertification())) {
                    finder.ivDriverVip.setImageResource(R.drawable.driver_vip);
                    isDriverVerified = true;
                } else if (StringUtils.equals("0", userInfo.getDriverCertification())) {
                    finder.ivDriverVip.setImageResource(R.drawable.driver_no_vip);
                    isDriverVerified = false;
                } else if (StringUtils.equals("2", userInfo.getDriverCertification())) {
                    isDriverVerified = false;
                    finder.ivDriverVip.setImageResource(R.drawable.driver_ing);
                } else if (StringUtils.equals("3", userInfo.getDriverCertification())) {
                    isDriverVerified = false;
                    finder.ivDriverVip.setImageResource(R.drawable.driver_vip);
                }

                if (StringUtils.equals("1", userInfo.getCarCertification())) {
                    finder.ivVip.setImageResource(R.drawable.car_vip);
                } else if (StringUtils.equals("0", userInfo.getCarCertification())) {
                    finder.ivVip.setImageResource(R.drawable.car_no_vip);
                } else if (StringUtils.equals("2", userInfo.getCarCertification())) {
                    finder.ivVip.setImageResource(R.drawable.car_ing);
                } else if (StringUtils.equals("3", userInfo.getCarCertification())) {
                    finder.ivVip.setImageResource(R.drawable.car_vip);
                }
            }

            // Toggle(false) is posted only when both the driver and the car codes are "1"; any
            // other mix, null codes included, posts Toggle(true).
            if (StringUtils.equals("1", userInfo.getCarCertification()) && StringUtils.equals("1", userInfo.getDriverCertification())) {
                EventBus.getDefault().post(new Toggle(false));
            } else {
                EventBus.getDefault().post(new Toggle(true));
            }
            driverCertification = userInfo.getDriverCertification();
            carCertification = userInfo.getCarCertification();
            // Rebuilds the money grid so that its two management entries carry the status strings.
            setupMoneyGrid(userInfo.getDriverCertification(), userInfo.getCarCertification());
        }

        @Override
        public void onError(int code, String msg) {
            hideProgress();
        }
    };

    /**
     * 拨打客服电话前请求权限
     */
    private void callCustomerService() {
        // A normal member is turned away here without any message unless the more row has set
        // callMode to 1.
        if (callMode == 0 && isNormalMember) {
            return;
        }
        // The phone list comes from the request in onActivityCreated. If that request failed or returned
        // nothing, the list stays empty and no permission is asked for.
        if (servicePhones.size() == 0) {
            showToast("获取客服电话失败");
            return;
        }
        // Code 55555 marks this as the phone request, so onGranted shows the number list instead
        // of starting the download.
        PermissionUtils.requestPermissionsWithCode(requireActivity(), 55555, callPhonePermissions, this);
    }

    @Override
    public void onGranted(int requestCode, String... permissions) {
        if (requestCode == 55555) {
            // The window lists the servicePhones entries, and choosing one passes that number to
            // MoneyFormatter.callPhone.
            ListOptionWindow window = new ListOptionWindow(getActivity(), "客服电话", servicePhones);
            window.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
                @Override
                public void onSelected(int position, String value) {
                    MoneyFormatter.callPhone(requireActivity(), value);
                }
            });
            window.showAtBottom(requireActivity().findViewById(android.R.id.content));
        } else {
            // getView() serves as the anchor, and upgradeUrl is whatever the last successful
            // version check stored.
            new DownloadWindow(getActivity(), upgradeUrl).show(getView());
        }
    }

    @Override
    public void onDenied(int requestCode, String... permissions) {
        // requireActivity throws IllegalStateException once the fragment is detached; the catch
        // keeps a late permission answer from crashing, and the dialog is then skipped.
        try {
            TipDialog.create(requireActivity())
                    .setTitle("提示")
                    .setContent("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
                    .setOkButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI opens this app's own details page in system
                            // settings, where the user can grant the missing permission.
                            intent.setData(Uri.parse("package:" + AppUtils.getAppPackageName()));
                            startActivity(intent);
                        }
                    })
                    .setCancelButton("取消")
                    .setOnResultListener(new TipDialog.ResultListener() {
                        @Override
                        public void onResult(boolean ok) {

                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the results to PermissionUtils with this fragment as the callback.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void requestStoragePermissions() {
        // No request code is passed, so onGranted takes its else branch for this request unless
        // PermissionUtils happens to use 55555.
        PermissionUtils.requestPermissions(requireActivity(), storagePermissions, this);
    }

    /**
     * 设置金额网格
     */
    private void setupMoneyGrid(String driverCertificationStatus, String carCertificationStatus) {
        // Rebuilt on each user info answer with the same entries as moneyItems plus the two status
        // strings. Only the adapter is replaced; the item click listener set in initMoneyGrid
        // stays on the view.
        moneyList = new ArrayList<>();
        GridOptionAdapter.GridOption[] moneyOptions = new GridOptionAdapter.GridOption[]{
                new GridOptionAdapter.GridOption(R.drawable.img_money, "我的钱包"),
                new GridOptionAdapter.GridOption(R.drawable.driver_manager_icon, "司机管理", driverCertificationStatus),
                new GridOptionAdapter.GridOption(R.drawable.car_manager_icon, "车辆管理", carCertificationStatus)
        };
        for (GridOptionAdapter.GridOption item : moneyOptions) {
            moneyList.add(item);
        }
        adapter = new GridOptionAdapter(getActivity(), moneyList);
        finder.moneyView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen reloads the member card, the
        // badges and the city.
        refreshUserInfo();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }
}
