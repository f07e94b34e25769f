/*
 * Sends queued MpcData requests to a remote Messenger one at a time. sendNext moves the head
 * request's subscriber into pendingSubscriber, sends the serialized request with replyMessenger as
 * replyTo, and arms a 15-second timeout. Replies and timeouts both arrive on the dispatcher's
 * HandlerThread, which settles that subscriber and sends the next request. Queue and subscriber
 * state is shared under lock.
 */
package com.cyderia.data.mpc;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.cyderia.mpc.BundleSerializer;
import com.cyderia.mpc.MpcData;
import com.cyderia.mpc.MpcResult;

import java.util.ArrayDeque;
import java.util.Queue;

import rx.Subscriber;

public class MpcDispatcher {

    /**
     * Guards requestQueue, pendingSubscriber and lateReplies, which are touched both by enqueuing
     * threads and by the handler thread.
     */
    private Object lock;
    private Queue<MpcData> requestQueue;
    private Messenger remoteMessenger;
    /**
     * While this is set, dispatch holds back new sends. The handler clears it on a reply or
     * timeout, and reset and send failures clear it too.
     */
    private Subscriber<? super MpcResult> pendingSubscriber;
    private Handler handler;
    private Messenger replyMessenger;
    // Replies still owed to requests that timed out; the server answers in order
    private int lateReplies;
    /**
     * Posts a message with no data to the handler, which treats it as the timeout of the current
     * request.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };

    private static MpcDispatcher instance = new MpcDispatcher();

    private MpcDispatcher() {
        lock = new Object();
        requestQueue = new ArrayDeque<MpcData>();
        HandlerThread handlerThread = new HandlerThread("mpc-dispatcher-thread");
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                synchronized (lock) {
                    // Only a reply carries data, and one owed to a timed-out request is dropped
                    boolean reply = msg.peekData() != null;
                    if (reply && lateReplies > 0) {
                        lateReplies--;
                        return;
                    }
                    handler.removeCallbacks(timeoutTask);
                    // No subscriber is waiting, as when a reply or timeout arrives after reset, so
                    // the message only starts the next queued request.
                    if (pendingSubscriber == null) {
                        sendNext();
                    } else {
                        // An empty reply is what the timeout task produces
                        MpcResult result = (MpcResult) BundleSerializer.fromBundle(msg.getData());
                        if (result == null) {
                            pendingSubscriber.onError(new Exception("请求超时"));
                            // A timeout leaves the real reply still on its way. Counting it lets
                            // the check above discard that reply instead of handing it to the next
                            // request's subscriber.
                            if (!reply) {
                                lateReplies++;
                            }
                        } else {
                            pendingSubscriber.onNext(result);
                            pendingSubscriber.onCompleted();
                        }
                        pendingSubscriber = null;
                        sendNext();
                    }
                }
            }
        };

        replyMessenger = new Messenger(handler);
    }

    public void setMessenger(Messenger remoteMessenger) {
        this.remoteMessenger = remoteMessenger;
    }

    public void reset() {
        synchronized (lock) {
            this.remoteMessenger = null;
            this.requestQueue.clear();
            this.lateReplies = 0;
            if (this.pendingSubscriber != null) {
                this.pendingSubscriber.onError(new Exception("连接已断开"));
                this.pendingSubscriber = null;
            }
        }
    }

    private void sendNext() {
        MpcData request = this.requestQueue.poll();
        if (request == null) {
            return;
        }
        // With no remote Messenger, only this one polled request is failed. The rest stay queued
        // until the next dispatch or reset.
        if (remoteMessenger == null) {
            if (request.subscriber == null) {
                return;
            }
            request.subscriber.onError(new Exception("连接错误"));
            return;
        }

        // The subscriber moves to pendingSubscriber before serialization, so the request that is
        // sent no longer refers to it.
        this.pendingSubscriber = request.subscriber;
        request.subscriber = null;

        Message msg = Message.obtain();
        msg.setData(BundleSerializer.toBundle(request));
        msg.replyTo = replyMessenger;
        try {
            remoteMessenger.send(msg);
        } catch (RemoteException ex) {
            ex.printStackTrace();
            // A failed send fails just this subscriber, then recurses to try the next queued
            // request, so a dead connection drains the queue one error at a time.
            if (this.pendingSubscriber != null) {
                this.pendingSubscriber.onError(ex);
                this.pendingSubscriber = null;
            }
            sendNext();
            return;
        }
        // The timeout is armed only after a successful send, and every message the handler settles
        // removes it first.
        this.handler.postDelayed(timeoutTask, 15000);
    }

    public void dispatch() {
        synchronized (lock) {
            // A send starts only when nothing is pending; otherwise the handler picks up the queue
            // after the current reply.
            if (this.pendingSubscriber == null) {
                sendNext();
            }
        }
    }

    public static void bindService(Messenger messenger) {
        instance.setMessenger(messenger);
    }

    public static void disconnect() {
        instance.reset();
    }

    public static void enqueue(MpcData request) {
        synchronized (instance.lock) {
            instance.requestQueue.add(request);
        }
        instance.dispatch();
    }

}
