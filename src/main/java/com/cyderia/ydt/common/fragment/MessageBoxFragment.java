/*
 * Shows a paged, filterable list of market messages split into tabs by market type, merges
 * messages pushed over the EventBus into the top of the list, and turns clicks on list rows into
 * detail, profile or phone-call flows. Setup runs in initViewListeners: it restores cached
 * keywords, builds the list and sound, registers for events, asks for certificate reminders and
 * requests the tab settings. The tab-settings callback rebuilds the tabs and picks a default tab,
 * which triggers the first loadMessages. The keywords, the filter codes and currentMarketType feed
 * both the server search and the local check in filterAndAddMessage. Row clicks set clickAction
 * and selectedMessage before checkMessage, and checkMessageListener reads both fields once the
 * reply arrives.
 */
package com.cyderia.ydt.common.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CerRemindBean;
import com.cyderia.data.module.CheckApplyOrderAppInfo;
import com.cyderia.data.module.CheckMessageInfo;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.MarketMsgCountInfo;
import com.cyderia.data.module.MarketTabSettingInfo;
import com.cyderia.data.module.MessageBoxInfo;
import com.cyderia.data.module.MessageBoxItemInfo;
import com.cyderia.data.module.NoticeBean;
import com.cyderia.data.module.PXUserInfo;
import com.cyderia.data.module.QrCodeBean;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.event.JumpEvent;
import com.cyderia.data.module.event.SetFontSizeEvent;
import com.cyderia.data.module.reqeuest.AddRecorderRequestBean;
import com.cyderia.mpc.model.Separator;
import com.cyderia.mpc.model.Tag;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.DeviceIdProvider;
import com.cyderia.util.Logger;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.ydt.common.activity.BrowseActivity;
import com.cyderia.ydt.common.activity.CarManagerListActivity;
import com.cyderia.ydt.common.activity.DriverCerNewActivity;
import com.cyderia.ydt.common.activity.MarketTabSettingActivity;
import com.cyderia.ydt.common.activity.MemberRenwalActivity;
import com.cyderia.ydt.common.activity.MessageActivity;
import com.cyderia.ydt.common.activity.SignContractActivity;
import com.cyderia.ydt.common.activity.WebPrivacyActivity;
import com.cyderia.ydt.common.activity.YundanInfoActivity;
import com.cyderia.ydt.common.adapter.MessageBoxAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.server.MessageService;
import com.cyderia.ydt.common.mapping.CodeLookup;
import com.cyderia.ydt.common.view.AppRefreshHeader;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.cyderia.ydt.common.view.ToggleButton;
import com.cyderia.ydt.common.window.BoxKeyWindow;
import com.cyderia.ydt.consignor.ConsignorActivity;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息盒子
 */
