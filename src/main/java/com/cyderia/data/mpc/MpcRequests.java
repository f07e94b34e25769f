/*
 * Builds MpcData requests for each remote operation and wraps them in Observables that feed
 * MpcDispatcher. Every public builder obtains a request, writes its action code and payload
 * fields, and hands it to execute. Nothing is queued until the Observable is subscribed.
 * Subscription runs on a private bounded thread pool, where the request gets its subscriber and is
 * enqueued, and results are delivered on the Android main thread.
 */
package com.cyderia.data.mpc;

import com.cyderia.data.pay.AppSettings;
import com.cyderia.mpc.CellLocationInfo;
import com.cyderia.mpc.JsonUtil;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.mpc.MpcData;
import com.cyderia.mpc.MpcResult;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MpcRequests {

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * The core size stays between 2 and 4. With 8 processors it is max(2, min(7, 4)) = 4 and
     * maxPoolSize is 17; with 1 processor it is max(2, min(0, 4)) = 2 and maxPoolSize is 3.
     */
    private static final int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
    private static final int maxPoolSize = cpuCount * 2 + 1;

    /**
     * Bounded at 128 tasks. Threads above the core size start only when this queue is full, and
     * once it and maxPoolSize threads are all busy, ThreadPoolExecutor's default policy rejects
     * the task with RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // The counter starts at 1, so threads are named MpcService #1, MpcService #2 and so
            // on.
            return new Thread(r, "MpcService #" + counter.getAndIncrement());
        }
    };

    private static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 30,
            TimeUnit.SECONDS, workQueue, threadFactory);

    static {
        // Idle threads, core ones included, exit after the 30-second keep-alive, so an unused pool
        // holds no threads.
        threadPool.allowCoreThreadTimeOut(true);
    }

    public static final Executor executor = threadPool;

    public static Observable<MpcResult> login(String username, String password, LocationMessage location,
                                              CellLocationInfo cellLocation) {
        // The server and every other field are fixed when login is called, not when the Observable
        // is subscribed, so a later server change does not reach an already built request.
        String server = AppSettings.getLastServer();
        MpcData request = MpcData.obtain();
        // Each builder uses its own action code, 1 through 14, and fills its own set of fields.
        request.action = 1;
        request.server = server;
        request.kind = 1;
        request.username = username;
        request.password = password;
        request.locationInfo = cellLocation;
        request.locationMessage = location;
        return execute(request);
    }

    /**
     * Unlike login, this sets no server, kind or credentials; only the location fields go with
     * action 2.
     */
    public static Observable<MpcResult> reportLocation(LocationMessage location, CellLocationInfo cellLocation) {
        MpcData request = MpcData.obtain();
        request.action = 2;
        request.locationInfo = cellLocation;
        request.locationMessage = location;
        return execute(request);
    }

    /**
     * from, to and messages must be non-null. Each list becomes an array, and JsonUtil.joinArray
     * turns that array into the string stored in from, to or key.
     */
    public static Observable<MpcResult> sendBatch(int cat, List<Integer> from, List<Integer> to, List<String> messages) {
        MpcData request = MpcData.obtain();
        request.action = 3;
        request.cat = cat;
        request.from = JsonUtil.joinArray(from.toArray(new Integer[from.size()]));
        request.to = JsonUtil.joinArray(to.toArray(new Integer[to.size()]));
        request.key = JsonUtil.joinArray(messages.toArray(new String[messages.size()]));
        return execute(request);
    }

    public static Observable<MpcResult> checkSession(String session) {
        MpcData request = MpcData.obtain();
        request.action = 4;
        request.session = session;
        return execute(request);
    }

    /**
     * This sends the same field as checkSession and differs only in action code, 5 versus 4.
     */
    public static Observable<MpcResult> refreshSession(String session) {
        MpcData request = MpcData.obtain();
        request.action = 5;
        request.session = session;
        return execute(request);
    }

    public static Observable<MpcResult> sendMessage(long ids, String content) {
        MpcData request = MpcData.obtain();
        request.action = 6;
        request.ids = ids;
        request.content = content;
        return execute(request);
    }

    public static Observable<MpcResult> updateName(String name) {
        MpcData request = MpcData.obtain();
        request.action = 7;
        request.name = name;
        return execute(request);
    }

    public static Observable<MpcResult> scheduleCall(int cat, int callFrom, int callTo, String content, String extra,
                                                     int repeatCount, int callInterval) {
        MpcData request = MpcData.obtain();
        request.action = 8;
        request.cat = cat;
        request.putFrom = callFrom;
        request.putTo = callTo;
        request.content = content;
        request.tel = extra;
        request.repeatInterval = repeatCount;
        request.repeatCount = callInterval;
        return execute(request);
    }

    public static Observable<MpcResult> updateState(long ids, int hash, int state) {
        MpcData request = MpcData.obtain();
        request.action = 9;
        request.ids = ids;
        request.hash = hash;
        request.state = state;
        return execute(request);
    }

    public static Observable<MpcResult> cancelByIds(String ids, long hash) {
        MpcData request = MpcData.obtain();
        request.action = 10;
        request.ids = hash;
        request.session = ids;
        return execute(request);
    }

    /**
     * Several parameters land in differently named fields: count in loc, interval in target,
     * isGroup in orderByDistance, and ext1 and ext2 in carLength and carLoad.
     */
    public static Observable<MpcResult> searchNearby(int act, int count, int radius, float ext1, float ext2, int interval,
                                                     boolean isGroup, LocationMessage location) {
        MpcData request = MpcData.obtain();
        request.action = 11;
        request.cat = act;
        request.loc = count;
        request.radius = radius;
        request.carLength = ext1;
        request.carLoad = ext2;
        request.target = interval;
        request.orderByDistance = isGroup;
        request.locationMessage = location;
        return execute(request);
    }

    public static Observable<MpcResult> fetchProfile(String session) {
        MpcData request = MpcData.obtain();
        request.action = 12;
        request.session = session;
        return execute(request);
    }

    public static Observable<MpcResult> queryIdentity(String identity) {
        MpcData request = MpcData.obtain();
        request.action = 13;
        request.identity = identity;
        return execute(request);
    }

    public static Observable<MpcResult> verifyIdentity(String identity) {
        MpcData request = MpcData.obtain();
        request.action = 14;
        request.identity = identity;
        return execute(request);
    }

    /**
     * Each subscription stores its subscriber on the captured request and enqueues that same
     * request object. subscribeOn makes the enqueue happen on a pool thread, and observeOn moves
     * onNext, onCompleted and onError to the main thread.
     */
    private static Observable<MpcResult> execute(final MpcData request) {
        return Observable
                .create(new Observable.OnSubscribe<MpcResult>() {
                    @Override
                    public void call(Subscriber<? super MpcResult> subscriber) {
                        request.subscriber = subscriber;
                        MpcDispatcher.enqueue(request);
                    }
                })
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
