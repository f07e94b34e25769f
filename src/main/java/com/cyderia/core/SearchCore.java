/*
 * Runs a paged search through MpcRequests and keeps the server session that ties a first search to
 * its later refresh and load-more calls. search starts a batch and stores the returned session.
 * searchRefresh and searchMore require that session and replace it with the one each response
 * returns. clear drops the session, so the next condition-based search starts a new batch.
 * autoRefresh calls searchRefresh from a java.util.Timer every REFRESH_INTERVAL milliseconds until
 * cancelRefresh. getUserPhonePx is a separate request that fetches a user's phone entries using
 * the login values from LoginModel.
 */
package com.cyderia.core;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.SearchListListener;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.mpc.MpcRequests;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.ApiServiceFactory;
import com.cyderia.data.net.ResponseCallback;
import com.cyderia.data.module.LocationItem;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.PXUserPhoneBean;
import com.cyderia.data.module.RouteCondition;
import com.cyderia.data.module.SearchItem;
import com.cyderia.data.module.reqeuest.UserInfoPxRequestBean;
import com.cyderia.mpc.MpcResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchCore {
    /**
     * These are keys read from each MpcResult: the session to reuse and the total count handed to
     * listeners.
     */
    private static final String SESSION = "session";
    private static final String COUNT = "count";

    /**
     * 8 * 1000 = 8000 ms, used both as the first delay and as the period in autoRefresh.
     */
    public static final int REFRESH_INTERVAL = 8 * 1000;
    /**
     * Category codes passed to MpcRequests.sendBatch; the condition-based search always sends
     * CAT_ALL.
     */
    public static final int CAT_ALL = 0;
    public static final int CAT_BOX = 1;
    public static final int CAT_SAN = 2;
    public static final int CAT_MSG = 3;
    public static final int CAT_SHU = 4;
    public static final int CAT_ROAD = 9;

    private static final String PUSH = "push";

    /**
     * Null until a search response arrives, and null again after clear. While it is set,
     * search(condition) becomes a refresh.
     */
    private String session;
    /**
     * autoRefresh replaces timer and task together, and cancelRefresh clears them together.
     */
    private Timer timer;
    private TimerTask task;

    /**
     * The timer task reads this field on each run, so a later autoRefresh call changes which
     * listener gets the refreshes.
     */
    private SearchListListener<SearchItem> searchListener;

    public void search(RouteCondition condition, SearchListListener<SearchItem> listener) {
        // An existing session takes precedence over the new condition. The condition's lists are
        // ignored, and results arrive through onRefreshSuccess, not onSuccess. Call clear first to
        // search with a new condition.
        if (session != null) {
            searchRefresh(listener);
            return;
        }

        // Only the location ids are sent. The condition's key list fills the carLength parameter.
        List<Integer> from = new ArrayList<Integer>();
        for (LocationItem item : condition.getFromList()) {
            from.add(item.id);
        }
        List<Integer> to = new ArrayList<Integer>();
        for (LocationItem item : condition.getToList()) {
            to.add(item.id);
        }
        search(CAT_ALL, from, to, condition.getKeyList(), listener);
    }

    public void search(int category, List<Integer> from, List<Integer> to, List<String> carLength, final SearchListListener<SearchItem> listener) {
        final SearchListListener<SearchItem> refreshListener = ViewListenerProxy.proxy(listener);
        MpcRequests.sendBatch(category, from, to, carLength)
                .subscribe(new Action1<MpcResult>() {
                    @Override
                    public void call(MpcResult result) {
                        // The session is stored before the listener runs, so a refresh started
                        // inside onSuccess already sees it.
                        session = result.getStringValue(SESSION);
                        int count = result.getIntValue(COUNT);
                        List<SearchItem> list = result.asItemList(SearchItem.class);
                        // A null item list becomes an empty list, so listeners always receive a
                        // list; the count still comes from the result.
                        if(list == null) {
                            refreshListener.onSuccess(new ArrayList<SearchItem>(), count);
                        } else {
                            refreshListener.onSuccess(list, count);
                        }
                    }
                }, new ErrorAction(refreshListener));
    }

    public void searchRefresh(SearchListListener<SearchItem> listener) {
        final SearchListListener<SearchItem> refreshListener = ViewListenerProxy.proxy(listener);
        // The session is read once into a local, so the null check and the request use the same
        // value even if clear runs in between.
        String currentSession = this.session;
        if (currentSession == null) {
            // An exception thrown by the listener's onError is printed rather than passed up, so
            // it does not escape into the timer task that calls this method.
            try {
                refreshListener.onError(0, "session为空");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }

        // checkSession results go to onRefreshSuccess. searchMore uses refreshSession and
        // onMoreSuccess instead.
        MpcRequests.checkSession(currentSession)
                .subscribe(new Action1<MpcResult>() {
                    @Override
                    public void call(MpcResult result) {
                        SearchCore.this.session = result.getStringValue(SESSION);
                        int count = result.getIntValue(COUNT);
                        List<SearchItem> list = result.asItemList(SearchItem.class);
                        if(list == null) {
                            refreshListener.onRefreshSuccess(new ArrayList<SearchItem>(), count);
                        } else {
                            refreshListener.onRefreshSuccess(list, count);
                        }
                    }
                }, new ErrorAction(refreshListener));
    }

    public void searchMore(SearchListListener listener) {
        final SearchListListener<SearchItem> refreshListener = ViewListenerProxy.proxy(listener);
        String currentSession = this.session;
        if (currentSession == null) {
            // This path has no try block, so an exception from onError here reaches the caller.
            refreshListener.onError(0, "session为空");
            return;
        }

        MpcRequests.refreshSession(currentSession)
                .subscribe(new Action1<MpcResult>() {
                    @Override
                    public void call(MpcResult result) {
                        // The returned session replaces the stored one, so the next load-more
                        // continues from this response.
                        SearchCore.this.session = result.getStringValue(SESSION);
                        int count = result.getIntValue(COUNT);
                        List<SearchItem> list = result.asItemList(SearchItem.class);
                        if(list == null) {
                            refreshListener.onMoreSuccess(new ArrayList<SearchItem>(), count);
                        } else {
                            refreshListener.onMoreSuccess(list, count);
                        }
                    }
                }, new ErrorAction(refreshListener));
    }

    public void clear() {
        session = null;
    }

    /**
     * Any running task and timer are cancelled before new ones are made, so repeated calls do not
     * stack timers. The first refresh fires after 8000 ms, not immediately.
     */
    public void autoRefresh(SearchListListener<SearchItem> listener) {
        this.searchListener = listener;
        try {
            if (task != null) {
                task.cancel();
                task = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, and passes whatever searchListener holds at
                    // that moment.
                    searchRefresh(searchListener);
                }
            };

            timer.schedule(task, REFRESH_INTERVAL, REFRESH_INTERVAL);
        } catch (Exception e) {
            // If scheduling throws, both fields are reset so that cancelRefresh and the next
            // autoRefresh start with nothing scheduled.
            task = null;
            timer = null;
            e.printStackTrace();
        }
    }

    public void cancelRefresh() {
        // The listener is cleared before the timer is cancelled.
        this.searchListener = null;
        try {
            if (task != null) {
                task.cancel();
                task = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            task = null;
            timer = null;
            e.printStackTrace();
        }
    }

    /**
     * 获取用户电话
     */
    public void getUserPhonePx(String uid, ActionListener<List<PXUserPhoneBean>> listener) {
        final ActionListener<List<PXUserPhoneBean>> getListener = ViewListenerProxy.proxy(listener);

        UserInfoPxRequestBean infoRequest = new UserInfoPxRequestBean();
        // The rtk, uid and un values are read from LoginModel at call time. The uid argument goes
        // into the user field, not into uid.
        infoRequest.setRtk(LoginModel.getRtks());
        infoRequest.setUid(LoginModel.getUids());
        infoRequest.setUn(LoginModel.getUns());
        infoRequest.setUser(uid);

        // Uses ApiServiceFactory.create2 rather than the long-timeout factory, with no token
        // argument.
        ApiServiceFactory.create2(ApiService.class, "Utf-8")
                .fetchUserPhonePx(infoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<PXUserPhoneBean>>() {
                    @Override
                    public void onSuccess(List<PXUserPhoneBean> result) {
                        getListener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        getListener.onError(code, error);
                    }
                });
    }
}
