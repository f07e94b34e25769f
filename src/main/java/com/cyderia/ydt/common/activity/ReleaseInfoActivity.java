/*
 * Screen that composes and publishes a message with a category, selected contact numbers, box
 * count, freight, pay type and optional auto-resend settings. On create it builds the contact grid
 * from the logged-in user's info and restores resend choices and selected numbers from a
 * SharedPreferences file whose name ends with LoginModel.getUids(). Confirming validates the form,
 * then either saves or clears that file depending on whether a resend interval is set, and sends a
 * SendBoxRequestBean through messageCore. A successful publish chains a second call that records
 * the content, whose success clears the form. A result from the history screen refills the
 * category and text.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.IntervaInfo;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.PhoneInfo;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.reqeuest.SendBoxRequestBean;
import com.cyderia.ydt.common.adapter.IntervalAdapter;
import com.cyderia.ydt.common.adapter.PhoneAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.model.ListItem;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Every click target is routed to onClick. The three category tabs, the two resend popups and the
 * pay-type dialog only change fields here; nothing is sent until the confirm button runs its
 * validation.
 */
public class ReleaseInfoActivity extends BaseFinderActivity<ReleaseInfoViewFinder> implements View.OnClickListener {

    @AutoCreate
    public MessageCore messageCore;
    /**
     * Text being published, set at confirm time or restored from history; releaseListener reads it
     * after the asynchronous publish returns, so it must not change in between.
     */
    private String content;
    /**
     * Built once by initPhone; each entry's position (0-9) names the user-info field it came from
     * and is the suffix of its "phone_" preference key.
     */
    private List<PhoneInfo> phoneList = new ArrayList<>();
    private PhoneAdapter phoneAdapter;

