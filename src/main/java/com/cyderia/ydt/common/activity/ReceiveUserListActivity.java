/*
 * Shows the users who applied to the release passed in under the "model" extra, and lets the
 * publisher open an applicant's details, chat with them, set or confirm a freight amount, or
 * refuse them. The list is fetched with messageCore.msgApplyList in onResume and on
 * pull-to-refresh, and applyListListener puts each result into the adapter. Row buttons send
 * requests through messageCore. After a successful request, operationListener re-fetches the list,
 * while dealListener closes the screen. releaseInfo is read once in setupViews and feeds every
 * request, so setupViews must run in onCreate before onResume sends the first request.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.ReceiveUserInfoModel;
import com.cyderia.data.module.ReleaseInfoModel;
import com.cyderia.data.module.reqeuest.ConfirmReceiveRequestBean;
import com.cyderia.ydt.common.adapter.ReceiveUserAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * viewFinder comes from BaseFinderActivity typed with ReceiveUserListViewFinder and supplies the
 * title, refresh layout and recycler view. The activity is also its own refresh listener.
 */
public class ReceiveUserListActivity extends BaseFinderActivity<ReceiveUserListViewFinder>
        implements OnRefreshListener {
    @AutoCreate
    public MessageCore messageCore;
    /**
     * Starts with an empty list, and each successful applyListListener result replaces its whole
     * data set.
     */
    private ReceiveUserAdapter receiveUserAdapter;
    /**
     * The release whose applicants are listed. Its db name, table name, sequence number and
     * message id go into every request.
     */
    private ReleaseInfoModel releaseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("接单人");
        setupViews();
    }

    private void setupViews() {
        // "model" is the key newIntent writes, so starting the screen through newIntent supplies
        // this extra.
        releaseInfo = (ReleaseInfoModel) getIntent().getSerializableExtra("model");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        viewFinder.recyclerview.addItemDecoration(new SpaceItemDecoration(20, RecyclerView.VERTICAL));
        viewFinder.recyclerview.setLayoutManager(layoutManager);
        receiveUserAdapter = new ReceiveUserAdapter(R.layout.layout_receive_user_item, new ArrayList<ReceiveUserInfoModel.DsBean>());
        viewFinder.recyclerview.setAdapter(receiveUserAdapter);
        viewFinder.refreshLayout.setOnRefreshListener(this);
        // Refresh is pull-down only; the whole list comes back in one request, with no paging.
        viewFinder.refreshLayout.setEnableLoadMore(false);
        viewFinder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));
        // Dispatches on the id of the tapped child view. The row's bean is taken from the
        // adapter's current data at the clicked position.
        receiveUserAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                final ReceiveUserInfoModel.DsBean bean = (ReceiveUserInfoModel.DsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.view_receiveName:
                        // Opens the applicant's detail screen, sending their userId under
                        // "senderId" together with type 1.
                        Intent infoIntent = new Intent(ReceiveUserListActivity.this, YundanInfoActivity.class);
                        infoIntent.putExtra("senderId", bean.getUserId());
                        infoIntent.putExtra("type", 1);
                        startActivity(infoIntent);
                        break;
                    case R.id.layout_chat:
                        // Sends the whole release plus the applicant's chat name and id. The two
                        // type strings are fixed for every chat opened from this list.
                        Intent chatIntent = new Intent(ReceiveUserListActivity.this, ChatActivity.class);
                        chatIntent.putExtra("infoModel", releaseInfo);
                        chatIntent.putExtra("fullName", bean.getChatName());
                        chatIntent.putExtra("receiveId", bean.getUserId());
                        chatIntent.putExtra("chatType", "release_chat");
                        chatIntent.putExtra("receiveType", "receive_user_chat");
                        startActivity(chatIntent);
                        break;
                    case R.id.tv_confirm:
                        // When isMakeSure is 1, the dialog is pre-filled with makeSureYunFei. A
                        // confirm reports to dealListener, so success closes this screen rather
                        // than refreshing it. This branch only rejects blank input and does not
                        // parse the amount.
                        if (bean.getIsMakeSure() == 1) {
                            DialogHelper.showEditDialog(ReceiveUserListActivity.this, bean.getMakeSureYunFei() + "", true,
                                    "取消", "确定", new DialogHelper.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(com.orhanobut.dialogplus.DialogPlus dialog, String content) {
                                            // blankj's isSpace is true for null and for text made
                                            // only of whitespace, so "   " counts as empty here.
                                            if (StringUtils.isSpace(content)) {
                                                showToast("运费不能为空");
                                                return;
                                            }
                                            // The dialog is dismissed only after validation
                                            // passes, so a rejected entry leaves it open for
                                            // correction.
                                            dialog.dismiss();
                                            // The request combines the applicant row's applyId and
                                            // userId with the release's dbName, tableName,
                                            // sequenceNo and msgId, plus the typed freight.
                                            ConfirmReceiveRequestBean requestBean = new ConfirmReceiveRequestBean();
                                            requestBean.setApplyId(bean.getApplyId() + "");
                                            requestBean.setDbName(releaseInfo.getDbName());
                                            requestBean.setTableName(releaseInfo.getTableName());
                                            requestBean.setSequenceNo(releaseInfo.getSequenceNo());
                                            requestBean.setMsgId(releaseInfo.getMsgId());
                                            requestBean.setUserId(bean.getUserId());
                                            requestBean.setYunfei(content);
                                            showLoading();
                                            messageCore.updateSenderMakeSure(requestBean, dealListener);
                                        }

                                        @Override
                                        public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {
                                            dialog.dismiss();
                                        }
                                    }).show();

                        } else {
                            // the sender's own price is editable only once the sender has confirmed
                            boolean senderSet = "1".equals(bean.getSenderIsMakeSure());
                            // Example: if senderIsMakeSure is "0" and the release's yunfei is
                            // "500", the dialog opens showing "500". If it is "1", the dialog
                            // shows the applicant's sendApplyYunFei instead.
                            String directYundan = releaseInfo.getYunfei();
                            String yundan = senderSet ? bean.getSendApplyYunFei() : directYundan;
                            DialogHelper.showEditDialogEnabled(ReceiveUserListActivity.this, yundan, senderSet,
                                    "取消", "确定", new DialogHelper.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(com.orhanobut.dialogplus.DialogPlus dialog, String content) {
                                            if (StringUtils.isSpace(content)) {
                                                showToast("运费不能为空");
                                                return;
                                            }
                                            // Parsing as BigDecimal accepts "12.50" and rejects
                                            // "abc" with a toast. Each rejection returns before
                                            // dismiss, so the dialog stays open.
                                            BigDecimal bigDecimal;
                                            try {
                                                bigDecimal = new BigDecimal(content);
                                            } catch (NumberFormatException e) {
                                                showToast("请输入正确的运费");
                                                return;
                                            }
                                            // compareTo rejects both "0" and "-3"; only amounts
                                            // strictly above zero go on.
                                            if (bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                                                showToast("运费必须大于0");
                                                return;
                                            }
                                            dialog.dismiss();
                                            showLoading();
                                            // This repeats the senderSet test. A sender-confirmed
                                            // row sends only the applyId and the new amount
                                            // through updateMyRelease. Otherwise the full confirm
                                            // request is built. Both paths report to
                                            // operationListener, so success reloads the list
                                            // instead of closing the screen.
                                            if ("1".equals(bean.getSenderIsMakeSure())) {
                                                messageCore.updateMyRelease(
                                                        releaseInfo.getDbName(),
                                                        releaseInfo.getTableName(),
                                                        bean.getApplyId() + "",
                                                        content,
                                                        operationListener);
                                            } else {
                                                ConfirmReceiveRequestBean requestBean = new ConfirmReceiveRequestBean();
                                                requestBean.setApplyId(bean.getApplyId() + "");
                                                requestBean.setDbName(releaseInfo.getDbName());
                                                requestBean.setTableName(releaseInfo.getTableName());
                                                requestBean.setSequenceNo(releaseInfo.getSequenceNo());
                                                requestBean.setMsgId(releaseInfo.getMsgId());
                                                requestBean.setUserId(bean.getUserId());
                                                requestBean.setYunfei(content);
                                                showLoading();
                                                messageCore.updateSenderMakeSure(requestBean, operationListener);
                                            }
                                        }

                                        @Override
                                        public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                        break;
                    case R.id.tv_refuse:
                        // A sender-confirmed row gets a yes/no dialog, and refuseMsgApply is sent
                        // with an empty reason. Any other row gets a note input dialog, whose text
                        // goes to refuseMyRelease as the reason.
                        if ("1".equals(bean.getSenderIsMakeSure())) {
                            DialogHelper.showConfirmDialog(ReceiveUserListActivity.this, "确定取消吗？",
                                    "取消", "确定", new DialogHelper.ConfirmListener() {
                                        @Override
                                        public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {
                                            dialog.dismiss();
                                            showLoading();
                                            messageCore.refuseMsgApply(releaseInfo.getDbName(),
                                                    releaseInfo.getTableName(),
                                                    bean.getApplyId() + "",
                                                    "",
                                                    releaseInfo.getMsgId(),
                                                    operationListener);
                                        }

                                        @Override
                                        public void onConfirm(com.orhanobut.dialogplus.DialogPlus dialog) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            DialogHelper.showNoteInputDialog(ReceiveUserListActivity.this, "取消", "确定", new DialogHelper.InputConfirmListener() {
                                @Override
                                public void onConfirm(com.orhanobut.dialogplus.DialogPlus dialog, String content) {
                                    // The note is not checked, so an empty reason is sent as
                                    // typed.
                                    dialog.dismiss();
                                    showLoading();
                                    messageCore.refuseMyRelease(releaseInfo.getDbName(),
                                            releaseInfo.getTableName(),
                                            bean.getApplyId() + "",
                                            content,
                                            releaseInfo.getMsgId(),
                                            operationListener);
                                }

                                @Override
                                public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {
                                    dialog.dismiss();
                                }
                            }).show();

                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds the intent that setupViews expects, storing the release under "model". The release
     * travels as a Serializable extra, which setupViews casts back.
     */
    public static Intent newIntent(Context context, ReleaseInfoModel releaseInfo) {
        Intent intent = new Intent(context, ReceiveUserListActivity.class);
        intent.putExtra("model", releaseInfo);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is loaded here rather than in onCreate, so it is fetched again each time the
        // screen returns from the detail or chat screens.
        showLoading();
        messageCore.msgApplyList(releaseInfo.getSequenceNo(),
                releaseInfo.getTableName(),
                releaseInfo.getDbName(),
                applyListListener);
    }

    /**
     * Shared by onResume, onRefresh and operationListener. Both outcomes hide the loading
     * indicator and end the pull-down animation, and finishRefresh(false) marks the refresh as
     * failed.
     */
    private ActionListener<ReceiveUserInfoModel> applyListListener = new ActionListener<ReceiveUserInfoModel>() {
        @Override
        public void onError(int code, String error) {
            hideLoading();
            viewFinder.refreshLayout.finishRefresh(false);
            showToast(error);
        }

        @Override
        public void onSuccess(ReceiveUserInfoModel model) {
            hideLoading();
            viewFinder.refreshLayout.finishRefresh(true);
            // Both branches replace the data with setNewInstance. An empty result also attaches
            // the layout_empty view, inflated without a parent, so the blank list shows a
            // placeholder.
            if (model.getDs().size() == 0) {
                receiveUserAdapter.setNewInstance(model.getDs());
                View emptyView = LayoutInflater.from(ReceiveUserListActivity.this).inflate(R.layout.layout_empty, null);
                receiveUserAdapter.setEmptyView(emptyView);
            } else {
                receiveUserAdapter.setNewInstance(model.getDs());
            }
        }
    };

    /**
     * On success it leaves the loading indicator showing and chains straight into msgApplyList.
     * applyListListener hides the indicator when that reload ends.
     */
    private ActionListener<List> operationListener = new ActionListener<List>() {
        @Override
        public void onError(int code, String error) {
            hideLoading();
            showToast(error);
        }

        @Override
        public void onSuccess(List result) {
            showToast("操作成功");
            messageCore.msgApplyList(releaseInfo.getSequenceNo(),
                    releaseInfo.getTableName(),
                    releaseInfo.getDbName(),
                    applyListListener);
        }
    };

    /**
     * Used only by the first confirm dialog. On success the screen finishes, so that dialog's flow
     * ends here.
     */
    private ActionListener<List> dealListener = new ActionListener<List>() {
        @Override
        public void onError(int code, String error) {
            hideLoading();
            showToast(error);
        }

        @Override
        public void onSuccess(List result) {
            showToast("成交成功");
            finish();
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        showLoading();
        messageCore.msgApplyList(releaseInfo.getSequenceNo(),
                releaseInfo.getTableName(),
                releaseInfo.getDbName(),
                applyListListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_user_list;
    }
}
