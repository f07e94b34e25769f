/*
 * Sends appraisal, platform-evaluation and complaint requests and passes each answer unchanged to
 * the caller's listener. Two transports are used. The two appraisal lists go through
 * LongTimeoutApiFactory, with a fixed gateway base URL and LoginModel's px token. The other five
 * calls go through ApiServiceFactory.create2, each with a request bean that first gets the
 * session's rtk, un and uid from LoginModel. Every method wraps the listener with
 * ViewListenerProxy before anything else, runs the request on the io scheduler, and relays
 * ResponseCallback's onSuccess and onFailure on the main thread to onSuccess and onError. Nothing
 * is stored on the instance.
 */
package com.cyderia.core;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.MyAppraiseInfo;
import com.cyderia.data.module.ReceiveAppraiseInfo;
import com.cyderia.data.module.SystemCommentBean;
import com.cyderia.data.module.SystemModel;
import com.cyderia.data.module.reqeuest.AddSysCommRequestBean;
import com.cyderia.data.module.reqeuest.AddSysEvealrequestBean;
import com.cyderia.data.module.reqeuest.AddSystemCommentRequestBean;
import com.cyderia.data.module.reqeuest.GetSystemCommentRequestBean;
import com.cyderia.data.module.reqeuest.SystemListRequestBean;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.ApiServiceFactory;
import com.cyderia.data.net.LongTimeoutApiFactory;
import com.cyderia.data.net.ResponseCallback;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评价和投诉业务类：运单评价（我的评价、收到的评价）、平台评价、系统投诉及其评价
 */
public class CommentCore {

    /**
     * 我发出的评价
     *
     * @param page     页码，从1开始
     * @param num      每页条数
     * @param listener 回调
     */
    public void getMyCommentInfo(int page, int num, ActionListener<List<MyAppraiseInfo>> listener) {
        final ActionListener<List<MyAppraiseInfo>> getListener = ViewListenerProxy.proxy(listener);
        // The base URL is fixed in code and the px token is read from LoginModel on each call, so
        // the next request uses a changed token; create2 is not used here.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "UTF-8", "http://gateway.example:6622", LoginModel.getPxToken())
                .fetchMyAppraises(page, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<MyAppraiseInfo>>() {
                    @Override
                    public void onSuccess(List<MyAppraiseInfo> result) {
                        // page and num are passed on unchecked; a page or num of 0 goes to the
                        // server as given.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Code and message are relayed as received, so the listener sees the same
                        // values ResponseCallback got.
                        getListener.onError(code, message);
                    }
                });
    }

    /**
     * 我收到的评价
     *
     * @param page     页码，从1开始
     * @param num      每页条数
     * @param listener 回调
     */
    public void getReceiveAppraise(int page, int num, ActionListener<List<ReceiveAppraiseInfo>> listener) {
        final ActionListener<List<ReceiveAppraiseInfo>> getListener = ViewListenerProxy.proxy(listener);
        // Same long-timeout client, base URL and token source as getMyCommentInfo; only the
        // endpoint and the result type differ.
        LongTimeoutApiFactory.createWithBaseUrl(ApiService.class, "UTF-8", "http://gateway.example:6622", LoginModel.getPxToken())
                .fetchReceiveAppraises(page, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<ReceiveAppraiseInfo>>() {
                    @Override
                    public void onSuccess(List<ReceiveAppraiseInfo> result) {
                        // The list is forwarded as returned, and an empty page counts as success,
                        // so the caller decides when paging ends.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getListener.onError(code, message);
                    }
                });
    }

    /**
     * 平台评价列表
     *
     * @param type     0为个人评价（我对平台的评价），1为别人评价
     * @param page     页码，从1开始
     * @param listener 回调
     */
    public void getReceiveCommentInfo(int type, int page, ActionListener<List<SystemModel>> listener) {
        final ActionListener<List<SystemModel>> getListener = ViewListenerProxy.proxy(listener);
        SystemListRequestBean requestBean = new SystemListRequestBean();
        // rtk, un and uid are read from LoginModel when the call is made, so this request reflects
        // the session as it is at that moment.
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setType(type);
        // No page size is set, unlike getSystemComplaint, so this call does not choose how many
        // entries a page holds.
        requestBean.setPage(page);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchPlatformEvaluations(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<SystemModel>>() {
                    @Override
                    public void onSuccess(List<SystemModel> result) {
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getListener.onError(code, message);
                    }
                });
    }

