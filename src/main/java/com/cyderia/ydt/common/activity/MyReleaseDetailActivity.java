/*
 * Shows one waybill the current user has published and lets them act on it. The screen starts from
 * the model and status passed in the launch intent. Each onResume or pull-to-refresh calls
 * refreshData, which requests the full detail and, depending on paymentStatus, either the list of
 * applicants or the fee-change records. The detail callback replaces releaseInfo and rebuilds
 * every panel from paymentStatus, applyStatus and chargeBackReceipt. Click handlers confirm
 * through dialogs before calling MessageCore. Each success re-requests the detail, except deletion
 * and withdrawal, which close the screen.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.ApplyFeeRecorderModel;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.ReceiveUserInfoModel;
import com.cyderia.data.module.ReleaseInfoModel;
import com.cyderia.data.module.reqeuest.MakeSureRequestBean;
import com.cyderia.data.module.reqeuest.UpdateMsgRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的发布运单详情
 */
public class MyReleaseDetailActivity extends BaseFinderActivity<MyReleaseDetailViewFinder> implements View.OnClickListener, OnRefreshListener {

    @AutoCreate
    public MessageCore messageCore;

    /**
     * Starts as the model from the intent and is replaced by the first row of every successful
     * detail response, so clicks always use the most recently loaded copy.
     */
    private ReleaseInfoModel releaseInfo;

    /**
     * Status code taken from the intent and never updated afterwards. By contrast, paymentStatus
     * below is only filled once a detail response arrives, so it stays null until then.
     */
    private int status;

    //0：未成交     1：已成交      2：已支付       3:已退单      100：已撤回
    private String paymentStatus;

    //接单人数
    private int receiveCount = 0;

    /**
     * The viewFinder fields used throughout this class refer to views in this layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_release_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("我的发布");
        // initView must run after super.onCreate, because it reads the intent and uses viewFinder.
        initView();
    }

    private void initView() {
        // Reads the extras that newIntent writes under the same keys; a launch without "infoModel"
        // leaves releaseInfo null, and the first refreshData in onResume dereferences it.
        releaseInfo = (ReleaseInfoModel) getIntent().getSerializableExtra("infoModel");
        status = getIntent().getIntExtra("status", 0);

        // A withdrawn waybill (100) hides the receiver row, so its click handler cannot be
        // reached.
        if (status == 100) {
            viewFinder.layoutReceive.setVisibility(View.GONE);
        }

        // One shared onClick handles every button below by switching on the view id.
        viewFinder.tvYunfeiApply.setOnClickListener(this);
        viewFinder.tvYunfeiRefuse.setOnClickListener(this);
        viewFinder.tvTdApply.setOnClickListener(this);
        viewFinder.tvTdRefuse.setOnClickListener(this);
        viewFinder.tvUpdate.setOnClickListener(this);
        viewFinder.tvCancel.setOnClickListener(this);
        viewFinder.tvRecorder.setOnClickListener(this);
        viewFinder.layoutReceive.setOnClickListener(this);
        viewFinder.layoutTs.setOnClickListener(this);
        viewFinder.layoutPlatNumber.setOnClickListener(this);
        viewFinder.layoutEvaluate.setOnClickListener(this);
        viewFinder.tvChangeFee.setOnClickListener(this);
        viewFinder.tvRefuseOrder.setOnClickListener(this);
        viewFinder.ivChat.setOnClickListener(this);
        // Pull-down calls onRefresh, and load-more is off because the page is a single record
        // rather than a paged list.
        viewFinder.refreshLayout.setOnRefreshListener(this);
        viewFinder.refreshLayout.setEnableLoadMore(false);
        viewFinder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));
    }

    /**
     * Packs the model and status under the keys that initView reads back, so both sides must
     * change together.
     */
    public static Intent newIntent(Context context, ReleaseInfoModel infoModel, int status) {
        Intent intent = new Intent(context, MyReleaseDetailActivity.class);
        intent.putExtra("infoModel", infoModel);
        intent.putExtra("status", status);
        return intent;
    }

