/*
 * Keeps a binary WebSocket connection to a push server, signed with RSA-encrypted query data, and
 * relays push packets to the rest of the app. connect builds the signature from the uid, tenant id
 * and current time, opens a fresh client, and on open sends a protobuf client_bind packet.
 * Incoming binary frames are typed by their first byte: pings get a pong, and push messages are
 * decoded and, depending on their action, gzip-decompressed and posted as Tag events, posted raw
 * as Caption events, or treated as a login elsewhere that disconnects and broadcasts a logout.
 * Callbacks reach the main thread through a static Handler, where code -1 reconnects. While the
 * service lives, a one-minute watchdog revives a dropped client, and a three-minute timer posts
 * Spacer events.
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
import com.cyderia.util.DeviceIdProvider;
import com.cyderia.util.Logger;
import com.cyderia.data.App;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.event.LogoutEvent;
import com.cyderia.mpc.model.Caption;
import com.cyderia.mpc.model.Spacer;
import com.cyderia.mpc.model.Tag;
import com.cyderia.ydt.common.net.socketpackage.PacketEncoder;
import com.cyderia.ydt.common.net.socketpackage.RsaUtils;
import com.cyderia.ydt.common.net.socketpackage.model.Pong;
import com.cyderia.ydt.common.net.socketpackage.model.proto.MessageProto;
import com.cyderia.ydt.common.net.socketpackage.model.proto.ReplyBodyProto;
import com.cyderia.ydt.common.net.socketpackage.model.proto.SentBodyProto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.channels.NotYetConnectedException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.GZIPInputStream;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.WebSocket;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.framing.Framedata;
import org.msgpack.core.annotations.Nullable;

public class MessageService extends Service {
    /**
     * Cleared when the server reports that the account logged in on another device, which stops
     * the watchdog from reconnecting; set again when the uid broadcast arrives.
     */
    private static boolean connected = true;

    /**
     * Static and shared by the connect, check and disconnect helpers; each connect that gets past
     * its early returns replaces it with a new client.
     */
    private static org.java_websocket.client.WebSocketClient socketClient;

    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String text = (String) msg.obj;
            // Null or blank text ends handling before the switch, so an error whose message is
            // null or blank triggers no reconnect.
            if (StringUtils.isSpace(text)) return;
            switch (msg.what) {
                case -1: {
                    // Reconnects with the stored uid; only onError sends -1, while onClose only
                    // logs.
                    connect(null);
                    break;
                }
                case 0: {
                    // Only payloads containing "messageList" reach subscribers as Tag events;
                    // other decompressed pushes are dropped here.
                    if (!text.contains("messageList")) break;
                    EventBus.getDefault().post(new Tag(text));
                    break;
                }
                case code.WEBSOCKET_CONNECTED: {
                    break;
                }
                // Code 222 matches the push action "222"; its content is posted raw, without
                // decompression.
                case 222: {
                    EventBus.getDefault().post(new Caption(text));
                    break;
                }
            }
        }
    };

    private static void sendToHandler(String content, int code) {
        Message msg = Message.obtain(handler, code);
        msg.obj = content;
        handler.sendMessage(msg);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the service only registers the uid receiver. No socket opens until a uid
        // broadcast arrives, the handler reconnects, or checkConnection or isConnected finds no
        // client.
        registerUidReceiver(this, uidReceiver);
        // With START_STICKY the system may recreate the service with a null intent, which is not
        // read here.
        return START_STICKY;
    }

    /**
     * The uid last used to connect, shared by connect and the bind packet built in onOpen.
     */
    private static String uid;

    private Timer watchdogTimer;
    private Timer spacerTimer;

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs every 60 s after a 1 s delay, on the timer thread. It skips when no user info is
        // saved or connected is false. An open client is only logged, a never-opened client gets
        // connect(), and a closing or closed one gets reconnect(); a null client is logged but not
        // rebuilt.
        watchdogTimer = new Timer();
        TimerTask watchdogTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    if (!LoginModel.hasUserInfo()) return;

                    if (connected) {
                        if (socketClient != null) {
                            if (socketClient.getReadyState().equals(ReadyState.OPEN)) {
                                Logger.log("webSocket>>>>>>>webSocket连接状态：" + socketClient.getReadyState().equals(ReadyState.OPEN));
                            } else if (socketClient.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                                try {
                                    Logger.log("webSocket>>>>>>>webSocket已断开，进行重连1：" + " mWebSocketClient.connect();");
                                    socketClient.connect();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (socketClient.getReadyState().equals(ReadyState.CLOSING) || socketClient.getReadyState().equals(ReadyState.CLOSED)) {
                                socketClient.reconnect();
                                Logger.log("webSocket>>>>>>>webSocket已断开，进行重连2：" + " mWebSocketClient.reconnect();");
                            }

                        } else {
                            Logger.log("webSocket>>>>>>>webSocket连接状态：" + "mWebSocketClient==null");
                        }

                    }
                } catch (NotYetConnectedException e) {
                    e.printStackTrace();
                }

            }
        };
        watchdogTimer.scheduleAtFixedRate(watchdogTask, 1000, 1000 * 60);

        // Posts a Spacer event every 180 000 ms (three minutes) after a 1 s delay, whatever the
        // socket state.
        spacerTimer = new Timer();
        TimerTask spacerTask = new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new Spacer());
            }
        };
        spacerTimer.scheduleAtFixedRate(spacerTask, 1000, 1000 * 60 * 3);
    }

    /**
     * Static and synchronized on the class, so calls from the handler, the receiver and the static
     * helpers run one at a time.
     */
    public synchronized static void connect(String uid) {
        // A blank argument falls back to the stored "uid" preference, and if that is blank too, no
        // client is built. A non-blank argument replaces the static field but not the preference.
        if (StringUtils.isSpace(uid)) {
            MessageService.uid = com.blankj.utilcode.util.SPUtils.getInstance().getString("uid");
            if (StringUtils.isSpace(MessageService.uid)) return;
        } else {
            MessageService.uid = uid;
        }
        // One timestamp goes into the signed text, the query string and the bind packet, so all
        // three match.
        long timestamp = System.currentTimeMillis();
        try {

            Logger.log("webSocket>>>>siteId：" + UserInfoModel.getSiteAreaId());
            Logger.log("webSocket>>>>userId：" + MessageService.uid);

            String pkey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCeQB2lZ3WdE+GXLfeAqmE/fjyb5wPdDBG2/JhfCIQ1jjZwOjfLfQClL8kJDrmDmkWLvXbVvSiMkDCu+QLWjcdJlPDeSMIKNifcaOJI9yWXLtcsQb99bEo+Z5qyYrRFGQHKnsmtlbpAO4ICD4xzG2FewANhySa9u2rFNnpUAUD8PQIDAQAB";
            // Signed plain text, e.g. uid 42, tenant 7, timestamp 1000 gives
            // "user_id=42&TENANT-ID=7&timestamp=1000".
            String msgRealStr = "user_id=" + MessageService.uid + "&TENANT-ID=" + UserInfoModel.getSiteAreaId() + "&timestamp=" + timestamp;
            // The RsaUtils.encrypt result becomes the sign parameter; URL-encoding it stops
            // characters reserved in a query from being misread.
            String _key = RsaUtils.encrypt(msgRealStr, pkey);

            final String uri = "ws://socket-two.example:6688/ws/message?timestamp=" + timestamp + "&sign=" + URLEncoder.encode(_key, "utf-8");


            Logger.log("webSocket>>>>开始连接>>>>");
            if (socketClient != null && socketClient.getReadyState().equals(5)) return;
            // An existing client is closed before it is replaced, so only the newest client stays
            // referenced.
            if (socketClient != null) socketClient.close();
            socketClient = new org.java_websocket.client.WebSocketClient(new URI(uri), new org.java_websocket.drafts.Draft_6455()) {
                @Override
                public void onOpen(org.java_websocket.handshake.ServerHandshake handshake) {
                    sendToHandler(null, code.WEBSOCKET_CONNECTED);

                    // The bind packet tells the server who this client is: uid, platform, expire
                    // flag, a fixed app version, OS release, package name, device id and name,
                    // language and tenant. PacketEncoder frames it with type byte 3.
                    SentBodyProto.Model.Builder builder = SentBodyProto.Model.newBuilder();
                    builder.setKey("client_bind");
                    builder.setTimestamp(timestamp);
                    builder.putData("uid", MessageService.uid);
                    builder.putData("channel", "android");
                    builder.putData("expireFlag", UserInfoModel.getExpireFlag());
                    builder.putData("appVersion", "2.5.1");
                    builder.putData("osVersion", Build.VERSION.RELEASE);
                    builder.putData("packageName", com.blankj.utilcode.util.AppUtils.getAppPackageName());
                    builder.putData("deviceId", DeviceIdProvider.getDeviceId());
                    builder.putData("deviceName", "coreManage");
                    builder.putData("language", DeviceIdProvider.getLanguage());
                    builder.putData("tenantId", UserInfoModel.getSiteAreaId());
                    SentBodyProto.Model build = builder.build();

                    Logger.log("webSocket>>>>连接成功，开始绑定>>>>");
                    send(PacketEncoder.encode(build, (byte) 3));

                }

                // Text frames are ignored; all handling happens in the ByteBuffer overload.
                @Override
                public void onMessage(String message) {

                }

                @Override
                public void onError(Exception ex) {
                    // Errors reach the handler as code -1, which calls connect(null) and so
                    // replaces the client.
                    sendToHandler(ex.getMessage(), -1);
                }

                @Override
                public void onMessage(ByteBuffer bytes) {
                    super.onMessage(bytes);
                    try {
                        // first byte is the packet type: 1 ping, 2 push message, 4 bind reply
                        byte ifType = bytes.get();

                        if (1 == ifType) {
                            Logger.log("webSocket>>>>接收ping,发送pong给服务端");
                            send(Pong.getByteArray());
                        } else if (2 == ifType) {
                            // After the type byte is read, the buffer position sits at the
                            // protobuf body, so parseFrom reads only the remaining bytes.
                            MessageProto.Model pushContentModel = MessageProto.Model.parseFrom(bytes);
                            if ("888".equals(pushContentModel.getAction())) {
                                Logger.log("webSocket>>>>接收推送消息content= " + decompress(pushContentModel.getContent()));
                                // The content is decompressed twice, once for the log and once for
                                // the event; if either fails, control jumps to the catch and no
                                // event is posted.
                                sendToHandler(decompress(pushContentModel.getContent()), 0);
                            }
                            if ("999".equals(pushContentModel.getAction())) {
                                Logger.log("webSocket>>>>异设备登录，" + " action=" + pushContentModel.getAction() + ",content=" + pushContentModel.getContent());
                                // Setting connected to false stops the watchdog's reconnects,
                                // disconnect() drops the client, and the logout broadcast informs
                                // the app; a later uid broadcast sets connected back to true.
                                connected = false;
                                disconnect();
                                LogoutEvent.sendBroadcast(App.getAppContext(), "您的账号已在其他设备登录");
                            }
                            if ("222".equals(pushContentModel.getAction())) {
                                Logger.log("webSocket>>>>推送事件，" + " action=" + pushContentModel.getAction() + ",content=" + pushContentModel.getContent());
                                sendToHandler(pushContentModel.getContent(), 222);
                            }

                        }
                        if (4 == ifType) {
                            ReplyBodyProto.Model replyBodyModel = ReplyBodyProto.Model.parseFrom(bytes);
                            // Bind replies are only logged; their code does not change any state.
                            Logger.log("webSocket>>>>绑定成功ebsocket" + " key=" + replyBodyModel.getKey() + ",code=" + replyBodyModel.getCode());
                        }

                    } catch (Exception e) {
                        // A parse or decompress failure is printed and the frame is dropped; the
                        // connection stays up.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onWebsocketPong(WebSocket socket, Framedata framedata) {
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // A close is only logged; reopening is left to the watchdog, checkConnection
                    // or an error callback.
                    Logger.log("webSocket>>>>连接关闭-" + "， reason=" + reason + ",code=" + code);

                }
            };
            socketClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
            socketClient = null;
        }

    }


    private BroadcastReceiver uidReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            connected = true;
            String uid = intent.getStringExtra("web_socket_uid");
            connect(uid);
        }
    };


    /**
     * Rebuilds through connect(null) when there is no client; otherwise it acts on the state. An
     * open client is closed and, if its state then reads CLOSING or CLOSED, reconnect() is called
     * on it. A never-opened client gets connect(), and a closing or closed one gets reconnect().
     * Each step prints and swallows its own exception.
     */
    public static void checkConnection() {
        if (socketClient == null) {
            connect(null);
            return;
        } else {
            try {
                if (socketClient.isOpen()) {
                    socketClient.close();
                    if (socketClient.getReadyState().equals(ReadyState.CLOSING)
                            || socketClient.getReadyState().equals(ReadyState.CLOSED)) {
                        try {
                            socketClient.reconnect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    if (socketClient.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                        try {
                            socketClient.connect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (socketClient.getReadyState().equals(ReadyState.CLOSING)
                            || socketClient.getReadyState().equals(ReadyState.CLOSED)) {
                        try {
                            socketClient.reconnect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Drops the reference whatever the state, so the next connect builds a new client; only an
     * OPEN client gets close().
     */
    public static void disconnect() {
        if (socketClient == null) return;
        try {
            if (socketClient.getReadyState().equals(ReadyState.OPEN)) {
                socketClient.close();
            }
            socketClient = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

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
     * Closes and drops the client only when it is open, then unregisters. Closing failures and
     * unregistering a receiver that is not registered are printed, not thrown.
     */
    public static void unregisterUidReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        try {
            if (socketClient != null && socketClient.isOpen()) {
                socketClient.close();
                socketClient = null;
            }
            context.unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled before the socket is closed, so no later watchdog tick can
        // reopen it during teardown.
        if (watchdogTimer != null) watchdogTimer.cancel();
        if (spacerTimer != null) spacerTimer.cancel();
        try {
            // The open client is closed and set to null here, so the following
            // unregisterUidReceiver finds it null and only unregisters the receiver.
            if (socketClient != null && socketClient.isOpen()) {
                socketClient.close();
                socketClient = null;
            }
            unregisterUidReceiver(this, uidReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private static class code {
        public static final int WEBSOCKET_CONNECTED = 5;

    }

    // gunzips a string whose characters carry the compressed bytes as ISO-8859-1
    public static String decompress(String compressed) throws IOException {
        // Null or empty input comes back unchanged.
        if (compressed == null || compressed.length() <= 0) {
            return compressed;
        } else {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ByteArrayInputStream in = new ByteArrayInputStream(
                    compressed.getBytes("ISO-8859-1"));
            GZIPInputStream gunzip = new GZIPInputStream(in);
            // The buffer size equals the compressed length, so a 200-char input is inflated in
            // reads of up to 200 bytes; read returns -1 at the end of the stream, which ends the
            // loop.
            byte[] buffer = new byte[compressed.length()];
            int offset = -1;
            String val;
            while ((offset = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, offset);
            }
            val = out.toString("utf-8");
            return val;
        }

    }


    /**
     * When there is no client, this starts connect(null) and reports true at once, before any
     * socket is open; otherwise it reports true only in the OPEN state.
     */
    public static boolean isConnected() {
        if (socketClient == null) {
            connect(null);
            return true;
        }
        return socketClient.getReadyState().equals(ReadyState.OPEN);
    }
}
