/*
 * Shows a paged list of orders filtered by a numeric state code, chosen through five tabs whose
 * indices map to codes in tabStates. The state comes from the launching Intent or saved instance
 * state, then the tabs and an animated underline are set up, and loadOrders asks MoneyCore for
 * pages of 20 through one shared ListListener. Each returned page gets date header rows inserted
 * before it reaches the adapter, and tipView shows the text of the nearest header row at or above
 * the first visible item. A broadcast receiver registered through MoneyRecordDetailActivity
 * triggers a reload and is unregistered in onDestroy.
 */
package com.cyderia.ydt.common.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ListListener;
import com.cyderia.data.module.Order;
import com.cyderia.ydt.common.adapter.MoneyRecordAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.LoadListView;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 交易记录
 */
public class MoneyRecordActivity extends BaseFinderActivity<MoneyRecordViewFinder> implements View.OnClickListener {
    /** 启动界面，并指定类型 */
    public static void startMoneyRecord(Activity activity, int state) {
        // The state goes in under "state_field", the key onCreate reads back; an absent value
        // falls back to 6 there.
        Intent intent = new Intent(activity, MoneyRecordActivity.class);
        intent.putExtra("state_field", state);
        activity.startActivity(intent);
    }

    private final int tabCount = 5;
    /**
     * Tab index i filters by tabStates[i], e.g. tapping tab 2 loads state 7; updateTabSelection
     * repeats these same codes and must be kept in step with this array.
     */
    private final int[] tabStates = new int[]{6, 3, 7, 4, 5};
    private TextView[] tabViews = new TextView[tabCount];
    private int state;

    private List<Order> orders;
    private MoneyRecordAdapter adapter;
    private int lastScrollPosition;
    @AutoCreate
    public MoneyCore moneyCore;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadOrders(true);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance keeps the tab the user had switched to, rather than the one from the
        // launching Intent.
        if (savedInstanceState != null) {
            state = savedInstanceState.getInt("state_field", 6);
        } else {
            state = getIntent().getIntExtra("state_field", 6);
        }

        setStatusBarWhite();
        viewFinder.titleView.setText("交易记录");

        // Order matters: tabs must be bound before selection is shown, and initTabLine must set
        // the underline width before selectTabForState computes a margin from it.
        initTabs();
        initTabLine();
        initListView();
        updateTabSelection();
        selectTabForState();

        showLoading();
        loadOrders(true);

