/*
 * Shows the details of one cargo-source message passed in the launching Intent, and lets the user
 * contact its sender or grab the order. Each onResume fetches the sender and order data through
 * MessageCore, and userInfoListener then fills the view finder's widgets from the returned
 * PXUserInfo. When the message's storage type is 1, it renders one or two orders, offers a plate
 * picker backed by the static ConsignorActivity.userCarList, and enables the agreement tick and
 * grab button. A grab runs checkApplyOrderApp first; depending on its answer it shows a signing
 * prompt, asks for a second confirmation, or calls applyOrder directly. The fields userInfo,
 * plateNumber, vehicleId and billAreaId are shared between the click handlers and the listener
 * callbacks, so the grab and contact paths rely on a details load having finished first.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CheckApplyOrderAppInfo;
import com.cyderia.data.module.ConnectBean;
import com.cyderia.data.module.MessageBoxInfo;
import com.cyderia.data.module.PXUserInfo;
import com.cyderia.data.module.reqeuest.AddRecorderRequestBean;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.DeviceIdProvider;
import com.cyderia.util.ImageUtils;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.mpc.model.Separator;
import com.cyderia.ydt.common.adapter.CarPlateAdapter;
import com.cyderia.ydt.common.adapter.TelAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.CornerTransform;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.cyderia.ydt.consignor.ConsignorActivity;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles taps on the contact ListView through AdapterView.OnItemClickListener. Receives the
 * outcome of the CALL_PHONE request through PermissionUtils.PermissionCallback, so a call only
 * starts from onGranted.
 */
public class MessageActivity extends BaseFinderActivity<MessageViewFinder> implements AdapterView.OnItemClickListener, PermissionUtils.PermissionCallback {

    /**
     * Comes from the "item_field" extra. onCreate finishes the page when it is missing, so later
     * code reads it without a null check. It supplies the sequence number and storage type sent
     * with every request.
     */
    private MessageBoxInfo messageBoxInfo;
    /**
     * Set only in userInfoListener.onSuccess. It stays null until the first details load succeeds,
     * which is why the grab button and checkUser return early while it is null.
     */
    private PXUserInfo userInfo;
    /**
     * Rows for the contact list. Type 0 holds a number to dial and type 1 is the QQ row, which
     * shows the chat name. userInfoListener clears and refills it on each successful load.
     */
    private List<ConnectBean> connectList;
    private TelAdapter connectAdapter;
    /**
     * Read from the "detail_type" extra with a default of 0, and passed unchanged to
     * getMssageInformation on every resume.
     */
    private int detailType;
    private boolean hasResumed;
    /**
     * Holds the number of the tapped phone row until the permission result arrives, because
     * onGranted receives only the permissions and not the row.
     */
    private String copyContent;
    private int doublePackageId;
    /**
     * The single permission requested before dialling. PermissionUtils reports back through
     * onGranted or onDenied.
     */
    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
    private String terminalService;
    /**
     * vehicleId, billAreaId and plateNumber are captured when the grab button is tapped.
     * checkOrderListener reads them later, so a plate change after the tap does not affect a grab
     * already in progress.
     */
    private String vehicleId;
    /**
     * Agreement tick state. ivSelect toggles it, and userInfoListener forces it to true for a
     * first-time applicant; the grab button refuses to proceed while it is false.
     */
    private boolean selected;
    private String billAreaId;
    private String plateNumber;
    private boolean flag = false;

    @AutoCreate
    public MessageCore messageCore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        messageBoxInfo = (MessageBoxInfo) getIntent().getSerializableExtra("item_field");
        detailType = getIntent().getIntExtra("detail_type", 0);
        doublePackageId = getIntent().getIntExtra("idDoublePackage", 0);
        if (messageBoxInfo == null) {
            finish();
            return;
        }
        viewFinder.titleView.setText("货源详情");
        connectList = new ArrayList<>();
        // The adapter is built over the same connectList instance that userInfoListener later
        // clears and refills before calling updateList.
        connectAdapter = new TelAdapter(this, connectList);
        viewFinder.telListView.setAdapter(connectAdapter);
        viewFinder.telListView.setOnItemClickListener(this);

