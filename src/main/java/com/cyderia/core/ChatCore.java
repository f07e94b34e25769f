/*
 * Relays chat requests to ApiService and hands each answer back unchanged. All eight public
 * methods follow the same path: they wrap the caller's listener with ViewListenerProxy, get the
 * service from ApiServiceFactory.create2 with UTF-8, subscribe on the io scheduler and observe on
 * the Android main thread, and turn ResponseCallback's onSuccess and onFailure into the wrapped
 * listener's onSuccess and onError. No fields are kept, so the calls need no order. The
 * Subscription is not returned, so a request cannot be cancelled through this class.
 */
package com.cyderia.core;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.module.ChatMsgBean;
import com.cyderia.data.module.reqeuest.AddBlackRequestBean;
import com.cyderia.data.module.reqeuest.ChatContractBean;
import com.cyderia.data.module.reqeuest.DealContacRequestBean;
import com.cyderia.data.module.reqeuest.SendChatMsgRequestBean;
import com.cyderia.data.module.reqeuest.SendChatMsgStatusRequestBean;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.ApiServiceFactory;
import com.cyderia.data.net.ResponseCallback;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 聊天业务类：联系人、黑名单、聊天消息和聊天记录
 */
public class ChatCore {

    /**
     * 聊天联系人列表（含黑名单中的联系人，见ChatContractBean.getIsBlack）
     *
     * @param listener 回调
     */
    public void getChatContactList(ActionListener<List<ChatContractBean>> listener) {
        // Only getListener, the wrapped listener, is captured by the callbacks, so this class
        // never calls the raw listener directly.
        final ActionListener<List<ChatContractBean>> getListener = ViewListenerProxy.proxy(listener);
        // subscribeOn(io) runs the request off the calling thread, and observeOn(mainThread)
        // brings both callbacks back to the UI thread, so a listener may update views directly.
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchChatContactList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ChatContractBean>>() {
                    @Override
                    public void onSuccess(List<ChatContractBean> result) {
                        // The list goes on as the server sent it, with blacklisted contacts still
                        // in it; telling them apart is left to the caller.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Code and message pass through unchanged; this class adds no codes of its
                        // own.
                        getListener.onError(code, message);
                    }
                });
    }

    /**
     * 删除联系人
     *
     * @param requestBean 联系人所在的库、表、对方id和会话序号
     * @param listener    回调
     */
    public void delContact(DealContacRequestBean requestBean, ActionListener<List> listener) {
        // The bean is sent as given; nothing here checks that its database, table, other id and
        // sequence number are filled in.
        final ActionListener<List> getListener = ViewListenerProxy.proxy(listener);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .deleteContact(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List result) {
                        // The raw List is forwarded unread; for this write call, reaching
                        // onSuccess is what tells the caller the deletion went through.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getListener.onError(code, message);
                    }
                });
    }

    /**
     * 把对方移出黑名单
     *
     * @param otherUserId 对方的用户id
     * @param listener    回调
     */
    public void delBlackList(String otherUserId, ActionListener<List> listener) {
        final ActionListener<List> getListener = ViewListenerProxy.proxy(listener);
        // Only the id is sent; unlike addBlackList, no session number or time is needed to lift a
        // block.
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .deleteBlacklist(otherUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List result) {
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getListener.onError(code, message);
                    }
                });
    }

    /**
     * 按日期查询与对方的聊天记录
     *
     * @param startTime   开始日期，"yyyy-MM-dd"
     * @param endTime     结束日期，"yyyy-MM-dd"
     * @param otherUserId 对方的用户id
     * @param sequenceNo  会话序号
     * @param listener    回调
     */
    public void searchChatMsgList(String startTime, String endTime, String otherUserId, String sequenceNo,
                                  ActionListener<List<ChatMsgBean>> listener) {
        final ActionListener<List<ChatMsgBean>> getListener = ViewListenerProxy.proxy(listener);
        // Both dates are sent as plain strings without parsing, so a wrong format or a start after
        // the end is not caught here.
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .searchChatMessages(startTime, endTime, otherUserId, sequenceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ChatMsgBean>>() {
                    @Override
                    public void onSuccess(List<ChatMsgBean> result) {
                        // An empty list is passed on like any other result, so the caller must
                        // handle a range with no messages.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getListener.onError(code, message);
                    }
                });
    }

    /**
     * 与对方的聊天消息
     *
     * @param dbName      会话所在的库
     * @param tableName   会话所在的表
     * @param otherUserId 对方的用户id
     * @param sequenceNo  会话序号
     * @param listener    回调
     */
    public void getChatMsgList(String dbName, String tableName, String otherUserId, String sequenceNo,
                               ActionListener<List<ChatMsgBean>> listener) {
        final ActionListener<List<ChatMsgBean>> getListener = ViewListenerProxy.proxy(listener);
        // Unlike searchChatMsgList there is no date range; the conversation is addressed by its
        // database and table, plus the other user's id and the sequence number.
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchChatMessages(dbName, tableName, otherUserId, sequenceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ChatMsgBean>>() {
                    @Override
                    public void onSuccess(List<ChatMsgBean> result) {
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getListener.onError(code, message);
                    }
                });
    }

    /**
     * 发送聊天消息
     *
     * @param requestBean 接收人和消息
     * @param listener    回调
     */
    public void clientSendMsg(SendChatMsgRequestBean requestBean, ActionListener<List> listener) {
        final ActionListener<List> getListener = ViewListenerProxy.proxy(listener);
        // There is no retry or queue: a failed send reaches onError once, and the message is not
        // kept here for resending.
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .sendChatMessage(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List result) {
                        // Success only confirms the send; the message is not added to any local
                        // list, so the caller updates its own view.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getListener.onError(code, message);
                    }
                });
    }

    /**
     * 设置聊天中报价消息的状态（取消、成交或拒绝）
     *
     * @param requestBean 对方、会话序号、消息编号和状态
     * @param listener    回调
     */
    public void clientSendMsgType(SendChatMsgStatusRequestBean requestBean, ActionListener<List> listener) {
        final ActionListener<List> getListener = ViewListenerProxy.proxy(listener);
        // The status value travels inside the bean and is not checked here against the cancel,
        // deal and reject states.
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .sendChatMessageStatus(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List result) {
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getListener.onError(code, message);
                    }
                });
    }

    /**
     * 把对方加入黑名单
     *
     * @param requestBean 对方、会话序号和时间
     * @param listener    回调
     */
    public void addBlackList(AddBlackRequestBean requestBean, ActionListener<List> listener) {
        final ActionListener<List> getListener = ViewListenerProxy.proxy(listener);
        // The bean carries the other user, the session number and a time; the time is whatever the
        // caller put in, not read from the clock here.
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .addBlacklist(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List result) {
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getListener.onError(code, message);
                    }
                });
    }
}
