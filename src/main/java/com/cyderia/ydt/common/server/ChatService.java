/*
 * Keeps one WebSocket chat connection for the stored user id and turns incoming text frames into
 * Label events on the EventBus. Socket callbacks run off the main thread and are passed to the
 * main-thread Handler as message codes: 0 for text, -1 for a close or error, which leads to a
 * reconnect, and 5 for open. The client is static, so a connect call made while the client is not
 * closed keeps the old client. While the service lives, two timers run: one posts a Divider event
 * every ten seconds, and a one-second heartbeat calls checkConnection on every thirtieth tick to
 * ping, connect or reconnect. A broadcast carrying "web_socket_uid" passes that uid to connect.
 */
package com.cyderia.ydt.common.server;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.mpc.model.Divider;
import com.cyderia.mpc.model.Label;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.channels.NotYetConnectedException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.WebSocket;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.framing.Framedata;
import org.msgpack.core.annotations.Nullable;

public class ChatService extends Service {

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code -1 comes from the close and error callbacks; passing null falls back to the
                // stored "uid". A client dropped by onDestroy is not reconnected.
                case -1: {
                    if (socketClient != null) connect(null);
                    break;
                }
                case 0: {
                    String text = (String) msg.obj;
                    // Blank or null text is dropped before any event is posted.
                    if (StringUtils.isSpace(text)) return;
                    // status replies from the server are not chat messages
                    if ("d1".equals(text) || "UP".equals(text) || "success".equals(text)) {
                        return;
                    }
                    EventBus.getDefault().post(new Label(text));
                    break;
                }
                // Open notices are accepted and otherwise ignored.
                case code.WEBSOCKET_CONNECTED: {
                    break;
                }
            }
        }
    };

    /**
     * Message.obtain takes a pooled Message aimed at the handler; the code goes in what and the
     * content in obj, which is null for the open notice.
     */
    private void sendToHandler(String content, int code) {
        Message msg = Message.obtain(handler, code);
        msg.obj = content;
        handler.sendMessage(msg);
    }

    private int reconnectAttempts;

    private Timer timer;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        registerUidReceiver(this, uidReceiver);
        // Each start tries to connect with the stored uid and restarts the one-second heartbeat
        // timer.
        connect(com.blankj.utilcode.util.SPUtils.getInstance().getString("uid"));
        startHeartbeat();
        // With START_STICKY the system may recreate the service with a null intent; this method
        // never reads the intent.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    EventBus.getDefault().post(new Divider());
                } catch (NotYetConnectedException e) {
                    e.printStackTrace();
                }

            }
        };
        // The first Divider comes after one second, then one every 10 000 ms at a fixed rate, on
        // the Timer's own thread rather than the main thread.
        timer.scheduleAtFixedRate(task, 1000, 1000 * 10);
    }

    /**
     * The client is static, so it outlives a service instance and is shared with the static
     * checkConnection; onDestroy sets it back to null.
     */
    private static org.java_websocket.client.WebSocketClient socketClient;

    /**
     * Synchronized on the service instance, so calls from the handler reconnect and from
     * uidReceiver run one at a time.
     */
    public synchronized void connect(String uid) {

        // When StringUtils.isSpace rejects the given uid, the stored "uid" is tried; if that is rejected too, no
        // connection is attempted.
        if (StringUtils.isSpace(uid)) uid = com.blankj.utilcode.util.SPUtils.getInstance().getString("uid");
        if (StringUtils.isSpace(uid)) return;
        // The uid becomes the last path segment; a uid that URI rejects ends in
        // URISyntaxException, which leaves socketClient null.
        String uri = "ws://socket-one.example:8888/" + "chat" + "/" + uid;

        try {
            // Keeps the existing client and returns while isClosed() answers false for it.
            if (socketClient != null && !socketClient.isClosed()) return;

            // Draft_6455 selects the RFC 6455 handshake. The callbacks below run on the library's
            // socket thread and only forward data to the handler.
            socketClient = new org.java_websocket.client.WebSocketClient(new URI(uri), new org.java_websocket.drafts.Draft_6455()) {
                @Override
                public void onOpen(org.java_websocket.handshake.ServerHandshake handshake) {
                    sendToHandler(null, code.WEBSOCKET_CONNECTED);
                }

                @Override
                public void onMessage(String text) {
                    sendToHandler(text, 0);
                }

                @Override
                public void onClose(int status, String reason, boolean remote) {
                    sendToHandler(reason, -1);
                }

                @Override
                public void onError(Exception ex) {
                    sendToHandler(ex.getMessage(), -1);
                }

                @Override
                public void onWebsocketPong(WebSocket socket, Framedata framedata) {
                    reconnectAttempts = 0;
                }

            };
            // connect() returns at once; opening continues on the library's thread and is reported
            // through onOpen or onError.
            socketClient.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            socketClient = null;
        }
    }

    private BroadcastReceiver uidReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String uid = intent.getStringExtra("web_socket_uid");
            connect(uid);
        }
    };

    /**
     * From TIRAMISU on, the flagged overload is used; RECEIVER_NOT_EXPORTED stops other apps from
     * delivering this action.
     */
    public static void registerUidReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.cyderia.ydt.common.server.socket");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(broadcastReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(broadcastReceiver, mFilter);
        }
    }

    /**
     * Unregistering a receiver that was never registered throws; the exception is printed and
     * ignored, so repeated calls do not crash.
     */
    public static void unregisterUidReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        try {
            context.unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        try {
            if (socketClient != null) {
                // The library refuses close code 0; the client is dropped so the next start connects
                // with the uid of whoever logs in then.
                socketClient.close();
                socketClient = null;
            }
            unregisterUidReceiver(this, uidReceiver);
            // A stopped service reconnects no socket (after a logout it would be the old uid's).
            if (heartbeatTimer != null) heartbeatTimer.cancel();
            if (timer != null) timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Runs on the heartbeat timer thread. It resets the tick count first, then acts on the ready
     * state: OPEN sends a ping, NOT_YET_CONNECTED starts the first connect, and CLOSING or CLOSED
     * calls reconnect. A null client is left alone, and any exception is printed.
     */
    public static void checkConnection() {
        resetHeartbeat();
        if (socketClient == null) return;
        try {
            if (socketClient.isOpen()) {
                socketClient.sendPing();
            } else {
                if (socketClient.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                    socketClient.connect();
                } else if (socketClient.getReadyState().equals(ReadyState.CLOSING)
                        || socketClient.getReadyState().equals(ReadyState.CLOSED)) {
                    socketClient.reconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This timer and counter are static so the static checkConnection can reach them;
     * startHeartbeat cancels any earlier timer, so only the newest one ticks.
     */
    private static Timer heartbeatTimer;
    private static int heartbeatTicks = 0;

    private void startHeartbeat() {
        if (heartbeatTimer != null) heartbeatTimer.cancel();
        heartbeatTimer = new Timer();
        heartbeatTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Because checkConnection resets the count to 0, checks come about every 30
                // seconds: tick 30 checks and resets, and the next check comes 30 ticks later.
                heartbeatTicks++;
                // check the connection every 30 ticks
                if (heartbeatTicks % 30 == 0) {
                    checkConnection();
                }
            }
        }, 1000, 1000);
    }

    public static void resetHeartbeat() {
        heartbeatTicks = 0;
    }

    /**
     * Message code for the open notice; 5 is kept apart from 0 and -1, which carry text and close
     * or error.
     */
    private static class code {
        public static final int WEBSOCKET_CONNECTED = 5;
    }
}
