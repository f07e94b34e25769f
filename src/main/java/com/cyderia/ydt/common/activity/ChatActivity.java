package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyderia.core.ChatCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.ChatMsgBean;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.ReleaseInfoModel;
import com.cyderia.data.module.reqeuest.AddBlackRequestBean;
import com.cyderia.data.module.reqeuest.ChatContractBean;
import com.cyderia.data.module.reqeuest.SendChatMsgRequestBean;
import com.cyderia.data.module.reqeuest.SendChatMsgStatusRequestBean;
import com.cyderia.mpc.model.Label;
import com.cyderia.util.DateFormatter;
import com.cyderia.ydt.common.adapter.ChatMessageAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat with one other user about a release. Started from the contact list with the contact under
 * "ChatBean" (chatType "contract_chat"), or from a release with its ReleaseInfoModel under
 * "infoModel" (chatType "release_chat"); there receiveType "receive_user_chat" chats with the
 * applicant passed as "receiveId" and "fullName", "receive_info_chat" with the release's receiver.
 * It lists the conversation, sends text and freight offers (box count and unit price), answers
 * offers (cancel one's own, deal or refuse a received one), puts the other user on the blacklist
 * and opens the blacklist and the chat records. What arrives on the chat socket (a Label from
 * ChatService) reads the conversation again.
 */
public class ChatActivity extends BaseFinderActivity<ChatViewFinder> implements View.OnClickListener {
    /**
     * Offer states as ChatMessageAdapter shows them: 1 open, 2 dealt, 3 refused, 5 cancelled.
     */
    private static final int OFFER_OPEN = 1;
    private static final int OFFER_DEALT = 2;
    private static final int OFFER_REFUSED = 3;
    private static final int OFFER_CANCELLED = 5;
    /**
     * A plain text message (ChatMsgBean.type), as ChatMessageAdapter draws it.
     */
    private static final int TEXT_MESSAGE = 0;

    @AutoCreate
    public ChatCore chatCore;

    private String otherUserId;
    private String otherName;
    private String dbName;
    private String tableName;
    private String sequenceNo;

    private List<ChatMsgBean> messages = new ArrayList<>();
    private ChatMessageAdapter adapter;

    private ActionListener<List<ChatMsgBean>> messageListener = new ActionListener<List<ChatMsgBean>>() {
        @Override
        public void onSuccess(List<ChatMsgBean> data) {
            hideLoading();
            showMessages(data);
        }

        @Override
        public void onError(int code, String msg) {
            hideLoading();
            showToast(msg);
        }
    };

    /**
     * After a message, an offer or an answer is sent, the conversation is read again, so it shows
     * what the server stored.
     */
    private ActionListener<List> sendListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list) {
            loadMessages();
        }

        @Override
        public void onError(int code, String msg) {
            hideLoading();
            showToast(msg);
        }
    };

    private ActionListener<List> blackListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list) {
            hideLoading();
            showToast("已加入黑名单");
        }

        @Override
        public void onError(int code, String msg) {
            hideLoading();
            showToast(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readChat();
        viewFinder.titleView.setText(otherName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        viewFinder.mListView.setLayoutManager(layoutManager);
        adapter = new ChatMessageAdapter(messages, "我", otherName);
        viewFinder.mListView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChatMsgBean item = messages.get(position);
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        answerOffer(item, OFFER_CANCELLED);
                        break;
                    case R.id.tv_deal:
                        answerOffer(item, OFFER_DEALT);
                        break;
                    case R.id.tv_refuse:
                        answerOffer(item, OFFER_REFUSED);
                        break;
                }
            }
        });

        // The offer inputs stay hidden until the toggle next to the text input opens them.
        viewFinder.layoutBottom.setVisibility(View.GONE);
        viewFinder.ivShow.setOnClickListener(this);
        viewFinder.tvSend.setOnClickListener(this);
        viewFinder.tvApply.setOnClickListener(this);
        viewFinder.tbAddBlack.setOnClickListener(this);
        viewFinder.tbBlackList.setOnClickListener(this);
        viewFinder.tbChatRecorder.setOnClickListener(this);

        EventBus.getDefault().register(this);
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A chat message on the chat socket (ChatService posts it as a Label): the conversation is read
     * again, so it shows what the other user sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessage(Label message) {
        loadMessages();
    }


    /**
     * Takes the other user and the release from the extras. The release's content is shown above
     * the conversation; a chat opened from the contact list has none.
     */
    private void readChat() {
        String chatType = getIntent().getStringExtra("chatType");
        if ("contract_chat".equals(chatType)) {
            ChatContractBean bean = (ChatContractBean) getIntent().getSerializableExtra("ChatBean");
            otherUserId = bean.getOtherUserId();
            otherName = bean.getOtherChatName();
            dbName = bean.getDbName();
            tableName = bean.getTableName();
            sequenceNo = bean.getSequenceNo();
            viewFinder.tvMsg.setVisibility(View.GONE);
        } else {
            ReleaseInfoModel infoModel = (ReleaseInfoModel) getIntent().getSerializableExtra("infoModel");
            if ("receive_user_chat".equals(getIntent().getStringExtra("receiveType"))) {
                otherUserId = getIntent().getStringExtra("receiveId");
                otherName = getIntent().getStringExtra("fullName");
            } else {
                otherUserId = infoModel.getReceiverId();
                otherName = infoModel.getReceiver();
            }
            dbName = infoModel.getDbName();
            tableName = infoModel.getTableName();
            sequenceNo = infoModel.getSequenceNo();
            viewFinder.tvMsg.setText(infoModel.getContent());
        }
    }

    private void loadMessages() {
        showLoading();
        chatCore.getChatMsgList(dbName, tableName, otherUserId, sequenceNo, messageListener);
    }

    /**
     * Messages with isMe 1 are shown as sent (item type 0), the others as received (1). The list
     * scrolls to the newest message.
     */
    private void showMessages(List<ChatMsgBean> data) {
        messages.clear();
        if (data != null) {
            for (ChatMsgBean bean : data) {
                bean.setItemType(bean.getIsMe() == 1 ? 0 : 1);
            }
            messages.addAll(data);
        }
        adapter.notifyDataSetChanged();
        if (messages.size() > 0) {
            viewFinder.mListView.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == viewFinder.ivShow) {
            boolean shown = viewFinder.layoutBottom.getVisibility() == View.VISIBLE;
            viewFinder.layoutBottom.setVisibility(shown ? View.GONE : View.VISIBLE);
        } else if (v == viewFinder.tvSend) {
            sendText();
        } else if (v == viewFinder.tvApply) {
            sendOffer();
        } else if (v == viewFinder.tbAddBlack) {
            confirmAddBlack();
        } else if (v == viewFinder.tbBlackList) {
            navigateTo(BlackListActivity.class);
        } else if (v == viewFinder.tbChatRecorder) {
            startActivity(ChatRecorderListActivity.createIntent(this, otherUserId, sequenceNo));
        }
    }

    private void sendText() {
        String text = viewFinder.inputEdit.getText().toString().trim();
        if (StringUtils.isEmpty(text)) {
            showToast("请输入消息内容");
            return;
        }
        SendChatMsgRequestBean.ChatDataListBean message = newMessage(TEXT_MESSAGE, text);
        viewFinder.inputEdit.setText("");
        send(message);
    }

    private void sendOffer() {
        String boxNum = viewFinder.tvBoxNum.getText().toString().trim();
        String price = viewFinder.tvPrice.getText().toString().trim();
        if (StringUtils.isEmpty(boxNum) || StringUtils.isEmpty(price)) {
            showToast("请输入箱量和单价");
            return;
        }
        SendChatMsgRequestBean.ChatDataListBean message = newMessage(OFFER_OPEN, "运费申请");
        try {
            message.setNum(Integer.parseInt(boxNum));
            message.setYunfei(new BigDecimal(price));
        } catch (NumberFormatException e) {
            showToast("请输入正确的箱量和单价");
            return;
        }
        viewFinder.tvBoxNum.setText("");
        viewFinder.tvPrice.setText("");
        viewFinder.layoutBottom.setVisibility(View.GONE);
        send(message);
    }

    private SendChatMsgRequestBean.ChatDataListBean newMessage(int type, String text) {
        SendChatMsgRequestBean.ChatDataListBean message = new SendChatMsgRequestBean.ChatDataListBean();
        message.setType(type);
        message.setChatMsg(text);
        message.setMsg(text);
        message.setOtherUserId(otherUserId);
        message.setSenderId(LoginModel.getUids());
        message.setSequenceNo(sequenceNo);
        message.setReleaseTime(DateFormatter.currentTime());
        return message;
    }

    private void send(SendChatMsgRequestBean.ChatDataListBean message) {
        List<SendChatMsgRequestBean.ChatDataListBean> chatDataList = new ArrayList<>();
        chatDataList.add(message);
        SendChatMsgRequestBean requestBean = new SendChatMsgRequestBean();
        requestBean.setReceiveId(otherUserId);
        requestBean.setChatDataList(chatDataList);
        showLoading();
        chatCore.clientSendMsg(requestBean, sendListener);
    }

    /**
     * Sets an offer's state: the sender can cancel it, the receiver deal or refuse it.
     */
    private void answerOffer(ChatMsgBean offer, int state) {
        SendChatMsgStatusRequestBean requestBean = new SendChatMsgStatusRequestBean();
        requestBean.setOtherUserId(otherUserId);
        requestBean.setSequenceNo(sequenceNo);
        requestBean.setSerialNumber(offer.getSerialNumber());
        requestBean.setType(state);
        showLoading();
        chatCore.clientSendMsgType(requestBean, sendListener);
    }

    private void confirmAddBlack() {
        TipDialog.create(this)
                .setTitle("提示")
                .setContent("加入黑名单后将不再收到对方的消息，确定加入吗？")
                .setOkButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddBlackRequestBean requestBean = new AddBlackRequestBean();
                        requestBean.setOtherUserId(otherUserId);
                        requestBean.setSequenceNo(sequenceNo);
                        requestBean.setReleaseTime(DateFormatter.currentTime());
                        showLoading();
                        chatCore.addBlackList(requestBean, blackListener);
                    }
                })
                .setCancelButton("取消")
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }
}
