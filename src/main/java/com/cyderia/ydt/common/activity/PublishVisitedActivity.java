/*
 * Shows one published cargo entry (route, time and text) with two tabbed lists below it: users who
 * visited the entry and nearby drivers recommended for it. onCreate restores the entry, fills the
 * header, wires both adapters and their load-more hooks, then starts both initial loads. Results
 * come back through the listener fields, which replace a list on a first load and append on a
 * load-more. Tapping contact in either list fetches that user's numbers and then dials one or
 * offers a choice. The tab underline is a single view whose width and left margin are animated so
 * it sits under the selected tab.
 */
package com.cyderia.ydt.common.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cyderia.core.MessageCore;
import com.cyderia.core.NearbyCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ListListener;
import com.cyderia.data.database.module.PublishBoxHistory;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.module.NearbyItem;
import com.cyderia.data.module.UserDetail;
import com.cyderia.data.module.UserInfo;
import com.cyderia.data.module.VisitedItem;
import com.cyderia.data.pay.AppSettings;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.util.NumberExtractor;
import com.cyderia.ydt.common.adapter.NearbyCarAdapter;
import com.cyderia.ydt.common.adapter.VisitedAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.LoadListView;
import com.cyderia.ydt.common.window.ListOptionWindow;
import com.jyt.wlhy_client.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 货源访问界面。
 */
public class PublishVisitedActivity extends BaseFinderActivity<PublishVisitedViewFinder> {
    @AutoCreate
    public MessageCore messageCore;
    @AutoCreate
    public UserCore userCore;
    @AutoCreate
    public NearbyCore nearbyCore;

    // 数据
    private PublishBoxHistory publishBox;

    /**
     * The backing lists belong to the activity and are handed to the adapters, so the listeners
     * change them in place and then call notifyDataSetChanged instead of replacing the adapters.
     */
    private List<VisitedItem> visitedItems;
    private VisitedAdapter visitedAdapter;
    private List<NearbyItem> nearbyItems;
    private NearbyCarAdapter nearbyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the intent extra, so a recreated activity shows the same
        // entry; with neither present the screen closes before any view or load is touched.
        if(null != savedInstanceState) {
            this.publishBox = (PublishBoxHistory)savedInstanceState.getSerializable("publish_history_field");
        }else {
            this.publishBox = (PublishBoxHistory)this.getIntent().getSerializableExtra("publish_history_field");
        }
        if(null == this.publishBox){
            this.finish();
            return;
        }

        // 白色状态栏
        this.setStatusBarWhite();

        // 控件
        this.viewFinder.titleView.setText("信息详情");
        this.viewFinder.fromView.setText(LocationHelper.getLocationFullName(this.publishBox.getFrom()));
        this.viewFinder.toView.setText(LocationHelper.getLocationFullName(this.publishBox.getTo()));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        this.viewFinder.timeView.setText(sdf.format(new Date(this.publishBox.getPutTime())));
        this.viewFinder.contentView.setText(this.publishBox.getContent());
        // The visited tab starts selected, which matches the underline that the idle handler draws
        // under it.
        this.viewFinder.visitedTipView.setSelected(true);