    /**
     * 评价平台
     *
     * @param starLevel   星级
     * @param isAnonymous 0为匿名，1为不匿名
     * @param content     评价内容
     * @param listener    回调
     */
    public void insertPlatformEvaluation(int starLevel, int isAnonymous, String content, ActionListener<List> listener) {
        final ActionListener<List> getListener = ViewListenerProxy.proxy(listener);
        AddSysCommRequestBean requestBean = new AddSysCommRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setUid(LoginModel.getUids());
        requestBean.setStarLevel(starLevel);
        requestBean.setIsAnonymous(isAnonymous);
        // Neither starLevel nor isAnonymous is range-checked, and content is neither trimmed nor
        // tested for emptiness before sending.
        requestBean.setContent(content);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .insertPlatformEvaluation(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List result) {
                        // Success carries a List that this method does not read; reaching
                        // onSuccess is the confirmation itself.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getListener.onError(code, message);
                    }
                });
    }

    /**
     * 我的系统投诉列表
     *
     * @param page     页码，从1开始
     * @param num      每页条数
     * @param listener 回调
     */
    public void getSystemComplaint(int page, int num, ActionListener<List<SystemCommentBean>> listener) {
        final ActionListener<List<SystemCommentBean>> getListener = ViewListenerProxy.proxy(listener);
        GetSystemCommentRequestBean requestBean = new GetSystemCommentRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setUid(LoginModel.getUids());
        // A fresh bean is built on every call, so concurrent calls for different pages share no
        // request state.
        requestBean.setPage(page);
        requestBean.setNum(num);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .fetchSystemComplaints(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<SystemCommentBean>>() {
                    @Override
                    public void onSuccess(List<SystemCommentBean> result) {
                        // Each call returns one page; joining pages into one list is left to the
                        // caller.
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getListener.onError(code, message);
                    }
                });
    }

    /**
     * 提交系统投诉
     *
     * @param content  投诉内容
     * @param type     0订单投诉，1系统投诉，2咨询，3举报
     * @param listener 回调
     */
    public void addSystemComplaint(String content, int type, ActionListener<List> listener) {
        final ActionListener<List> getListener = ViewListenerProxy.proxy(listener);
        AddSystemCommentRequestBean requestBean = new AddSystemCommentRequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setUid(LoginModel.getUids());
        // The text goes in as complaintContent unchanged; empty text is not rejected here.
        requestBean.setComplaintContent(content);
        // type is stored as complaintType without a check that it is one of the four listed codes.
        requestBean.setComplaintType(type);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .addSystemComplaint(requestBean)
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
     * 评价投诉的处理结果
     *
     * @param content     评价内容
     * @param starLevel   星级
     * @param complaintId 投诉id
     * @param listener    回调
     */
    public void complaintFeedback(String content, int starLevel, String complaintId, ActionListener<List> listener) {
        final ActionListener<List> getListener = ViewListenerProxy.proxy(listener);
        AddSysEvealrequestBean requestBean = new AddSysEvealrequestBean();
        requestBean.setRtk(LoginModel.getRtks());
        requestBean.setUn(LoginModel.getUns());
        requestBean.setUid(LoginModel.getUids());
        // complaintId is sent as given; nothing here checks that it names a complaint of this
        // user.
        requestBean.setComplaintId(complaintId);
        requestBean.setStarLevel(starLevel);
        // The feedback text goes into appraiseContent, whereas insertPlatformEvaluation uses
        // setContent; the two beans name the field differently.
        requestBean.setAppraiseContent(content);
        ApiServiceFactory.create2(ApiService.class, "UTF-8")
                .submitComplaintFeedback(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List result) {
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Failure code and message reach onError unchanged, and no retry is made.
                        getListener.onError(code, message);
                    }
                });
    }
}