    /**
     * Both popups are created lazily on the first tap of their anchor and then reused, shown or
     * dismissed on later taps.
     */
    private PopupWindow mPopupWindowInterval;
    private PopupWindow mPopupWindowTime;
    //数据源
    private List<IntervaInfo> intervalList = new ArrayList<>();
    private List<IntervaInfo> timeList = new ArrayList<>();
    //重发区间
    private int repeatInterval;
    //重发次数
    private int repeatCount;
    //重发间隔描述
    private String intervalDes = "不自动重发";
    //重发次数描述
    private String timeDes = "请选择";
    /**
     * Category code sent as cat: 2 for tvPx (the default), 3 for tvSh, 5 for tvCy, kept in step
     * with the tabs by selectTab.
     */
    private int sendType = 2;
    //付款方式
    private String payType = "0";
    //主号码是否缺失
    private boolean primaryPhoneMissing = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews also restores saved resend settings and selected phones, so by the time the
        // screen shows, the fields reflect the last publish that had auto-resend on.
        initViews();
    }

    private void initViews() {
        ((ReleaseInfoViewFinder) viewFinder).ivBack.setOnClickListener(this);
        ((ReleaseInfoViewFinder) viewFinder).tvPx.setOnClickListener(this);
        ((ReleaseInfoViewFinder) viewFinder).tvSh.setOnClickListener(this);
        ((ReleaseInfoViewFinder) viewFinder).tvCy.setOnClickListener(this);
        ((ReleaseInfoViewFinder) viewFinder).tvPayType.setOnClickListener(this);
        ((ReleaseInfoViewFinder) viewFinder).tvInterval.setOnClickListener(this);
        ((ReleaseInfoViewFinder) viewFinder).tvTime.setOnClickListener(this);
        ((ReleaseInfoViewFinder) viewFinder).tvCofirm.setOnClickListener(this);
        ((ReleaseInfoViewFinder) viewFinder).tvHistory.setOnClickListener(this);
        gson = new Gson();
        // Contact numbers are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        ((ReleaseInfoViewFinder) viewFinder).recyclerViewPhone.setLayoutManager(gridLayoutManager);
        phoneAdapter = new PhoneAdapter(R.layout.layout_phone_item, phoneList, this);
        ((ReleaseInfoViewFinder) viewFinder).recyclerViewPhone.setAdapter(phoneAdapter);
        //初始化联系电话
        initPhone();
        // Tapping a contact toggles whether it is included in the published number list.
        phoneAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Guards the empty list left when no user info was found.
                if (phoneList.size() == 0) {
                    return;
                }
                PhoneInfo info = phoneList.get(position);
                // When phone1 exists it sits at index 0, is preselected and cannot be toggled;
                // only when it is missing can index 0 be changed. Example: phone1 and mobile1
                // present, tapping index 0 does nothing and tapping index 1 flips mobile1.
                if (primaryPhoneMissing) {
                    info.setSelected(!info.isSelected());
                } else if (position != 0) {
                    info.setSelected(!info.isSelected());
                }
                // Hands the mutated list back so the adapter redraws the new selection states.
                phoneAdapter.setPhoneList(phoneList);
            }
        });
        //初始化popuwindow
        initPopuWindow();
        //装载发布方式
        selectTab(2, true, false, false, ((ReleaseInfoViewFinder) viewFinder).tvPx, ((ReleaseInfoViewFinder) viewFinder).tvSh, ((ReleaseInfoViewFinder) viewFinder).tvCy);
    }

    @Override
    public void onClick(View view) {
        // The interval and time cases close each other's popup first, so at most one of them is
        // open at a time.
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.tv_cofirm: {
                // The description is required; whitespace-only text counts as empty.
                content = ((ReleaseInfoViewFinder) viewFinder).etDes.getText().toString().trim();
                if (StringUtils.isSpace(content)) {
                    showToast("请填写发布内容");
                    return;
                }
                // Joins every selected, non-blank number followed by a comma, e.g. "111,222,"; the
                // trailing comma is stripped later.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < phoneList.size(); i++) {
                    PhoneInfo phoneInfo = phoneList.get(i);
                    if (!StringUtils.isSpace(phoneInfo.getPhone())) {
                        if (phoneInfo.isSelected()) {
                            stringBuilder.append(phoneInfo.getPhone()).append(",");
                        }
                    }
                }
                // An empty builder means no number is selected.
                if (StringUtils.isSpace(stringBuilder.toString())) {
                    showToast("联系电话不能为空！");
                    return;
                }
                // Box count is required and must be above zero; freight is optional, but when
                // filled in it must also be above zero.
                String num = ((ReleaseInfoViewFinder) viewFinder).tvBoxNum.getText().toString().trim();
                String yunfei = ((ReleaseInfoViewFinder) viewFinder).tvPrice.getText().toString().trim();
                //校验箱量
                if (!StringUtils.isSpace(num)) {
                    BigDecimal bigDecimal1 = new BigDecimal(num);
                    if (bigDecimal1.compareTo(BigDecimal.ZERO) <= 0) {
                        showToast("箱量必须大于0");
                        return;
                    }
                } else {
                    showToast("箱量必须大于0");
                    return;
                }
                //校验运费
                if (!StringUtils.isSpace(yunfei)) {
                    BigDecimal bigDecimal2 = new BigDecimal(yunfei);
                    if (bigDecimal2.compareTo(BigDecimal.ZERO) <= 0) {
                        showToast("运费必须大于0");
                        return;
                    }
                }
                // Drops the trailing comma, so "111,222," becomes "111,222"; the check above
                // guarantees at least one character is present.
                String tel = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                // Preferences are written only when auto-resend is on. markPhoneSelected only adds
                // keys, so positions marked on earlier publishes stay marked until
                // clearPublishPrefs wipes the file on a publish without resend.
                if (repeatInterval > 0) {
                    //记录选中的联系电话
                    for (int i = 0; i < phoneList.size(); i++) {
                        PhoneInfo phoneInfo = phoneList.get(i);
                        if (phoneInfo.isSelected()) {
                            markPhoneSelected(phoneInfo.getPosition());
                        }
                    }
                    // The last argument selects the key pair: 0 for interval, 1 for count. Each
                    // value is stored with its label so the label can be shown again on the next
                    // launch.
                    saveSetting(repeatInterval, intervalDes, 0);
                    saveSetting(repeatCount, timeDes, 1);
                } else {
                    //清除上次缓存
                    clearPublishPrefs();
                }
                //组装数据
                SendBoxRequestBean requestBean = new SendBoxRequestBean();
                // Assembles the request from the state fields set by the tabs, popups and pay-type
                // dialog.
                requestBean.setCat(sendType);
                requestBean.setRepeatInterva(repeatInterval);
                requestBean.setRepeatCount(repeatCount);
                requestBean.setContent(content);
                if (!StringUtils.isSpace(num)) {
                    requestBean.setNum(Integer.parseInt(num));
                }
                // Blank freight is sent as an empty string, not omitted.
                if (!StringUtils.isSpace(yunfei)) {
                    requestBean.setYunfei(yunfei);
                } else {
                    requestBean.setYunfei("");
                }
                // payType holds the code of the chosen pay option, "0" unless changed.
                requestBean.setIsSettleCarriage(Integer.parseInt(payType));
                // Each submission gets a fresh random sequence number, so tapping confirm twice
                // produces two distinct requests.
                requestBean.setSequenceNo(UUID.randomUUID().toString());
                requestBean.setTelMsg(tel);
                // The loading indicator is hidden by releaseListener in both its success and error
                // paths.
                showLoading();
                messageCore.releaseInformation(requestBean, releaseListener);
                break;
            }
            case R.id.tv_cy: {
                selectTab(5, false, false, true, ((ReleaseInfoViewFinder) viewFinder).tvCy, ((ReleaseInfoViewFinder) viewFinder).tvSh, ((ReleaseInfoViewFinder) viewFinder).tvPx);
                break;
            }
            case R.id.tv_history: {
                // onActivityResult checks only the result code, not this request code 1400.
                startActivityForResult(new Intent(this, ReleaseHistoryActivity.class), 1400);
                break;
            }
            case R.id.tv_interval: {
                // A second tap on the same anchor hides its open popup, acting as a toggle.
                if (mPopupWindowTime != null && mPopupWindowTime.isShowing()) {
                    mPopupWindowTime.dismiss();
                }
                if (mPopupWindowInterval != null) {
                    if (mPopupWindowInterval.isShowing()) {
                        mPopupWindowInterval.dismiss();
                    } else {
                        mPopupWindowInterval.showAsDropDown(((ReleaseInfoViewFinder) viewFinder).tvInterval);
                    }
                } else {
                    // First tap creates the popup; later taps reuse it.
                    showIntervalPopup();
                }
                break;
            }
            case R.id.tv_payType: {
                // A new dialog is built on every tap, so its initial selection is always the first
                // option rather than the current payType.
                createPayTypeDialog().show();
                break;
            }
            case R.id.tv_px: {
                selectTab(2, true, false, false, ((ReleaseInfoViewFinder) viewFinder).tvPx, ((ReleaseInfoViewFinder) viewFinder).tvSh, ((ReleaseInfoViewFinder) viewFinder).tvCy);
                break;
            }
            case R.id.tv_sh: {
                selectTab(3, false, true, false, ((ReleaseInfoViewFinder) viewFinder).tvSh, ((ReleaseInfoViewFinder) viewFinder).tvPx, ((ReleaseInfoViewFinder) viewFinder).tvCy);
                break;
            }
            case R.id.tv_time: {
                if (mPopupWindowInterval != null && mPopupWindowInterval.isShowing()) {
                    mPopupWindowInterval.dismiss();
                }
                if (mPopupWindowTime != null) {
                    if (mPopupWindowTime.isShowing()) {
                        mPopupWindowTime.dismiss();
                    } else {
                        mPopupWindowTime.showAsDropDown(((ReleaseInfoViewFinder) viewFinder).tvTime);
                    }
                } else {
                    showTimePopup();
                }
                break;
            }
        }
    }

    /**
     * Sets sendType and the selected state of all three tabs. The caller must pass the tab
     * matching cat as selectedTab and the boolean flags to match, because the backgrounds are set
     * only from the TextView arguments.
     */
    private void selectTab(int cat, boolean pxSelected, boolean shSelected, boolean cySelected, TextView selectedTab, TextView unSelected1, TextView unSelected2) {
        this.sendType = cat;
        ((ReleaseInfoViewFinder) viewFinder).tvPx.setSelected(pxSelected);
        ((ReleaseInfoViewFinder) viewFinder).tvSh.setSelected(shSelected);
        ((ReleaseInfoViewFinder) viewFinder).tvCy.setSelected(cySelected);
        selectedTab.setBackgroundResource(R.drawable.shape_selected);
        unSelected1.setBackgroundResource(R.drawable.shape_unselected);
        unSelected2.setBackgroundResource(R.drawable.shape_unselected);
    }

    /**
     * Adds up to ten entries in a fixed order: phone1-4, mobile1-4, full name, company name, with
     * positions 0-9. Blank fields are skipped, so list index and position differ whenever
     * something is missing. If no user info exists, the method returns before the adapter is given
     * any list.
     */
    private void initPhone() {
        UserInfoModel infoModel = UserInfoModel.getUseInfo();
        if (infoModel == null) {
            return;
        }
        if (!StringUtils.isSpace(infoModel.getPhone1())) {
            PhoneInfo phoneInfo = new PhoneInfo(infoModel.getPhone1());
            phoneInfo.setSelected(true);
            phoneInfo.setPosition(0);
            phoneList.add(phoneInfo);
        } else {
            // Recording this lets the click handler allow toggling the first entry, which is then
            // not phone1.
            primaryPhoneMissing = true;
        }
        if (!StringUtils.isSpace(infoModel.getPhone2())) {
            PhoneInfo phoneInfo = new PhoneInfo(infoModel.getPhone2());
            phoneInfo.setPosition(1);
            phoneList.add(phoneInfo);
        }
        if (!StringUtils.isSpace(infoModel.getPhone3())) {
            PhoneInfo phoneInfo = new PhoneInfo(infoModel.getPhone3());
            phoneInfo.setPosition(2);
            phoneList.add(phoneInfo);
        }
        if (!StringUtils.isSpace(infoModel.getPhone4())) {
            PhoneInfo phoneInfo = new PhoneInfo(infoModel.getPhone4());
            phoneInfo.setPosition(3);
            phoneList.add(phoneInfo);
        }
        if (!StringUtils.isSpace(infoModel.getMobile1())) {
            PhoneInfo phoneInfo = new PhoneInfo(infoModel.getMobile1());
            phoneInfo.setPosition(4);
            phoneList.add(phoneInfo);
        }
        if (!StringUtils.isSpace(infoModel.getMobile2())) {
            PhoneInfo phoneInfo = new PhoneInfo(infoModel.getMobile2());
            phoneInfo.setPosition(5);
            phoneList.add(phoneInfo);
        }
        if (!StringUtils.isSpace(infoModel.getMobile3())) {
            PhoneInfo phoneInfo = new PhoneInfo(infoModel.getMobile3());
            phoneInfo.setPosition(6);
            phoneList.add(phoneInfo);
        }
        if (!StringUtils.isSpace(infoModel.getMobile4())) {
            PhoneInfo phoneInfo = new PhoneInfo(infoModel.getMobile4());
            phoneInfo.setPosition(7);
            phoneList.add(phoneInfo);
        }
        if (!StringUtils.isSpace(infoModel.getFullName())) {
            PhoneInfo phoneInfo = new PhoneInfo(infoModel.getFullName());
            phoneInfo.setPosition(8);
            phoneList.add(phoneInfo);
        }
        if (!StringUtils.isSpace(infoModel.getCompanyName())) {
            PhoneInfo phoneInfo = new PhoneInfo(infoModel.getCompanyName());
            phoneInfo.setPosition(9);
            phoneList.add(phoneInfo);
        }
        //判断之前缓存的号码是否在当前数据源中
        if (phoneList.size() > 0) {
            for (int i = 0; i < phoneList.size(); i++) {
                int j = getPhoneSavedPosition(phoneList.get(i).getPosition());
                if (phoneList.get(i).getPosition() == j) {
                    phoneList.get(i).setSelected(true);
                }
            }
        }
        // The adapter gets the same list instance that the click handler later mutates.
        phoneAdapter.setList(phoneList);
    }

    /**
     * Only option "0" can be applied. Picking option 1 or 2 shows a toast and leaves payType and
     * the label unchanged.
     */
    private wheel.picker.core.dialog.LinkagePickerDialog createPayTypeDialog() {
        wheel.picker.core.dialog.LinkagePickerDialog dialog = new wheel.picker.core.dialog.LinkagePickerDialog<>(this);
        dialog.show();
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", new wheel.picker.core.dialog.LinkagePickerDialog.OnConfirmListener<ListItem, ListItem, ListItem, ListItem, ListItem>() {
            @Override
            public boolean onConfirm(View v, ListItem item1, ListItem item2, ListItem item3, ListItem item4, ListItem item5) {
                if ("1".equals(item1.getSubtitle()) || "2".equals(item1.getSubtitle())) {
                    showToast("请联系平台，开通支付方式");
                } else {
                    String title = item1.getTitle();
                    payType = item1.getSubtitle();
                    ((ReleaseInfoViewFinder) viewFinder).tvPayType.setText(title);
                }
                return false;
            }
        });
        // Only the first picker column is filled; the other four are null.
        dialog.setItems(buildPayTypes(), null, null, null, null);
        dialog.setSelection(0, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * Each title is the label shown in the picker and in tvPayType; each subtitle is the code
     * stored in payType and parsed to an int at confirm time.
     */
    private ListItem[] buildPayTypes() {
        return new ListItem[]{
                new ListItem("线下支付", "0"),
                new ListItem("线上支付", "1"),
                new ListItem("平台支付", "2"),
        };
    }

    //重发间隔
    private void showIntervalPopup() {
        // Width follows the anchor view, so both popups line up exactly under the text they belong
        // to.
        mPopupWindowInterval = new PopupWindow(intervalView, ((ReleaseInfoViewFinder) viewFinder).tvInterval.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindowInterval.setOutsideTouchable(true);
        mPopupWindowInterval.showAsDropDown(((ReleaseInfoViewFinder) viewFinder).tvInterval);
    }

    //重发次数
    private void showTimePopup() {
        mPopupWindowTime = new PopupWindow(timeView, ((ReleaseInfoViewFinder) viewFinder).tvTime.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindowTime.setOutsideTouchable(true);
        mPopupWindowTime.showAsDropDown(((ReleaseInfoViewFinder) viewFinder).tvTime);
    }

    private View intervalView;
    private View timeView;

    /**
     * Fills both option lists, builds each popup's RecyclerView with a click handler that writes
     * the chosen id and label into the resend fields, then loads the saved defaults. Each
     * IntervaInfo id is the number sent as repeatInterval or repeatCount, and its content is the
     * label shown.
     */
    private void initPopuWindow() {
        //初始化数据源
        intervalList.add(new IntervaInfo(0, "不自动重发"));
        intervalList.add(new IntervaInfo(3, "每3分钟重发一次"));
        intervalList.add(new IntervaInfo(5, "每5分钟重发一次"));
        intervalList.add(new IntervaInfo(10, "每10分钟重发一次"));
        intervalList.add(new IntervaInfo(20, "每20分钟重发一次"));
        intervalList.add(new IntervaInfo(30, "每30分钟重发一次"));
        intervalList.add(new IntervaInfo(60, "每60分钟重发一次"));

        timeList.add(new IntervaInfo(3, "一共重发3次"));
        timeList.add(new IntervaInfo(4, "一共重发4次"));
        timeList.add(new IntervaInfo(5, "一共重发5次"));
        timeList.add(new IntervaInfo(6, "一共重发6次"));
        timeList.add(new IntervaInfo(7, "一共重发7次"));
        timeList.add(new IntervaInfo(8, "一共重发8次"));
        timeList.add(new IntervaInfo(9, "一共重发9次"));
        timeList.add(new IntervaInfo(10, "一共重发10次"));
        timeList.add(new IntervaInfo(15, "一共重发15次"));
        timeList.add(new IntervaInfo(20, "一共重发20次"));
        //初始化popuwindow视图
        intervalView = getLayoutInflater().inflate(R.layout.layout_popuwindow_interval, null);
        RecyclerView recyclerViewInterval = intervalView.findViewById(R.id.recyclerview_inteval);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewInterval.addItemDecoration(new SpaceItemDecoration(3, 1));
        recyclerViewInterval.setLayoutManager(linearLayoutManager);
        recyclerViewInterval.setAdapter(new IntervalAdapter(R.layout.layout_item, intervalList));
        ((com.chad.library.adapter.base.BaseQuickAdapter) recyclerViewInterval.getAdapter()).setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position comes straight from the adapter, and the adapter was built over
                // intervalList, so the index matches.
                IntervaInfo intervaInfo = intervalList.get(i);
                ((ReleaseInfoViewFinder) viewFinder).tvInterval.setText(intervaInfo.getContent());
                intervalDes = intervaInfo.getContent();
                repeatInterval = intervaInfo.getId();
                // Choosing the id 0 option turns resend off: the count is zeroed and its label
                // reset, so no stale count is sent with a zero interval.
                if (repeatInterval == 0) {
                    repeatCount = 0;
                    ((ReleaseInfoViewFinder) viewFinder).tvTime.setText("请选择");
                }
                mPopupWindowInterval.dismiss();
            }
        });
        timeView = getLayoutInflater().inflate(R.layout.layout_popuwindow_time, null);
        RecyclerView recyclerViewTime = timeView.findViewById(R.id.recyclerview_time);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewTime.addItemDecoration(new SpaceItemDecoration(3, 1));
        recyclerViewTime.setLayoutManager(linearLayoutManager2);
        recyclerViewTime.setAdapter(new IntervalAdapter(R.layout.layout_item, timeList));
        ((com.chad.library.adapter.base.BaseQuickAdapter) recyclerViewTime.getAdapter()).setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The chosen id becomes repeatCount; timeDes keeps the label so it can be saved.
                IntervaInfo intervaInfo = timeList.get(i);
                ((ReleaseInfoViewFinder) viewFinder).tvTime.setText(intervaInfo.getContent());
                timeDes = intervaInfo.getContent();
                repeatCount = intervaInfo.getId();
                mPopupWindowTime.dismiss();
            }
        });
        //初始默认值
        String des1 = getSavedDes(0);
        intervalDes = des1;
        ((ReleaseInfoViewFinder) viewFinder).tvInterval.setText(des1);
        repeatInterval = getSavedValue(0);
        String des2 = getSavedDes(1);
        timeDes = des2;
        ((ReleaseInfoViewFinder) viewFinder).tvTime.setText(des2);
        repeatCount = getSavedValue(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is handled, whatever the request code.
        if (resultCode == RESULT_OK) {
            String content = data.getStringExtra("content");
            if (!StringUtils.isSpace(content)) {
                // Expects "type,text". Example: "3,hello" sets sendType 3, selects tvSh and fills
                // in "hello". Only the part between the first and second comma becomes the text.
                String typeCode = content.split(",")[0];
                this.sendType = Integer.parseInt(typeCode);
                // For a code other than 2, 3 or 5, sendType still takes the new value but the tab
                // highlight stays unchanged.
                if (sendType == 2) {
                    selectTab(2, true, false, false, ((ReleaseInfoViewFinder) viewFinder).tvPx, ((ReleaseInfoViewFinder) viewFinder).tvSh, ((ReleaseInfoViewFinder) viewFinder).tvCy);
                } else if (sendType == 3) {
                    selectTab(3, false, true, false, ((ReleaseInfoViewFinder) viewFinder).tvSh, ((ReleaseInfoViewFinder) viewFinder).tvPx, ((ReleaseInfoViewFinder) viewFinder).tvCy);
                } else if (sendType == 5) {
                    selectTab(5, false, false, true, ((ReleaseInfoViewFinder) viewFinder).tvCy, ((ReleaseInfoViewFinder) viewFinder).tvSh, ((ReleaseInfoViewFinder) viewFinder).tvPx);
                }
                String des = content.split(",")[1];
                ((ReleaseInfoViewFinder) viewFinder).etDes.setText(des);
                // Kept in step with the edit box so the field matches what is shown.
                this.content = des;
            }
        }
    }

    /**
     * A successful publish immediately records the content and category (as a string) through
     * inserRecord. The form is cleared only in insertRecordListener, so it stays filled when the
     * publish fails.
     */
    private ActionListener<List> releaseListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list) {
            hideLoading();
            showToast("发布成功");
            messageCore.inserRecord(content, sendType + "", insertRecordListener);
        }

        @Override
        public void onError(int code, String msg) {
            hideLoading();
            showToast(msg);
        }
    };

    /**
     * Clearing happens only after the record call. Success clears content, description and
     * freight; error clears only freight. Box count and selected phones are kept in both cases.
     */
    private ActionListener<List> insertRecordListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list) {
            hideLoading();
            content = "";
            ((ReleaseInfoViewFinder) viewFinder).etDes.setText("");
            ((ReleaseInfoViewFinder) viewFinder).tvPrice.setText("");
        }

        @Override
        public void onError(int code, String msg) {
            hideLoading();
            ((ReleaseInfoViewFinder) viewFinder).tvPrice.setText("");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 保存选择的重发设置
     *
     * @param time
     */
    private void saveSetting(int time, String des, int last_page) {
        SharedPreferences sp = getSharedPreferences("publish_phone" + LoginModel.getUids(), MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (last_page == 0) {
            editor.putInt("interval", time);
            editor.putString("intervalDes", des);
        } else {
            editor.putInt("time", time);
            editor.putString("timeDes", des);
        }
        editor.commit();
    }

    /**
     * Defaults match the field initializers of intervalDes and timeDes, so an empty file gives the
     * same labels as a first launch.
     */
    private String getSavedDes(int last_page) {
        SharedPreferences sp = getSharedPreferences("publish_phone" + LoginModel.getUids(), MODE_PRIVATE);
        if (last_page == 0) {
            return sp.getString("intervalDes", "不自动重发");
        } else {
            return sp.getString("timeDes", "请选择");
        }
    }

    /**
     * Returns 0 for either key when nothing is saved, which the interval handler treats as "no
     * resend".
     */
    private int getSavedValue(int last_page) {
        SharedPreferences sp = getSharedPreferences("publish_phone" + LoginModel.getUids(), MODE_PRIVATE);
        if (last_page == 0) {
            return sp.getInt("interval", 0);
        } else {
            return sp.getInt("time", 0);
        }
    }

    /**
     * Marks one position as selected; keys are only ever set to true here and are removed only by
     * clearPublishPrefs.
     */
    private void markPhoneSelected(int position) {
        SharedPreferences sp = getSharedPreferences("publish_phone" + LoginModel.getUids(), MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("phone_" + position, true);
        editor.commit();
    }

    /**
     * Wipes the whole per-user file: interval, count, labels and every phone_ key. The next launch
     * therefore opens with resend off and only phone1 preselected.
     */
    private void clearPublishPrefs() {
        SharedPreferences sp = getSharedPreferences("publish_phone" + LoginModel.getUids(), MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Maps a stored flag back to its position so initPhone can compare it with the entry's
     * position; returns -1 when the key is absent.
     */
    private int getPhoneSavedPosition(int position) {
        SharedPreferences sp = getSharedPreferences("publish_phone" + LoginModel.getUids(), MODE_PRIVATE);
        boolean isExist = sp.getBoolean("phone_" + position, false);
        if (isExist) {
            return position;
        }
        return -1;
    }

    private Gson gson;
}
