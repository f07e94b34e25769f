/*
 * Shows one tab of a paged waybill list and runs the per-order actions that its rows offer. Each
 * fragment keeps the status code from its arguments and asks OrderCore for pages of 10, reading
 * the date range from WayBillFragment's static fields. orderListListener then either replaces the
 * rows or appends to them, depending on isLoadingMore. A row click or child click stores the row
 * in selectedOrder, which the later dialogs and async listeners all read. Loading and unloading go
 * through a location permission request, a carton check, an optional box-number entry and then a
 * loading or receipt request. The listeners for those requests start or stop LocationOpenApi
 * tracking.
 */
package com.cyderia.ydt.common.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.cyderia.base.util.ClipboardUtils;
import com.cyderia.util.Logger;
import com.cyderia.base.util.PhoneUtils;
import com.cyderia.core.MessageCore;
import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.App;
import com.cyderia.data.module.CheckRefoundOrderBean;
import com.cyderia.data.module.LocationInfoBean;
import com.cyderia.data.module.OrderListModel;
import com.cyderia.data.module.RenewalServiceTimeInfo;
import com.cyderia.data.module.VehicelCheckInfo;
import com.cyderia.data.module.reqeuest.MakeSureRequestBean;
import com.cyderia.ydt.common.activity.ApplyCostActivity;
import com.cyderia.ydt.common.activity.ComplaintActivity;
import com.cyderia.ydt.common.activity.LookReceiveCommenActivity;
import com.cyderia.ydt.common.activity.OrderDetailActivity1;
import com.cyderia.ydt.common.activity.OrderDetailActivity2;
import com.cyderia.ydt.common.activity.OrderDetailNewActivity;
import com.cyderia.ydt.common.activity.OrderDetailSanActivity;
import com.cyderia.ydt.common.activity.PriceRecorderActivity;
import com.cyderia.ydt.common.activity.ReceiveEvaluateActivity;
import com.cyderia.ydt.common.activity.YundanInfoActivity;
import com.cyderia.ydt.common.adapter.OrderListAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.net.LocationUploadState;
import com.cyderia.ydt.common.server.ShippingNoteQueue;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.DisplayHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.cyderia.ydt.consignor.LocationService;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.msgpack.core.annotations.Nullable;

/**
 * Acts as its own PermissionCallback and as the refresh and load-more listener of the refresh
 * layout in the finder, so callbacks from both land on methods of this class.
 */