    /**
     * In the dialog-backed cases, the request is sent from the listener's onCancel callback, while
     * onConfirm only dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update:
                // The same button has two roles. When the waybill is unsold ("0") it saves the
                // edited text; in any other state it asks for deletion, which matches the "删除"
                // label set for status "3" in onDetailLoaded.
                if ("0".equals(releaseInfo.getPaymentStatus())) {
                    String content = viewFinder.etContent.getText().toString().trim();
                    // Trimmed text that is empty or only whitespace is rejected locally, so no
                    // request is sent.
                    if (StringUtils.isSpace(content)) {
                        showToast("信息不能为空");
                        return;
                    }
                    // The message is identified by database name, table name and sequence number,
                    // not by msgId.
                    UpdateMsgRequestBean bean = new UpdateMsgRequestBean();
                    bean.setMsg(content);
                    bean.setDbName(releaseInfo.getDbName());
                    bean.setTableName(releaseInfo.getTableName());
                    bean.setSequenceNo(releaseInfo.getSequenceNo());
                    showLoading();
                    messageCore.updateMsg(bean, operationListener);
                } else {
                    DialogHelper.showConfirmDialog(this, "确定删除该运单吗？", "取消", "确定", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onCancel(DialogPlus controller) {
                            controller.dismiss();
                            showLoading();
                            // Deletion reports to deleteListener, which finishes the activity on
                            // success instead of reloading.
                            messageCore.msgDel(releaseInfo.getDbName(), releaseInfo.getTableName(), releaseInfo.getMsgId(), deleteListener);
                        }

                        @Override
                        public void onConfirm(DialogPlus controller) {
                            controller.dismiss();
                        }
                    }).show();
                }
                break;
            // Withdrawing uses the same msgDel call and deleteListener as deletion, so a
            // successful withdrawal also closes the screen.
            case R.id.tv_cancel:
                DialogHelper.showConfirmDialog(this, "确定撤回该运单吗？", "取消", "确定", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus controller) {
                        controller.dismiss();
                        showLoading();
                        messageCore.msgDel(releaseInfo.getDbName(), releaseInfo.getTableName(), releaseInfo.getMsgId(), deleteListener);
                    }

                    @Override
                    public void onConfirm(DialogPlus controller) {
                        controller.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_yunfei_apply:
                DialogHelper.showConfirmDialog(this, "是否同意运费申请？", "取消", "确定", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus controller) {
                        controller.dismiss();
                        showLoading();
                        // Approving a fee-change application sends applyStatus "1", which
                        // onDetailLoaded later shows as "已同意". The id is the application's own
                        // applyFeeId, and the fee is the one currently on releaseInfo.
                        MakeSureRequestBean bean = new MakeSureRequestBean();
                        bean.setMsgId(releaseInfo.getMsgId());
                        bean.setTableName(releaseInfo.getTableName());
                        bean.setDbName(releaseInfo.getDbName());
                        bean.setFee(releaseInfo.getFee());
                        bean.setId(releaseInfo.getApplyFeeId());
                        bean.setApplyStatus("1");
                        // showLoading is called a second time here; the single hideLoading in the
                        // reload callback still ends the indicator path.
                        showLoading();
                        messageCore.isMakeSure(bean, operationListener);
                    }

                    @Override
                    public void onConfirm(DialogPlus controller) {
                        controller.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_yunfei_refuse:
                DialogHelper.showConfirmDialog(this, "是否拒绝运费申请？", "取消", "确定", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus controller) {
                        controller.dismiss();
                        showLoading();
                        MakeSureRequestBean bean = new MakeSureRequestBean();
                        bean.setMsgId(releaseInfo.getMsgId());
                        bean.setTableName(releaseInfo.getTableName());
                        bean.setDbName(releaseInfo.getDbName());
                        bean.setFee(releaseInfo.getFee());
                        bean.setId(releaseInfo.getApplyFeeId());
                        // Refusing sends applyStatus "2"; after the reload, onDetailLoaded shows
                        // this as "已拒绝" and offers the change-fee button again.
                        bean.setApplyStatus("2");
                        showLoading();
                        messageCore.isMakeSure(bean, operationListener);
                    }

                    @Override
                    public void onConfirm(DialogPlus controller) {
                        controller.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_td_apply:
                DialogHelper.showConfirmDialog(this, "是否同意退单申请？", "取消", "确定", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus controller) {
                        controller.dismiss();
                        showLoading();
                        // Code 2 with an empty note approves the return request; once reloaded,
                        // chargeBackReceipt "2" shows as "已同意".
                        messageCore.isSureApplyBackSender(releaseInfo.getMsgId(), releaseInfo.getTableName(), releaseInfo.getDbName(), 2, "", operationListener);
                    }

                    @Override
                    public void onConfirm(DialogPlus controller) {
                        controller.dismiss();
                    }
                }).show();
                break;
            // Refusing a return request first collects a note, which is sent with code 3; after
            // the reload it shows as "已拒绝".
            case R.id.tv_td_refuse:
                DialogHelper.showNoteInputDialog(this, "取消", "确定", new DialogHelper.InputConfirmListener() {
                    @Override
                    public void onConfirm(DialogPlus controller, String note) {
                        controller.dismiss();
                        showLoading();
                        messageCore.isSureApplyBackSender(releaseInfo.getMsgId(), releaseInfo.getTableName(), releaseInfo.getDbName(), 3, note, operationListener);
                    }

                    @Override
                    public void onCancel(DialogPlus controller) {
                        controller.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_change_fee:
                // The current user's id comes from LoginModel. Every other argument identifies
                // this waybill, so the cost screen can file a new fee application against it.
                startActivity(ApplyCostActivity.createIntent(this, LoginModel.getUids(), releaseInfo.getMsgId(), releaseInfo.getSequenceNo(), releaseInfo.getMessageId(), releaseInfo.getDbName(), releaseInfo.getTableName()));
                break;
            case R.id.layout_platNumber:
                // The driver profile is keyed by plate number, so an empty or blank plate makes
                // the tap do nothing.
                if (!StringUtils.isSpace(releaseInfo.getPlateNumber()))
                    startActivity(DriverUserInfoActivity.createIntent(this, releaseInfo.getPlateNumber()));
                break;
            case R.id.tv_refuse_order:
                DialogHelper.showConfirmDialog(this, "确定申请退单吗？", "取消", "确定", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus controller) {
                        controller.dismiss();
                        showLoading();
                        // Returns the waybill as its sender; the result reloads the detail through
                        // operationListener rather than closing the screen.
                        messageCore.senderApplyBack(releaseInfo.getDbName(), releaseInfo.getTableName(), releaseInfo.getMsgId(), operationListener);
                    }

                    @Override
                    public void onConfirm(DialogPlus controller) {

                        controller.dismiss();
                    }
                }).show();
                break;
            case R.id.iv_chat:
                // The chat screen gets the whole release model plus two type strings that tell it
                // which conversation to open.
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("infoModel", releaseInfo);
                intent.putExtra("chatType", "release_chat");
                intent.putExtra("receiveType", "receive_info_chat");
                startActivity(intent);
                break;
            case R.id.tv_recorder:
                // Opens the fee-change history; tvRecorder is only made visible when
                // feeRecorderListener finds at least one record.
                startActivity(PriceRecorderActivity.createIntent(this, releaseInfo.getMsgId(), releaseInfo.getTableName(), releaseInfo.getDbName()));
                break;
            case R.id.layout_ts:
                // Complaint status is passed along so the complaint screen can decide between
                // filing a new complaint and showing an existing one.
                startActivity(SenderComplainActivity.newIntent(this, releaseInfo.getComplaintStatus(),
                        releaseInfo.getMsgId(), releaseInfo.getDbName(), releaseInfo.getTableName(), releaseInfo.getReceiverId()));
                break;
            case R.id.layout_receive:
                // paymentStatus is only set by onDetailLoaded, so a tap before the first detail
                // response (null) takes the else branch. While unsold ("0"), the row lists
                // applicants; otherwise it opens the receiver's record with type 1.
                if ("0".equals(paymentStatus)) {
                    startActivity(ReceiveUserListActivity.newIntent(this, releaseInfo));
                } else {
                    Intent intent1 = new Intent(this, YundanInfoActivity.class);
                    intent1.putExtra("senderId", releaseInfo.getReceiverId());
                    intent1.putExtra("type", 1);
                    startActivity(intent1);
                }
                break;
            case R.id.layout_evaluate:
                // Appraise status "0" opens the form for rating the receiver; any other value,
                // including null, opens the existing review instead.
                if ("0".equals(releaseInfo.getAppraiseStatus())) {
                    Intent intent1 = new Intent(this, SenderEvaluateActivity.class);
                    intent1.putExtra("boxId", releaseInfo.getBoxId());
                    intent1.putExtra("receiptId", releaseInfo.getReceiverId());
                    intent1.putExtra("tableName", releaseInfo.getTableName());
                    intent1.putExtra("msgId", releaseInfo.getMsgId());
                    intent1.putExtra("msgdbName", releaseInfo.getDbName());
                    intent1.putExtra("sequenceNo", releaseInfo.getSequenceNo());
                    intent1.putExtra("type", 1);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(this, LookSenderCommenActivity.class);
                    intent1.putExtra("dbName", releaseInfo.getDbName());
                    intent1.putExtra("msgId", releaseInfo.getMsgId());
                    intent1.putExtra("tableName", releaseInfo.getTableName());
                    startActivity(intent1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloading in onResume also refreshes the page after returning from the evaluate, complaint
     * or cost screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Sends up to two requests in parallel with no fixed order of arrival, each with its own
     * showLoading. The status-specific request goes out first, then the detail. For example, with
     * paymentStatus "1" the fee list and the detail are both requested.
     */
    private void refreshData() {
        // These checks read the status of the releaseInfo held before the reload, so a status
        // change only switches the extra request on the following refresh.
        if ("0".equals(releaseInfo.getPaymentStatus())) {
            showLoading();
            messageCore.msgApplyList(releaseInfo.getSequenceNo(), releaseInfo.getTableName(), releaseInfo.getDbName(), receiveUserListener);
        }
        if ("1".equals(releaseInfo.getPaymentStatus())) {
            showLoading();
            messageCore.getApplyFeeList(releaseInfo.getMsgId(), feeRecorderListener);
        }
        // The detail is requested on every refresh whatever the status, and only its callback ends
        // the pull-to-refresh animation.
        showLoading();
        messageCore.getMyReleaseDetailed(releaseInfo.getMsgId(), releaseInfo.getTableName(), releaseInfo.getDbName(), releaseDetailListener);
    }