        // 控件：访问列表
        this.visitedItems = new ArrayList();
        this.visitedAdapter = new VisitedAdapter(this, this.visitedItems);
        this.visitedAdapter.setListener(new VisitedAdapter.VisitedListener() {
            @Override
            public void onContactClick(VisitedItem item) {
                // The loading indicator shown here is hidden by userInfoListener on both success
                // and error.
                showLoading();
                userCore.getUserInfo(item.username, userInfoListener);
            }

            @Override
            public void onLocationClick(VisitedItem item) {
                // Builds a UserDetail from the visited item's own coordinates and time, so the
                // track screen opens at that user's recorded position without another request.
                UserDetail userDetail = new UserDetail();
                userDetail.ylat = item.userylat;
                userDetail.xlng = item.userxlng;
                userDetail.username = item.username;
                userDetail.time = item.time;
                DriverTrackActivity.startByDetail(PublishVisitedActivity.this, userDetail);
            }
        });
        this.viewFinder.visitedListView.setAdapter(this.visitedAdapter);
        this.viewFinder.visitedListView.setOnLoadListener(new LoadListView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                loadMoreVisited();
            }
        });
        // 控件：推荐司机
        this.nearbyItems = new ArrayList();
        this.nearbyAdapter = new NearbyCarAdapter(this, this.nearbyItems);
        this.nearbyAdapter.setListener(new NearbyCarAdapter.NearbyActionListener() {
            @Override
            public void onContact(NearbyItem item) {
                showLoading();
                // Nearby drivers are looked up by ident and answered through userDetailListener,
                // while visited users go through getUserInfo and userInfoListener.
                userCore.getUserDetail(item.ident, userDetailListener);
            }

            @Override
            public void onLocation(NearbyItem item) {
                DriverTrackActivity.startByUserId(PublishVisitedActivity.this, item.ident);
            }
        });
        this.viewFinder.recommendListView.setAdapter(this.nearbyAdapter);
        this.viewFinder.recommendListView.setOnLoadListener(new LoadListView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                loadMoreNearby();
            }
        });
        this.viewFinder.recommendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes nearbyItems directly; a row tap opens the driver's info screen,
                // separate from the contact and location buttons handled by the adapter listener.
                NearbyItem item = nearbyItems.get(position);
                DriverInfoActivity.start(PublishVisitedActivity.this, item.ident);
            }
        });

        // 控件：空闲时播放标签下划线的展开动画
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                int startHeight = viewFinder.visitedTipView.getWidth();
                int endHeight = startHeight / 2;
                ValueAnimator animator = ValueAnimator.ofInt(0, endHeight);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int)animation.getAnimatedValue();
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)viewFinder.tabLineView.getLayoutParams();
                        params.width = value;
                        params.leftMargin = (startHeight - params.width) / 2;
                        viewFinder.tabLineView.setLayoutParams(params);
                    }
                });
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setDuration(500);
                animator.start();
                return false;
            }
        });

        // Both loads start together, but loadNearby may return without making a request, which
        // leaves the recommend list empty.
        this.loadVisited();
        this.loadNearby();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("publish_history_field", this.publishBox);

        super.onSaveInstanceState(outState);
    }

    /**
     * 加载访问列表
     */
    private void loadVisited(){
        // Only the initial load shows the blocking indicator; loadMoreVisited does not, though the
        // shared listener hides it either way.
        this.showLoading();
        this.messageCore.getMessageVisited(this.publishBox.getId(), this.visitedListener);
    }

    /**
     * 加载更多列表
     */
    private void loadMoreVisited(){
        this.messageCore.getMessageVisitedMore(this.publishBox.getId(), this.visitedListener);
    }

    /**
     * 加载附近司机列表
     */
    private void loadNearby(){
        // Recommendations are only requested when a valid last location exists and its looked-up
        // id equals the entry's origin. An origin that has a district is reduced to its parent id
        // before the comparison, so the district level is not what has to match.
        LocationMessage lastLocation = AppSettings.getLastLocation();
        if(null == lastLocation || !lastLocation.isValid()){
            return;
        }
        int lastProvince = LocationHelper.getLocationIdByName(lastLocation.getLocName());
        int sourceLocation = this.publishBox.getFrom();
        sourceLocation = LocationHelper.hasDistrict(sourceLocation) ? LocationHelper.getParentId(sourceLocation) : sourceLocation;
        if(lastProvince != sourceLocation){
            return;
        }

        this.nearbyCore.getNearbyCar(100, 0.0f, 0.0f, 0, lastProvince, lastLocation, this.nearbyListener);
    }

    /**
     * 加载更多附近的司机列表
     */
    private void loadMoreNearby(){
        // No query arguments are passed here; onMoreSuccess appends the new page and resets the
        // recommend list's loading state.
        this.nearbyCore.getNearbyMore(this.nearbyListener);
    }

    // 分析联系方式
    public List<String> findContactNumbers(String u1, String u2){
        // A set merges the two sources, so a number found in both fields is returned once, and the
        // returned order follows the HashSet rather than the input. Only extracted strings longer
        // than 6 characters are kept: "12345" is dropped while "13800000000" is kept. Null or
        // empty inputs are skipped, so two nulls give an empty list.
        Set<String> contactSet = new HashSet();

        String[] us1 = null;
        String[] us2 = null;

        // 只保留长度大于6的号码
        if(null != u1 && !u1.isEmpty()) {
            us1 = NumberExtractor.extractNumbers(u1);
            for(String us : us1) {
                if(us.length() > 6) {
                    contactSet.add(us);
                }
            }
        }
        if(null != u2 && !u2.isEmpty()) {
            us2 = NumberExtractor.extractNumbers(u2);
            for(String us : us2) {
                if(us.length() > 6) {
                    contactSet.add(us);
                }
            }
        }

        List<String> contactList = new ArrayList();
        for(String s : contactSet) {
            contactList.add(s);
        }
        return contactList;
    }

    // 显示访问列表
    public void showVisitedList(View view){
        // Returns early when this tab is already selected; because the tapped tab is marked
        // selected before the animation starts, a second tap during the slide is ignored as well.
        if(this.viewFinder.visitedTipView.isSelected()){
            return;
        }
        this.viewFinder.visitedTipView.setSelected(true);

        // 线条动画
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.viewFinder.tabLineView.getLayoutParams();
        // Slides the underline left by one tab width. The tapped tab is selected at once; the other
        // tab and the list visibility only flip in onAnimationEnd, after the slide finishes.
        ValueAnimator animator = ValueAnimator.ofInt(params.leftMargin, params.leftMargin - this.viewFinder.visitedTipView.getWidth());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int)animation.getAnimatedValue();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)viewFinder.tabLineView.getLayoutParams();
                params.leftMargin = value;
                viewFinder.tabLineView.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewFinder.visitedTipView.setSelected(true);
                viewFinder.visitedListView.setVisibility(View.VISIBLE);
                viewFinder.recommendTipView.setSelected(false);
                viewFinder.recommendListView.setVisibility(View.GONE);
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.start();
    }

    // 显示推荐列表
    public void showRecommendList(View view){
        if(this.viewFinder.recommendTipView.isSelected()){
            return;
        }
        this.viewFinder.recommendTipView.setSelected(true);

        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.viewFinder.tabLineView.getLayoutParams();
        // Mirrors showVisitedList: the underline slides right by the visited tab's width, for
        // example margin 50 to 250 for a 200 px tab, and the tabs and list visibility swap in
        // onAnimationEnd.
        ValueAnimator animator = ValueAnimator.ofInt(params.leftMargin, params.leftMargin + this.viewFinder.visitedTipView.getWidth());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int)animation.getAnimatedValue();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)viewFinder.tabLineView.getLayoutParams();
                params.leftMargin = value;
                viewFinder.tabLineView.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewFinder.visitedTipView.setSelected(false);
                viewFinder.visitedListView.setVisibility(View.GONE);
                viewFinder.recommendTipView.setSelected(true);
                viewFinder.recommendListView.setVisibility(View.VISIBLE);
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.start();
    }

    // 访问列表监听
    private ListListener<VisitedItem> visitedListener = new ListListener<VisitedItem>() {
        @Override
        public void onSuccess(List<VisitedItem> items) {
            // A first load replaces the whole list, so calling loadVisited again does not
            // duplicate rows.
            hideLoading();

            visitedItems.clear();
            visitedItems.addAll(items);
            visitedAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRefreshSuccess(List<VisitedItem> items) {
            // do nothing
        }

        @Override
        public void onMoreSuccess(List<VisitedItem> items) {
            hideLoading();

            // Load-more results are appended, and the list's loading state is reset here and in
            // onError so a page request is never left pending.
            visitedItems.addAll(items);
            visitedAdapter.notifyDataSetChanged();
            viewFinder.visitedListView.setLoading(false);
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            viewFinder.visitedListView.setLoading(false);
            TipDialog.create(PublishVisitedActivity.this)
                    .setTitle("获取访问列表失败")
                    .setContent(message)
                    .show();
        }
    };

    // 推荐司机列表监听
    private ListListener<NearbyItem> nearbyListener = new ListListener<NearbyItem>() {
        // Unlike the visited listener, this one never touches the blocking indicator, since
        // loadNearby never shows it.
        @Override
        public void onSuccess(List<NearbyItem> items) {
            nearbyItems.clear();
            nearbyItems.addAll(items);
            nearbyAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRefreshSuccess(List<NearbyItem> items) {
            // do nothing
        }

        @Override
        public void onMoreSuccess(List<NearbyItem> items) {
            nearbyItems.addAll(items);
            nearbyAdapter.notifyDataSetChanged();
            viewFinder.recommendListView.setLoading(false);
        }

        @Override
        public void onError(int code, String message) {
            viewFinder.recommendListView.setLoading(false);
            // Failures are only logged, and the recommend tab keeps whatever rows it already had.
            System.err.println("加载推荐司机失败：" + message);
        }
    };

    // 获取联系方式
    private ActionListener<UserInfo> userInfoListener = new ActionListener<UserInfo>() {
        @Override
        public void onSuccess(UserInfo data) {
            this.showUserContacts(data);
        }

        // Chooses an action by how many numbers remain after findContactNumbers runs over tel1 and
        // mobile. With none it ends silently after hiding the indicator, with one it dials that
        // number at once, and with two or more it lists them in a bottom window and dials the
        // chosen text.
        public void showUserContacts(UserInfo info){
            hideLoading();

            List<String> us = findContactNumbers(info.tel1, info.mobile);
            if(us.size() == 0) {
                return;
            }else if(us.size() == 1) {
                MoneyFormatter.dial(PublishVisitedActivity.this, us.get(0));
            }else {
                ListOptionWindow optionWindow = new ListOptionWindow(PublishVisitedActivity.this, "联系用户", us);
                optionWindow.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
                    @Override
                    public void onSelected(int position, String text) {
                        MoneyFormatter.dial(PublishVisitedActivity.this, text);
                    }
                });
                optionWindow.showAtBottom(PublishVisitedActivity.this.findViewById(android.R.id.content));
            }
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            TipDialog.create(PublishVisitedActivity.this)
                    .setTitle("获取联系方式失败").setContent(message).show();
        }
    };

    // 获取司机电话
    private ActionListener<UserDetail> userDetailListener = new ActionListener<UserDetail>() {
        @Override
        public void onSuccess(UserDetail data) {
            this.showDetailContacts(data);
        }

        // Uses only the driver's mobile field, and opens the choice window even for a single
        // number, titled with the driver's username.
        public void showDetailContacts(UserDetail detail) {
            hideLoading();

            List<String> us = findContactNumbers(null, detail.mobile);
            if(us.size() == 0) {
                return;
            }else {
                ListOptionWindow optionWindow = new ListOptionWindow(PublishVisitedActivity.this, detail.username + " 师傅", us);
                optionWindow.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
                    @Override
                    public void onSelected(int position, String text) {
                        MoneyFormatter.dial(PublishVisitedActivity.this, text);
                    }
                });
                optionWindow.showAtBottom(PublishVisitedActivity.this.findViewById(android.R.id.content));
            }
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            TipDialog.create(PublishVisitedActivity.this)
                    .setTitle("获取联系方式失败").setContent(message).show();
        }
    };

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that PublishVisitedViewFinder resolves by name.
        return R.layout.activity_publish_visited;
    }
}