        viewFinder.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The grab needs a ticked agreement and a loaded userInfo. It copies selectedVehicleId,
        // the bill area and the trimmed plate text into fields before showing the dialog, so every
        // later step of this grab uses the values from this tap.
        viewFinder.tvApplyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected) {
                    showToast("请勾选协议");
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                vehicleId = selectedVehicleId;
                billAreaId = userInfo.getBillAreaId();
                plateNumber = viewFinder.tvPlatNumber.getText().toString().trim();
                DialogHelper.showMsgDialog(MessageActivity.this, "提示", "是否确认抢单？", "取消", "确定", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus controller) {
                        controller.dismiss();
                        showLoading();
                        messageCore.checkApplyOrderApp(userInfo.getDbName(), userInfo.getTableName(), messageBoxInfo.getSequenceNo(), plateNumber, selectedVehicleId, checkOrderListener);
                    }

                    @Override
                    public void onConfirm(DialogPlus controller) {
                        controller.dismiss();
                    }
                }).show();
            }
        });

        // With zero cards or one card there is nothing to choose, so the tap is ignored. Otherwise
        // a popup the same width as the plate text drops down below it and lists every car.
        viewFinder.tvPlatNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConsignorActivity.userCarList.size() <= 1) {
                    return;
                }
                View promptView = getLayoutInflater().inflate(R.layout.layout_popu, null);
                final PopupWindow window = new PopupWindow(promptView, viewFinder.tvPlatNumber.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
                // Outside-touchable plus focusable, together with the background drawable on the
                // next line, lets a tap outside the popup or the back key close it.
                window.setOutsideTouchable(true);
                window.setFocusable(true);
                window.setBackgroundDrawable(new BitmapDrawable());
                window.showAsDropDown(viewFinder.tvPlatNumber);
                RecyclerView listView = (RecyclerView) promptView.findViewById(R.id.list_view);
                LinearLayoutManager layoutManager = new LinearLayoutManager(MessageActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                listView.setLayoutManager(layoutManager);
                listView.addItemDecoration(new SpaceItemDecoration(20, 1));
                // Item positions index straight into the static ConsignorActivity.userCarList, so
                // that list must not change while the popup is open.
                listView.setAdapter(new CarPlateAdapter(R.layout.layout_area, ConsignorActivity.userCarList));
                ((com.chad.library.adapter.base.BaseQuickAdapter) listView.getAdapter()).setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                        // Choosing a car updates only the shown plate and selectedVehicleId.
                        // vehicleId and plateNumber are copied from these on the next grab tap.
                        window.dismiss();
                        String plateNumberSel = ConsignorActivity.userCarList.get(position).getPlateNumber();
                        selectedVehicleId = ConsignorActivity.userCarList.get(position).getVehicleId();
                        viewFinder.tvPlatNumber.setText(plateNumberSel);
                    }
                });
            }
        });

        viewFinder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the tick state and swaps the icon to match, so the icon always mirrors
                // selected.
                selected = !selected;
                if (selected) {
                    viewFinder.ivSelect.setImageResource(R.drawable.iv_selected_icon);
                } else {
                    viewFinder.ivSelect.setImageResource(R.drawable.iv_unselected_icon);
                }
            }
        });
        viewFinder.tvYunshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the transport agreement page in WebPrivacyActivity, passing the page title
                // and address as the "title" and "url" extras.
                Intent intent = new Intent(MessageActivity.this, WebPrivacyActivity.class);
                intent.putExtra("title", "货物运输协议");
                intent.putExtra("url", "http://docs.logistics.example/file/货物运输协议.html");
                startActivity(intent);
            }
        });
        viewFinder.tvJiaoyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the platform trading rules as a PDF in PdfActivity, using the same "title"
                // and "url" extra keys.
                Intent intent = new Intent(MessageActivity.this, PdfActivity.class);
                intent.putExtra("title", "平台用户交易规则");
                intent.putExtra("url", "http://docs.logistics.example/file/PTJYGZ20231012.pdf");
                startActivity(intent);
            }
        });
    }

    /**
     * Starts empty and is set to the first car's id when details load, then replaced by any pick
     * made in the plate popup. It stays empty when the user has no cars.
     */
    String selectedVehicleId = "";
    /**
     * Last step of a grab. On success the page closes; on failure it stays open so the user can
     * try again.
     */
    private ActionListener<List> grabOrderListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list) {
            // On success a Separator is posted through EventBus.getDefault().post before the page closes.
            hideLoading();
            showToast("抢单成功");
            EventBus.getDefault().post(new Separator());
            finish();
        }

        @Override
        public void onError(int errCode, String errMessage) {
            // Hides the loading shown before applyOrder and shows the server's message.
            hideLoading();
            showToast(errMessage);
        }
    };

    /**
     * Decides how a grab continues. For example, needSignContract true shows the signing prompt
     * and never applies. needSignContract false with countTodayDialogVisible true asks again and
     * applies from onCancel. Both false applies at once, keeping the loading indicator up.
     */
    private ActionListener<CheckApplyOrderAppInfo> checkOrderListener = new ActionListener<CheckApplyOrderAppInfo>() {
        @Override
        public void onSuccess(CheckApplyOrderAppInfo info) {
            // A null result is treated as a failed request rather than as permission to apply.
            if (info == null) {
                hideLoading();
                showToast("请求失败");
                return;
            }
            if (info.isNeedSignContract()) {//需要签约
                // Loading is hidden before the prompt because this path sends no further request;
                // the only action it offers is opening the contract screen.
                hideLoading();
                DialogHelper.showMsgDialog(MessageActivity.this, "签约提示", info.getMessage(), "关闭", "签约", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus controller) {
                        // Passes the billAreaId captured at the grab tap to SignContractActivity.
                        startActivity(SignContractActivity.newIntent(MessageActivity.this, billAreaId));
                    }

                    @Override
                    public void onConfirm(DialogPlus controller) {
                    }
                }).show();
            } else {
                if (info.isCountTodayDialogVisible()) {
                    // The dialog text comes from the server's message. Loading is hidden while it
                    // waits for the user and shown again only if onCancel applies.
                    hideLoading();
                    DialogHelper.showConfirmDialog(MessageActivity.this, info.getMessage(), "取消", "确定", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onCancel(DialogPlus controller) {
                            controller.dismiss();
                            showLoading();
                            // Uses vehicleId and plateNumber as captured at the grab tap, not the
                            // current selectedVehicleId.
                            messageCore.applyOrder(userInfo.getDbName(), userInfo.getTableName(), messageBoxInfo.getSequenceNo(), plateNumber, vehicleId, grabOrderListener);
                        }

                        @Override
                        public void onConfirm(DialogPlus controller) {
                            controller.dismiss();
                        }
                    }).show();
                } else {
                    // Loading shown before the check stays visible here until grabOrderListener
                    // hides it.
                    messageCore.applyOrder(userInfo.getDbName(), userInfo.getTableName(), messageBoxInfo.getSequenceNo(), plateNumber, vehicleId, grabOrderListener);
                }
            }

        }

        @Override
        public void onError(int errCode, String errMessage) {
            // A failed check hides loading, shows the server's message and leaves the page open.
            hideLoading();
            showToast(errMessage);
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Takes a View so it matches the click-handler signature. It returns silently until details
     * have loaded, then opens ConsignorInfoActivity with the chat name, first mobile number and
     * the whole userInfo.
     */
    public void checkUser(View view) {
        if (userInfo == null) {
            return;
        }
        ConsignorInfoActivity.start(this, "", userInfo.getChatName(), userInfo.getMobile1(), userInfo);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String content = connectList.get(position).getContent();
        if (connectList.get(position).getType() == 0) {
            copyContent = content;
            requestPermissions();

            AddRecorderRequestBean bean = new AddRecorderRequestBean();
            // This record uses type 1, while the load-time record in userInfoListener uses type 0.
            bean.setType(1);
            bean.setSequenceNo(messageBoxInfo.getSequenceNo());
            bean.setMsg(userInfo.getMsg());
            // The storage type here comes from messageBoxInfo, while the load-time record takes it
            // from userInfo.
            bean.setStorageType(messageBoxInfo.getStorageType());
            messageCore.addBrowseRecords(bean, addRecordListener);


        } else if (connectList.get(position).getType() == 1) {
            // The QQ number is read from userInfo even though the row itself shows the chat name.
            if (StringUtils.isSpace(userInfo.getQq())) {
                showToast("用户QQ号不存在");
                return;
            }
            // The chat link opens only when DeviceIdProvider.isAppInstalled returns true for the QQ package;
            // otherwise a toast is shown.
            if (DeviceIdProvider.isAppInstalled(this, "com.tencent.mobileqq")) {
                // The QQ number is inserted as the uin parameter of the chat URI that ACTION_VIEW
                // opens.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + userInfo.getQq() + "&version=1";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                Toast.makeText(this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shared by both browse-record calls. Its results are only printed to stderr and never change
     * the UI.
     */
    private ActionListener<List> addRecordListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list) {
            System.err.println("添加记录成功");
        }

        @Override
        public void onError(int errCode, String errMsg) {
            System.err.println("添加记录失败 : " + errMsg);
        }
    };

    public void pay(View view) {
    }

    /**
     * The three extra keys must match those read in onCreate. idDoublePackage arrives there as
     * doublePackageId.
     */
    public static void start(Activity activity, MessageBoxInfo messageBoxInfo, int detailType, int idDoublePackage) {
        Intent intent = new Intent(activity, MessageActivity.class);
        intent.putExtra("item_field", messageBoxInfo);
        intent.putExtra("detail_type", detailType);
        intent.putExtra("idDoublePackage", idDoublePackage);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // This also runs on return from SignContractActivity, the dialler or the settings screen,
        // so the details, contact rows and default plate are rebuilt each time.
        super.onResume();
        // Details are fetched again each time the page comes to the front, with the current date
        // from DateFormatter.formatDate.
        showLoading();
        messageCore.getMssageInformation(messageBoxInfo.getSequenceNo(), DateFormatter.formatDate(new Date()), messageBoxInfo.getStorageType(), detailType, userInfoListener);
        hasResumed = true;
    }

    private void requestPermissions() {
        // Passes this activity as the callback, so the result reaches onGranted or onDenied
        // through onRequestPermissionsResult.
        PermissionUtils.requestPermissions(this, permissions, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to PermissionUtils so it can dispatch to onGranted or onDenied.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onGranted(int requestCode, String... permissions) {
        // Dials the number saved in copyContent by the last phone-row tap.
        MoneyFormatter.callPhone(this, copyContent);
    }

    @Override
    public void onDenied(int requestCode, String... permissions) {
        // The dialog's settings button opens this app's details page in system settings. The
        // cancel button and the empty result listener leave the page as it is.
        TipDialog.create(this).setTitle("提示")
                .setContent("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
                .setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds a package: URI from AppUtils.getAppPackageName so the settings
                        // screen opens for this app.
                        Uri uri = Uri.parse("package:" + AppUtils.getAppPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setCancelButton("取消")
                .setOnResultListener(new TipDialog.ResultListener() {
                    @Override
                    public void onResult(boolean confirm) {
                    }
                }).show();
    }

    /**
     * Main rendering step. On success it stores the info, fills the grab sections for storage type
     * 1 or shows layoutOther, rebuilds the contacts, fills the header and sends a type 0 browse
     * record. On failure it closes the page.
     */
    private ActionListener<PXUserInfo> userInfoListener = new ActionListener<PXUserInfo>() {
        @Override
        public void onSuccess(PXUserInfo info) {
            hideLoading();
            userInfo = info;
            terminalService = info.getTerminalService();
            viewFinder.layout.setVisibility(View.VISIBLE);
            // Storage type 1 shows the tip, grab and payment sections. Any other value shows only
            // layoutOther and skips all order rendering.
            if (messageBoxInfo.getStorageType().intValue() == 1) {
                viewFinder.tvTip.setVisibility(View.VISIBLE);
                viewFinder.layoutQiangdan.setVisibility(View.VISIBLE);
                viewFinder.layoutPtdjPaypine.setVisibility(View.VISIBLE);
                viewFinder.layoutOther.setVisibility(View.GONE);
                // A null or empty order list returns here, after loading was hidden and sections
                // were shown. That skips the contacts, header and browse record for this load.
                if (info.getOrderInfoClass() == null) {
                    showToast("返回错误，稍后重试");
                    return;
                }
                if (info.getOrderInfoClass().size() == 0) {
                    showToast("返回错误，稍后重试");
                    return;
                }
                // A first-time applicant gets the agreement ticked automatically. Otherwise the
                // tick keeps its current state, including across resumes.
                if (info.getIsFirstApplyOrder() == 1) {
                    selected = true;
                    viewFinder.ivSelect.setImageResource(R.drawable.iv_selected_icon);
                }

                //抢单数据
                PXUserInfo.OrderInfoClass orderInfo = info.getOrderInfoClass().get(0);
                if (orderInfo.getYunfei() != null) {
                    // The fare row is left unchanged when yunfei is null; otherwise it shows the
                    // formatted amount in yuan.
                    viewFinder.viewOrderCost.setRightText(MoneyFormatter.formatNumber(orderInfo.getYunfei().toString()) + "元");
                }
                // A hide-sender flag of 1 masks the name. Otherwise a chat name longer than 4
                // characters is cut to its first 4; a 6-character name shows characters 0 to 3. A
                // blank name leaves the text unchanged.
                if (!(orderInfo.getHideSenderFlag() == null) && orderInfo.getHideSenderFlag() == 1) {
                    viewFinder.tvUserName.setText("****");
                } else {
                    if (!StringUtils.isSpace(userInfo.getChatName())) {
                        if (userInfo.getChatName().length() > 4) {
                            String chatName = userInfo.getChatName().substring(0, 4);
                            viewFinder.tvUserName.setText(chatName);
                        } else {
                            viewFinder.tvUserName.setText(userInfo.getChatName());
                        }
                    }
                }
                viewFinder.tvWeight.setText(orderInfo.getBoxType());
                // The position row is hidden when the position is blank and shown with the value
                // otherwise.
                if (StringUtils.isSpace(orderInfo.getPosition())) {
                    viewFinder.viewWeizhi.setVisibility(View.GONE);
                } else {
                    viewFinder.viewWeizhi.setRightText(orderInfo.getPosition());
                    viewFinder.viewWeizhi.setVisibility(View.VISIBLE);
                }
                viewFinder.viewWeizhi.setRightText(orderInfo.getPosition());
                // The weight gets the ton unit appended and becomes empty when blank.
                viewFinder.viewHz.setRightText(StringUtils.isSpace(orderInfo.getWight()) ? "" : orderInfo.getWight() + "吨");
                // The user's own freight is hidden when blank or when it formats to exactly "0";
                // any other value is shown in yuan.
                if (StringUtils.isSpace(userInfo.getFreight())) {
                    viewFinder.tvMyYunfei.setVisibility(View.GONE);
                } else if (StringUtils.equals("0", MoneyFormatter.formatNumber(userInfo.getFreight()))) {
                    viewFinder.tvMyYunfei.setVisibility(View.GONE);
                } else {
                    viewFinder.tvMyYunfei.setVisibility(View.VISIBLE);
                    viewFinder.tvMyYunfei.setText("运费：" + MoneyFormatter.formatNumber(userInfo.getFreight()) + "元");
                }

                if (StringUtils.isSpace(userInfo.getReceiveName())) {
                    viewFinder.tvUser.setText("接单人：");
                } else {
                    viewFinder.tvUser.setText("接单人：" + userInfo.getReceiveName());
                }
                // Defaults the plate to the first car. With at most one car the background and
                // drawables are cleared so the text no longer looks pickable, which matches the
                // click handler ignoring that case.
                if (ConsignorActivity.userCarList.size() > 0) {
                    viewFinder.tvPlatNumber.setText(ConsignorActivity.userCarList.get(0).getPlateNumber());
                    selectedVehicleId = ConsignorActivity.userCarList.get(0).getVehicleId();
                    if (ConsignorActivity.userCarList.size() <= 1) {
                        viewFinder.tvPlatNumber.setBackground(null);
                        viewFinder.tvPlatNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                } else {
                    viewFinder.tvPlatNumber.setBackground(null);
                    viewFinder.tvPlatNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                // Values 2 and 1 pick the payment icon. Any other value leaves ivPayType as it
                // was.
                if (orderInfo.getIsSettleCarriage() == 2) {
                    viewFinder.ivPayType.setImageResource(R.drawable.iv_pay_line);
                } else if (orderInfo.getIsSettleCarriage() == 1) {//本平台代结
                    viewFinder.ivPayType.setImageResource(R.drawable.iv_ptdj);
                }
                //业务类型：1=进，2=出
                String strOrderType = orderInfo.getOrderType();
                // A single order hides the second-box layouts and the per-box time rows, and uses
                // tvDoTime and tvMark2.
                if (info.getOrderInfoClass().size() == 1) {//只有一单，订单顺序：1
                    viewFinder.layoutBox2.setVisibility(View.GONE);
                    viewFinder.layoutBoxType1.setVisibility(View.GONE);
                    viewFinder.layoutBoxType2.setVisibility(View.GONE);
                    viewFinder.tvDoTime.setVisibility(View.VISIBLE);
                    viewFinder.tvDoTime1.setVisibility(View.GONE);
                    viewFinder.tvDoTime2.setVisibility(View.GONE);
                    viewFinder.tvMark.setVisibility(View.GONE);
                    viewFinder.tvMark2.setVisibility(View.VISIBLE);
                    if (StringUtils.isSpace(orderInfo.getMemoMsg())) {
                        viewFinder.tvMark2.setVisibility(View.GONE);
                    } else {
                        viewFinder.tvMark2.setText("备注：" + orderInfo.getMemoMsg());
                    }
                    // The icon is chosen from order type codes "1", "2", "3" and "6". Any other
                    // code leaves the image unchanged.
                    if (StringUtils.equals("1", strOrderType)) {
                        viewFinder.ivEnterType.setImageResource(R.drawable.iv_input);
                    } else if (StringUtils.equals("2", strOrderType)) {
                        viewFinder.ivEnterType.setImageResource((R.drawable.iv_exit));
                    }else if(StringUtils.equals("3", strOrderType)) {
                        viewFinder.ivEnterType.setImageResource(R.drawable.san_icon);
                    }else if(StringUtils.equals("6", strOrderType)) {
                        viewFinder.ivEnterType.setImageResource(R.drawable.iv_db);
                    }
                    // Type "3" relabels the three rows: viewMen shows the return yard and viewTi
                    // the suitcase yard. viewHuan shows the vehicle model, plus the length in
                    // metres when present, for example model "X" and length "9.6" give "X-9.6米".
                    // The goods section is shown too.
                    if (StringUtils.equals("3", strOrderType)) {
                        viewFinder.tvDoTime.setText("装货时间:" + orderInfo.getStartTime());
                        viewFinder.viewMen.setLeftImage(getDrawable(R.drawable.xie));
                        viewFinder.viewTi.setLeftImage(getDrawable(R.drawable.zhuang));
                        viewFinder.viewHuan.setLeftImage(getDrawable(R.drawable.car));
                        viewFinder.viewMen.setRightText(orderInfo.getReturnYard());
                        viewFinder.viewTi.setRightText(orderInfo.getSuitcaseYard());
                        viewFinder.viewMen.setVisibility(View.VISIBLE);

                        if (StringUtils.isSpace(orderInfo.getVehicleLength())) {
                            viewFinder.viewHuan.setRightText(orderInfo.getVehicleModel());
                        } else {
                            viewFinder.viewHuan.setRightText(orderInfo.getVehicleModel() + "-" + orderInfo.getVehicleLength() + "米");
                        }
                        viewFinder.layoutCarSan.setVisibility(View.VISIBLE);

                        String huoType = StringUtils.isSpace(orderInfo.getGoodsType()) ? "" : orderInfo.getGoodsType();
                        viewFinder.tvHuoType.setText("货物类型：" + huoType);
                        String huoName = StringUtils.isSpace(orderInfo.getGoodsName()) ? "" : orderInfo.getGoodsName();
                        viewFinder.tvHuoName.setText("货物名称：" + huoName);
                    } else {
                        // For other types, message type 6 hides the door row. viewHuan then shows
                        // the return yard and viewMen the door address, and the goods section is
                        // hidden.
                        if (messageBoxInfo.getMessageType() == 6) {
                            viewFinder.viewMen.setVisibility(View.GONE);
                        } else {
                            viewFinder.viewMen.setVisibility(View.VISIBLE);
                        }
                        viewFinder.tvDoTime.setText("做箱时间:" + orderInfo.getStartTime());
                        viewFinder.viewMen.setLeftImage(getDrawable(R.drawable.iv_men));
                        viewFinder.viewTi.setLeftImage(getDrawable(R.drawable.iv_ti));
                        viewFinder.viewHuan.setLeftImage(getDrawable(R.drawable.iv_huan));
                        viewFinder.viewHuan.setRightText(orderInfo.getReturnYard());
                        viewFinder.viewTi.setRightText(orderInfo.getSuitcaseYard());
                        viewFinder.viewMen.setRightText(orderInfo.getDoorAddress());
                        viewFinder.layoutCarSan.setVisibility(View.GONE);
                    }

                    // A blank fee becomes "0元", otherwise the formatted amount in yuan. All three
                    // branches below show the same label with tvCarFee2 visible.
                    String carFee = "";
                    viewFinder.tvCarFee2.setVisibility(View.VISIBLE);
                    if (StringUtils.isSpace(orderInfo.getGetOnAndOffFee())) {
                        carFee = "0" + "元";
                    } else {
                        carFee = MoneyFormatter.formatNumber(orderInfo.getGetOnAndOffFee()) + "元";
                    }
                    if (StringUtils.isSpace(orderInfo.getGetOnAndOffFee())) {
                        viewFinder.tvCarFee2.setText("已付上下车费：" + carFee);
                    } else if (StringUtils.equals("0", MoneyFormatter.formatNumber(orderInfo.getGetOnAndOffFee()))) {
                        viewFinder.tvCarFee2.setText("已付上下车费：" + carFee);
                    } else {
                        viewFinder.tvCarFee2.setVisibility(View.VISIBLE);
                        viewFinder.tvCarFee2.setText("已付上下车费：" + carFee);
                    }
                } else if (info.getOrderInfoClass().size() == 2) {//多单，订单顺序：1 2
                    viewFinder.tvDoTime.setVisibility(View.GONE);
                    viewFinder.tvDoTime1.setVisibility(View.VISIBLE);
                    viewFinder.tvDoTime2.setVisibility(View.VISIBLE);
                    viewFinder.tvMark.setVisibility(View.VISIBLE);
                    viewFinder.tvMark2.setVisibility(View.VISIBLE);
                    if (StringUtils.isSpace(orderInfo.getMemoMsg())) {
                        viewFinder.tvMark.setVisibility(View.GONE);
                    } else {
                        viewFinder.tvMark.setText("备注：" + orderInfo.getMemoMsg());
                    }
                    // Second order of the pair, rendered only inside the null check below.
                    PXUserInfo.OrderInfoClass orderInfo2 = info.getOrderInfoClass().get(1);

                    if (orderInfo2 != null) {
                        String strOrderType2 = orderInfo2.getOrderType();
                        viewFinder.layoutBox2.setVisibility(View.VISIBLE);
                        viewFinder.layoutBoxType1.setVisibility(View.VISIBLE);
                        viewFinder.layoutBoxType2.setVisibility(View.VISIBLE);
                        // The double icon replaces the type icon. Each box instead shows its own
                        // marker: text for types "1" and "2", an image for "3" and "6".
                        viewFinder.ivEnterType.setImageResource(R.drawable.double_icon);
                        if (orderInfo2.getYunfei() != null) {
                            viewFinder.viewOrderCost2.setRightText(MoneyFormatter.formatNumber(orderInfo2.getYunfei().toString()) + "元");
                        }
                        viewFinder.tvDoTime2.setText(orderInfo2.getStartTime());
                        if (StringUtils.isSpace(orderInfo2.getPosition())) {
                            viewFinder.viewWeizhi2.setVisibility(View.GONE);
                        } else {
                            viewFinder.viewWeizhi2.setRightText(orderInfo2.getPosition());
                            viewFinder.viewWeizhi2.setVisibility(View.VISIBLE);
                        }
                        viewFinder.viewHz2.setRightText(StringUtils.isSpace(orderInfo2.getWight()) ? "" : orderInfo2.getWight() + "吨");

                        if (StringUtils.isSpace(orderInfo2.getMemoMsg())) {
                            viewFinder.tvMark2.setVisibility(View.GONE);
                        } else {
                            viewFinder.tvMark2.setText("备注：" + orderInfo2.getMemoMsg());
                        }
                        if (StringUtils.equals("1", strOrderType)) {
                            viewFinder.tvBox1Type.setText("进");
                            viewFinder.tvBox1Type.setVisibility(View.VISIBLE);
                            viewFinder.ivBox1Type.setVisibility(View.GONE);
                        } else if (StringUtils.equals("2", strOrderType)) {
                            viewFinder.tvBox1Type.setText("出");
                            viewFinder.tvBox1Type.setVisibility(View.VISIBLE);
                            viewFinder.ivBox1Type.setVisibility(View.GONE);
                        } else if (StringUtils.equals("3", strOrderType)) {
                            viewFinder.tvBox1Type.setVisibility(View.GONE);
                            viewFinder.ivBox1Type.setVisibility(View.VISIBLE);
                            viewFinder.ivBox1Type.setImageResource(R.drawable.san_icon);
                        } else if (StringUtils.equals("6", strOrderType)) {
                            viewFinder.tvBox1Type.setVisibility(View.GONE);
                            viewFinder.ivBox1Type.setVisibility(View.VISIBLE);
                            viewFinder.ivBox1Type.setImageResource(R.drawable.iv_db);
                        }
                        // tvDoTime1 gets a loading-time or box-time label depending on whether the
                        // first order is type "3".
                        if (StringUtils.equals("3", strOrderType)) {
                            viewFinder.tvDoTime1.setText("装货时间:" + orderInfo.getStartTime());
                        } else {
                            viewFinder.tvDoTime1.setText("做箱时间:" + orderInfo.getStartTime());
                        }
                        // Fills the shared viewMen, viewTi and viewHuan rows for the first order
                        // with the same type "3" rules as the single-order case, although tvDoTime
                        // itself is hidden here.
                        if (StringUtils.equals("3", strOrderType)) {
                            viewFinder.tvDoTime.setText("装货时间:" + orderInfo.getStartTime());
                            viewFinder.viewMen.setLeftImage(getDrawable(R.drawable.xie));
                            viewFinder.viewTi.setLeftImage(getDrawable(R.drawable.zhuang));
                            viewFinder.viewHuan.setLeftImage(getDrawable(R.drawable.car));
                            viewFinder.viewMen.setRightText(orderInfo.getReturnYard());
                            viewFinder.viewTi.setRightText(orderInfo.getSuitcaseYard());
                            if (StringUtils.isSpace(orderInfo.getVehicleLength())) {
                                viewFinder.viewHuan.setRightText(orderInfo.getVehicleModel());
                            } else {
                                viewFinder.viewHuan.setRightText(orderInfo.getVehicleModel() + "-" + orderInfo.getVehicleLength() + "米");
                            }
                            viewFinder.layoutCarSan.setVisibility(View.VISIBLE);
                            String huoType = StringUtils.isSpace(orderInfo.getGoodsType()) ? "" : orderInfo.getGoodsType();
                            viewFinder.tvHuoType.setText("货物类型：" + huoType);
                            String huoName = StringUtils.isSpace(orderInfo.getGoodsName()) ? "" : orderInfo.getGoodsName();
                            viewFinder.tvHuoName.setText("货物名称：" + huoName);
                        } else {
                            //判断业务类型
                            if (messageBoxInfo.getMessageType() == 6) {
                                viewFinder.viewMen.setVisibility(View.GONE);
                            } else {
                                viewFinder.viewMen.setVisibility(View.VISIBLE);
                            }
                            viewFinder.tvDoTime.setText("做箱时间:" + orderInfo.getStartTime());
                            viewFinder.viewMen.setLeftImage(getDrawable(R.drawable.iv_men));
                            viewFinder.viewTi.setLeftImage(getDrawable(R.drawable.iv_ti));
                            viewFinder.viewHuan.setLeftImage(getDrawable(R.drawable.iv_huan));
                            viewFinder.viewHuan.setRightText(orderInfo.getReturnYard());
                            viewFinder.viewTi.setRightText(orderInfo.getSuitcaseYard());
                            viewFinder.viewMen.setRightText(orderInfo.getDoorAddress());
                            viewFinder.layoutCarSan.setVisibility(View.GONE);
                        }
                        if (StringUtils.equals("1", strOrderType2)) {
                            viewFinder.tvBox2Type.setText("进");
                            viewFinder.tvBox2Type.setVisibility(View.VISIBLE);
                            viewFinder.ivBox2Type.setVisibility(View.GONE);
                        } else if (StringUtils.equals("2", strOrderType2)) {
                            viewFinder.tvBox2Type.setText("出");
                            viewFinder.tvBox2Type.setVisibility(View.VISIBLE);
                            viewFinder.ivBox2Type.setVisibility(View.GONE);
                        } else if (StringUtils.equals("3", strOrderType2)) {
                            viewFinder.tvBox2Type.setVisibility(View.GONE);
                            viewFinder.ivBox2Type.setVisibility(View.VISIBLE);
                            viewFinder.ivBox2Type.setImageResource(R.drawable.san_icon);
                        } else if (StringUtils.equals("6", strOrderType2)) {
                            viewFinder.tvBox2Type.setVisibility(View.GONE);
                            viewFinder.ivBox2Type.setVisibility(View.VISIBLE);
                            viewFinder.ivBox2Type.setImageResource(R.drawable.iv_db);
                        }

                        // The second order's rows follow the same type "3" rules. On that path
                        // viewMen2's visibility is left as set by an earlier load.
                        if (StringUtils.equals("3", strOrderType2)) {
                            viewFinder.tvDoTime2.setText("装货时间：" + orderInfo2.getStartTime());
                            viewFinder.viewMen2.setLeftImage(getDrawable(R.drawable.xie));
                            viewFinder.viewTi2.setLeftImage(getDrawable(R.drawable.zhuang));
                            viewFinder.viewHuan2.setLeftImage(getDrawable(R.drawable.car));
                            viewFinder.viewMen2.setRightText(orderInfo2.getReturnYard());
                            viewFinder.viewTi2.setRightText(orderInfo2.getSuitcaseYard());
                            if (StringUtils.isSpace(orderInfo2.getVehicleLength())) {
                                viewFinder.viewHuan2.setRightText(orderInfo2.getVehicleModel());
                            } else {
                                viewFinder.viewHuan2.setRightText(orderInfo2.getVehicleModel() + "-" + orderInfo2.getVehicleLength() + "米");
                            }

                        } else {
                            // Message type 6 hides the second door row, as it does for the first
                            // order.
                            if (messageBoxInfo.getMessageType() == 6) {
                                viewFinder.viewMen2.setVisibility(View.GONE);
                            } else {
                                viewFinder.viewMen2.setVisibility(View.VISIBLE);
                            }
                            viewFinder.tvDoTime2.setText("做箱时间：" + orderInfo2.getStartTime());
                            viewFinder.viewHuan2.setRightText(orderInfo2.getReturnYard());
                            viewFinder.viewTi2.setRightText(orderInfo2.getSuitcaseYard());
                            viewFinder.viewMen2.setRightText(orderInfo2.getDoorAddress());
                            viewFinder.viewMen2.setLeftImage(getDrawable(R.drawable.iv_men));
                            viewFinder.viewTi2.setLeftImage(getDrawable(R.drawable.iv_ti));
                            viewFinder.viewHuan2.setLeftImage(getDrawable(R.drawable.iv_huan));
                        }

                    }
                    // Each order's paid fee uses the same blank-to-"0元" rule, and tvCarFee and
                    // tvCarFee2 are shown in every branch.
                    String carFee = "";
                    if (StringUtils.isSpace(orderInfo.getGetOnAndOffFee())) {
                        carFee = "0" + "元";
                    } else {
                        carFee = MoneyFormatter.formatNumber(orderInfo.getGetOnAndOffFee()) + "元";
                    }
                    if (StringUtils.isSpace(orderInfo.getGetOnAndOffFee())) {
                        viewFinder.tvCarFee.setVisibility(View.VISIBLE);
                        viewFinder.tvCarFee.setText("已付上下车费：" + carFee);
                    } else if (StringUtils.equals("0", MoneyFormatter.formatNumber(orderInfo.getGetOnAndOffFee()))) {
                        viewFinder.tvCarFee.setVisibility(View.VISIBLE);
                        viewFinder.tvCarFee.setText("已付上下车费：" + carFee);
                    } else {
                        viewFinder.tvCarFee.setVisibility(View.VISIBLE);
                        viewFinder.tvCarFee.setText("已付上下车费：" + carFee);
                    }

                    String carFee2 = "";
                    if (StringUtils.isSpace(orderInfo2.getGetOnAndOffFee())) {
                        carFee2 = "0" + "元";
                    } else {
                        carFee2 = MoneyFormatter.formatNumber(orderInfo2.getGetOnAndOffFee()) + "元";
                    }
                    if (StringUtils.isSpace(orderInfo2.getGetOnAndOffFee())) {
                        viewFinder.tvCarFee2.setVisibility(View.VISIBLE);
                        viewFinder.tvCarFee2.setText("已付上下车费：" + carFee2);
                    } else if (StringUtils.equals("0", MoneyFormatter.formatNumber(orderInfo2.getGetOnAndOffFee()))) {
                        viewFinder.tvCarFee2.setVisibility(View.VISIBLE);
                        viewFinder.tvCarFee2.setText("已付上下车费：" + carFee2);
                    } else {
                        viewFinder.tvCarFee2.setVisibility(View.VISIBLE);
                        viewFinder.tvCarFee2.setText("已付上下车费：" + carFee2);
                    }
                }
            } else {
                // Any storage type other than 1 hides the grab-related sections and shows
                // layoutOther.
                viewFinder.tvTip.setVisibility(View.GONE);
                viewFinder.layoutQiangdan.setVisibility(View.GONE);
                viewFinder.layoutPtdjPaypine.setVisibility(View.GONE);
                viewFinder.layoutOther.setVisibility(View.VISIBLE);
            }

            // Rebuilds the contacts in a fixed order: phone1 to phone4, then mobile1 to mobile4,
            // then a QQ row when info has a QQ number. Duplicates are kept, so phone1 and mobile1
            // both "A" give two rows dialling A.
            if (connectList.size() > 0) {
                connectList.clear();
            }
            if (!StringUtils.isSpace(userInfo.getPhone1())) {
                connectList.add(new ConnectBean(0, userInfo.getPhone1()));
            }
            if (!StringUtils.isSpace(userInfo.getPhone2())) {
                connectList.add(new ConnectBean(0, userInfo.getPhone2()));
            }
            if (!StringUtils.isSpace(userInfo.getPhone3())) {
                connectList.add(new ConnectBean(0, userInfo.getPhone3()));
            }
            if (!StringUtils.isSpace(userInfo.getPhone4())) {
                connectList.add(new ConnectBean(0, userInfo.getPhone4()));
            }

            if (!StringUtils.isSpace(userInfo.getMobile1())) {
                connectList.add(new ConnectBean(0, userInfo.getMobile1()));
            }
            if (!StringUtils.isSpace(userInfo.getMobile2())) {
                connectList.add(new ConnectBean(0, userInfo.getMobile2()));
            }
            if (!StringUtils.isSpace(userInfo.getMobile3())) {
                connectList.add(new ConnectBean(0, userInfo.getMobile3()));
            }
            if (!StringUtils.isSpace(userInfo.getMobile4())) {
                connectList.add(new ConnectBean(0, userInfo.getMobile4()));
            }
            if (!StringUtils.isSpace(info.getQq())) {
                connectList.add(new ConnectBean(1, userInfo.getChatName()));
            }

            // Order source 3 hides the user section. Otherwise it is visible only for storage type
            // 0.
            if (info.getOrderSource() == 3) {
                viewFinder.userLayout.setVisibility(View.GONE);
            } else {
                if (messageBoxInfo.getStorageType().intValue() == 0) {
                    viewFinder.userLayout.setVisibility(View.VISIBLE);
                } else {
                    viewFinder.userLayout.setVisibility(View.GONE);
                }
            }

            viewFinder.telListView.setVisibility(View.VISIBLE);

            // Passes the same list instance the adapter already holds so it redraws the rebuilt
            // rows.
            connectAdapter.updateList(connectList);
            viewFinder.telListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int telListMaxHeight = getResources().getDimensionPixelOffset(R.dimen.message_tel_max_height);
                }
            }, 10);

            // Loads the avatar with Picasso, rounded by CornerTransform and shown with a
            // placeholder until it arrives. The URL comes from ImageUtils.getHeadUrl with fixed
            // arguments, not from info.
            int cornerSize = getResources().getDimensionPixelOffset(R.dimen.head_corner);
            String headUrl = ImageUtils.getHeadUrl("", "ydt", 96);
            Picasso.get().load(headUrl).transform(new CornerTransform(cornerSize)).placeholder(R.drawable.icon_default_head).into(viewFinder.headView);
            viewFinder.nameView.setText(info.getChatName());
            viewFinder.timeView.setText("发布时间 : " + info.getReleaseTime());

            // One specific marker chat name is replaced by a fixed display label.
            if ("$平台互传:sdqd".equals(info.getChatName())) {
                viewFinder.nameView.setText("联网信息");
            }

            // A use state of "1" hides the unchecked badge, and any other value hides the checked
            // badge. Neither badge is shown again on a later load.
            if ("1".equals(info.getUseState())) {
                viewFinder.userUncheckedView.setVisibility(View.GONE);
            } else {
                viewFinder.userCheckedView.setVisibility(View.GONE);
            }

            String address = StringUtils.isSpace(info.getAddress()) ? "" : info.getAddress();
            viewFinder.addressView.setText("货主地址：" + address);

            // Sends a type 0 browse record on every successful load, so each resume adds one.
            AddRecorderRequestBean bean = new AddRecorderRequestBean();
            bean.setType(0);
            bean.setSequenceNo(messageBoxInfo.getSequenceNo());
            bean.setMsg(userInfo.getMsg());
            bean.setStorageType(userInfo.getStorageType());
            messageCore.addBrowseRecords(bean, addRecordListener);
            viewFinder.contentView.setText(info.getMsg());
        }

        @Override
        public void onError(int errCode, String errMessage) {
            hideLoading();
            showToast(errMessage);
            finish();
        }
    };
}