    /**
     * Pull-to-refresh follows the same path as onResume.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshData();
    }

    /**
     * Shared by every state-changing action except delete and withdraw. On success it reloads the
     * detail, and that callback, not this one, hides the loading indicator.
     */
    private ActionListener<List> operationListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            onOperationSuccess(data);
        }

        public void onOperationSuccess(List list) {
            showToast("操作成功");
            messageCore.getMyReleaseDetailed(releaseInfo.getMsgId(), releaseInfo.getTableName(), releaseInfo.getDbName(), releaseDetailListener);
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
            showToast(errorMsg);
        }
    };

    /**
     * Used by deletion and withdrawal; success leaves the screen because the waybill no longer
     * exists to show.
     */
    private ActionListener<List> deleteListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            onDeleteSuccess(data);
        }

        public void onDeleteSuccess(List list) {
            showToast("删除成功");
            finish();
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
            showToast(errorMsg);
        }
    };

    /**
     * Loads the applicants of an unsold waybill and keeps their count for the receiver row.
     */
    private ActionListener<ReceiveUserInfoModel> receiveUserListener = new ActionListener<ReceiveUserInfoModel>() {
        @Override
        public void onSuccess(ReceiveUserInfoModel data) {
            onReceiveUsersLoaded(data);
        }

        public void onReceiveUsersLoaded(ReceiveUserInfoModel list) {
            hideLoading();
            // The count is stored and shown only when the launch status was 0. Both this callback
            // and onDetailLoaded write tvReceiveName, and whichever arrives last wins. For
            // example, if the detail lands first it shows receiveCount 0, then this sets it to the
            // real size, say 3.
            if (status == 0) {
                receiveCount = list.getDs().size();
                viewFinder.tvReceiveName.setText("" + list.getDs().size());
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
        }
    };

    /**
     * Decides whether the fee-history button is visible from the number of records returned.
     */
    private ActionListener<List<ApplyFeeRecorderModel>> feeRecorderListener = new ActionListener<List<ApplyFeeRecorderModel>>() {
        @Override
        public void onSuccess(List<ApplyFeeRecorderModel> data) {
            onFeeRecordsLoaded(data);
        }

        public void onFeeRecordsLoaded(List<ApplyFeeRecorderModel> list) {
            hideLoading();
            // Launch status 1 or 3 is checked first; otherwise the current paymentStatus "1" or
            // "3" decides. Any other combination leaves the button's visibility as it was.
            if (status == 1 || status == 3) {
                if (list.size() > 0)
                    viewFinder.tvRecorder.setVisibility(View.VISIBLE);
                else
                    viewFinder.tvRecorder.setVisibility(View.GONE);
            } else if ("1".equals(releaseInfo.getPaymentStatus()) || "3".equals(releaseInfo.getPaymentStatus())) {
                // Empty history hides the button, and one or more records show it.
                if (list.size() > 0)
                    viewFinder.tvRecorder.setVisibility(View.VISIBLE);
                else
                    viewFinder.tvRecorder.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
        }
    };

    /**
     * Applies a detail response to the whole screen and ends both loading and refresh.
     */
    private ActionListener<List<ReleaseInfoModel>> releaseDetailListener = new ActionListener<List<ReleaseInfoModel>>() {
        @Override
        public void onSuccess(List<ReleaseInfoModel> data) {
            onDetailLoaded(data);
        }

        public void onDetailLoaded(List<ReleaseInfoModel> list) {
            hideLoading();
            viewFinder.refreshLayout.finishRefresh(true);
            // Only the first row is used, so the response must hold at least one element. The list
            // at index 0 becomes the model every later click reads.
            releaseInfo = list.get(0);
            viewFinder.tvReleaseTime.setText(releaseInfo.getReleaseTime());
            viewFinder.tvPlatNumber.setText(releaseInfo.getPlateNumber());
            viewFinder.tvPayType.setText(releaseInfo.getIsSettleCarriage());
            // The freight figure is prefixed with a fixed label; the fee of a pending application
            // is shown separately in tvFee.
            viewFinder.tvYunfei.setText("运费：" + releaseInfo.getYunfei());

            //0：未成交     1：已成交      2：已支付       3:已退单      100：已撤回
            if ("0".equals(releaseInfo.getPaymentStatus())) {
                // Unsold: only the editable message panel is shown, and the chat, payment and
                // action panels stay hidden.
                viewFinder.tvStatus.setText("未成交");
                viewFinder.layoutDo.setVisibility(View.GONE);
                viewFinder.layoutPay.setVisibility(View.GONE);
                viewFinder.layoutGoChat.setVisibility(View.GONE);
                viewFinder.layoutUpdate.setVisibility(View.VISIBLE);
                viewFinder.etContent.setEnabled(true);
            } else if ("1".equals(releaseInfo.getPaymentStatus())) {
                // Sold: the message text is locked, and the chat, payment and action panels
                // appear. The change-fee button is shown by default, and the checks below may hide
                // it again.
                viewFinder.tvChangeFee.setVisibility(View.VISIBLE);
                viewFinder.layoutUpdate.setVisibility(View.GONE);
                viewFinder.layoutGoChat.setVisibility(View.VISIBLE);
                viewFinder.etContent.setEnabled(false);
                viewFinder.layoutPay.setVisibility(View.VISIBLE);
                viewFinder.layoutDo.setVisibility(View.VISIBLE);
                //是否评价
                if ("0".equals(releaseInfo.getAppraiseStatus())) {
                    viewFinder.tvEvaluate.setText("未评价");
                } else {
                    viewFinder.tvEvaluate.setText("查看评价");
                }
                //是否投诉
                if ("0".equals(releaseInfo.getComplaintStatus())) {
                    viewFinder.tvTs.setText("未投诉");
                } else {
                    viewFinder.tvTs.setText("查看投诉");
                }
                //运费申请
                if (StringUtils.isSpace(releaseInfo.getApplyStatus())) { //未申请
                    // No fee application means there is nothing to approve or refuse, so both
                    // buttons are hidden.
                    viewFinder.tvYunfeiApply.setVisibility(View.GONE);
                    viewFinder.tvYunfeiRefuse.setVisibility(View.GONE);
                } else {
                    // Any recorded application shows its requested fee, though the resolved states
                    // below hide it again.
                    viewFinder.tvFee.setVisibility(View.VISIBLE);
                    viewFinder.tvFee.setText(releaseInfo.getFee());
                    if ("0".equals(releaseInfo.getApplyStatus())) {
                        // Pending ("0"): the owner must decide, so the approve and refuse buttons
                        // replace both the change-fee button and the status text.
                        viewFinder.tvChangeFee.setVisibility(View.GONE);
                        viewFinder.tvYunfeiApply.setVisibility(View.VISIBLE);
                        viewFinder.tvYunfeiRefuse.setVisibility(View.VISIBLE);
                        viewFinder.tvYunfeiStatus.setVisibility(View.GONE);
                    } else {
                        // "1" and "2" are the codes the approve and refuse handlers send; a
                        // resolved application lets the owner start a new fee change, while "3"
                        // does not.
                        if ("1".equals(releaseInfo.getApplyStatus())) {
                            viewFinder.tvFee.setVisibility(View.GONE);
                            viewFinder.tvChangeFee.setVisibility(View.VISIBLE);
                            viewFinder.tvYunfeiStatus.setText("处理状态：已同意");
                        } else if ("2".equals(releaseInfo.getApplyStatus())) {
                            viewFinder.tvFee.setVisibility(View.GONE);
                            viewFinder.tvChangeFee.setVisibility(View.VISIBLE);
                            viewFinder.tvYunfeiStatus.setText("处理状态：已拒绝");
                        } else if ("3".equals(releaseInfo.getApplyStatus())) {
                            viewFinder.tvFee.setVisibility(View.GONE);
                            viewFinder.tvChangeFee.setVisibility(View.GONE);
                            viewFinder.tvYunfeiStatus.setText("处理状态：已申请");
                        }
                        // In every non-pending state the status line is shown and the decision
                        // buttons are hidden.
                        viewFinder.tvYunfeiStatus.setVisibility(View.VISIBLE);
                        viewFinder.tvYunfeiApply.setVisibility(View.GONE);
                        viewFinder.tvYunfeiRefuse.setVisibility(View.GONE);
                    }
                }
                //退单申请
                if (StringUtils.isSpace(releaseInfo.getChargeBackReceipt())) { //未申请
                    // Blank chargeBackReceipt means no return request exists, so both decision
                    // buttons stay hidden.
                    viewFinder.tvTdApply.setVisibility(View.GONE);
                    viewFinder.tvTdRefuse.setVisibility(View.GONE);
                } else {
                    // A value of "1" is an open return request awaiting the owner, so the approve
                    // and refuse buttons are shown. The owner's own return button and the status
                    // text are hidden.
                    if ("1".equals(releaseInfo.getChargeBackReceipt())) {
                        viewFinder.tvTdApply.setVisibility(View.VISIBLE);
                        viewFinder.tvTdRefuse.setVisibility(View.VISIBLE);
                        viewFinder.tvTdStatus.setVisibility(View.GONE);
                        viewFinder.tvRefuseOrder.setVisibility(View.GONE);
                    } else {
                        // For any other value, the owner may file a return, and the 2 and 3 codes
                        // sent by the return handlers show as agreed or refused.
                        viewFinder.tvRefuseOrder.setVisibility(View.VISIBLE);
                        if ("2".equals(releaseInfo.getChargeBackReceipt())) {
                            viewFinder.tvTdStatus.setText("处理状态：已同意");
                        } else if ("3".equals(releaseInfo.getChargeBackReceipt())) {
                            viewFinder.tvTdStatus.setText("处理状态：已拒绝");
                        } else if ("1".equals(releaseInfo.getChargeBackReceipt())) {
                            viewFinder.tvTdStatus.setText("处理状态：已申请");
                        }
                        viewFinder.tvTdStatus.setVisibility(View.VISIBLE);
                        viewFinder.tvTdApply.setVisibility(View.GONE);
                        viewFinder.tvTdRefuse.setVisibility(View.GONE);
                    }
                }
            } else if ("3".equals(releaseInfo.getPaymentStatus())) {
                // Returned ("3"): editing, actions and chat are hidden. The status block below
                // then reuses the update panel as a delete button.
                viewFinder.layoutUpdate.setVisibility(View.GONE);
                viewFinder.layoutDo.setVisibility(View.GONE);
                viewFinder.layoutGoChat.setVisibility(View.GONE);
                viewFinder.etContent.setEnabled(false);
            }
            // These fields are filled for every status. paymentStatus is copied here for the
            // receiver-row click handler.
            viewFinder.tvPayTime.setText(releaseInfo.getPaymentTime());
            viewFinder.etContent.setText(releaseInfo.getContent());
            paymentStatus = releaseInfo.getPaymentStatus();

            if ("0".equals(releaseInfo.getPaymentStatus())) {
                // Sets the status label for every known code. The "0" text repeats the one set
                // earlier, and values outside 0, 1, 2, 3 and 100 leave the label unchanged.
                viewFinder.tvStatus.setText("未成交");
            } else if ("1".equals(releaseInfo.getPaymentStatus())) {
                viewFinder.tvStatus.setText("已成交");
            } else if ("2".equals(releaseInfo.getPaymentStatus())) {
                viewFinder.tvStatus.setText("已支付");
            } else if ("3".equals(releaseInfo.getPaymentStatus())) {
                viewFinder.tvStatus.setText("已退单");
                // For a returned waybill, the earlier panel settings are overridden: the return is
                // shown as agreed, and the cancel and change-fee buttons are hidden.
                viewFinder.tvChangeFee.setVisibility(View.GONE);
                viewFinder.tvRefuseOrder.setVisibility(View.GONE);
                viewFinder.tvTdStatus.setVisibility(View.VISIBLE);
                viewFinder.tvTdStatus.setText("处理状态：已同意");
                viewFinder.tvCancel.setVisibility(View.GONE);
                // Relabels the update button as delete. Because paymentStatus is not "0", the
                // tv_update handler then takes its deletion branch.
                viewFinder.layoutUpdate.setVisibility(View.VISIBLE);
                viewFinder.tvUpdate.setText("删除");
            } else if ("100".equals(releaseInfo.getPaymentStatus())) {
                viewFinder.tvStatus.setText("已撤回");
            }

            if ("0".equals(releaseInfo.getPaymentStatus())) {
                // receiveCount may still be 0 here if the applicant list has not arrived;
                // receiveUserListener overwrites the text when it does.
                viewFinder.tvReceiveName.setText("" + receiveCount);
            } else if ("1".equals(releaseInfo.getPaymentStatus()) || "3".equals(releaseInfo.getPaymentStatus())) {
                // Once sold or returned, the row shows the receiver's name instead of a count.
                viewFinder.tvReceiveName.setText(releaseInfo.getReceiver());
            }
        }

        // On failure the previous releaseInfo and screen contents stay as they were; only the
        // loading and refresh indicators are stopped.
        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
            viewFinder.refreshLayout.finishRefresh();
        }
    };
}