public class OrderListFragment extends BaseFragment<OrderViewFinder> implements
        PermissionUtils.PermissionCallback, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    /**
     * Status code copied from the arguments. onResume matches it against
     * WayBillFragment.currentTab, and the row menus branch on 14 and 20.
     */
    private int status;
    private OrderListAdapter adapter;
    /**
     * Page number starting at 1. The refresh paths reset it to 1, onLoadMore adds one, and a
     * failed load-more takes that step back.
     */
    private int pageIndex = 1;
    private String startDate;
    private String endDate;
    private int pageSize = 10;
    /**
     * Tells orderListListener whether a response belongs to a load-more (append) or a refresh
     * (replace). Every request path sets it before calling getMyApplyList.
     */
    private boolean isLoadingMore = false;
    /**
     * Popup for the more button. It is built anew on each tap and dismissed from its menu item
     * listeners.
     */
    private PopupWindow morePopup;

    /**
     * Most recently built fragment; each newInstance call replaces it.
     */
    private static OrderListFragment instance;
    /**
     * The load and complete buttons set this before the location permission request.
     * cartonListener and upCartonListener read it after that round trip to choose between
     * getloading and getReceiptConfirmation.
     */
    private int actionType = 0; // 0为装货，1为卸货

    /**
     * The status is stored in the arguments bundle under "status". onActivityCreated, onResume and
     * onHiddenChanged read it back by that key.
     */
    public static OrderListFragment newInstance(int status) {
        Bundle args = new Bundle();
        instance = new OrderListFragment();
        args.putInt("status", status);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }


    /**
     * Posts an empty message so that refreshList runs on the handler's looper rather than directly
     * in the caller. The handler uses the no-argument constructor, so that looper belongs to the
     * thread that constructed this fragment.
     */
    public void postRefresh() {
        handler.obtainMessage().sendToTarget();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshList();
        }
    };

    // 初始化列表、点击事件和刷新控件
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() is expected to be non-null here, which holds when the fragment comes from
        // newInstance.
        status = getArguments().getInt("status");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        finder.recycler.addItemDecoration(new SpaceItemDecoration(20, 1));
        finder.recycler.setLayoutManager(layoutManager);
        // The adapter starts empty and also receives status, so row rendering can depend on the
        // tab. Rows arrive later through orderListListener.
        adapter = new OrderListAdapter(R.layout.layout_order_item_new, new ArrayList<>(), status);
        finder.recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The guard keeps a click from reaching data.get on an empty list.
                List data = adapter.getData();
                if (data.size() == 0) {
                    return;
                }
                // selectedOrder is a field rather than a local because the activities, dialogs and
                // network listeners opened from here read it later.
                selectedOrder = (OrderListModel) data.get(position);
                String type = selectedOrder.getType();
                String orderType = selectedOrder.getOrderType();
                // Routing: type 1 with orderType 5 opens the detail by boxId, and type 0 opens the
                // detail built from sender, driver and freight fields. Any other type opens
                // OrderDetailSanActivity when orderType is 3 and OrderDetailNewActivity otherwise.
                // For example, type 1 with orderType 3 misses the first branch and lands on
                // OrderDetailSanActivity.
                if (StringUtils.equals("1", type) && StringUtils.equals("5", orderType)) {
                    getActivity().startActivity(OrderDetailActivity2.createIntent(getActivity(), selectedOrder.getBoxId()));
                } else if (StringUtils.equals("0", type)) {
                    getActivity().startActivity(OrderDetailActivity1.newIntent(getActivity(),
                            selectedOrder.getSenderId(),
                            selectedOrder.getDriverid(),
                            selectedOrder.getYunfei(),
                            selectedOrder.getReleaseTime(),
                            selectedOrder.getContent(),
                            selectedOrder.getMemo(),
                            selectedOrder.getIsSettleCarriage()));
                } else {
                    if (StringUtils.equals("3", orderType)) {
                        getActivity().startActivity(OrderDetailSanActivity.createIntent(getActivity(), selectedOrder.getMsgId(),
                                selectedOrder.getSequenceNo(),
                                selectedOrder.getMsgdbName(), selectedOrder.getBoxId(),
                                selectedOrder.getOrderType(), selectedOrder.getDbName(), selectedOrder.getTableName()));
                    } else {
                        getActivity().startActivity(OrderDetailNewActivity.getStartIntent(getActivity(), selectedOrder.getMsgId(),
                                selectedOrder.getSequenceNo(),
                                selectedOrder.getMsgdbName(), selectedOrder.getBoxId(),
                                selectedOrder.getOrderType(), selectedOrder.getDbName(), selectedOrder.getTableName()));
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                if (data.size() == 0) {
                    return;
                }
                // Child clicks set selectedOrder the same way before switching on the clicked view
                // id.
                selectedOrder = (OrderListModel) data.get(position);
                Intent intent = null;
                switch (view.getId()) {
                    case R.id.layout_fdf_info:
                        // Passes the whole row model as the model extra, together with senderId
                        // and type 2.
                        intent = new Intent(getActivity(), YundanInfoActivity.class);
                        intent.putExtra("senderId", selectedOrder.getSenderId());
                        intent.putExtra("model", selectedOrder);
                        intent.putExtra("type", 2);
                        OrderListFragment.this.startActivity(intent);
                        break;
                    case R.id.tv_cancel: {
                        // On status 14, only orders whose status passes the StringUtils.equals check against "4"
                        // get the withdraw wording. Every other status-14 order gets the
                        // chargeback wording. All other tabs use the withdraw wording.
                        String message = status == 14
                                ? StringUtils.equals(selectedOrder.getStatus(), "4")
                                ? "请确认是否要撤回？"
                                : "请确认是否要退单?"
                                : "请确认是否要撤回？";
                        // In this dialog, as in the others here, the request is sent from onCancel
                        // and onConfirm only dismisses. Keep that pairing when editing or adding a
                        // dialog.
                        DialogHelper.showMsgDialog(getActivity(), "提示", message, "取消", "确定",
                                new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onCancel(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                        showProgress();
                                        // Tab 20 always withdraws the application with myApplyDel.
                                        // Tab 14 withdraws when the order status is 4. Otherwise
                                        // it asks for a chargeback with receiptApplyBack, whose
                                        // refundListener then shows the sender contact dialog.
                                        if (status == 20) {
                                            orderCore.myApplyDel(selectedOrder.getApplyId(), selectedOrder.getDbName(),
                                                    selectedOrder.getTableName(), cancelListener);
                                        } else if (status == 14) {
                                            if (StringUtils.equals(selectedOrder.getStatus(), "4")) {
                                                orderCore.myApplyDel(selectedOrder.getApplyId(), selectedOrder.getDbName(),
                                                        selectedOrder.getTableName(), cancelListener);
                                            } else {
                                                orderCore.receiptApplyBack(selectedOrder.getMsgId(), selectedOrder.getTableName(),
                                                        selectedOrder.getDbName(), refundListener);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onConfirm(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                    }
                                }
                        ).show();
                        break;
                    }
                    case R.id.tv_changeCar:
                        // The change-car dialog reports through TextInputListener. onConfirm
                        // receives the trimmed plate number and passes it with msgId to
                        // assignOrderToDriver. onCall shows the blank-plate message.
                        showChangeCarDialog(getActivity(), new DialogHelper.TextInputListener() {
                            @Override
                            public void onConfirm(DialogPlus controller, String text) {
                                controller.dismiss();
                                showProgress();
                                orderCore.assignOrderToDriver(selectedOrder.getMsgId(), text, assignListener);
                            }

                            @Override
                            public void onCall(String errMsg) {
                                showToast(errMsg);
                            }

                            @Override
                            public void onCancel(DialogPlus controller) {
                                controller.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.tv_connectPhone:
                        // Request code 1003 makes onGranted dial the sender phone of
                        // selectedOrder.
                        requestCallPhonePermission();
                        break;
                    case R.id.tv_more:
                        // The menu view is inflated fresh on each tap, so the visibility and
                        // labels set below start from the layout defaults every time.
                        View menuView = getLayoutInflater().inflate(R.layout.layout_yundan_more, null);
                        TextView sendPriceBack = menuView.findViewById(R.id.tv_tiaojia);
                        TextView cost = menuView.findViewById(R.id.tv_fee_recorder);
                        TextView tuiDan = menuView.findViewById(R.id.tv_td);
                        TextView appraiseTv = menuView.findViewById(R.id.tv_pingjia);
                        TextView tousuTv = menuView.findViewById(R.id.tv_tousu);
                        // The review item starts hidden and is shown again only on tabs other than
                        // 14.
                        appraiseTv.setVisibility(View.GONE);
                        // The fee record item appears only when modifyPriceType is 1.
                        if (StringUtils.equals("1", selectedOrder.getModifyPriceType())) {
                            cost.setVisibility(View.VISIBLE);
                        } else {
                            cost.setVisibility(View.GONE);
                        }
                        // Tab 14 shows chargeback and price adjust first, then narrows them.
                        // applyStatus 1 or 2 keeps price adjust and 0 or 3 hides it. Any other
                        // applyStatus hides both items when the order status is 4. A withdrawal or
                        // payment status of 2 then hides price adjust in every case. Example:
                        // applyStatus 1 with paymentStatus 2 ends with price adjust hidden.
                        if (status == 14) {
                            tuiDan.setVisibility(View.VISIBLE);
                            sendPriceBack.setVisibility(View.VISIBLE);
                            tuiDan.setText("退单");
                            sendPriceBack.setText("调价");
                            // 调价控制
                            if (StringUtils.equals("1", selectedOrder.getApplyStatus()) || StringUtils.equals("2", selectedOrder.getApplyStatus())) {
                                sendPriceBack.setVisibility(View.VISIBLE);
                            } else if (StringUtils.equals("0", selectedOrder.getApplyStatus()) || StringUtils.equals("3", selectedOrder.getApplyStatus())) {
                                sendPriceBack.setVisibility(View.GONE);
                            } else {
                                if (StringUtils.equals(selectedOrder.getStatus(), "4")) {
                                    sendPriceBack.setVisibility(View.GONE);
                                    tuiDan.setVisibility(View.GONE);
                                }
                            }

                            // This check runs after the applyStatus branch, so a withdrawal or
                            // payment status of 2 overrides a kept price adjust item.
                            if (StringUtils.equals("2", selectedOrder.getWithdrawalStatus())
                                    || StringUtils.equals("2", selectedOrder.getPaymentStatus())) {
                                sendPriceBack.setVisibility(View.GONE);
                            }

                            // 退单控制
                            if (StringUtils.isSpace(selectedOrder.getChargeBackSender())) {
                                // A blank chargeBackSender and a value of 1 both hide the
                                // chargeback item.
                                tuiDan.setVisibility(View.GONE);
                            } else if ("1".equals(selectedOrder.getChargeBackSender())) {
                                tuiDan.setVisibility(View.GONE);
                            } else {
                                // This runs after the status "4" rule, so a chargeBackSender value
                                // that fails StringUtils.isSpace and is not "1" shows the chargeback item again,
                                // even if it was hidden above.
                                tuiDan.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Other tabs show the review and complaint items. Tabs 20, 25 and 35
                            // then adjust price adjust and chargeback below.
                            appraiseTv.setVisibility(View.VISIBLE);
                            tousuTv.setVisibility(View.VISIBLE);
                            // Tab 20 repeats the tab 14 price adjust rules, but the chargeback
                            // item is hidden from the start.
                            if (status == 20) {
                                tuiDan.setVisibility(View.GONE);
                                sendPriceBack.setVisibility(View.VISIBLE);
                                // 调价控制
                                if (StringUtils.equals("1", selectedOrder.getApplyStatus()) || StringUtils.equals("2", selectedOrder.getApplyStatus())) {
                                    sendPriceBack.setVisibility(View.VISIBLE);
                                } else if (StringUtils.equals("0", selectedOrder.getApplyStatus()) || StringUtils.equals("3", selectedOrder.getApplyStatus())) {
                                    sendPriceBack.setVisibility(View.GONE);
                                } else {
                                    if (StringUtils.equals(selectedOrder.getStatus(), "4")) {
                                        sendPriceBack.setVisibility(View.GONE);
                                        tuiDan.setVisibility(View.GONE);
                                    }
                                }
                                if (StringUtils.equals("2", selectedOrder.getWithdrawalStatus())
                                        || StringUtils.equals("2", selectedOrder.getPaymentStatus())) {
                                    sendPriceBack.setVisibility(View.GONE);
                                }
                            }
                            // Tabs 25 and 35 never offer price adjust, and the complaint item
                            // stays visible.
                            if (status == 25 || status == 35) {
                                tousuTv.setVisibility(View.VISIBLE);
                                sendPriceBack.setVisibility(View.GONE);
                            }
                            // Any appraiseStatus other than 0, including null, gets the
                            // view-review label. The click listener below makes the same split.
                            if ("0".equals(selectedOrder.getAppraiseStatus())) {
                                appraiseTv.setText("评价");
                            } else {
                                appraiseTv.setText("查看评价");
                            }
                            // complaintStatus 0 or empty gets the complaint label and 1 gets the
                            // view-complaint label. Any other value, including null, keeps the
                            // label from the layout.
                            if ("0".equals(selectedOrder.getComplaintStatus()) || "".equals(selectedOrder.getComplaintStatus())) {
                                tousuTv.setText("投诉");
                            } else {
                                if ("1".equals(selectedOrder.getComplaintStatus())) {
                                    tousuTv.setText("查看投诉");
                                }
                            }

                        }

                        // The price adjust, chargeback, review and complaint listeners dismiss
                        // morePopup first. It is assigned further down, before showAsDropDown, so
                        // it is set by the time any item can be tapped.
                        sendPriceBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                morePopup.dismiss();
                                // The receipt apply dialog gets mode 0 and the sender's name and
                                // phone. Its onCancel calls the sender through request code 1004,
                                // and its onConfirm reloads the list.
                                DialogHelper.showReceiptApplyDialog(getActivity(), 0, selectedOrder.getSenderFullName(), selectedOrder.getSenderPhone(), new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onCancel(DialogPlus controller) {
                                        controller.dismiss();
                                        requestCallPhonePermissionRetry();
                                    }

                                    @Override
                                    public void onConfirm(DialogPlus controller) {
                                        controller.dismiss();
                                        refreshList();
                                    }
                                }).show();
                            }
                        });
                        tuiDan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                morePopup.dismiss();
                                // The chargeback item first asks the server to check the order.
                                // refundCheckListener shows the returned message and sends
                                // receiptApplyBack only after that dialog.
                                orderCore.checkApplyRefundOrder(selectedOrder.getMsgId(), refundCheckListener);
                            }
                        });
                        cost.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OrderListFragment.this.startActivity(PriceRecorderActivity.createIntent(getActivity(), selectedOrder.getMsgId(), selectedOrder.getTableName(), selectedOrder.getDbName()));
                            }
                        });
                        appraiseTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                morePopup.dismiss();
                                if (StringUtils.equals("0", selectedOrder.getAppraiseStatus())) {
                                    Intent intent = new Intent(getActivity(), ReceiveEvaluateActivity.class);
                                    intent.putExtra("boxId", selectedOrder.getBoxId());
                                    intent.putExtra("senderId", selectedOrder.getSenderId());
                                    intent.putExtra("sequenceNo", selectedOrder.getSequenceNo());
                                    intent.putExtra("msgId", selectedOrder.getMsgId());
                                    intent.putExtra("dbName", selectedOrder.getDbName());
                                    intent.putExtra("tableName", selectedOrder.getTableName());
                                    OrderListFragment.this.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), LookReceiveCommenActivity.class);
                                    intent.putExtra("msgId", selectedOrder.getMsgId());
                                    intent.putExtra("dbName", selectedOrder.getDbName());
                                    intent.putExtra("tableName", selectedOrder.getTableName());
                                    OrderListFragment.this.startActivity(intent);
                                }
                            }
                        });
                        tousuTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                morePopup.dismiss();
                                OrderListFragment.this.startActivity(ComplaintActivity.newIntent(getActivity(), selectedOrder.getComplaintStatus(), selectedOrder.getMsgId(), selectedOrder.getSequenceNo(), selectedOrder.getMsgdbName(), selectedOrder.getDbName(), selectedOrder.getTableName(), selectedOrder.getSenderId()));
                            }
                        });
                        // view is the clicked more button itself, so findViewById returns that
                        // same view, which serves as the anchor.
                        TextView textView = (TextView) view.findViewById(R.id.tv_more);
                        // The popup is twice as wide as the more button, so a 150 px button gives
                        // a 300 px menu. Its height wraps the content.
                        morePopup = new PopupWindow(menuView, textView.getWidth() * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Outside touch, focus and a background drawable together let a tap
                        // outside the popup or the back key close it.
                        morePopup.setOutsideTouchable(true);
                        morePopup.setFocusable(true);
                        morePopup.setBackgroundDrawable(new BitmapDrawable());
                        morePopup.showAsDropDown(textView);
                        break;
                    case R.id.tv_orderNo_copy:
                        // Copies the serial number with a label prefix, not the bare number.
                        ClipboardUtils.copyText(getActivity(), "运单编号：" + selectedOrder.getSerialNum());
                        showToast("运单编号已复制");
                        break;
                    case R.id.tv_pingjia:
                        // Same split as the menu's review item. appraiseStatus 0 opens the
                        // evaluation form with six extras; any other value falls through to the
                        // view-review screen.
                        if (StringUtils.equals("0", selectedOrder.getAppraiseStatus())) {
                            intent = new Intent(getActivity(), ReceiveEvaluateActivity.class);
                            intent.putExtra("boxId", selectedOrder.getBoxId());
                            intent.putExtra("senderId", selectedOrder.getSenderId());
                            intent.putExtra("sequenceNo", selectedOrder.getSequenceNo());
                            intent.putExtra("msgId", selectedOrder.getMsgId());
                            intent.putExtra("dbName", selectedOrder.getDbName());
                            intent.putExtra("tableName", selectedOrder.getTableName());
                            OrderListFragment.this.startActivity(intent);
                            break;
                        }
                        intent = new Intent(getActivity(), LookReceiveCommenActivity.class);
                        intent.putExtra("msgId", selectedOrder.getMsgId());
                        intent.putExtra("dbName", selectedOrder.getDbName());
                        intent.putExtra("tableName", selectedOrder.getTableName());
                        OrderListFragment.this.startActivity(intent);
                        break;
                    case R.id.tv_xfj_tixian:
                        // Consume-fund payee status 1 or 2 ends with a toast. Any other value
                        // opens the confirm dialog, whose onCancel sends addConsumeFundWithdrawal
                        // and reuses assignListener for the toast and reload.
                        if (selectedOrder.getConsumeFundPayeeStatus() == 1) {
                            showToast("消费金已申请提现");
                            return;
                        }
                        if (selectedOrder.getConsumeFundPayeeStatus() == 2) {
                            showToast("消费金已到账");
                            return;
                        }
                        DialogHelper.showConsumeFeeDialog(OrderListFragment.this.getActivity(),
                                selectedOrder.getYunfei(), new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onCancel(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                        showProgress();
                                        orderCore.addConsumeFundWithdrawal(selectedOrder.getMsgId(), assignListener);
                                    }

                                    @Override
                                    public void onConfirm(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                    }
                                }
                        ).show();
                        break;
                    case R.id.tv_withDraw:
                        // Withdrawal status 1, 2 and -1 each end with a toast. Past those, a
                        // non-zero payee status or a consume-fund withdrawal flag of 0 shows the
                        // plain withdraw dialog and sends type 1. The user may pick the type only
                        // when payee status is 0 and the flag is not 0. Example: withdrawalStatus
                        // null, payee status 0 and flag 1 reach the chooser.
                        if (StringUtils.equals("1", selectedOrder.getWithdrawalStatus())) {
                            showToast("提现已申请");
                            return;
                        }
                        if (StringUtils.equals("2", selectedOrder.getWithdrawalStatus())) {
                            showToast("提现已到账");
                            return;
                        }
                        if (StringUtils.equals("-1", selectedOrder.getWithdrawalStatus())) {
                            showToast("提现已拒绝");
                            return;
                        }
                        if (selectedOrder.getConsumeFundPayeeStatus() != 0) {
                            // The second argument is true here and false in the next branch. Both
                            // branches send withdraw type 1.
                            DialogHelper.showWithdrawDialog(getActivity(), true, selectedOrder.getYunfei(),
                                    StringUtils.equals("1", selectedOrder.getWithdrawalTipsVisible()),
                                    new DialogHelper.ConfirmListener() {
                                @Override
                                public void onCancel(DialogPlus dialogController) {
                                    dialogController.dismiss();
                                    showProgress();
                                    orderCore.addDriverApplyWithdraw(
                                            selectedOrder.getMsgId(), 1, operationListener);
                                }

                                @Override
                                public void onConfirm(DialogPlus dialogController) {
                                    dialogController.dismiss();
                                }
                            }).show();
                            return;
                        }
                        // Reached only with payee status 0.
                        if (selectedOrder.getConsumeFundWithdrawEnabled() == 0) {
                            DialogHelper.showWithdrawDialog(getActivity(), false, selectedOrder.getYunfei(),
                                    StringUtils.equals("1", selectedOrder.getWithdrawalTipsVisible()),
                                    new DialogHelper.ConfirmListener() {
                                @Override
                                public void onCancel(DialogPlus dialogController) {
                                    dialogController.dismiss();
                                    showProgress();
                                    orderCore.addDriverApplyWithdraw(
                                            selectedOrder.getMsgId(), 1, operationListener);
                                }

                                @Override
                                public void onConfirm(DialogPlus dialogController) {
                                    dialogController.dismiss();
                                }
                            }).show();
                            return;
                        }

                        // 由用户选择提现方式
                        DialogHelper.showYunfeiWithdrawDialog(getActivity(),
                                selectedOrder.getYunfei(),
                                StringUtils.equals("1", selectedOrder.getWithdrawalTipsVisible()),
                                new DialogHelper.WithdrawListener() {
                                    @Override
                                    public void onConfirm(DialogPlus controller,
                                                          int withdrawType) {
                                        controller.dismiss();
                                        showProgress();
                                        // withdrawType comes from the user's choice in the chooser
                                        // and is passed through unchanged.
                                        orderCore.addDriverApplyWithdraw(
                                                selectedOrder.getMsgId(), withdrawType,
                                                operationListener);
                                    }

                                    @Override
                                    public void onCancel(DialogPlus controller) {
                                        controller.dismiss();
                                    }

                                    @Override
                                    public void onViewAgreement(String message) {
                                        showToast(message);
                                    }
                                }).show();
                        break;
                    case R.id.tv_tiaojia:
                        // Price adjust receives messageId in addition to msgId; they are separate
                        // fields of the row.
                        intent = ApplyCostActivity.createIntent(getActivity(),
                                selectedOrder.getSenderId(),
                                selectedOrder.getMsgId(),
                                selectedOrder.getSequenceNo(),
                                selectedOrder.getMessageId(),
                                selectedOrder.getDbName(), selectedOrder.getTableName());
                        OrderListFragment.this.startActivity(intent);
                        break;
                    // Opens the same screen as the menu's fee record item.
                    case R.id.tv_fee_recorder:
                        intent = PriceRecorderActivity.createIntent(getActivity(),
                                selectedOrder.getMsgId(),
                                selectedOrder.getTableName(),
                                selectedOrder.getDbName());
                        OrderListFragment.this.startActivity(intent);
                        break;
                    case R.id.tv_complete:
                        // actionType is set before the permission request because onGranted and
                        // the carton listeners read it after the asynchronous round trip.
                        actionType = 1;
                        requestLocationPermission();
                        break;
                    case R.id.tv_td:
                        DialogHelper.showMsgDialog(OrderListFragment.this.getActivity(), "提示", "确定要退单吗？",
                                "取消", "确定",
                                new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onCancel(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                        showProgress();
                                        orderCore.receiptApplyBack(selectedOrder.getMsgId(), selectedOrder.getTableName(), selectedOrder.getDbName(), refundListener);
                                    }

                                    @Override
                                    public void onConfirm(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                    }
                                }
                        ).show();
                        break;
                    case R.id.tv_td_confirm:
                        DialogHelper.showConfirmDialog(OrderListFragment.this.getActivity(), "是否同意退单申请？",
                                "取消", "确定",
                                new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onCancel(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                        showProgress();
                                        // Agreeing to a chargeback sends code 2 with empty note
                                        // strings. Refusing sends code 3 with the typed note. Both
                                        // reload through updateListener.
                                        messageCore.isSureBackReceipt(selectedOrder.getMsgId(),
                                                selectedOrder.getTableName(),
                                                selectedOrder.getDbName(),
                                                2, "", "", updateListener);
                                    }

                                    @Override
                                    public void onConfirm(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                    }
                                }
                        ).show();
                        break;
                    case R.id.tv_td_refuse:
                        DialogHelper.showNoteInputDialog(OrderListFragment.this.getActivity(), "取消",
                                "确定", new DialogHelper.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(DialogPlus dialogController,
                                                          String text) {
                                        dialogController.dismiss();
                                        showProgress();
                                        messageCore.isSureBackReceipt(selectedOrder.getMsgId(),
                                                selectedOrder.getTableName(),
                                                selectedOrder.getDbName(),
                                                3, text, "", updateListener);
                                    }

                                    @Override
                                    public void onCancel(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                    }
                                }
                        ).show();
                        break;
                    case R.id.tv_zhuanghuo:
                        // Waybill state 10 stops the loading flow with a toast, before any
                        // permission or carton request.
                        if ("10".equals(selectedOrder.getWaybillState())) {
                            showToast("该订单已到厂");
                            return;
                        }
                        actionType = 0;
                        requestLocationPermission();
                        break;
                    case R.id.tv_confirm:
                        // When senderIsMakeSure is 1, the disabled edit dialog is shown with
                        // sendApplyYunFei. Otherwise the enabled edit dialog below starts from
                        // yunfei.
                        if (StringUtils.equals("1", selectedOrder.getSenderIsMakeSure())) {
                            DialogHelper.showEditDialogDisabled(getActivity(),
                                    selectedOrder.getSendApplyYunFei(),
                                    true, "取消", "确定", new DialogHelper.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(DialogPlus dialogController,
                                                              String text) {
                                            if (StringUtils.isSpace(text)) {
                                                showToast("运费不能为空");
                                                return;
                                            }
                                            dialogController.dismiss();
                                            showProgress();
                                            orderCore.updateMakeSure(selectedOrder.getDbName(),
                                                    selectedOrder.getTableName(),
                                                    selectedOrder.getApplyId(),
                                                    selectedOrder.getSequenceNo(),
                                                    new BigDecimal(text), updateListener);
                                        }

                                        @Override
                                        public void onCancel(DialogPlus dialogController) {
                                            dialogController.dismiss();
                                        }
                                    }
                            ).show();
                            // Returns so that the enabled dialog below is not shown as well.
                            return;
                        }
                        "1".equals(selectedOrder.getIsMakeSure());
                        String yunFei = selectedOrder.getYunfei();
                        DialogHelper.showEditDialogEnabled(getActivity(), yunFei, true, "取消", "确定", new DialogHelper.InputConfirmListener() {
                            @Override
                            public void onConfirm(DialogPlus dialogController, String text) {
                                if (StringUtils.isSpace(text)) {
                                    showToast("运费不能为空");
                                    return;
                                }
                                try {
                                    // The freight value must parse and be above zero. "0" and "-5"
                                    // fail compareTo, and "abc" throws NumberFormatException; both
                                    // paths show the same toast. "12.50" passes and is parsed
                                    // again for the request.
                                    if (new BigDecimal(text).compareTo(BigDecimal.ZERO) <= 0) {
                                        showToast("运费必须大于0");
                                        return;
                                    }
                                } catch (NumberFormatException e) {
                                    showToast("运费必须大于0");
                                    return;
                                }
                                dialogController.dismiss();
                                showProgress();
                                orderCore.updateMakeSure(selectedOrder.getDbName(),
                                        selectedOrder.getTableName(),
                                        selectedOrder.getApplyId(),
                                        selectedOrder.getSequenceNo(),
                                        new BigDecimal(text), updateListener);
                            }

                            @Override
                            public void onCancel(DialogPlus dialogController) {
                                dialogController.dismiss();
                            }
                        }).show();

                        break;
                    case R.id.tv_yunfei_confirm:
                        DialogHelper.showConfirmDialog(OrderListFragment.this.getActivity(), "是否同意运费申请？",
                                "取消", "确定",
                                new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onCancel(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                        showProgress();
                                        // Approve and reject build the same request and differ
                                        // only in applyStatus: 1 here and 2 in the refuse case.
                                        // Both use type 0 and the row's fee and applyFeeId.
                                        MakeSureRequestBean bean = new MakeSureRequestBean();
                                        bean.setType(0);
                                        bean.setMsgId(selectedOrder.getMsgId());
                                        bean.setTableName(selectedOrder.getTableName());
                                        bean.setDbName(selectedOrder.getDbName());
                                        bean.setFee(selectedOrder.getFee());
                                        bean.setId(selectedOrder.getApplyFeeId());
                                        bean.setApplyStatus("1");
                                        showProgress();
                                        messageCore.isMakeSure(bean, cancelListener);
                                    }

                                    @Override
                                    public void onConfirm(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                    }
                                }
                        ).show();
                        break;
                    case R.id.tv_yunfei_refuse:
                        DialogHelper.showConfirmDialog(OrderListFragment.this.getActivity(), "是否拒绝运费申请？",
                                "取消", "确定",
                                new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onCancel(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                        showProgress();
                                        MakeSureRequestBean bean = new MakeSureRequestBean();
                                        bean.setType(0);
                                        bean.setMsgId(selectedOrder.getMsgId());
                                        bean.setTableName(selectedOrder.getTableName());
                                        bean.setDbName(selectedOrder.getDbName());
                                        bean.setFee(selectedOrder.getFee());
                                        bean.setId(selectedOrder.getApplyFeeId());
                                        bean.setApplyStatus("2");
                                        showProgress();
                                        messageCore.isMakeSure(bean, cancelListener);
                                    }

                                    @Override
                                    public void onConfirm(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                    }
                                }
                        ).show();
                        break;
                    case R.id.tv_tousu:
                        // Opens the same screen with the same extras as the menu's complaint item.
                        intent = ComplaintActivity.newIntent(getActivity(),
                                selectedOrder.getComplaintStatus(),
                                selectedOrder.getMsgId(),
                                selectedOrder.getSequenceNo(),
                                selectedOrder.getMsgdbName(),
                                selectedOrder.getDbName(), selectedOrder.getTableName(), selectedOrder.getSenderId());
                        OrderListFragment.this.startActivity(intent);
                        break;
                    case R.id.tv_receive_refuse:
                        DialogHelper.showConfirmDialog(OrderListFragment.this.getActivity(), "确定取消吗？",
                                "取消", "确定",
                                new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onCancel(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                        showProgress();
                                        // applyId is turned into a String by concatenation, and
                                        // the reason sent is a fixed text.
                                        orderCore.refuseMyApply(selectedOrder.getDbName(),
                                                selectedOrder.getTableName(),
                                                selectedOrder.getApplyId() + "", "用户取消", updateListener);
                                    }

                                    @Override
                                    public void onConfirm(DialogPlus dialogController) {
                                        dialogController.dismiss();
                                    }
                                }
                        ).show();
                        break;
                    default:
                        break;
                }
            }
        });

        // The casts pick the refresh-layout listener interfaces that this class implements.
        finder.refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this);
        finder.refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this);
        // Header and footer are set once. finishRefresh(0) and finishLoadMore(0) in
        // orderListListener close them after each response.
        finder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(getActivity()).setShowBezierWave(false));
        finder.refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
    }


    // 下拉刷新
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Unlike refreshList, a pull-down does not call showProgress. orderListListener closes the
        // refresh header when the response or error arrives.
        pageIndex = 1;
        isLoadingMore = false;
        // The date range is copied from WayBillFragment's static fields on each refresh, so a
        // range chosen there applies to the next pull-down.
        startDate = WayBillFragment.startDate;
        endDate = WayBillFragment.endDate;
        orderCore.getMyApplyList(pageIndex, pageSize, status, startDate, endDate, orderListListener);
    }

    /**
     * Programmatic reload. It shows the progress indicator, rereads the date range and asks for
     * page 1 with isLoadingMore false, so the response replaces every row. The action listeners
     * call it after each successful change.
     */
    public void refreshList() {
        startDate = WayBillFragment.startDate;
        endDate = WayBillFragment.endDate;
        showProgress();
        pageIndex = 1;
        isLoadingMore = false;
        orderCore.getMyApplyList(pageIndex, pageSize, status, startDate, endDate, orderListListener);
    }

    // 参数为 false 时重新加载第一页
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // status and the date range are read again each time the fragment is shown, so the
            // first page reloads with the range currently set in WayBillFragment.
            status = getArguments().getInt("status");
            startDate = WayBillFragment.startDate;
            endDate = WayBillFragment.endDate;
            pageIndex = 1;
            isLoadingMore = false;
            orderCore.getMyApplyList(pageIndex, pageSize, status, startDate, endDate, orderListListener);

        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // 只有当前选中的标签与本页状态一致时才加载
    @Override
    public void onResume() {
        super.onResume();
        // Only the fragment whose status matches WayBillFragment.currentTab sends a request: 0
        // with 14, 1 with 20, 2 with 25, 3 with 35. For example, with currentTab 2 a fragment for
        // status 20 resets its paging but sends nothing.
        status = getArguments().getInt("status");
        startDate = WayBillFragment.startDate;
        endDate = WayBillFragment.endDate;
        showProgress();
        isLoadingMore = false;
        pageIndex = 1;
        if (WayBillFragment.currentTab == 0 && status == 14) {
            orderCore.getMyApplyList(pageIndex, pageSize, status, startDate, endDate, orderListListener);
        }
        if (WayBillFragment.currentTab == 1 && status == 20) {
            orderCore.getMyApplyList(pageIndex, pageSize, status, startDate, endDate, orderListListener);
        }
        if (WayBillFragment.currentTab == 2 && status == 25) {
            orderCore.getMyApplyList(pageIndex, pageSize, status, startDate, endDate, orderListListener);
        }
        if (WayBillFragment.currentTab == 3 && status == 35) {
            orderCore.getMyApplyList(pageIndex, pageSize, status, startDate, endDate, orderListListener);
        }
    }

    /**
     * Coordinates read from LocationService just before each loading or receipt request.
     */
    private String latitude;
    private String longitude;

    /**
     * These are requested together under code 33333. A grant sends onGranted to the carton check.
     */
    private String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };

    private String[] callPermissions = {Manifest.permission.CALL_PHONE};

    /**
     * 1003 comes from the row's phone button, and 1004 comes from the dialogs that offer to call
     * the sender. onGranted treats both codes the same way.
     */
    private void requestCallPhonePermission() {
        PermissionUtils.requestPermissionsWithCode(getActivity(), 1003,
                callPermissions, this);
    }

    private void requestCallPhonePermissionRetry() {
        PermissionUtils.requestPermissionsWithCode(getActivity(), 1004,
                callPermissions, this);
    }

    @Override
    public void onGranted(int requestCode, String... permissions) {
        // Any other code, which here means 33333 from requestLocationPermission, starts the carton
        // check for selectedOrder.
        if (requestCode == 1003 || requestCode == 1004) {
            PhoneUtils.call(getContext(), selectedOrder.getSenderPhone());
        } else {
            orderCore.getCarton(selectedOrder.getMsgId(), selectedOrder.getDbName(),
                    selectedOrder.getTableName(), cartonListener);
        }
    }

    @Override
    public void onDenied(int requestCode, String... permissions) {
        // The same dialog serves every request code. Its ok button opens this app's details page
        // in system settings, and the result callback does nothing.
        TipDialog.create(OrderListFragment.this.getActivity())
                .setTitle("提示")
                .setContent("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
                .setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setCancelButton("取消")
                .setOnResultListener(new TipDialog.ResultListener() {
                    @Override
                    public void onResult(boolean confirm) {

                    }
                })
                .show();
    }

    private void requestLocationPermission() {
        PermissionUtils.requestPermissionsWithCode(getActivity(), 33333,
                locationPermissions, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions,
                  @Nullable int[] grantResults) {
        // Hands the raw result to PermissionUtils, with this fragment as the PermissionCallback.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults,
                OrderListFragment.this);
    }

    // 加载更多
    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // pageIndex moves forward before the request, and orderListListener.onError takes it back
        // if the request fails. A failed page 3 therefore leaves pageIndex at 2, and the next
        // load-more asks for page 3 again.
        isLoadingMore = true;
        pageIndex += 1;
        // Load-more reuses startDate and endDate from the last refresh rather than rereading
        // WayBillFragment. This keeps every page of one list in the same date range.
        orderCore.getMyApplyList(pageIndex, pageSize, status, startDate, endDate, orderListListener);
    }

    /**
     * The dialog's buttons set this, and its dismiss listener reads it to choose between onConfirm
     * and onCancel.
     */
    private boolean confirmClicked;
    /**
     * Label views of the latest change-car dialog; vehicleCheckListener writes the lookup result
     * into them.
     */
    TextView driverPhoneText;
    TextView driverNameText;
    TextView statusText;

    /**
     * Builds the change-car dialog but does not show it; the caller calls show(). The dialog is
     * not cancelable, so it closes through its own buttons, and the dismiss listener reports the
     * result.
     */
    public DialogPlus showChangeCarDialog(final Context context, final DialogHelper.TextInputListener listener) {
        confirmClicked = false;
        DisplayMetrics dm = DisplayHelper.getDisplayMetrics(context);
        // Scales to a design 1080 px wide. A 720 px screen gives a ratio of 0.667 and side padding
        // of 80 px, and a 1080 px screen gives 120 px.
        float radio = dm.widthPixels * 1.f / 1080;

        View view = View.inflate(context, R.layout.layout_change_car_dialog, null);
        driverPhoneText = (TextView) view.findViewById(R.id.tv_driverPhone);
        driverNameText = (TextView) view.findViewById(R.id.tv_driverName);
        statusText = (TextView) view.findViewById(R.id.tv_status);
        final EditText editText = (EditText) view.findViewById(R.id.et_platNumber);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Below seven characters the labels are cleared and no lookup runs. From seven on,
                // every edit sends a certification check for the full text.
                if (s.length() < 7) {
                    driverNameText.setText("");
                    driverPhoneText.setText("");
                    statusText.setText("");
                    return;
                }
                String plateNumber = s.toString();
                orderCore.checkVehicleInfoCertification(plateNumber, vehicleCheckListener);
            }
        });
        com.orhanobut.dialogplus.DialogPlusBuilder builder = DialogPlus.newDialog(context)
                .setGravity(Gravity.CENTER);
        int padding = (int) (120 * radio);
        return builder.setPadding(padding, 0, padding, 0)
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(view))
                .setContentBackgroundResource(R.drawable.shape_bg_white)
                .setCancelable(false)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialogController, View v) {
                        int id = v.getId();
                        if (id == R.id.cancel_tv) {
                            confirmClicked = false;
                            dialogController.dismiss();
                        } else if (id == R.id.confirm_tv) {
                            confirmClicked = true;
                            // A blank plate keeps the dialog open and is reported through onCall.
                            // A non-blank plate dismisses the dialog, and the dismiss listener
                            // then passes the trimmed plate to onConfirm.
                            String plateNumber = editText.getText().toString().trim();
                            if (StringUtils.isSpace(plateNumber)) {
                                listener.onCall("车牌号不能为空！");
                            } else {
                                dialogController.dismiss();
                            }
                        }
                    }
                })
                .setOnDismissListener(new com.orhanobut.dialogplus.OnDismissListener() {
                    boolean heard; // callers dismiss() again from the listener: it hears the first dismissal only
                    @Override
                    public void onDismiss(DialogPlus dialogController) {
                        if (heard) return;
                        heard = true;
                        if (confirmClicked) {
                            String plateNumber = editText.getText().toString().trim();
                            listener.onConfirm(dialogController, plateNumber);
                        } else {
                            listener.onCancel(dialogController);
                        }
                    }
                })
                .create();
    }



    /**
     * Shared by every list request, it relies on isLoadingMore to tell which mode the response
     * belongs to.
     */
    private ActionListener<List<OrderListModel>> orderListListener = new ActionListener<List<OrderListModel>>() {
        @Override
        public void onSuccess(List<OrderListModel> orderListModelList) {
            {
                hideProgress();
                // This flag must match the request in flight. Load-more appends the page and
                // finishes with finishLoadMore(0). A refresh clears the old rows, adds the new ones and
                // finishes with finishRefresh(0).
                if (isLoadingMore) {
                    finder.refreshLayout.finishLoadMore(0);
                    adapter.addData((Collection) orderListModelList);
                } else {
                    finder.refreshLayout.finishRefresh(0);
                    adapter.getData().clear();
                    adapter.setNewInstance(orderListModelList);
                    // An empty first page gets a freshly inflated empty view.
                    if (orderListModelList.size() == 0) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
                        adapter.setEmptyView(view);
                    }
                }
            }
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
            // A failed load-more undoes the pageIndex step from onLoadMore. A failed refresh
            // leaves pageIndex at 1.
            if (isLoadingMore) {
                pageIndex -= 1;
                finder.refreshLayout.finishLoadMore(0);
            } else
                finder.refreshLayout.finishRefresh(0);
        }

    };


    @AutoCreate
    public OrderCore orderCore;
    @AutoCreate
    public MessageCore messageCore;

    /**
     * Used by the withdraw requests: a success toast followed by a full reload through
     * refreshList.
     */
    private ActionListener<String> operationListener = new ActionListener<String>() {

        @Override
        public void onSuccess(String result) {
            {
                hideProgress();
                showToast("操作成功");
                refreshList();
            }
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
        }

    };

    /**
     * Used by the chargeback answers, freight confirmation and application refusal, with the same
     * toast and reload as operationListener.
     */
    private ActionListener<List> updateListener = new ActionListener<List>() {

        @Override
        public void onSuccess(List list) {
            hideProgress();
            showToast("操作成功");
            refreshList();
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
        }

    };

    /**
     * Used by the car reassignment and by the consume-fund withdrawal.
     */
    private ActionListener<String> assignListener = new ActionListener<String>() {

        @Override
        public void onSuccess(String s) {
            {
                hideProgress();
                showToast("操作成功");
                refreshList();
            }
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
        }

    };

    /**
     * A null result returns early. Error code 500 puts the server message in the status label and
     * any other code clears it. Driver name and phone are shown in both cases.
     */
    private ActionListener<VehicelCheckInfo> vehicleCheckListener = new ActionListener<VehicelCheckInfo>() {

        @Override
        public void onSuccess(VehicelCheckInfo info) {
            {
                if (info == null) {
                    hideProgress();
                    return;
                }
                if (info.getErrorCode() == 500) {
                    statusText.setText(info.getErrorMessage());
                } else {
                    statusText.setText("");
                }
                driverNameText.setText(info.getDriverName());
                driverPhoneText.setText(info.getDriverMobile());
            }
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
        }

    };

    private ActionListener<List<ShippingNoteInfo>> shippingNoteListener = new ActionListener<List<ShippingNoteInfo>>() {

        @Override
        public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
            {
                hideProgress();
                showToast("操作成功");
                refreshList();
            }
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
        }

    };
    /**
     * Shows the server's message in a confirm dialog. onCancel sends receiptApplyBack for
     * selectedOrder, and onConfirm only closes the dialog.
     */
    private ActionListener<CheckRefoundOrderBean> refundCheckListener = new ActionListener<CheckRefoundOrderBean>() {
        @Override
        public void onSuccess(CheckRefoundOrderBean checkRefoundOrderBean) {
            hideProgress();
            DialogHelper.showMsgDialog(getActivity(), "提示", checkRefoundOrderBean.getMessage(), "取消", "确定", new DialogHelper.ConfirmListener() {
                @Override
                public void onCancel(DialogPlus dialogController) {
                    dialogController.dismiss();
                    showProgress();
                    orderCore.receiptApplyBack(selectedOrder.getMsgId(), selectedOrder.getTableName(), selectedOrder.getDbName(), refundListener);
                }

                @Override
                public void onConfirm(DialogPlus dialogController) {
                    dialogController.dismiss();
                }
            }).show();
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
        }
    };
    /**
     * Used by myApplyDel and by the freight approve and reject requests.
     */
    private ActionListener<List> cancelListener = new ActionListener<List>() {

        @Override
        public void onSuccess(List list) {
            {
                hideProgress();
                showToast("操作成功");
                refreshList();
            }
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
        }

    };
    /**
     * After a chargeback request succeeds, the list reloads and the receipt apply dialog opens in
     * mode 1 with the sender's name and phone. Its onCancel starts a call through code 1004, and
     * its onConfirm reloads again.
     */
    private ActionListener<List> refundListener = new ActionListener<List>() {

        @Override
        public void onSuccess(List list) {
            {
                hideProgress();
                refreshList();
                DialogHelper.showReceiptApplyDialog(getActivity(),
                        1, selectedOrder.getSenderFullName(), selectedOrder.getSenderPhone(), new DialogHelper.ConfirmListener() {
                            @Override
                            public void onCancel(DialogPlus dialogController) {
                                dialogController.dismiss();
                                requestCallPhonePermissionRetry();
                            }

                            @Override
                            public void onConfirm(DialogPlus dialogController) {
                                dialogController.dismiss();
                                refreshList();
                            }
                        }).show();
            }
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
        }

    };
    private ActionListener<List<LocationInfoBean>> locationInfoListener = new ActionListener<List<LocationInfoBean>>() {

        @Override
        public void onSuccess(List<LocationInfoBean> list) {
            hideProgress();
            showToast("操作成功");
            refreshList();
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
        }

    };
    /**
     * The row the user acted on last. Item and child clicks set it, and the dialogs, permission
     * callbacks and network listeners read it. A response that arrives after another click
     * therefore works on the newer row.
     */
    OrderListModel selectedOrder;
    /**
     * After loading succeeds, reloads the list and starts location tracking for this waybill with
     * a single ShippingNoteInfo built from selectedOrder.
     */
    private ActionListener<List<ShippingNoteInfo>> loadingListener = new ActionListener<List<ShippingNoteInfo>>() {

        @Override
        public void onSuccess(List<ShippingNoteInfo> list) {
            {
                hideProgress();
                showToast("操作成功");
                refreshList();
                ShippingNoteInfo[] shippingNoteInfo = new ShippingNoteInfo[1];
                ShippingNoteInfo shippingNote = new ShippingNoteInfo();
                // The serial number is the same fixed constant for every note built here; the
                // waybill's own number goes in the shipping note number.
                shippingNote.setSerialNumber("0000");
                shippingNote.setShippingNoteNumber(selectedOrder.getSerialNum());
                shippingNote.setDriverName(selectedOrder.getDriverName());
                // Each coordinate is parsed only when StringUtils.isSpace is false for its string; otherwise it
                // keeps the ShippingNoteInfo default. Double.parseDouble throws
                // NumberFormatException on text that is not a number, and refreshList has already
                // run by then.
                if (!StringUtils.isSpace(selectedOrder.getStartLatitude())) {
                    shippingNote.setStartLatitude(Double.parseDouble(selectedOrder.getStartLatitude()));
                }
                if (!StringUtils.isSpace(selectedOrder.getStartLongitude())) {
                    shippingNote.setStartLongitude(Double.parseDouble(selectedOrder.getStartLongitude()));
                }
                if (!StringUtils.isSpace(selectedOrder.getEndLatitude())) {
                    shippingNote.setEndLatitude(Double.parseDouble(selectedOrder.getEndLatitude()));
                }
                if (!StringUtils.isSpace(selectedOrder.getEndLongitude())) {
                    shippingNote.setEndLongitude(Double.parseDouble(selectedOrder.getEndLongitude()));
                }
                shippingNote.setVehicleNumber(selectedOrder.getPlateNumber());
                shippingNote.setStartCountrySubdivisionCode(selectedOrder.getStartCountrySubdivisionCode());
                shippingNote.setEndCountrySubdivisionCode(selectedOrder.getEndCountrySubdivisionCode());
                shippingNote.setStartLocationText(selectedOrder.getStartLocationText());
                shippingNote.setEndLocationText(selectedOrder.getEndLocationText());
                shippingNoteInfo[0] = shippingNote;

                // start receives the plate twice, as the note's vehicle number and as a separate
                // argument, plus the driver name and the one-element array.
                LocationOpenApi.start(App.getAppContext(), shippingNoteInfo[0].getVehicleNumber(),
                        shippingNoteInfo[0].getDriverName(),
                        selectedOrder.getPlateNumber(),
                        shippingNoteInfo,
                        new OnResultListener() {
                            @Override
                            public void onSuccess(List<ShippingNoteInfo> note) {
                                Logger.log("示例货运---交通部SDK--start开启定位成功" + shippingNoteInfo[0].getShippingNoteNumber());
                                // On success, tracking is marked active and the queue is replaced
                                // by the notes the library returned. Failure is only logged, and
                                // the list has already been reloaded by then.
                                LocationUploadState.setActive(true);
                                ShippingNoteQueue.getInstance().clear();
                                ShippingNoteQueue.getInstance().offerNotes(note);
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                Logger.log("示例货运---交通部SDK--开启定位定位失败：" + code + "," + msg);
                            }
                        });
            }
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
        }

    };
    /**
     * After receipt confirmation succeeds, reloads the list and asks for an automatic service-time
     * renewal. It then calls stop with a note built the same way as in loadingListener.
     */
    public ActionListener<List<ShippingNoteInfo>> stopLocationListener = new ActionListener<List<ShippingNoteInfo>>() {

        @Override
        public void onSuccess(List<ShippingNoteInfo> list) {
            {
                hideProgress();
                showToast("操作成功");
                refreshList();
                // Renewal is requested after the reload and before stop is called; its result goes
                // to renewalListener.
                orderCore.autoRenewalServiceTime(selectedOrder.getMsgId(), renewalListener);
                ShippingNoteInfo[] shippingNoteInfo = new ShippingNoteInfo[1];
                ShippingNoteInfo shippingNote = new ShippingNoteInfo();
                shippingNote.setSerialNumber("0000");
                shippingNote.setShippingNoteNumber(selectedOrder.getSerialNum());
                shippingNote.setDriverName(selectedOrder.getDriverName());
                if (!StringUtils.isSpace(selectedOrder.getStartLatitude())) {
                    shippingNote.setStartLatitude(Double.parseDouble(selectedOrder.getStartLatitude()));
                }
                if (!StringUtils.isSpace(selectedOrder.getStartLongitude())) {
                    shippingNote.setStartLongitude(Double.parseDouble(selectedOrder.getStartLongitude()));
                }
                if (!StringUtils.isSpace(selectedOrder.getEndLatitude())) {
                    shippingNote.setEndLatitude(Double.parseDouble(selectedOrder.getEndLatitude()));
                }
                if (!StringUtils.isSpace(selectedOrder.getEndLongitude())) {
                    shippingNote.setEndLongitude(Double.parseDouble(selectedOrder.getEndLongitude()));
                }
                shippingNote.setVehicleNumber(selectedOrder.getPlateNumber());
                shippingNote.setStartCountrySubdivisionCode(selectedOrder.getStartCountrySubdivisionCode());
                shippingNote.setEndCountrySubdivisionCode(selectedOrder.getEndCountrySubdivisionCode());
                shippingNote.setStartLocationText(selectedOrder.getStartLocationText());
                shippingNote.setEndLocationText(selectedOrder.getEndLocationText());
                shippingNoteInfo[0] = shippingNote;

                LocationOpenApi.stop(App.getAppContext(), shippingNoteInfo[0].getVehicleNumber(), shippingNoteInfo[0].getDriverName(),
                        selectedOrder.getPlateNumber(),
                        shippingNoteInfo,
                        new OnResultListener() {
                            @Override
                            public void onSuccess(List<ShippingNoteInfo> note) {
                                // If stop still returns notes, they replace the queue and the
                                // upload state is left as it was. An empty list marks uploading
                                // inactive.
                                if (note.size() > 0) {
                                    ShippingNoteQueue.getInstance().clear();
                                    ShippingNoteQueue.getInstance().offerNotes(note);
                                } else {
                                    LocationUploadState.setActive(false);
                                }
                                Logger.log("示例货运---交通部SDK--stop结束定位成功  " + shippingNoteInfo[0].getShippingNoteNumber());
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                Logger.log("示例货运---交通部SDK--stop结束定位失败  " + code + " : " + msg);
                            }
                        });
            }
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
        }
    };

    /**
     * A null result or success 0 ends quietly. Any other value shows the prolong dialog, whose two
     * buttons only close it.
     */
    private ActionListener<RenewalServiceTimeInfo> renewalListener = new ActionListener<RenewalServiceTimeInfo>() {
        @Override
        public void onSuccess(RenewalServiceTimeInfo info) {
            hideProgress();
            if (info == null) return;
            if (info.getSuccess() == 0) return;
            DialogHelper.showProlongVipDialog(getActivity(), new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm(DialogPlus dialogController) {
                    dialogController.dismiss();
                }

                @Override
                public void onCancel(DialogPlus dialogController) {
                    dialogController.dismiss();
                }
            }).show();
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
        }
    };
    /**
     * A successful carton check leads to the confirm dialog for the chosen action. actionType 1
     * words the title by orderType 3 and sends getReceiptConfirmation to stopLocationListener.
     * actionType 0 sends getloading to loadingListener.
     */
    private ActionListener<List> cartonListener = new ActionListener<List>() {

        @Override
        public void onSuccess(List list) {
            {
                hideProgress();
                if (actionType == 1) {
                    String title = StringUtils.equals("3", selectedOrder.getOrderType()) ? "确认要卸货吗？" : "请确认是否要完成？";
                    DialogHelper.showMsgDialog(OrderListFragment.this.getActivity(),
                            "提示", title, "取消", "确定",
                            new DialogHelper.ConfirmListener() {
                                @Override
                                public void onCancel(DialogPlus dialogController) {
                                    dialogController.dismiss();
                                    showProgress();
                                    // Coordinates are taken when the dialog is confirmed, not when
                                    // the permission was granted.
                                    latitude = LocationService.getLatitude();
                                    longitude = LocationService.getLongitude();
                                    orderCore.getReceiptConfirmation(selectedOrder.getMsgId(),
                                            selectedOrder.getDbName(), selectedOrder.getTableName(),
                                            latitude, longitude, stopLocationListener);
                                }

                                @Override
                                public void onConfirm(DialogPlus dialogController) {
                                    dialogController.dismiss();
                                }
                            }).show();
                } else {
                    String content;
                    if (StringUtils.equals("3", selectedOrder.getOrderType())) {
                        content = "确认要装货吗？";
                    } else {
                        content = "确认要到厂吗?";
                    }
                    DialogHelper.showConfirmDialog(
                            OrderListFragment.this.getActivity(), content,
                            "取消", "确定",
                            new DialogHelper.ConfirmListener() {
                                @Override
                                public void onCancel(DialogPlus dialogController) {
                                    dialogController.dismiss();
                                    showProgress();

                                    latitude = LocationService.getLatitude();
                                    longitude = LocationService.getLongitude();
                                    orderCore.getloading(
                                            selectedOrder.getMsgId(), selectedOrder.getDbName(), selectedOrder.getTableName(),
                                            latitude, longitude, loadingListener);
                                }

                                @Override
                                public void onConfirm(DialogPlus dialogController) {
                                    dialogController.dismiss();
                                }
                            }
                    ).show();
                }
            }
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            // Error 500 opens a remark dialog for a box number instead of showing a toast. A blank
            // entry keeps the dialog open, and a non-blank entry is sent with getUpCarton.
            if (i == 500) {
                DialogHelper.showRemarkDialog(OrderListFragment.this.getActivity(),
                        new DialogHelper.InputConfirmListener() {
                            @Override
                            public void onConfirm(DialogPlus dialogController, String text) {
                                if (StringUtils.isSpace(text)) {
                                    showToast("请输入箱号！");
                                    return;
                                }
                                dialogController.dismiss();
                                showProgress();
                                orderCore.getUpCarton(
                                        selectedOrder.getMsgId(), selectedOrder.getDbName(), selectedOrder.getTableName(),
                                        text, upCartonListener);
                            }

                            @Override
                            public void onCancel(DialogPlus dialogController) {
                                dialogController.dismiss();
                            }
                        }
                ).show();
            } else {
                showToast(s);
            }
        }

    };

    /**
     * Once the box number is accepted, goes straight on to the same request that the carton
     * success path sends, with no second confirm dialog. actionType again chooses receipt
     * confirmation or loading. The progress shown before getUpCarton stays until that request's
     * listener hides it.
     */
    private ActionListener<List> upCartonListener = new ActionListener<List>() {

        @Override
        public void onSuccess(List list) {
            {
                latitude = LocationService.getLatitude();
                longitude = LocationService.getLongitude();
                if (actionType == 1) {
                    orderCore.getReceiptConfirmation(selectedOrder.getMsgId(), selectedOrder.getDbName(), selectedOrder.getTableName(),
                            latitude, longitude, stopLocationListener);
                } else {
                    orderCore.getloading(selectedOrder.getMsgId(), selectedOrder.getDbName(), selectedOrder.getTableName(),
                            latitude, longitude, loadingListener);
                }

            }
        }

        @Override
        public void onError(int i, String s) {
            hideProgress();
            showToast(s);
        }

    };
}