        MoneyRecordDetailActivity.registerUpdateReceiver(this, receiver);
    }

    @Override
    protected void onDestroy() {
        MoneyRecordDetailActivity.unregisterUpdateReceiver(this, receiver);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("state_field", state);
    }

    /**
     * 初始化Tab
     */
    private void initTabs() {
        tabViews[0] = viewFinder.transportingView;
        tabViews[1] = viewFinder.completedView;
        tabViews[2] = viewFinder.cancelView;
        tabViews[3] = viewFinder.refundingView;
        tabViews[4] = viewFinder.refundedView;

        for (int i = 0; i < tabCount; i++) {
            tabViews[i].setTag(i);
            tabViews[i].setOnClickListener(this);
        }
    }

    /**
     * 初始化Tab下的线条
     */
    private void initTabLine() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Each tab takes a fifth of the screen width, e.g. 1080 px gives a 216 px underline; the
        // divisor is the literal 5, matching tabCount.
        int width = metrics.widthPixels / 5;

        // 调整Tab线条的宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewFinder.tabLineView.getLayoutParams();
        layoutParams.width = width;
        viewFinder.tabLineView.invalidate();
    }

    /**
     * 选择Tab
     */
    private void selectTabForState() {
        // A state not found in tabStates leaves index 0, so an unknown code still places the
        // underline under the first tab while updateTabSelection selects no tab.
        int tabIndex = 0;
        for (int i = 0; i < tabCount; i++) {
            if (state == tabStates[i]) {
                tabIndex = i;
                break;
            }
        }

        moveTabLine(tabIndex);
    }

    /**
     * 移动线条，使其指定Tab下
     */
    private void moveTabLine(int tabIndex) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewFinder.tabLineView.getLayoutParams();
        int currentMarginLeft = layoutParams.leftMargin;
        int destMarginLeft = tabIndex * layoutParams.width;

        if (currentMarginLeft == destMarginLeft) {
            return;
        }

        final ValueAnimator valueAnimator = ValueAnimator.ofInt(currentMarginLeft, destMarginLeft);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewFinder.tabLineView.getLayoutParams();
                layoutParams.leftMargin = value;
                viewFinder.tabLineView.setLayoutParams(layoutParams);
            }
        });
        // Duration in milliseconds equals the pixel distance, so moving from tab 0 to tab 3 at 216
        // px (0 to 648) takes 648 ms.
        valueAnimator.setDuration(Math.abs(currentMarginLeft - destMarginLeft));
        valueAnimator.start();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer index set in initTabs; re-tapping the current tab does nothing,
        // since switchState and moveTabLine both return early when nothing changes.
        int tabIndex = (int) v.getTag();
        switchState(tabStates[tabIndex]);
        moveTabLine(tabIndex);
    }

    private void initListView() {
        orders = new ArrayList<>();
        adapter = new MoneyRecordAdapter(this, orders);
        viewFinder.listView.setAdapter(adapter);
        viewFinder.listView.setOnLoadListener(new LoadListView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                loadOrders(false);
            }
        });

        viewFinder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Order order = orders.get(position);
                if (order.isTip()) return;
                MoneyRecordDetailActivity.startDetail(MoneyRecordActivity.this, order.TNumber);
            }
        });

        viewFinder.listView.setCustomOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With no rows there is nothing to look up, and orders.get would fail.
                if (orders.size() == 0) {
                    return;
                }

                if (lastScrollPosition == firstVisibleItem) {
                    return;
                }

                Order order = null;
                // Walks backwards from the first visible row to the nearest row whose isTip() is
                // true; if none is found the loop ends on row 0, so tipView then shows that row's
                // TContent.
                for (int i = firstVisibleItem; i >= 0; i--) {
                    order = orders.get(i);
                    if (order.isTip()) {
                        break;
                    }
                }

                if (order == null) {
                    return;
                }

                viewFinder.tipView.setText(order.TContent);
                lastScrollPosition = firstVisibleItem;
            }
        });
    }

    private void switchState(int state) {
        if (this.state == state) {
            return;
        }

        this.state = state;
        updateTabSelection();

        showLoading();
        // The old state's rows are cleared and the adapter notified before the request, so they
        // are not shown under the newly selected tab while loading.
        orders.clear();
        adapter.notifyDataSetChanged();
        loadOrders(true);
    }

    private void loadOrders(boolean refresh) {
        // Page size is fixed at 20; the refresh flag separates a fresh load from fetching the next
        // page, and every result comes back through listener.
        moneyCore.loadOrder(state, 20, refresh, listener);
    }

    private ListListener<Order> listener = new ListListener<Order>() {
        @Override
        public void onRefreshSuccess(List<Order> data) {
        }

        @Override
        public void onSuccess(List<Order> data) {
            hideLoading();
            // Headers are inserted into data before it replaces orders, so list positions used by
            // onScroll and the item click handler count header rows too.
            insertDateHeaders(data);
            orders.clear();
            orders.addAll(data);
            adapter.notifyDataSetChanged();

            // 选中第一项
            if (data.size() > 0) {
                // Scrolls back to the top and shows the first row's text, which after
                // insertDateHeaders is the first date header.
                viewFinder.listView.setSelection(0);
                viewFinder.tipView.setText(data.get(0).TContent);
                viewFinder.tipView.setVisibility(View.VISIBLE);
            } else {
                viewFinder.tipView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onMoreSuccess(List<Order> data) {
            insertDateHeaders(data);
            // A page starting with the same date as the last header already in orders would repeat
            // it; only the last isTip row is compared, and a matching header is dropped so that
            // day's rows continue under the existing one.
            if (data.size() > 0 && data.get(0).isTip()) {
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).isTip()) {
                        if (data.get(0).TContent.equals(orders.get(i).TContent)) {
                            data.remove(0);
                        }
                        break;
                    }
                }
            }
            orders.addAll(data);
            adapter.notifyDataSetChanged();
            viewFinder.listView.setLoading(false);

            if (data.size() == 0) {
                showToast("没有更多订单数据了");
            }
        }

        @Override
        public void onError(int error, String message) {
            hideLoading();
            // Both loading indicators are cleared on failure, covering a failed first load and a
            // failed next page alike.
            viewFinder.listView.setLoading(false);

            TipDialog.create(MoneyRecordActivity.this)
                    .setTitle("获取订单数据失败").setContent(message).show();
        }
    };

    /**
     * 在列表中插入日期头
     */
    private void insertDateHeaders(List<Order> data) {
        // Inserts rows into data in place; an empty page is left untouched.
        if (data.size() == 0) {
            return;
        }

        String lastDate = null;
        String currentDate;
        int i, headCount = 0;
        Order dateOrder;
        Map<Integer, String> headers = new TreeMap<>();
        int index;

        for (i = 0; i < data.size(); i++) {
            Order currentOrder = data.get(i);
            currentDate = currentOrder.AddTime;
            // The date key is AddTime up to its last '-', e.g. "x-y-z" becomes "x-y"; a value
            // without '-' is used whole. AddTime must not be null.
            index = currentDate.lastIndexOf("-");

            if (index != -1) {
                // 去掉最后一个"-"及其后的部分
                currentDate = currentDate.substring(0, index);
            }

            if (lastDate == null || !currentDate.equals(lastDate)) {
                // Keys are positions in the final list: each earlier header shifts later rows down
                // by one, so for date keys a, a, b this records 0 and 3.
                headers.put(i + headCount, currentDate);
                lastDate = currentDate;
                headCount++;
            }

        }

        if (headers.size() == 0) {
            return;
        }

        // TreeMap yields keys in ascending order, so each insertion lands after all earlier ones
        // and the recorded positions stay valid: [a,a,b] becomes [H,a,a,H,b].
        for (Map.Entry<Integer, String> entry : headers.entrySet()) {
            i = entry.getKey();
            dateOrder = new Order();
            dateOrder.TContent = entry.getValue();
            data.add(i, dateOrder);
        }

    }

    private void updateTabSelection() {
        // Selects only the tab whose code equals state; a code outside these five selects none.
        viewFinder.transportingView.setSelected(state == 6);
        viewFinder.completedView.setSelected(state == 3);
        viewFinder.cancelView.setSelected(state == 7);
        viewFinder.refundingView.setSelected(state == 4);
        viewFinder.refundedView.setSelected(state == 5);
    }
}
