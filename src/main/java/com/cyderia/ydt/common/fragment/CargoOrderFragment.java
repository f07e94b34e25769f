/*
 * Lists cargo orders with one order status, page by page, with pull-to-refresh and load-more, and
 * lets each row be marked as dealt or deleted. The status comes from the fragment arguments, and
 * the date range is read from CargoOrderMainFragment's static startDate and endDate at request
 * time. Refresh and load-more share orderListListener, which uses the loadingMore flag to decide
 * whether to replace the adapter data or append to it. A successful deal or delete triggers a full
 * reload from page 1, and scheduleReload does the same through a Handler.
 */
package com.cyderia.ydt.common.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.dialogplus.DialogPlus;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CargoOrderInfo;
import com.cyderia.data.module.reqeuest.CargoOrderRequestBean;
import com.cyderia.data.module.reqeuest.CargoUpdateOrderRequestBean;
import com.cyderia.ydt.common.adapter.CargoOrderAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CargoOrderFragment extends BaseFragment<CargoOrderViewFinder> implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    private CargoOrderAdapter adapter;
    @AutoCreate
    public MessageCore messageCore;
    private int page = 1;
    private int pageSize = 20;
    private int orderStatus;
    private boolean loadingMore;
    /**
     * Holds only the most recent fragment built by newInstance; each call replaces it.
     */
    private static CargoOrderFragment instance;


    /**
     * The status travels in the arguments. initViews reads it in onActivityCreated, so the fragment needs
     * to be created through this method.
     */
    public static CargoOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        instance = new CargoOrderFragment();
        bundle.putInt("status", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();

    }

    /**
     * Starts again from page 1 with loadingMore cleared, so orderListListener replaces the list
     * instead of appending to it.
     */
    public void loadOrders() {
        loadingMore = false;
        CargoOrderRequestBean cargoOrderRequestBean = new CargoOrderRequestBean();
        page = 1;
        cargoOrderRequestBean.setPage(page);
        cargoOrderRequestBean.setNum(pageSize);
        // The dates are read at call time, so a range changed in CargoOrderMainFragment applies
        // from the next refresh or load-more.
        cargoOrderRequestBean.setSendStartDate(CargoOrderMainFragment.startDate);
        cargoOrderRequestBean.setSendEndDate(CargoOrderMainFragment.endDate);
        cargoOrderRequestBean.setOrderStatus(orderStatus);
        showProgress();
        messageCore.offlineMessageList(cargoOrderRequestBean, orderListListener);
    }

    private void initViews() {
        // Needs the "status" argument set by newInstance; if the arguments are missing,
        // getArguments() returns null and this line fails.
        orderStatus = getArguments().getInt("status");
        //      滑动
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        finder.recycler.addItemDecoration(new SpaceItemDecoration(20, 1));
        finder.recycler.setLayoutManager(manager);

        // The adapter starts empty and stays so until the first refresh fills it; nothing in this
        // class starts a load on its own.
        adapter = new CargoOrderAdapter(getActivity(), R.layout.layout_cargo_order_item, new ArrayList<>());
        finder.recycler.setAdapter(adapter);
        finder.refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this);//刷新
        finder.refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);//加载更多
        finder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(getActivity()).setShowBezierWave(false));
        finder.refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        //item 点击事件
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                // Guards the case where the list has no data, so the get below has nothing to
                // fetch.
                if (data.size() == 0) {
                    return;
                }
                // The request is built before the switch, so both buttons send the same order ID
                // and differ only in the status they set.
                CargoOrderInfo cargoOrderInfo = (CargoOrderInfo) data.get(position);
                CargoUpdateOrderRequestBean cargoUpdateOrderRequestBean = new CargoUpdateOrderRequestBean();
                cargoUpdateOrderRequestBean.setOrderId(cargoOrderInfo.getId());
                switch (view.getId()) {
                    case R.id.tv_deal:
                        cargoUpdateOrderRequestBean.setOrderStatus(1);//成交
                        DialogHelper.showMsgDialog(getActivity(), "提示", "确定成交吗？", "取消", "确定", new DialogHelper.ConfirmListener() {
                            @Override
                            public void onCancel(DialogPlus dialog) {
                                // The update request is sent from onCancel; onConfirm only closes
                                // the dialog.
                                dialog.dismiss();
                                showProgress();
                                messageCore.updateOfflineMessage(cargoUpdateOrderRequestBean, operationListener);

                            }

                            @Override
                            public void onConfirm(DialogPlus dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.tv_cancel:
                        cargoUpdateOrderRequestBean.setOrderStatus(100);//删除
                        DialogHelper.showMsgDialog(getActivity(), "提示", "确定删除吗？", "取消", "确定", new DialogHelper.ConfirmListener() {
                            @Override
                            public void onCancel(DialogPlus dialog) {
                                // Same pattern as the deal dialog: the request goes out from
                                // onCancel, and onConfirm only dismisses.
                                dialog.dismiss();
                                showProgress();
                                messageCore.updateOfflineMessage(cargoUpdateOrderRequestBean, operationListener);
                            }

                            @Override
                            public void onConfirm(DialogPlus dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cargo_order;
    }

    private ActionListener<List<CargoOrderInfo>> orderListListener = new ActionListener<List<CargoOrderInfo>>() {
        @Override
        public void onSuccess(List<CargoOrderInfo> resultData) {
            hideProgress();
            // loadingMore is read when the response arrives, so a refresh started while a
            // load-more is still running changes how that response is handled.
            if (loadingMore) {
                finder.refreshLayout.finishLoadMore(0);
                adapter.addData((Collection) resultData);
            } else {
                finder.refreshLayout.finishRefresh(0);
                // The old rows are cleared before the new list is set, so a refresh never keeps
                // rows from earlier pages.
                adapter.getData().clear();
                adapter.setNewInstance(resultData);
                // The empty-state view is attached only when a refresh returns no orders; an empty
                // load-more page adds nothing.
                if (resultData.size() == 0) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
                    adapter.setEmptyView(view);
                }
            }
        }

        @Override
        public void onError(int errCode, String errMsg) {
            hideProgress();
            showToast(errMsg);
            if (loadingMore) {
                // Rolls back the page number, so the next load-more asks for the same page again;
                // for example, if page 3 fails, page goes back to 2 and the next attempt sends 3
                // again.
                page -= 1;
                finder.refreshLayout.finishLoadMore(0);
            } else {
                finder.refreshLayout.finishRefresh(0);
            }
        }
    };


    //成交、删除
    private ActionListener<String> operationListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String s) {
            hideProgress();
            showToast("操作成功");
            // Reloads from page 1 so the changed order shows its new state or disappears; any rows
            // from later pages have to be loaded again.
            loadOrders();
        }

        @Override
        public void onError(int errCode, String errMsg) {
            hideProgress();
            showToast(errMsg);
        }
    };

    public void scheduleReload() {
        // Posts an empty message, so loadOrders runs on the looper thread of refreshHandler
        // instead of the caller's thread.
        refreshHandler.obtainMessage().sendToTarget();
    }

    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadOrders();
        }
    };

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        //下拉刷新
        loadOrders();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        //加载更多
        loadingMore = true;
        CargoOrderRequestBean requestBean = new CargoOrderRequestBean();
        // Advances the page before the request; orderListListener appends the result, and on
        // failure it steps page back by one.
        page += 1;
        requestBean.setPage(page);
        requestBean.setNum(pageSize);
        requestBean.setSendStartDate(CargoOrderMainFragment.startDate);
        requestBean.setSendEndDate(CargoOrderMainFragment.endDate);
        requestBean.setOrderStatus(orderStatus);
        showProgress();
        messageCore.offlineMessageList(requestBean, orderListListener);
    }
}
