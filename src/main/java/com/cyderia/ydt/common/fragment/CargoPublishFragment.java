/*
 * Lets the user compose an offline cargo message and submit it through
 * messageCore.createOfflineMessage. Alongside the text, the form holds a message type, selected
 * contact phones and a repeat interval and count. The phone list is built from UserInfoModel, and
 * a list of the latest five offline messages can refill the form when a row is tapped. Per-user
 * SharedPreferences files keep the selected phone positions, the repeat settings and the last
 * message type, and submitting writes them back. All setup runs in initViews from
 * onActivityCreated, and each request's progress indicator is hidden in its listener.
 */
package com.cyderia.ydt.common.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CargoOrderInfo;
import com.cyderia.data.module.IntervaInfo;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.PhoneInfo;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.reqeuest.CargoOrderRequestBean;
import com.cyderia.data.module.reqeuest.CargoPublishRequestBean;
import com.cyderia.ydt.common.adapter.CargoSelectAdapter;
import com.cyderia.ydt.common.adapter.IntervalAdapter;
import com.cyderia.ydt.common.adapter.PhoneAdapter;
import com.cyderia.ydt.common.mapping.BusinessType;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles taps on the history, interval, count, message type and confirm labels itself through
 * onClick, and keeps the form state in the fields below between taps.
 */