public class MessageBoxFragment extends BaseFragment<MessageBoxViewFinder>
        implements View.OnClickListener, PermissionUtils.PermissionCallback, ToggleButton.OnToggleChangedListener,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    /**
     * Filled by the AutoCreate injection; every server request in this fragment goes through it,
     * and each request names one of the listener fields below as its callback.
     */
    @AutoCreate
    public MessageCore messageCore;
    /**
     * Built in initRefreshAndList around messageList and selectedKeywords; later code reads and
     * changes its rows through getData rather than through messageList.
     */
    private MessageBoxAdapter messageAdapter;

    /**
     * Copied from the user-info reply in userInfoListener; dbName and tableName are sent with both
     * checkApplyOrderApp and applyOrder, and billAreaId is passed to the contract-signing screen.
     */
    private String dbName, tableName, billAreaId;
    /**
     * orderParamOne and orderParamTwo hold the car number and mobile from the order dialog's
     * confirm; all three are sent unchanged to both the check call and the apply call, so the
     * check and the later apply use the same values.
     */
    private String orderParamOne, orderParamTwo, orderKey;
    /**
     * Created on the first phone-button click and then reused; each phone click sets the message
     * it works on before any request is made.
     */
    private PhoneNumberListener phoneListener;

    /**
     * autoRefreshEnabled follows the toggle. scrolledDown only changes while auto refresh is on;
     * it is true while the first row is within one row height of the top, and rxSubcribe merges
     * pushes only when both flags are true.
     */
    private boolean autoRefreshEnabled, scrolledDown;
    /**
     * True when the clicked message has a non-zero doubleBracketType; it is handed to the order
     * tip dialog.
     */
    private boolean isDoubleBracket;
    /**
     * Records whether the last loadMessages asked for a further page, so the search callbacks know
     * whether to append or replace and which refresh-layout indicator to finish.
     */
    private boolean loadingMore;
    /**
     * Set by rxSubcribe when the service is unavailable, the site area is "2" and the user status
     * is "5" or "1"; while it is true, most tabs accept pushed messages only with storage type 1.
     */
    private boolean isSpecialArea;
    /**
     * Total taken from the "count" field of a pushed message batch and shown in the count text.
     */
    private int onlineCount;
    /**
     * In the typeFour tab, the adapter's row count after a merge; it is used as that tab's badge
     * value.
     */
    private int totalMessageCount;

    /**
     * Time in milliseconds of the last tip sound; playSound compares against it to keep sounds
     * 2000 ms apart.
     */
    private long lastSoundTime;
    private Gson gson;

    /**
     * Search keywords chosen by the user; they are sent to the server and also matched locally
     * against message text in filterAndAddMessage.
     */
    private List<String> keywords = new ArrayList<>();
    /**
     * The keywords plus any non-blank filter names, rebuilt by refreshKeyView and handed to the
     * adapter; while it is empty, playSound stays silent.
     */
    private List<String> selectedKeywords = new ArrayList<>();
    private List<MessageBoxInfo> messageList = new ArrayList<>();
    /**
     * Parallel to the tabs: index i holds the msgType of tab i, parsed in refreshTabs.
     */
    private List<Integer> marketTypes = new ArrayList<>();
    /**
     * Notices from the latest getNewNotice reply, shown in the banner dialog; the notice bar is
     * hidden while this is empty.
     */
    private List<NoticeBean> noticeList = new ArrayList<>();
    /**
     * Messages that filterAndAddMessage rejects during a push merge because of their order status
     * or type; rxSubcribe clears this at its start and removes these rows from the adapter after
     * merging.
     */
    private List<MessageBoxInfo> hiddenMessages = new ArrayList<>();
    /**
     * Tab settings whose display value is non-zero, in server order; refreshTabs makes one tab for
     * each.
     */
    private List<MarketTabSettingInfo> marketTabSettings = new ArrayList<>();

    /**
     * Filter codes picked in the key window or restored through CodeLookup; null means the filter
     * is off. The storage code is compared with each message's storage type, while the other two
     * only gate a text match on their filter names.
     */
    private Integer doTimeFilter;
    private Integer storageTypeFilter;
    private Integer boxTypeFilter;

    /**
     * Created on first use in showKeyWindow and kept, so its listeners are registered only once.
     */
    private BoxKeyWindow keyWindow;
    /**
     * Replaced on every refreshTabs; it is inflated without a parent and added to layoutTab by
     * hand.
     */
    private TabLayout tabLayout;

    private SoundPool soundPool;
    /**
     * -1 means the tip sound did not load; playSound then returns early.
     */
    private int soundId = -1;

    /**
     * Number that onGranted dials once call permission is granted; both the phone lookup and the
     * order dialog's notice action set it.
     */
    private String phoneNumber;
    /**
     * Tab chosen by selectDefaultTab; it becomes selectedTabIndex.
     */
    int selectedTabPosition;
    /**
     * msgType of the selected tab, compared with the type constants below to choose filtering
     * rules and the item layout.
     */
    private int currentMarketType;
    /**
     * Expected message types passed to filterAndAddMessage by tabs that accept only one type.
     */
    private final int msgType3 = 3, msgType6 = 6, msgType7 = 7, msgType8 = 8, msgType9 = 9;
    private int clickAction;//0：点击用户名 1：点击列表或抢单 2：点击电话
    MessageBoxInfo selectedMessage = null;

    /**
     * Display names of the chosen filters; they are matched as plain text against message content
     * and appended in colour to the keyword view.
     */
    private String doTimeName = "", payTypeName = "", boxTypeName = "";
    private final int tabCount = 5;
    private View[] tabViews = new View[tabCount];
    /**
     * Values that currentMarketType is compared against; they match the msgType strings of the tab
     * settings, for example "4" for the default 熟车 tab.
     */
    private int typeAll = 0, typeOnline = 1, typeTwo = 2, typeThree = 3,
            typeFour = 4, typeEight = 8, typeNine = 9;

    /**
     * Requested under code 1002 before a phone number is dialled.
     */
    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_box;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Setup runs here rather than in onCreate, after the base class's own onActivityCreated.
        super.onActivityCreated(bundle);
        initViewListeners();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    private void initViewListeners() {
        finder.autoRefreshView.setOnToggleChanged(this);
        finder.autoRefreshView.toggleOn();
        autoRefreshEnabled = true;
        finder.keyView.setOnClickListener(this);
        finder.soundView.setOnClickListener(this);
        finder.soundView.setSelected(true);
        finder.clearKeyButton.setOnClickListener(this);
        finder.topView.setOnClickListener(this);
        finder.tvRecorder.setOnClickListener(this);
        finder.layoutNotice.setOnClickListener(this);
        finder.layoutSetting.setOnClickListener(this);

        // Must exist before restoreKeyCache, which parses the cached keywords with it.
        gson = new Gson();
        // Runs before initRefreshAndList because it may put new objects into keywords and
        // selectedKeywords; the adapter built afterwards receives the restored selectedKeywords
        // object.
        restoreKeyCache();
        initRefreshAndList();
        initSound();
        // Lets rxSubcribe, jumpToQQ and setFontSize receive events; onDetach unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // A detached TabLayout is needed before tab settings arrive, because findTabPosition and
        // setTabBadge read tabLayout; refreshTabs later replaces it.
        createTabLayout();

        // Starts the reminder chain; every successful branch of certRemindListener ends in
        // getNewNotice.
        messageCore.certificatesRemind(certRemindListener);
        finder.layoutSetting.setVisibility(View.VISIBLE);
        if (messageCore != null) {
            // Its callback builds the tabs and selects the default one, and that selection issues
            // the first message load.
            messageCore.getMarketTabSetting(marketTabListener);
        }
    }

    private void createTabLayout() {
        // The TabLayout is pulled from a fresh inflation with no parent, so it is not shown until
        // refreshTabs adds it to layoutTab.
        tabLayout = (TabLayout) getLayoutInflater().inflate(R.layout.layout_tab, null).findViewById(R.id.tablayout);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRefreshAndList() {
        // The fragment itself handles pull-to-refresh (page 1) and load-more (next page).
        finder.refreshlayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this);
        finder.refreshlayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);
        finder.refreshlayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(getActivity()).setShowBezierWave(false));
        finder.refreshlayout.setRefreshFooter(new AppRefreshHeader(getActivity()).setSpinnerStyle(SpinnerStyle.MatchLayout));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        finder.recyclerview.setLayoutManager(layoutManager);
        finder.recyclerview.addItemDecoration(new SpaceItemDecoration(20, 1));
        // The adapter receives selectedKeywords as well as the message list.
        messageAdapter = new MessageBoxAdapter(R.layout.item_search, messageList, getContext(), selectedKeywords);
        finder.recyclerview.setAdapter(messageAdapter);
        finder.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Estimates the scroll offset by assuming every row has the first visible row's
                // height. Example: height 200, firstPos 3, top -50 gives offset 650, which is at
                // least 200, so the top button shows and scrolledDown becomes false; at firstPos 0
                // with top -50 the offset is 50, the button hides and scrolledDown becomes true.
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                View firstView = layoutManager.findViewByPosition(firstPos);
                if (firstView == null) {
                    return;
                }
                int height = firstView.getHeight();
                int offset = height * firstPos - firstView.getTop();
                if (offset >= height) {
                    finder.topView.setVisibility(View.VISIBLE);
                    // Only updated while auto refresh is on, so switching it off keeps the last
                    // value; rxSubcribe needs both flags true to merge pushes.
                    if (autoRefreshEnabled) {
                        scrolledDown = false;
                    }
                } else {
                    finder.topView.setVisibility(View.GONE);
                    if (autoRefreshEnabled) {
                        scrolledDown = true;
                    }
                }
            }
        });

        messageAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, which setNewInstance may have replaced,
                // so the position matches the row on screen.
                List<MessageBoxInfo> list = adapter.getData();
                selectedMessage = list.get(position);
                if (selectedMessage.getDoubleBracketType() == 0) {
                    isDoubleBracket = false;
                } else {
                    isDoubleBracket = true;
                }
                // Rows with status 1 or 3 (deal done) or 100 (withdrawn) stop here with a toast,
                // before any request or progress indicator.
                if (selectedMessage.getOrderStatus() == 1 || selectedMessage.getOrderStatus() == 3) {
                    showToast("运单已成交");
                    return;
                } else if (selectedMessage.getOrderStatus() == 100) {
                    showToast("运单已撤回");
                    return;
                } else {
                    // A view id not listed keeps the clickAction from an earlier click, but
                    // checkMessage is still sent.
                    switch (view.getId()) {
                        case R.id.tv_user_name://用户名
                            clickAction = 0;
                            break;
                        case R.id.tv_qiangdan:
                        case R.id.tv_qiangdan2:
                            clickAction = 1;
                            break;
                        case R.id.tv_callPhone:
                        case R.id.contact2_button:
                        case R.id.tv_callPhone2:
                            if (phoneListener == null) {
                                phoneListener = new PhoneNumberListener();
                            }
                            // Set before the request so that, when the number arrives, the browse
                            // record names this message.
                            phoneListener.setSelectedMessage(selectedMessage);
                            clickAction = 2;
                            break;
                    }
                }

                // Hidden again by checkMessageListener on success or error.
                showProgress();
                // The message's sequence number, the current time formatted by DateFormatter and
                // its storage type are sent; the reply's flag decides whether the action in
                // clickAction goes ahead.
                messageCore.checkMessage(selectedMessage.getSequenceNo(), null, null,
                        null, DateFormatter.format(new Date()), selectedMessage.getStorageType(), checkMessageListener);
            }
        });
        messageAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<MessageBoxInfo> list = adapter.getData();
                // A plain row click always means clickAction 1 and, unlike the child-click path,
                // does not check the order status first.
                selectedMessage = list.get(position);
                clickAction = 1;
                messageCore.checkMessage(selectedMessage.getSequenceNo(), null, null,
                        null, DateFormatter.format(new Date()), selectedMessage.getStorageType(), checkMessageListener);
            }
        });
    }

    /**
     * 创建tab
     */
    @SuppressLint("WrongConstant")
    private void refreshTabs() {
        // Clears and detaches the previous TabLayout so that a settings reload never leaves two
        // tab strips in layoutTab.
        if (tabLayout != null) {
            if (tabLayout.getTabCount() > 0) {
                tabLayout.removeAllTabs();
                tabLayout.removeAllViewsInLayout();
            }
            if (finder.layoutTab.getChildCount() > 0) {
                finder.layoutTab.removeView(tabLayout);
            }

            tabLayout = null;
        }

        createTabLayout();

        // More than four tabs scroll with full-width indicators; up to four share a fixed strip
        // that spans the parent's width (-1 is MATCH_PARENT, -2 WRAP_CONTENT).
        if (marketTabSettings.size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setTabIndicatorFullWidth(true);
        } else {
            RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
            tabLayout.setLayoutParams(tabLayoutParams);

            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabIndicatorFullWidth(false);
        }
        finder.layoutTab.addView(tabLayout);

        // Rebuilt in step with the tabs so that marketTypes.get(tab position) gives that tab's
        // type; a null msgType maps to 0, the all-messages type, and a non-numeric one makes
        // Integer.parseInt throw.
        if (marketTypes.size() > 0) {
            marketTypes.clear();
        }
        for (int i = 0; i < marketTabSettings.size(); i++) {
            MarketTabSettingInfo info = marketTabSettings.get(i);
            TabLayout.Tab tabAll = tabLayout.newTab();
            tabAll.setText(info.getName());
            tabLayout.addTab(tabAll);
            marketTypes.add(info.getMsgType() != null ? Integer.parseInt(info.getMsgType()) : 0);
        }

        // Installed after the tabs are added, so adding the tabs does not fire it;
        // selectDefaultTab drives the first selection.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // When the service is unavailable, the site area is "2" and the user status is
                // "51", only the 短驳 and 熟车 tabs may be opened; other tabs show a toast and
                // selection goes back to selectedTabIndex, which calls this listener again for the
                // earlier tab.
                if (!ConsignorActivity.serviceAvailable && com.blankj.utilcode.util.StringUtils.equals("2", UserInfoModel.getSiteAreaId())) {
                    if ("51".equals(UserInfoModel.getUserStatus())) {
                        String tabName = tab.getText().toString();
                        if (!com.blankj.utilcode.util.StringUtils.equals("短驳", tabName) && !com.blankj.utilcode.util.StringUtils.equals("熟车", tabName)) {
                            showToast("无权查看该模块信息");
                            tabLayout.selectTab(tabLayout.getTabAt(selectedTabIndex));
                            return;
                        }
                    }
                }
                selectedTabIndex = index;
                // A tab of type typeOnline or typeFour uses row layout 1, all others layout 0.
                currentMarketType = marketTypes.get(index);
                if (currentMarketType == typeOnline || currentMarketType == typeFour) {
                    messageAdapter.setItemType(1);
                } else {
                    messageAdapter.setItemType(0);
                }
                // Every accepted tab change reloads from page 1.
                loadMessages(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Chooses the start tab and loads its messages.
        selectDefaultTab();
    }

    /**
     * 加载声音文件
     */
    private void initSound() {
        try {
            // From Lollipop the Builder is used, on older versions the deprecated constructor;
            // both allow a single stream, so a new sound replaces one still playing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                soundPool = new SoundPool.Builder().setMaxStreams(1).build();
            } else {
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            }
            // If the asset cannot be opened, the exception is caught below and soundId stays -1,
            // which keeps playSound silent.
            soundId = soundPool.load(getContext().getAssets().openFd("tip.mp3"), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放提示音，每次调用间隔 2 秒
     */
    private synchronized void playSound() {
        // No sound unless some keyword or filter name is set.
        if (selectedKeywords.size() == 0) {
            return;
        }
        if (soundPool == null || soundId == -1) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Throttle: with calls at 0, 1500 and 2100 ms, sounds play at 0 and 2100. lastSoundTime
        // starts at 0, so the first call always passes.
        if (currentTimeMillis - lastSoundTime < 2000) {
            return;
        }
        lastSoundTime = currentTimeMillis;
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    /**
     * Pages are 1-based with 50 rows per request.
     */
    private int pageNumber = 1, pageSize = 50;

    private void loadMessages(boolean retainList) {
        // true asks for the next page and false restarts at page 1; searchMessageListener lowers
        // the page again when a next-page request fails.
        if (retainList) {
            pageNumber++;
        } else {
            pageNumber = 1;
        }
        // Stored before the request so the callbacks can tell appends from replacements.
        loadingMore = retainList;

        if (messageCore == null) {
            return;
        }
        showProgress();
        // Main search for the selected tab with the keywords and all three filter codes; its reply
        // goes to searchMessageListener.
        messageCore.searchMarketMessage(currentMarketType, pageNumber, pageSize, "OR", keywords,
                doTimeFilter, storageTypeFilter, boxTypeFilter, searchMessageListener);
        // Refreshes the total-count text and the 线上 badge.
        messageCore.getMarketMessageTotal(messageTotalListener);
        // When a 熟车 tab exists, its first page is also fetched with no keywords and only the
        // storage filter, and the reply is used only to set that tab's dot badge.
        if (findTabPosition("熟车") != null) {

            messageCore.searchMarketMessage(marketTypes.get(findTabPosition("熟车")), pageNumber, pageSize, "OR", new ArrayList<String>(), null, storageTypeFilter, null, marketMessageListener);
        }
    }


    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadMessages(false);
        // A pull-down also asks MessageService to check its connection, so pushes resume after a
        // drop.
        MessageService.checkConnection();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadMessages(true);
    }

    @Override
    public void onToggleChanged(boolean isOn) {
        // Only stores the flag and informs the user; scrolledDown keeps its last value until the
        // list scrolls again.
        autoRefreshEnabled = isOn;
        if (autoRefreshEnabled) {
            MessageService.checkConnection();
            showToast("已开启自动刷新");
        } else {
            showToast("已停止自动刷新");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_setting:
                // 进入消息筛选设置界面
                openActivityForResult(MarketTabSettingActivity.class, 2000);
                break;
            case R.id.layout_notice:
                if (noticeList.size() == 0) {
                    return;
                }
                // Opening notices from the bar shows the banner with no-op callbacks, so it does
                // not change their read state the way isReadListener's dialog does.
                DialogHelper.showTipBannerDialog(getActivity(), noticeList, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(com.orhanobut.dialogplus.DialogPlus controller) {

                    }

                    @Override
                    public void onCancel(com.orhanobut.dialogplus.DialogPlus controller) {

                    }
                }).show();
                break;
            case R.id.tv_recorder:
                openActivity(BrowseActivity.class);
                break;
            case R.id.top_view:
                // Jumps to the top and reloads page 1, which also hides the top button through the
                // scroll listener.
                finder.recyclerview.scrollToPosition(0);
                loadMessages(false);
                MessageService.checkConnection();
                break;
            case R.id.sound_view:
                // The selected state of soundView is the sound switch that rxSubcribe checks
                // before playing.
                if (finder.soundView.isSelected()) {
                    finder.soundView.setSelected(false);
                } else {
                    finder.soundView.setSelected(true);
                }
                break;
            case R.id.key_view:
                showKeyWindow();
                break;
            case R.id.clear_key_button:
                clearKeywords();
                break;
        }
    }

    private void showKeyWindow() {
        if (keyWindow == null) {
            keyWindow = new BoxKeyWindow(getContext());
            keyWindow.setOnSelectListener(new BoxKeyWindow.OnSelectListener() {
                @Override
                public void onSelected(List<String> keyList, Integer doTimeCode, Integer payTypeCode, Integer boxTypeCode, String doTimeName, String payTypeName, String boxTypeName) {
                    // Both lists are emptied and refilled in place; refreshKeyView then adds the
                    // filter names to selectedKeywords.
                    keywords.clear();
                    keywords.addAll(keyList);

                    selectedKeywords.clear();
                    selectedKeywords.addAll(keyList);

                    doTimeFilter = doTimeCode;
                    storageTypeFilter = payTypeCode;
                    boxTypeFilter = boxTypeCode;
                    MessageBoxFragment.this.doTimeName = doTimeName;
                    MessageBoxFragment.this.payTypeName = payTypeName;
                    MessageBoxFragment.this.boxTypeName = boxTypeName;
                    refreshKeyView();
                    // The keywords are written as a JSON array; restoreKeyCache reads them back as
                    // a list of strings.
                    Type typeToken = new TypeToken<List<Object>>() {
                    }.getType();
                    String json = gson.toJson(keywords, typeToken);
                    saveKeyCache(json);
                    // Any confirmed selection reloads from page 1 with the new filters.
                    loadMessages(false);
                }
            });
            keyWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Redraws the keyword text on close and clears the highlight that
                    // showKeyWindow set when opening.
                    refreshKeyView();
                    if (finder.keyView != null) {
                        finder.keyView.setSelected(false);
                    }
                }
            });
        }
        // Shown below lineView, with keyView marked selected while it is open.
        keyWindow.showAsDropDown(finder.lineView);
        if (finder.keyView != null) {
            finder.keyView.setSelected(true);
        }
    }

    private void clearKeywords() {
        // Wipes the cached keywords, the filter codes and the names, resets the window's choices
        // and reloads page 1, so the server search and the local filters both run unfiltered.
        clearKeyCache();
        keywords.clear();
        selectedKeywords.clear();
        doTimeFilter = null;
        storageTypeFilter = null;
        boxTypeFilter = null;
        MessageBoxFragment.this.doTimeName = "";
        MessageBoxFragment.this.payTypeName = "";
        MessageBoxFragment.this.boxTypeName = "";
        refreshKeyView();
        if (keyWindow != null) {
            keyWindow.resetSelection();
        }

        loadMessages(false);
    }

    private void refreshKeyView() {
        // selectedKeywords becomes the keywords followed by each non-blank filter name, in the
        // order time, pay, box.
        selectedKeywords.clear();
        selectedKeywords.addAll(keywords);
        StringBuilder builder = new StringBuilder();
        if (!com.blankj.utilcode.util.StringUtils.isSpace(MessageBoxFragment.this.doTimeName)) {
            builder.append(MessageBoxFragment.this.doTimeName + " ");
            selectedKeywords.add(MessageBoxFragment.this.doTimeName);
        }
        if (!com.blankj.utilcode.util.StringUtils.isSpace(MessageBoxFragment.this.payTypeName)) {
            builder.append(MessageBoxFragment.this.payTypeName + " ");
            selectedKeywords.add(MessageBoxFragment.this.payTypeName);
        }
        if (!com.blankj.utilcode.util.StringUtils.isSpace(MessageBoxFragment.this.boxTypeName)) {
            builder.append(MessageBoxFragment.this.boxTypeName + " ");
            selectedKeywords.add(MessageBoxFragment.this.boxTypeName);
        }

        // Example: keywords ["A","B"] with only the time name "X" give keyString "A B", builder "X
        // " and source "A B X "; the span runs from index 4 to 5, so "X" is coloured and the
        // trailing space is not.
        String keyString = joinKeywords(keywords);

        // With no filter names the plain keywords are shown, or an empty text when there are none.
        if (com.blankj.utilcode.util.StringUtils.isSpace(builder.toString().trim())) {
            if (keywords.size() == 0) {
                finder.keyView.setText("");
            } else {
                finder.keyView.setText(keyString);
            }

        } else {
            String source = keyString + " " + builder.toString();
            SpannableString spannable = new SpannableString(source);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1E82D2")), source.indexOf(builder.toString()), source.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (spannable.toString().trim().length() > 0) {
                finder.keyView.setText(spannable);
            } else {
                finder.keyView.setText("");
            }

        }
    }

    /**
     * Joins with single spaces and no trailing space: ["a","b","c"] gives "a b c", an empty list
     * gives "".
     */
    private String joinKeywords(List<String> keywords) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keywords.size(); i++) {
            String keyword = keywords.get(i);
            builder.append(keyword);
            if (i != keywords.size() - 1) {
                builder.append(" ");
            }
        }
        return builder.toString();
    }

    @Override
    public void onDetach() {
        // Unregistered here to match the registration in initViewListeners; the sound pool is
        // released and set to null so that playSound returns early afterwards.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDetach();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpToQQ(JumpEvent event) {
        if (com.blankj.utilcode.util.StringUtils.isSpace(event.getQq())) {
            showToast("用户QQ号不存在");
            return;
        }
        // Opens a chat view intent built from the number only if the QQ package is installed;
        // otherwise it shows a toast.
        if (DeviceIdProvider.isAppInstalled(getContext(), "com.tencent.mobileqq")) {
            Intent qq = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + event.getQq() + "&version=1"));
            startActivity(qq);//跳转到qq
        } else {
            showToast("本机未安装QQ应用");
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void rxSubcribe(Tag tag) {
        if (hiddenMessages.size() > 0) {
            hiddenMessages.clear();
        }
        if (tag == null) {
            return;
        }
        // Pushes are merged only while auto refresh is on and the list is near the top; otherwise
        // the batch is dropped and not queued.
        if (autoRefreshEnabled && scrolledDown) {
            String json = tag.getValue();
            if (com.blankj.utilcode.util.StringUtils.isSpace(json)) {
                return;
            }
            List<MessageBoxInfo> newsMSg = null;
            String countString = null;
            int onlineCount2 = 0;
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The batch has a "messageList" JSON array string, a "count" total and an
                // "onlineCount" badge value; missing fields read as "" or 0.
                String msgJson = jsonObject.optString("messageList");
                countString = jsonObject.optString("count");
                onlineCount2 = jsonObject.optInt("onlineCount");

                if (!com.blankj.utilcode.util.StringUtils.isSpace(countString)) {
                    onlineCount = Integer.parseInt(countString);
                }
                newsMSg = new ArrayList<>();
                Type listType = new TypeToken<List<MessageBoxInfo>>() {
                }.getType();
                newsMSg = new Gson().fromJson(msgJson, listType);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A missing messageList reads as "", which Gson turns into null, so nothing is merged;
            // a JSON parse error also leaves the list null.
            if (newsMSg == null) {
                return;
            }
            List<MessageBoxInfo> targetList = new ArrayList<>();
            if (!ConsignorActivity.serviceAvailable && com.blankj.utilcode.util.StringUtils.equals("2", UserInfoModel.getSiteAreaId()) && ("5".equals(UserInfoModel.getUserStatus()) || "1".equals(UserInfoModel.getUserStatus()))) {
                isSpecialArea = true;
            }
            // A non-empty visible-user list works as an allow list for the current user id;
            // otherwise a non-empty invisible-user list works as a deny list.
            for (MessageBoxInfo info : newsMSg) {
                List<String> visibleUsers = info.getVisibleUserList();
                List<String> invisibleUsers = info.getInvisibleUserList();
                if (visibleUsers != null && visibleUsers.size() > 0) {
                    if (!visibleUsers.contains(UserInfoModel.getUserIdc())) {
                        continue;
                    }
                } else if (invisibleUsers != null && invisibleUsers.size() > 0) {
                    if (invisibleUsers.contains(UserInfoModel.getUserIdc())) {
                        continue;
                    }
                }
                // All tab: type 6 messages from source 2 or 3 are dropped, and outside the special
                // area type 7 is dropped too. The message's own type is passed, so the type check
                // inside always matches.
                if (currentMarketType == typeAll) {
                    // 全部消息
                    if (isSpecialArea) {
                        if (info.getMessageType() == msgType6) {
                            if (info.getSource() == 2 || info.getSource() == 3) {
                            } else {
                                filterAndAddMessage(targetList, info, true, info.getMessageType());
                            }
                        } else {
                            filterAndAddMessage(targetList, info, true, info.getMessageType());
                        }
                    } else {
                        if (info.getMessageType() != msgType7) {
                            if (info.getMessageType() == msgType6) {
                                if (info.getSource() == 2 || info.getSource() == 3) {
                                } else {
                                    filterAndAddMessage(targetList, info, true, info.getMessageType());
                                }
                            } else {
                                filterAndAddMessage(targetList, info, true, info.getMessageType());
                            }
                        }
                    }
                } else if (currentMarketType == typeOnline && info.getStorageType() == 1) {
                    // 线上
                    filterAndAddMessage(targetList, info, true, info.getMessageType());
                } else if (currentMarketType == typeTwo) {
                    if (isSpecialArea) {
                        if (info.getStorageType() == 1) {
                            filterAndAddMessage(targetList, info, true, msgType3);
                        }
                    } else {
                        filterAndAddMessage(targetList, info, true, msgType3);
                    }
                } else if (currentMarketType == typeThree) {
                    if (isSpecialArea) {
                        //只获取线上信息
                        if (info.getStorageType() == 1) {
                            filterAndAddMessage(targetList, info, true, msgType6);
                        }
                    } else {
                        filterAndAddMessage(targetList, info, true, msgType6);
                    }
                } else if (currentMarketType == typeFour) {
                    // 熟车类型消息
                    if (isSpecialArea) {
                        if (info.getStorageType() == 1) {
                            filterAndAddMessage(targetList, info, true, msgType7);
                        }
                    } else {
                        filterAndAddMessage(targetList, info, true, msgType7);
                    }
                } else if (currentMarketType == typeNine) {
                    if (isSpecialArea) {
                        if (info.getStorageType() == 1) {
                            filterAndAddMessage(targetList, info, true, msgType9);
                        }
                    } else {
                        filterAndAddMessage(targetList, info, true, msgType9);
                    }
                } else if (currentMarketType == typeEight) {
                    if (isSpecialArea) {
                        if (info.getStorageType() == 1) {
                            if (info.getMessageType() == 9) {
                            } else {
                                filterAndAddMessage(targetList, info, true, msgType8);
                            }
                        }
                    } else {
                        if (info.getStorageType() == 0) {
                            if (info.getMessageType() == 9) {
                            } else {
                                filterAndAddMessage(targetList, info, true, info.getMessageType());
                            }
                        }
                    }
                }
            }
            // The sound plays only when at least one message was accepted and the sound switch is
            // on.
            if (targetList.size() > 0) {
                if (finder.soundView.isSelected()) {
                    playSound();
                }
            }

            // Accepted rows already present (by MessageBoxInfo equals) are removed, and all
            // accepted rows are then put at the top in batch order; rows collected in
            // hiddenMessages are removed last.
            messageAdapter.getData().removeAll(targetList);
            messageAdapter.getData().addAll(0, targetList);
            messageAdapter.getData().removeAll(hiddenMessages);
            messageAdapter.getData();
            // In the typeFour tab the 熟车 dot follows the row count; on tabs other than types 2 and
            // 3, a batch led by a type 7 message lights the 熟车 dot, otherwise the count text shows
            // onlineCount.
            if (currentMarketType == typeFour) {
                totalMessageCount = messageAdapter.getData().size();
                setTabBadge(totalMessageCount, findTabPosition("熟车"), false);
            } else if (currentMarketType != typeTwo && currentMarketType != typeThree) {
                if (!newsMSg.isEmpty() && newsMSg.get(0).getMessageType() == 7) {
                    setTabBadge(1, findTabPosition("熟车"), false);
                } else {
                    finder.tvMsgCount.setText("共" + onlineCount + "条");
                }
            }

            // The 线上 badge shows onlineCount with a number; zero hides it.
            setTabBadge(onlineCount2, findTabPosition("线上"), true);
            messageAdapter.notifyDataSetChanged();


        }
    }

    /**
     * 根据筛选条件过滤内容
     */
    private void filterAndAddMessage(List<MessageBoxInfo> list, MessageBoxInfo info, boolean addNews, int msgType) {
        // The storage filter compares codes, while the time and box filters only check that the
        // filter's display name appears in the message text.
        boolean isStorageAccord;
        if (storageTypeFilter != null) {
            isStorageAccord = storageTypeFilter == info.getStorageType();
        } else {
            isStorageAccord = true;
        }
        boolean isDoTimeAccord;
        if (doTimeFilter != null) {
            isDoTimeAccord = info.getMessageContent().indexOf(doTimeName) != -1;
        } else {
            isDoTimeAccord = true;
        }
        boolean isBoxTypeAccord;
        if (boxTypeFilter != null) {
            isBoxTypeAccord = info.getMessageContent().indexOf(boxTypeName) != -1;
        } else {
            isBoxTypeAccord = true;
        }
        // Keyword path, skipped in the typeFour tab: each keyword is split on spaces, and the
        // first sub-key found in the text with all filters passing decides. For keyword "A B",
        // content with "B" matches on the second sub-key. A message matching no sub-key is neither
        // added nor hidden.
        if (keywords.size() > 0 && currentMarketType != typeFour) {
            outer:
            for (String key : keywords) {
                String[] subKeys = key.split(" ");
                for (String subKey : subKeys) {
                    int index = info.getMessageContent().indexOf(subKey);
                    if (index != -1 && isStorageAccord && isDoTimeAccord && isBoxTypeAccord) {
                        // For a push, status 0 with the expected type is shown, while statuses 1,
                        // 2, 3 and 100 are queued for removal; page loads add every match.
                        if (addNews) {//最新消息 且 消息类型为 msgType
                            if (info.getOrderStatus() == 0 && info.getMessageType() == msgType) {
                                list.add(info);
                            } else if (info.getOrderStatus() == 1 || info.getOrderStatus() == 2 || info.getOrderStatus() == 3 || info.getOrderStatus() == 100) {
                                hiddenMessages.add(info);
                            }
                        } else {
                            list.add(info);
                        }
                        break outer;
                    }
                }
            }
        } else {
            if (addNews) {//最新消息 且 消息类型为 msgType
                // In the typeFour tab a pushed message is shown only with status 2 and the
                // expected type; every other one is queued for removal, and no filters apply.
                if (currentMarketType == typeFour) {
                    if (info.getOrderStatus() == 2 && info.getMessageType() == msgType) {
                        list.add(info);
                    } else {
                        hiddenMessages.add(info);
                    }
                } else {
                    // Other tabs show a pushed message with status 0 and the expected type only if
                    // the filters pass; a failing status or type queues it for removal, but
                    // failing filters only skip it.
                    if (info.getOrderStatus() == 0 && info.getMessageType() == msgType) {
                        if (isStorageAccord && isDoTimeAccord && isBoxTypeAccord) {
                            list.add(info);
                        }
                    } else {
                        hiddenMessages.add(info);
                    }
                }
            } else {
                // Page loads in the typeFour tab add every row; other tabs apply the three
                // filters.
                if (currentMarketType == typeFour) {
                    list.add(info);
                } else {
                    if (isStorageAccord && isDoTimeAccord && isBoxTypeAccord) {
                        list.add(info);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notice text is fetched again on each resume.
        messageCore.getNotice(noticeListener);

        // Reconnects the push socket on resume if MessageService reports it is down.
        if (!MessageService.isConnected()) {
            MessageService.checkConnection();
            Logger.log("webSocket>>>>>>>webSocket连接状态：>>>>>>>重连");
        }
    }

    private void saveKeyCache(String json) {
        // Keys end with the user id from LoginModel, so each account keeps its own cache.
        com.blankj.utilcode.util.SPUtils.getInstance().put("key_cache" + LoginModel.getUids(), json);
        try {
            // Only non-blank filter names are stored; the codes are not saved and restoreKeyCache
            // derives them again through CodeLookup.
            JSONObject object = new JSONObject();
            if (!com.blankj.utilcode.util.StringUtils.isSpace(MessageBoxFragment.this.doTimeName)) {
                object.put("doTimeName", MessageBoxFragment.this.doTimeName);
            }
            if (!com.blankj.utilcode.util.StringUtils.isSpace(MessageBoxFragment.this.payTypeName)) {
                object.put("payTypeName", MessageBoxFragment.this.payTypeName);
            }
            if (!com.blankj.utilcode.util.StringUtils.isSpace(MessageBoxFragment.this.boxTypeName)) {
                object.put("boxTypeName", MessageBoxFragment.this.boxTypeName);
            }
            String typeString = object.toString();
            com.blankj.utilcode.util.SPUtils.getInstance().put("key_cach_type" + LoginModel.getUids(), typeString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void clearKeyCache() {
        // Empty strings stand for no cache, and restoreKeyCache skips blank or empty values.
        com.blankj.utilcode.util.SPUtils.getInstance().put("key_cache" + LoginModel.getUids(), "");
        com.blankj.utilcode.util.SPUtils.getInstance().put("key_cach_type" + LoginModel.getUids(), "");
    }

    private void restoreKeyCache() {
        String json = com.blankj.utilcode.util.SPUtils.getInstance().getString("key_cache" + LoginModel.getUids(), "");
        Type typeToken = new TypeToken<List<String>>() {
        }.getType();
        String typeJson = com.blankj.utilcode.util.SPUtils.getInstance().getString("key_cach_type" + LoginModel.getUids(), "");
        if (!com.blankj.utilcode.util.StringUtils.isSpace(typeJson)) {
            try {
                JSONObject jsonObject = new JSONObject(typeJson);
                // optString returns "" for absent names, and CodeLookup maps each name to its code
                // under category 0 (time), 1 (pay) or 2 (box).
                doTimeName = jsonObject.optString("doTimeName");
                payTypeName = jsonObject.optString("payTypeName");
                boxTypeName = jsonObject.optString("boxTypeName");
                doTimeFilter = CodeLookup.lookupCode(0, doTimeName);
                storageTypeFilter = CodeLookup.lookupCode(1, payTypeName);
                boxTypeFilter = CodeLookup.lookupCode(2, boxTypeName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Each list gets its own parse result, so keywords and selectedKeywords are separate
        // objects; refreshKeyView then adds the filter names to selectedKeywords.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) json)) {
            keywords = gson.fromJson(json, typeToken);
            selectedKeywords = gson.fromJson(json, typeToken);
            refreshKeyView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 电话请求成功后回调listener
     */
    public class PhoneNumberListener implements ActionListener {

        private MessageBoxInfo selectedMessage;

        public void setSelectedMessage(MessageBoxInfo selectedMessage) {
            this.selectedMessage = selectedMessage;
        }

        @Override
        public void onSuccess(Object data) {
            // The reply is cast to String before handling.
            onPhoneNumberLoaded((String) data);
        }

        public void onPhoneNumberLoaded(String data) {
            hideProgress();

            // A blank number only shows a toast; otherwise the number is stored for onGranted,
            // call permission is requested, and a browse record of type 1 is sent at once,
            // whatever the permission result.
            if (com.blankj.utilcode.util.StringUtils.isSpace(data)) {
                showToast("获取电话失败！");
                return;
            } else {
                phoneNumber = data;
                requestCallPermission();
                AddRecorderRequestBean bean = new AddRecorderRequestBean();
                bean.setType(1);
                bean.setSequenceNo(selectedMessage.getSequenceNo());
                bean.setMsg(selectedMessage.getMessageContent());
                bean.setStorageType(selectedMessage.getStorageType());
                messageCore.addBrowseRecords(bean, browseRecordListener);
            }
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            hideProgress();
            showToast(errorDesc);
        }
    }

    /**
     * 添加浏览记录回调
     */
    private ActionListener<List> browseRecordListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            handleBrowseRecord(data);
        }

        public void handleBrowseRecord(List list) {
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
        }
    };

    /**
     * 根据市场类型、搜索类型、页码、关键字，搜索市场消息
     */
    private ActionListener<MessageBoxItemInfo> searchMessageListener = new ActionListener<MessageBoxItemInfo>() {
        @Override
        public void onSuccess(MessageBoxItemInfo data) {
            handleSearchResult(data);
        }

        public void handleSearchResult(MessageBoxItemInfo data) {
            hideProgress();
            // Any exception here, a null list included, is logged and the indicator finished, and
            // the list stays as it was.
            try {
                List<MessageBoxInfo> list = data.getList();
                List<MessageBoxInfo> visibleList = new ArrayList<>();
                List<MessageBoxInfo> groupList = new ArrayList<>();

                if (list.size() > 0) {
                    for (MessageBoxInfo boxInfo : list) {
                        // Page results pass through the local filters with addNews false, so only
                        // storage, time, box and keyword checks apply, not order status.
                        filterAndAddMessage(visibleList, boxInfo, false, boxInfo.getMessageType());
                    }
                }

                // Load-more appends accepted rows; an empty next page adds nothing and keeps the
                // page number.
                if (loadingMore) {
                    finder.refreshlayout.finishLoadMore();
                    if (visibleList.size() > 0) {
                        messageAdapter.addData((Collection<? extends MessageBoxInfo>) visibleList);
                    }
                } else {
                    finder.refreshlayout.finishRefresh();
                    // A first page with no accepted rows empties the data in place and shows the
                    // empty layout.
                    if (visibleList.size() == 0) {
                        // 先清空再设置Empty view
                        if (messageAdapter.getData().size() > 0) {
                            messageAdapter.getData().clear();
                        }
                        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
                        messageAdapter.setEmptyView(emptyView);
                        messageAdapter.notifyDataSetChanged();
                    } else {
                        // The accepted list becomes the adapter's data, which is why other code
                        // goes through getData.
                        messageAdapter.setNewInstance(visibleList);
                        messageAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception o) {
                o.printStackTrace();
                if (loadingMore) {
                    finder.refreshlayout.finishLoadMore();
                } else {
                    finder.refreshlayout.finishRefresh();
                }
            }
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            hideProgress();
            showToast(errorDesc);
            if (loadingMore) {
                // A failed next page lowers the page number again so the next load-more asks for
                // the same page; finish(false) marks the attempt as failed.
                pageNumber--;
                finder.refreshlayout.finishLoadMore(false);
            } else {
                finder.refreshlayout.finishRefresh(false);
            }
        }
    };

    private ActionListener<MarketMsgCountInfo> messageTotalListener = new ActionListener<MarketMsgCountInfo>() {
        @Override
        public void onSuccess(MarketMsgCountInfo data) {
            handleMessageTotal(data);
        }

        // A null reply changes nothing; otherwise the total text is set and the 线上 badge gets the
        // online count, with null treated as 0, which hides it.
        public void handleMessageTotal(MarketMsgCountInfo data) {
            if (data == null) {
                return;
            }
            finder.tvMsgCount.setText("共" + data.getAllMessageCount() + "条");

            setTabBadge(data.getOnlineMessageCount() == null ? 0 : data.getOnlineMessageCount().intValue(), findTabPosition("线上"), true);

        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            showToast(errorDesc);
        }
    };
    private ActionListener<MessageBoxItemInfo> marketMessageListener = new ActionListener<MessageBoxItemInfo>() {
        @Override
        public void onSuccess(MessageBoxItemInfo data) {
            handleAcquaintedResult(data);
        }

        // Only checks whether the 熟车 page returned any row: one or more lights the dot (value 1),
        // none clears it; a null reply or list is caught and logged.
        public void handleAcquaintedResult(MessageBoxItemInfo data) {
            try {
                List<MessageBoxInfo> list = data.getList();
                List<MessageBoxInfo> visibleList = new ArrayList<>();
                if (list.size() > 0) {
                    visibleList.add(list.get(0));
                }
                if (visibleList.size() > 0) {
                    setTabBadge(1, findTabPosition("熟车"), false);
                } else {
                    setTabBadge(0, findTabPosition("熟车"), false);
                }
            } catch (Exception o) {
                o.printStackTrace();
            }
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            showToast(errorDesc);
        }
    };

    /**
     * 检测用户信息
     */
    private ActionListener<PXUserInfo> userInfoListener = new ActionListener<PXUserInfo>() {
        @Override
        public void onSuccess(PXUserInfo data) {
            handleUserInfo(data);
        }

        // Stores the order target fields, then opens the order tip dialog with the double-bracket
        // flag and the cached car list; its confirm starts checkApplyOrderApp.
        public void handleUserInfo(PXUserInfo data) {
            hideProgress();

            if (data == null) {
                showToast("获取信息失败");
                return;
            }

            dbName = data.getDbName();
            tableName = data.getTableName();
            billAreaId = data.getBillAreaId();
            DialogHelper
                    .showOrderTipDialog(getContext(), getActivity(), isDoubleBracket, data, ConsignorActivity.userCarList, new DialogHelper.OrderTipListener() {
                        @Override
                        public void onConfirm(com.orhanobut.dialogplus.DialogPlus dialog, String carNo, String mobile) {
                            // Car number and mobile from the dialog are kept for both the check
                            // and the later applyOrder.
                            orderParamOne = carNo;
                            orderParamTwo = mobile;
                            showProgress();
                            messageCore.checkApplyOrderApp(dbName, tableName, orderKey, orderParamOne, orderParamTwo, checkOrderListener);
                        }

                        @Override
                        public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {

                        }

                        @Override
                        public void onCall(String tel) {
                            // The call action only shows the number in a toast.
                            showToast(tel);
                        }

                        @Override
                        public void onViewAgreement(String title) {
                            Intent intent = new Intent(getActivity(), WebPrivacyActivity.class);
                            // This title chooses one agreement document; any other title opens the
                            // transport agreement.
                            if ("平台用户注册协议".equals(title)) {
                                intent.putExtra("title", "平台用户交易规则");
                                intent.putExtra("url", "http://files.example/file/PTJYGZ20231012.pdf");
                            } else {
                                intent.putExtra("title", "货物运输协议");
                                intent.putExtra("url", "http://files.example/file/货物运输协议.html");
                            }
                            startActivity(intent);
                        }

                        @Override
                        public void onViewNotice(String phone) {
                            // Dials the given number through the same permission flow as phone
                            // lookups.
                            phoneNumber = phone;
                            requestCallPermission();
                        }
                    }).show();
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            hideProgress();
            showToast(errorDesc);
        }
    };

    /**
     * 抢单后回调
     */
    private ActionListener<List> grabOrderListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            handleGrabOrder(data);
        }

        // On success a toast is shown and a Separator event is posted on the default EventBus;
        // this fragment has no subscriber for that type.
        public void handleGrabOrder(List data) {
            hideProgress();
            showToast("抢单成功");
            org.greenrobot.eventbus.EventBus.getDefault().post(new Separator());
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            hideProgress();
            showToast(errorDesc);
        }
    };

    /**
     * 检查抢单条件回调
     */
    private ActionListener<CheckApplyOrderAppInfo> checkOrderListener = new ActionListener<CheckApplyOrderAppInfo>() {
        @Override
        public void onSuccess(CheckApplyOrderAppInfo data) {
            handleCheckOrder(data);
        }

        // A null reply shows a failure toast. If a contract is needed, a signing dialog appears;
        // otherwise the order is applied, after a confirm dialog when isCountTodayDialogVisible is
        // set.
        public void handleCheckOrder(CheckApplyOrderAppInfo data) {
            hideProgress();

            if (data == null) {
                showToast("请求失败");
                return;
            } else if (data.isNeedSignContract()) {
                DialogHelper.showMsgDialog(getActivity(), "签约提示", data.getMessage(), "关闭", "签约", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {
                        // In this dialog it is onCancel, not onConfirm, that opens contract
                        // signing with the stored billAreaId.
                        startActivity(SignContractActivity.newIntent(getActivity(), billAreaId));
                    }

                    @Override
                    public void onConfirm(com.orhanobut.dialogplus.DialogPlus dialog) {

                    }
                }).show();
            } else {
                if (data.isCountTodayDialogVisible()) {
                    DialogHelper.showConfirmDialog(getActivity(), data.getMessage(), "取消", "确定", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm(com.orhanobut.dialogplus.DialogPlus dialog) {
                            // In the count dialog onConfirm only closes it, and onCancel closes it
                            // and submits the order.
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {
                            dialog.dismiss();
                            showProgress();
                            messageCore.applyOrder(dbName, tableName, orderKey, orderParamOne, orderParamTwo, grabOrderListener);
                        }
                    }).show();
                } else {
                    showProgress();
                    messageCore.applyOrder(dbName, tableName, orderKey, orderParamOne, orderParamTwo, grabOrderListener);
                }
            }
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            hideProgress();
            showToast(errorDesc);
        }
    };

    /**
     * 获取通告回调
     */
    private ActionListener<List<NoticeBean>> noticeListener = new ActionListener<List<NoticeBean>>() {
        @Override
        public void onSuccess(List<NoticeBean> data) {
            handleNotice(data);
        }

        // An empty list keeps the previous notice text; otherwise the titles are joined, each
        // followed by a full-width space, into one line.
        public void handleNotice(List<NoticeBean> data) {
            hideProgress();
            if (data.size() == 0) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            for (NoticeBean bean : data) {
                builder.append(bean.getTitle() + "　");
            }
            finder.tvNotice.setText(builder.toString());
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            hideProgress();
            showToast(errorDesc);
        }
    };

    /**
     * 检查消息回调
     */
    private ActionListener<CheckMessageInfo> checkMessageListener = new ActionListener<CheckMessageInfo>() {
        @Override
        public void onSuccess(CheckMessageInfo data) {
            handleCheckMessage(data);
        }

        // A null reply only hides progress. With flag true, clickAction 0 opens the sender's page,
        // 1 opens the message detail with its double-bracket type, and 2 asks for the phone
        // number; with flag false the server message is shown.
        public void handleCheckMessage(CheckMessageInfo data) {
            hideProgress();
            if (data == null) {
                return;
            }
            if (data.getFlag()) {
                if (clickAction == 0) {
                    //进入用户主页
                    Intent intent = new Intent(getActivity(), YundanInfoActivity.class);
                    intent.putExtra("senderId", selectedMessage.getUserId());
                    intent.putExtra("type", 0);
                    intent.putExtra("storageType", selectedMessage.getStorageType());
                    startActivity(intent);

                } else if (clickAction == 1) {
                    MessageActivity.start(getActivity(), selectedMessage, 0, selectedMessage.getDoubleBracketType());
                } else if (clickAction == 2) {
                    messageCore.getPhone(selectedMessage.getSequenceNo(), selectedMessage.getStorageType(), phoneListener);
                }
            } else {
                showToast(data.getMessage());
            }
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            hideProgress();
            showToast(errorDesc);
        }
    };
    /**
     * 获取最新通知成功后回调
     */
    private ActionListener<List<NoticeBean>> newNoticeListener = new ActionListener<List<NoticeBean>>() {
        @Override
        public void onSuccess(List<NoticeBean> data) {
            handleNewNotice(data);
        }

        // Replaces noticeList with the reply, hides the bar when it is empty, and otherwise asks
        // whether the notices have been read.
        public void handleNewNotice(List<NoticeBean> data) {
            hideProgress();
            noticeList = data;
            if (noticeList.size() == 0) {
                finder.layoutNotice.setVisibility(View.GONE);
            } else {
                finder.layoutNotice.setVisibility(View.VISIBLE);
                messageCore.getIsRead(isReadListener);
            }
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            hideProgress();
            showToast(errorDesc);
        }
    };

    private ActionListener<List> setReadListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            handleSetRead(data);
        }

        // Read-state writes only end the progress indicator.
        public void handleSetRead(List data) {
            hideProgress();
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            hideProgress();
            showToast(errorDesc);
        }
    };

    /**
     * 获取通知已读状态成功后回调
     */
    private ActionListener<List<Integer>> isReadListener = new ActionListener<List<Integer>>() {
        @Override
        public void onSuccess(List<Integer> data) {
            handleIsRead(data);
        }

        // An empty reply does nothing; when the first value is 0 the notice banner is shown, and
        // confirm sends setIdRead(0) while cancel sends setIdRead(1).
        public void handleIsRead(List<Integer> data) {
            hideProgress();

            if (data.size() == 0) {
                return;
            }
            if (data.get(0) == 0) {
                DialogHelper.showTipBannerDialog(getActivity(), noticeList, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(com.orhanobut.dialogplus.DialogPlus dialog) {
                        messageCore.setIdRead(0, setReadListener);
                    }

                    @Override
                    public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {
                        messageCore.setIdRead(1, setReadListener);
                    }
                }).show();
            }
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            hideProgress();
            showToast(errorDesc);
        }
    };
    /**
     * 证件提醒成功后回调
     */
    private ActionListener<CerRemindBean> certRemindListener = new ActionListener<CerRemindBean>() {
        @Override
        public void onSuccess(CerRemindBean data) {
            handleCertRemind(data);
        }

        // A null reply stops the chain. isRemind 0 goes straight to the notice fetch; any other
        // value shows a reminder whose buttons both fetch notices, and onCancel also opens driver
        // certification for 1 or the car list for 2.
        public void handleCertRemind(CerRemindBean data) {
            if (data == null) {
                return;
            }
            if (data.getIsRemind() != 0) {
                DialogHelper.showMsgDialog(getContext(), "证件提醒", data.getRemindMsg(), "关闭", "认证",
                        new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm(com.orhanobut.dialogplus.DialogPlus dialog) {
                                dialog.dismiss();
                                showProgress();
                                messageCore.getNewNotice(newNoticeListener);
                            }

                            @Override
                            public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {
                                dialog.dismiss();
                                messageCore.getNewNotice(newNoticeListener);
                                if (data.getIsRemind() == 1) {
                                    //司机认证提醒
                                    startActivity(DriverCerNewActivity.newIntent(getActivity()));
                                } else if (data.getIsRemind() == 2) {
                                    //车辆认证提醒
                                    openActivity(CarManagerListActivity.class);
                                }
                            }
                        }).show();
            } else {
                showProgress();
                messageCore.getNewNotice(newNoticeListener);
            }
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            hideProgress();
            showToast(errorDesc);
        }
    };

    private ActionListener<List<MarketTabSettingInfo>> marketTabListener = new ActionListener<List<MarketTabSettingInfo>>() {
        @Override
        public void onSuccess(List<MarketTabSettingInfo> data) {
            handleMarketTabs(data);
        }

        // A null or empty reply falls back to the built-in tabs; only settings with a non-zero
        // display value become tabs, and the tab strip is then rebuilt.
        public void handleMarketTabs(List<MarketTabSettingInfo> data) {
            if (data == null) {
                data = defaultMarketTabs();
            } else if (data.size() == 0) {
                data = defaultMarketTabs();
            }
            if (marketTabSettings.size() > 0) {
                marketTabSettings.clear();
            }
            // 只添加Display不为0的tab
            for (MarketTabSettingInfo setting : data) {
                if (setting.getDisplay() != 0) {
                    marketTabSettings.add(setting);
                }
            }
            refreshTabs();
        }

        // A failed request uses the built-in tabs, so the screen always ends up with tabs to
        // choose from.
        @Override
        public void onError(int errorCode, String errorDesc) {
            hideProgress();
            showToast(errorDesc);
            List<MarketTabSettingInfo> data = defaultMarketTabs();

            if (marketTabSettings.size() > 0) {
                marketTabSettings.clear();
            }
            // 只添加Display不为0的tab
            for (MarketTabSettingInfo setting : data) {
                if (setting.getDisplay() != 0) {
                    marketTabSettings.add(setting);
                }
            }
            refreshTabs();
        }
    };

    /**
     * Built-in tabs 全部, 线上, 线下 and 熟车 with msgTypes "0", "1", "8" and "4", matching typeAll,
     * typeOnline, typeEight and typeFour; display -1 keeps all of them when filtered.
     */
    private List<MarketTabSettingInfo> defaultMarketTabs() {
        List<MarketTabSettingInfo> data = new ArrayList<>();
        MarketTabSettingInfo setting = new MarketTabSettingInfo();
        setting.setName("全部");
        setting.setCode("all");
        setting.setDisplay(-1);
        setting.setMsgType("0");

        MarketTabSettingInfo setting1 = new MarketTabSettingInfo();
        setting1.setName("线上");
        setting1.setCode("online");
        setting1.setDisplay(-1);
        setting1.setMsgType("1");

        MarketTabSettingInfo setting4 = new MarketTabSettingInfo();
        setting4.setName("线下");
        setting4.setCode("Offline");
        setting4.setDisplay(-1);
        setting4.setMsgType("8");

        MarketTabSettingInfo setting5 = new MarketTabSettingInfo();
        setting5.setName("熟车");
        setting5.setCode("acquainted");
        setting5.setDisplay(-1);
        setting5.setMsgType("4");

        data.add(setting);
        data.add(setting1);
        data.add(setting4);
        data.add(setting5);
        return data;
    }

    /**
     * 获取二维码回调
     */
    private ActionListener<QrCodeBean> qrCodeListener = new ActionListener<QrCodeBean>() {
        @Override
        public void onSuccess(QrCodeBean data) {
            handleQrCode(data);
        }

        // A null reply only hides progress; otherwise the member dialog is shown with the phone
        // and QR code, and its contact action opens the renewal screen.
        public void handleQrCode(QrCodeBean data) {
            hideProgress();
            if (data == null) {
                return;
            }
            DialogHelper.showVipMemberDialog(getActivity(), data.getTelephone(), data.getQrCode(), new DialogHelper.VipMemberListener() {
                @Override
                public void onShowQrCode(String qrCode) {
                }

                @Override
                public void onContactService() {
                    startActivity(MemberRenwalActivity.newIntent(getActivity()));
                }
            }).show();
        }

        @Override
        public void onError(int errorCode, String errorDesc) {
            hideProgress();
            showToast(errorDesc);
        }
    };

    private void requestCallPermission() {
        // Code 1002 is matched in onGranted; a denial goes to onDenied.
        PermissionUtils.requestPermissionsWithCode(getActivity(), 1002, permissions, this);
    }

    /**
     * Reloads page 1 of the current tab with the current filters.
     */
    public void reloadMessages() {
        loadMessages(false);
    }

    /**
     * 设置tab中消息数量
     */
    private void setTabBadge(int msgCount, Integer position, boolean show) {
        if (null == position) {
            return;
        }

        try {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            tab.removeBadge();
            com.google.android.material.badge.BadgeDrawable badge = tab.getOrCreateBadge();
            if (msgCount > 0) {
                // With show true the badge shows the number and allows at most three characters,
                // so 150 appears as "99+"; with show false it is a plain red dot.
                if (show) {
                    badge.setBackgroundColor(getResources().getColor(R.color.color_ff0000));
                    badge.setMaxCharacterCount(3);
                    badge.setBadgeTextColor(getResources().getColor(com.cyderia.core.R.color.color_white));
                    badge.setNumber(msgCount);
                } else {
                    badge.setBackgroundColor(getResources().getColor(R.color.color_ff0000));
                }
                badge.setVisible(true);
            } else {
                // A count of zero or less hides and removes the badge; errors such as a missing
                // tab are logged and swallowed.
                badge.setVisible(false);
                tab.removeBadge();
            }
        } catch (Exception e) {
            Logger.log("setMsgCount：" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the settings screen opened with code 2000 reloads the tab
        // settings.
        if (resultCode == Activity.RESULT_OK && requestCode == 2000) {
            if (messageCore != null) {
                messageCore.getMarketTabSetting(marketTabListener);
            }
        }
    }

    @Override
    public void onGranted(int requestCode, String... perms) {
        // Dials the number last stored by the phone lookup or the order dialog.
        if (requestCode == 1002) {
            MoneyFormatter.dialPhone(getActivity(), phoneNumber);
        }
    }

    @Override
    public void onDenied(int requestCode, String... perms) {
        // Offers to open this app's system details page, where the permission can be turned on.
        TipDialog.create(getActivity()).setTitle("提示").setContent("用缺少必要的权限！请点击\"权限\"，打开所需要的权限。").setOkButton("去设置", (v) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName());
            intent.setData(uri);
            startActivity(intent);
        }).setCancelButton("取消").show();
    }

    /**
     * Looks tabs up by their displayed text and returns the first match, or null when none
     * matches; tabLayout must already exist.
     */
    private Integer findTabPosition(String marketCode) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            boolean finded = com.blankj.utilcode.util.StringUtils.equals(marketCode, tabLayout.getTabAt(i).getText().toString());
            if (finded) {
                return i;
            }
        }
        return null;
    }

    /**
     * Fetches tab settings again; the callback rebuilds the tabs and selects the default one.
     */
    public void reloadMarketTabs() {
        if (messageCore != null) {
            messageCore.getMarketTabSetting(marketTabListener);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void setFontSize(SetFontSizeEvent event) {
        // Asks the adapter to refresh for the new font size.
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    public void selectDefaultTab() {
        // Outside the restricted case, the count text shows and the start tab is 全部 (site area
        // other than "2") or 线上, falling back to position 0 when the name is missing.
        if (ConsignorActivity.serviceAvailable || !com.blankj.utilcode.util.StringUtils.equals("2", UserInfoModel.getSiteAreaId())) {
            finder.tvMsgCount.setVisibility(View.VISIBLE);
            if (!com.blankj.utilcode.util.StringUtils.equals("2", UserInfoModel.getSiteAreaId())) {
                selectedTabPosition = findTabPosition("全部") != null ? findTabPosition("全部") : 0;
                currentMarketType = marketTypes.get(selectedTabPosition);
            } else {
                selectedTabPosition = findTabPosition("线上") != null ? findTabPosition("线上") : 0;
                currentMarketType = marketTypes.get(selectedTabPosition);
            }
        } else {
            // In the restricted case the count text hides; status "51" starts on 短驳 if present,
            // else 熟车 or position 0, and other statuses start on 线上 or position 0.
            finder.tvMsgCount.setVisibility(View.GONE);
            if ("51".equals(UserInfoModel.getUserStatus())) {
                if (findTabPosition("短驳") != null) {
                    selectedTabPosition = findTabPosition("短驳");
                    currentMarketType = marketTypes.get(selectedTabPosition);
                    messageAdapter.setItemType(0);
                } else {
                    selectedTabPosition = findTabPosition("熟车") != null ? findTabPosition("熟车") : 0;
                    currentMarketType = marketTypes.get(selectedTabPosition);
                    messageAdapter.setItemType(1);
                }
            } else if (com.blankj.utilcode.util.StringUtils.equals("5", UserInfoModel.getUserStatus()) || com.blankj.utilcode.util.StringUtils.equals("1", UserInfoModel.getUserStatus())) {

                selectedTabPosition = findTabPosition("线上") != null ? findTabPosition("线上") : 0;
                currentMarketType = marketTypes.get(selectedTabPosition);
                messageAdapter.setItemType(1);
            } else {
                selectedTabPosition = findTabPosition("线上") != null ? findTabPosition("线上") : 0;
                currentMarketType = marketTypes.get(selectedTabPosition);
                messageAdapter.setItemType(1);
            }

        }

        // The layout chosen above is overridden here from the chosen tab's type, the same rule
        // onTabSelected applies.
        if (currentMarketType == typeOnline || currentMarketType == typeFour) {
            messageAdapter.setItemType(1);
        } else {
            messageAdapter.setItemType(0);
        }

        // Kept in step so that a refused tab in onTabSelected falls back to this start tab.
        selectedTabIndex = selectedTabPosition;
        // Tab 0 is already selected after the tabs are added, so selecting it would not call
        // onTabSelected; it is loaded directly, while any other tab loads through its selection.
        if (selectedTabPosition == 0) {
            loadMessages(false);
        } else {
            tabLayout.selectTab(tabLayout.getTabAt(selectedTabPosition));
        }
    }

    /**
     * Index of the last accepted tab; onTabSelected returns to it when a tab is refused.
     */
    private int selectedTabIndex = 0;
}