public class CargoPublishFragment extends BaseFragment<CargoPublishViewFinder> implements View.OnClickListener {
    @AutoCreate
    public MessageCore messageCore;
    private List<PhoneInfo> phoneList = new ArrayList<>();
    private PhoneAdapter phoneAdapter;
    private Gson gson;
    private View intervalPopupView;
    private View timePopupView;
    private PopupWindow intervalPopup;
    private PopupWindow timePopup;
    private List<IntervaInfo> intervalList = new ArrayList<>();
    private List<IntervaInfo> timeList = new ArrayList<>();
    /**
     * Holds the id of the chosen IntervaInfo: 1 means no repeat, otherwise the number of minutes,
     * for example 10 for every ten minutes. It is sent as repeatInterval.
     */
    private int repeatIntervalId = 0; //重发间隔id
    /**
     * Holds the id of the chosen count entry, for example 5 for five repeats, and is forced to 1
     * when the interval id is 1.
     */
    private int repeatCount = 0; //重发次数id
    private String intervalDes = "不自动重发";
    private String timeDes = "请选择";
    private int messageType; //信息类型
    private String publishContent; //发布内容
    /**
     * Set by loadPhoneList when phone1 is blank. In that case list index 0 is not phone1, so the
     * first item may be toggled like the others.
     */
    private boolean phone1Missing = false;  //判断用户是否填写第一个联系电话
    /**
     * Type 2 matches the second picker name, since picker index i maps to type i + 1 for the first
     * four names.
     */
    private int defaultMsgType = 2;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> msgTypePicker;
    /**
     * Picker order decides the type code: indexes 0 to 3 give types 1 to 4, and the last name
     * gives type 6.
     */
    private String[] msgTypeNames = new String[]{"进口", "出口", "散货", "广告", "短驳"};
    private List<String> msgTypeList = new ArrayList<>();
    /**
     * Sent as hideFlag. It becomes 0 only when a selected entry of phone type 2 is seen during
     * submit, and it stays at its last value between submits.
     */
    private int hideFlag = 1;
    private CargoSelectAdapter historyAdapter;
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Starts true, so the history list is visible and its first tap collapses it.
     */
    private boolean historyExpanded = true;
    /**
     * After a successful publish the text box is cleared, and the type label is reset from
     * preferences, which the submit has just saved. The history is then reloaded so the new
     * message appears.
     */
    private ActionListener<String> createMessageListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String s) {
            hideProgress();

            showToast("发布成功");
            finder.etDes.setText("");
            refreshMsgTypeText();
            loadOfflineHistory();
        }

        @Override
        public void onError(int code, String message) {
            hideProgress();
            showToast(message);
        }
    };
    /**
     * On success both publishContent and the text box are emptied. Errors only hide the progress
     * indicator and show no toast.
     */
    private ActionListener<List> clearDescListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list) {
            hideProgress();
            publishContent = "";
            finder.etDes.setText("");
        }

        @Override
        public void onError(int code, String message) {
            hideProgress();
        }
    };
    /**
     * Replaces the history adapter's data with the returned page, which holds at most five orders
     * given the request built in loadOfflineHistory.
     */
    private ActionListener<List<CargoOrderInfo>> historyListener = new ActionListener<List<CargoOrderInfo>>() {
        @Override
        public void onSuccess(List<CargoOrderInfo> orderList) {
            hideProgress();
            historyAdapter.setNewInstance(orderList);
        }

        @Override
        public void onError(int code, String message) {
            hideProgress();
            showToast(message);
        }
    };

    /**
     * All view setup happens after the base class has run, once for each activity creation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        gson = new Gson();
        finder.tvInterval.setOnClickListener(this);
        finder.tvTime.setOnClickListener(this);
        finder.tvCofirm.setOnClickListener(this);
        finder.tvHistory.setOnClickListener(this);
        finder.tvMsgType.setOnClickListener(this);
        finder.tvHistory.setOnClickListener(this);

        // Provisional only: refreshMsgTypeText further down replaces both the type and the label
        // with the saved value.
        messageType = defaultMsgType;
        finder.tvMsgType.setText("出口");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        finder.recyclerViewPhone.setLayoutManager(gridLayoutManager);
        phoneAdapter = new PhoneAdapter(R.layout.layout_phone_item, phoneList, getActivity());
        finder.recyclerViewPhone.setAdapter(phoneAdapter);
        // Must run after phoneAdapter is assigned, because loadPhoneList ends by calling
        // phoneAdapter.setList.
        loadPhoneList();

        phoneAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Guards against a tap arriving while the list is empty.
                if (phoneList.size() == 0) {
                    return;
                }
                PhoneInfo info = phoneList.get(position);
                // When phone1 exists it sits at index 0 and always stays selected, so only other
                // rows toggle. Without phone1, every row toggles.
                if (phone1Missing) {
                    info.setSelected(!info.isSelected());
                } else {
                    if (position != 0) {
                        info.setSelected(!info.isSelected());
                    }
                }
                phoneAdapter.setPhoneList(phoneList);
            }
        });
        initIntervalOptions();
        initMsgTypePicker();
        refreshMsgTypeText();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        finder.recyclerHistory.addItemDecoration(new SpaceItemDecoration(30, 1));
        finder.recyclerHistory.setLayoutManager(layoutManager);
        // Starts with no data; historyListener fills it when the request returns.
        historyAdapter = new CargoSelectAdapter(getActivity(), R.layout.layout_cargo_pub_history_item, null);
        finder.recyclerHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped order's text and type into the form, then marks only that row
                // as chosen and redraws the list.
                List<CargoOrderInfo> adapterList = adapter.getData();
                if (adapterList == null) {
                    return;
                }
                if (adapterList.size() == 0) {
                    return;
                }
                CargoOrderInfo info = adapterList.get(position);
                finder.etDes.setText(info.getProcessMessage()); //填充描述
                finder.tvMsgType.setText(BusinessType.getTypeName(info.getMessageType()));
                messageType = info.getMessageType();
                for (int i = 0; i < adapterList.size(); i++) {
                    if (i == position)
                        adapterList.get(i).setChoose(true);
                    else
                        adapterList.get(i).setChoose(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        loadOfflineHistory();
    }

    /**
     * Reads the saved type (2 when none is stored) so the form opens with the type that was last
     * published.
     */
    private void refreshMsgTypeText() {
        messageType = getSavedMsgType();
        finder.tvMsgType.setText(BusinessType.getTypeName(messageType));
    }

    /**
     * Requests page 1 with 5 items and order status -1. The progress shown here is hidden by
     * historyListener on success or error.
     */
    private void loadOfflineHistory() {
        showProgress();
        CargoOrderRequestBean bean = new CargoOrderRequestBean();
        bean.setPage(1);
        bean.setNum(5);
        bean.setOrderStatus(-1);
        messageCore.offlineMessageList(bean, historyListener);
    }

    /**
     * Builds the wheel picker once. Choosing index 2 ("散货") gives type 3, and choosing index 4
     * ("短驳") gives type 6. The indexOf lookup equals options1 because the names are distinct.
     */
    private void initMsgTypePicker() {
        msgTypeList = Arrays.asList(msgTypeNames);
        msgTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                finder.tvMsgType.setText(msgTypeList.get(options1));
                if (msgTypeList.indexOf(msgTypeList.get(options1)) == msgTypeList.size() - 1)
                    messageType = 6;
                else messageType = msgTypeList.indexOf(msgTypeList.get(options1)) + 1;
            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the wheel's current position to onOptionsSelect above,
                        // which updates the label and messageType; cancel dismisses without
                        // calling it.
                        msgTypePicker.returnData();
                        msgTypePicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        msgTypePicker.dismiss();
                    }
                });
            }
        })
                .setLineSpacingMultiplier(2.2f)
                .isDialog(true)
                .setTextColorCenter(Color.parseColor("#333333"))
                .build();
        msgTypePicker.setPicker(msgTypeList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_history:
                // Expanding re-requests the five latest messages without showing progress, and
                // collapsing only hides the list.
                historyExpanded = !historyExpanded;
                if (historyExpanded) {
                    finder.tvHistory.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.pub_up), null);
                    CargoOrderRequestBean bean = new CargoOrderRequestBean();
                    bean.setPage(1);
                    bean.setNum(5);
                    bean.setOrderStatus(-1);
                    messageCore.offlineMessageList(bean, historyListener);
                } else {
                    finder.tvHistory.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.pub_down), null);
                }
                finder.recyclerHistory.setVisibility(historyExpanded ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_interval:
                // Closes the count dropdown first so that only one dropdown is open at a time.
                if (timePopup != null) {
                    if (timePopup.isShowing()) {
                        timePopup.dismiss();
                    }
                }
                // The popup is created on the first tap with the label's current width; later taps
                // toggle the same window.
                if (intervalPopup != null) {
                    if (intervalPopup.isShowing()) {
                        intervalPopup.dismiss();
                    } else {
                        intervalPopup.showAsDropDown(finder.tvInterval);
                    }
                } else {
                    showIntervalPopup();
                }
                break;
            case R.id.tv_time:
                if (intervalPopup != null) {
                    if (intervalPopup.isShowing()) {
                        intervalPopup.dismiss();
                    }
                }
                if (timePopup != null) {
                    if (timePopup.isShowing()) {
                        timePopup.dismiss();
                    } else {
                        timePopup.showAsDropDown(finder.tvTime);
                    }
                } else {
                    showTimePopup();
                }
                break;
            case R.id.tv_msg_type:
                // Preselects wheel index messageType - 1, which reverses the mapping for types 1
                // to 4, for example type 2 selects index 1.
                msgTypePicker.setSelectOptions(messageType - 1);
                msgTypePicker.show();
                break;
            case R.id.tv_cofirm:
                //发车货源
                CargoPublishRequestBean bean = new CargoPublishRequestBean();
                // isSpace rejects both empty input and whitespace-only input after the trim.
                publishContent = finder.etDes.getText().toString().trim();
                if (StringUtils.isSpace(publishContent)) {
                    showToast("请填写发布内容");
                    return;
                }
                if (phoneList.size() == 0) {
                    showToast("联系电话不能为空！");
                    return;
                }

                // Passes once any selected entry is either type 0 with exactly 11 characters or
                // type 1 with at least 7. For example, a selected mobile "1380000" (7 characters)
                // alone fails, while a selected landline of the same length passes.
                boolean mobile = false;
                boolean phone = false;
                for(PhoneInfo phoneInfo:phoneList){
                    if(!phoneInfo.isSelected()){
                        continue;
                    }

                    if(phoneInfo.getPhoneType()==0&&phoneInfo.getPhone().length()==11){
                        mobile = true;
                        phone = false;
                        break;
                    }
                    if(phoneInfo.getPhoneType()==1&&phoneInfo.getPhone().length()>=7){
                        mobile = false;
                        phone = true;
                        break;
                    }
                }

                if(!mobile&&!phone){
                    showToast("联系方式不合法，请重新选择");
                    return;
                }

                // Routes each selected entry into a bean slot by its stored position: positions 0
                // to 3 become phone1 to phone4 and positions 4 to 7 become mobile1 to mobile4.
                // Unselected entries leave their slot unset.
                for (int i = 0; i < phoneList.size(); i++) {
                    PhoneInfo info = phoneList.get(i);
                    if (info.getPhoneType() == 0) {
                        if (info.getPosition() == 4 && info.isSelected()) {
                            bean.setMobile1(info.getPhone());
                        } else if (info.getPosition() == 5 && info.isSelected()) {
                            bean.setMobile2(info.getPhone());
                        } else if (info.getPosition() == 6 && info.isSelected()) {
                            bean.setMobile3(info.getPhone());
                        } else if (info.getPosition() == 7 && info.isSelected()) {
                            bean.setMobile4(info.getPhone());
                        }
                    } else if (info.getPhoneType() == 1) {
                        if (info.getPosition() == 0 && info.isSelected()) {
                            bean.setPhone1(info.getPhone());
                        } else if (info.getPosition() == 1 && info.isSelected()) {
                            bean.setPhone2(info.getPhone());
                        } else if (info.getPosition() == 2 && info.isSelected()) {
                            bean.setPhone3(info.getPhone());
                        } else if (info.getPosition() == 3 && info.isSelected()) {
                            bean.setPhone4(info.getPhone());
                        }
                    } else if (info.getPhoneType() == 2) {
                        if (info.isSelected()) {
                            hideFlag = 0;
                        } else {
                            hideFlag = 1;
                        }
                    }
                }
                // Stores a true mark for each selected position; this loop writes no false values.
                for (int i = 0; i < phoneList.size(); i++) {
                    PhoneInfo info = phoneList.get(i);
                    if (info.isSelected()) {
                        markPhoneSelected(info.getPosition());
                    }
                }
                // Repeat settings and the message type are persisted before the request, so they
                // are kept even if the publish fails.
                saveRepeatSetting(repeatIntervalId, intervalDes, 0);
                saveRepeatSetting(repeatCount, timeDes, 1);

                bean.setHideFlag(hideFlag);
                // Saved here so that refreshMsgTypeText, called on success, shows the type just
                // used.
                saveMsgType(messageType);
                bean.setMessage(publishContent);
                bean.setRepeatInterval(repeatIntervalId);
                bean.setRepeatCount(repeatCount);
                bean.setMessageType(messageType);
                // Hidden again by createMessageListener on success or error.
                showProgress();
                messageCore.createOfflineMessage(bean, createMessageListener);
                break;
        }
    }

    /**
     * With no user info the list stays empty and the adapter is not updated; submit then stops
     * with the empty-phone toast.
     */
    private void loadPhoneList() {
        UserInfoModel infoModel = UserInfoModel.getUseInfo();
        if (infoModel == null) {
            return;
        }
        // Landlines phone1 to phone4 take positions 0 to 3 with type 1, and mobiles take positions
        // 4 to 7 with type 0. Slots for which StringUtils.isSpace returns true are left out, so list index and
        // position can differ.
        if (!StringUtils.isSpace(infoModel.getPhone1())) {
            PhoneInfo phone1 = new PhoneInfo(infoModel.getPhone1());
            phone1.setSelected(true);
            phone1.setPosition(0);
            phone1.setPhoneType(1);
            phoneList.add(phone1);
        } else {
            // Recorded so the first-row lock in the child-click handler applies only when phone1
            // really sits at index 0.
            phone1Missing = true;
        }

        if (!StringUtils.isSpace(infoModel.getPhone2())) {
            PhoneInfo phone2 = new PhoneInfo(infoModel.getPhone2());
            phone2.setPosition(1);
            phone2.setPhoneType(1);
            phone2.setSelected(true); //默认全部选中，只有电话1不能自己选择
            phoneList.add(phone2);
        }

        if (!StringUtils.isSpace(infoModel.getPhone3())) {
            PhoneInfo mobile1 = new PhoneInfo(infoModel.getPhone3());
            mobile1.setPosition(2);
            mobile1.setPhoneType(1);
            mobile1.setSelected(true);
            phoneList.add(mobile1);
        }

        if (!StringUtils.isSpace(infoModel.getPhone4())) {
            PhoneInfo mobile2 = new PhoneInfo(infoModel.getPhone4());
            mobile2.setPosition(3);
            mobile2.setPhoneType(1);
            mobile2.setSelected(true);
            phoneList.add(mobile2);
        }
        if (!StringUtils.isSpace(infoModel.getMobile1())) {
            PhoneInfo mobile3 = new PhoneInfo(infoModel.getMobile1());
            mobile3.setPosition(4);
            mobile3.setPhoneType(0);
            mobile3.setSelected(true);
            phoneList.add(mobile3);
        }
        if (!StringUtils.isSpace(infoModel.getMobile2())) {
            PhoneInfo mobile4 = new PhoneInfo(infoModel.getMobile2());
            mobile4.setPosition(5);
            mobile4.setPhoneType(0);
            mobile4.setSelected(true);
            phoneList.add(mobile4);
        }
        if (!StringUtils.isSpace(infoModel.getMobile3())) {
            PhoneInfo mobile5 = new PhoneInfo(infoModel.getMobile3());
            mobile5.setPosition(6);
            mobile5.setPhoneType(0);
            mobile5.setSelected(true);
            phoneList.add(mobile5);
        }
        if (!StringUtils.isSpace(infoModel.getMobile4())) {
            PhoneInfo mobile6 = new PhoneInfo(infoModel.getMobile4());
            mobile6.setPosition(7);
            mobile6.setPhoneType(0);
            mobile6.setSelected(true);
            phoneList.add(mobile6);
        }
        // getSelectedPhonePosition returns the position itself when a mark is stored and -1
        // otherwise, so the comparison holds only for marked positions.
        if (phoneList.size() > 0) {
            for (int i = 0; i < phoneList.size(); i++) {
                int savePosition = getSelectedPhonePosition(phoneList.get(i).getPosition());
                if (phoneList.get(i).getPosition() == savePosition) {
                    phoneList.get(i).setSelected(true); //设置默认值
                }
            }
        }

        phoneAdapter.setList(phoneList);
    }

    /**
     * The dropdown matches the label's width, wraps its content in height and closes on a touch
     * outside it.
     */
    private void showIntervalPopup() {
        intervalPopup = new PopupWindow(intervalPopupView, finder.tvInterval.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        intervalPopup.setOutsideTouchable(true);
        intervalPopup.showAsDropDown(finder.tvInterval);
    }

    /**
     * Same setup as the interval dropdown, anchored to the count label.
     */
    private void showTimePopup() {
        timePopup = new PopupWindow(timePopupView, finder.tvTime.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        timePopup.setOutsideTouchable(true);
        timePopup.showAsDropDown(finder.tvTime);
    }

    /**
     * 初始化重发次数和重发间隔
     */
    private void initIntervalOptions() {
        //重发间隔
        intervalList.add(new IntervaInfo(1, "不自动重发"));
        // Each id is the value sent to the server; for example, "每20分钟重发一次" sends 20.
        intervalList.add(new IntervaInfo(5, "每5分钟重发一次"));
        intervalList.add(new IntervaInfo(10, "每10分钟重发一次"));
        intervalList.add(new IntervaInfo(20, "每20分钟重发一次"));
        intervalList.add(new IntervaInfo(30, "每30分钟重发一次"));
        intervalList.add(new IntervaInfo(60, "每60分钟重发一次"));
        //重发次数
        timeList.add(new IntervaInfo(3, "一共重发3次"));
        timeList.add(new IntervaInfo(4, "一共重发4次"));
        timeList.add(new IntervaInfo(5, "一共重发5次"));
        timeList.add(new IntervaInfo(6, "一共重发6次"));
        timeList.add(new IntervaInfo(7, "一共重发7次"));
        timeList.add(new IntervaInfo(8, "一共重发8次"));
        timeList.add(new IntervaInfo(9, "一共重发9次"));
        timeList.add(new IntervaInfo(10, "一共重发10次"));
        timeList.add(new IntervaInfo(15, "一共重发15次"));

        // Both popup views are inflated here, but their PopupWindows are created only on first use
        // in onClick.
        intervalPopupView = getLayoutInflater().inflate(R.layout.layout_popuwindow_interval, null);
        RecyclerView intervalRecycler = (RecyclerView) intervalPopupView.findViewById(R.id.recyclerview_inteval);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        intervalRecycler.addItemDecoration(new SpaceItemDecoration(3, 1));
        intervalRecycler.setLayoutManager(layoutManager);
        intervalRecycler.setAdapter(new IntervalAdapter(R.layout.layout_item, intervalList));
        ((com.chad.library.adapter.base.BaseQuickAdapter) intervalRecycler.getAdapter()).setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                IntervaInfo intervaInfo = intervalList.get(position);
                finder.tvInterval.setText(intervaInfo.getContent());
                intervalDes = intervaInfo.getContent();
                repeatIntervalId = intervaInfo.getId();
                // Choosing no repeat (id 1) sets the count to 1 and resets the count label. Any
                // other interval resets the count to 3 with a matching label, whatever count was
                // shown before.
                if (repeatIntervalId == 1) {
                    repeatCount = 1;
                    timeDes = "请选择";
                    finder.tvTime.setText("请选择");
                } else {
                    repeatCount = 3;
                    timeDes = "一共重发3次";
                    finder.tvTime.setText("一共重发3次");
                }
                intervalPopup.dismiss();
            }
        });

        timePopupView = getLayoutInflater().inflate(R.layout.layout_popuwindow_time, null);
        RecyclerView timeRecycler = (RecyclerView) timePopupView.findViewById(R.id.recyclerview_time);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        timeRecycler.addItemDecoration(new SpaceItemDecoration(3, 1));
        timeRecycler.setLayoutManager(linearLayoutManager);
        timeRecycler.setAdapter(new IntervalAdapter(R.layout.layout_item, timeList));
        ((com.chad.library.adapter.base.BaseQuickAdapter) timeRecycler.getAdapter()).setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Picking a count only changes the count; the interval is left as it is.
                IntervaInfo intervaInfo = timeList.get(position);
                finder.tvTime.setText(intervaInfo.getContent());
                timeDes = intervaInfo.getContent();
                repeatCount = intervaInfo.getId();
                timePopup.dismiss();
            }
        });

        // Restores the last saved choices. With nothing saved these are every 5 minutes and 3
        // repeats, which replace the field defaults set at declaration.
        intervalDes = getSavedDes(0);
        finder.tvInterval.setText(intervalDes);
        repeatIntervalId = getSavedValue(0);

        timeDes = getSavedDes(1);
        finder.tvTime.setText(timeDes);
        repeatCount = getSavedValue(1);
    }

    /**
     * 更改默认的重发信息
     *
     * @param type  0代表重发间隔，1代表重发次数
     */
    private void saveRepeatSetting(int value, String v, int type) {
        // Uses the per-user file "publish_phone" plus the uid. Type 0 writes the interval keys and
        // any other type writes the count keys; commit writes synchronously.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("publish_phone" + LoginModel.getUids(), Context.MODE_PRIVATE).edit();
        if (type == 0) {
            editor.putInt("interval", value);
            editor.putString("intervalDes", v);
        } else {
            editor.putInt("time", value);
            editor.putString("timeDes", v);
        }
        editor.commit();
    }

    /**
     * Type 0 returns the interval label, defaulting to the five-minute text; any other type
     * returns the count label, defaulting to three repeats.
     */
    private String getSavedDes(int type) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("publish_phone" + LoginModel.getUids(), Context.MODE_PRIVATE);
        if (type == 0) {
            return sharedPreferences.getString("intervalDes", "每5分钟重发一次");
        }
        return sharedPreferences.getString("timeDes", "一共重发3次");
    }

    /**
     * Defaults mirror getSavedDes: an interval of 5 and a count of 3.
     */
    private int getSavedValue(int type) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("publish_phone" + LoginModel.getUids(), Context.MODE_PRIVATE);
        if (type == 0) {
            return sharedPreferences.getInt("interval", 5);
        }
        return sharedPreferences.getInt("time", 3);
    }

    /**
     * 标记此电话被选中
     */
    private void markPhoneSelected(int position) {
        // Shares the "publish_phone" file with the repeat settings, using one key per position,
        // for example "phone_5".
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("publish_phone" + LoginModel.getUids(), Context.MODE_PRIVATE).edit();
        editor.putBoolean("phone_" + position, true);
        editor.commit();
    }

    /**
     * 获取默认的被选中的电话
     */
    private int getSelectedPhonePosition(int currentPosition) {
        // Position 5 with a stored mark returns 5; without a mark it returns -1.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("publish_phone" + LoginModel.getUids(), Context.MODE_PRIVATE);
        boolean isSelected = sharedPreferences.getBoolean("phone_" + currentPosition, false);
        return isSelected ? currentPosition : -1;
    }

    private int getSavedMsgType() {
        // The message type lives in its own per-user file "car_pub_msg" plus the uid and defaults
        // to 2, the same value as defaultMsgType.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("car_pub_msg" + LoginModel.getUids(), Context.MODE_PRIVATE);
        return sharedPreferences.getInt("msgType", 2);
    }

    private void saveMsgType(int msgType) {
        // Written on each submit through saveMsgType and read back by getSavedMsgType.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("car_pub_msg" + LoginModel.getUids(), Context.MODE_PRIVATE).edit();
        editor.putInt("msgType", msgType);
        editor.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cargo_publish;
    }
}
