/*
 * Bound service that runs numbered client requests against MpClnt and keeps a WebSocket push
 * channel open. Clients send an MpcData in a Bundle through the Messenger returned by onBind; a
 * background handler thread picks a Request by action, runs it and replies with an MpcResult. A
 * login (action 1) stores its credentials so that later requests failing with a recoverable code
 * can log in again and retry once. After login a main-thread handler calls MpClnt.Tick every 10 s,
 * while a separate Timer pings the WebSocket every 30 s and closes it after too many pings in a
 * row go unanswered.
 */
package com.cyderia.mpc;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.cyderia.util.DirUtil;
import com.cyderia.common.util.LogUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.Framedata;

public class MpcServer extends Service {
    /**
     * Single tick request shared by the heartbeat; its execute ignores the argument, so null is
     * passed.
     */
    private TickRequest connector = new TickRequest();
    private MpcData savedData; // 保存的MpcData,供自动重连

    /**
     * Created with the no-argument constructor while the service is constructed, so ticks run on
     * that thread's looper. Each message ticks and schedules the next one 10 s later, so one
     * pending message keeps the cycle alive until removeCallbacksAndMessages(null) stops it.
     */
    @SuppressLint("HandlerLeak")
    private Handler heartbeatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            System.err.println("发一次心跳");
            connector.execute(null);
            heartbeatHandler.sendEmptyMessageDelayed(0, 10000);
        }
    };
    /**
     * Opens the WebSocket for the uid carried by the broadcast; connect ignores the call while an
     * earlier socket is not yet closed.
     */
    private BroadcastReceiver uidReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String uid = intent.getStringExtra("web_socket_uid");
            connect(uid);
        }

    };
    /**
     * Receives events posted from the socket callbacks: what 0 carries a received text and what 5
     * marks an open, which falls through unhandled; blank texts are dropped.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0) {
                String msgj = (String) msg.obj;
                if(com.blankj.utilcode.util.StringUtils.isSpace(msgj)){
                    return;
                }
                System.out.println("webSocket--接收msg:--发送  " + msgj);
        }
    }
    };

    // 连续发送ping而未收到pong的次数
    private int heartbeatCount;
    /**
     * Replaced by connect only when null or closed, and read by the heartbeat Timer's thread.
     */
    private org.java_websocket.client.WebSocketClient webSocket;
    @Override
    public void onCreate() {
        super.onCreate();
        // The receiver is registered before the first connect so that a uid broadcast arriving
        // later can still start the socket; connect(null) falls back to the uid stored in SPUtils.
        registerReceiver(this, uidReceiver);
//        加进socket
        connect((String) null);
        startHeartbeat();
        System.err.println("创建Mpc服务");
        LogUtil.init(DirUtil.getDirPath(this) + "connect.log");
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors onCreate: stop the ping timer, stop uid broadcasts and pending ticks,
        // then close the socket and the log.
        if (heartbeatTimer != null) heartbeatTimer.cancel();
        unregisterReceiver(uidReceiver);
        heartbeatHandler.removeCallbacksAndMessages(null);
        if (webSocket != null) webSocket.close();
        LogUtil.close();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
//        handle 线程
        HandlerThread handlerThread = new HandlerThread("mpc-server-thread");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
//                回调函数 消息从handle
                System.err.println("Mpc请求");
                // The Bundle holds the MpcData under BundleSerializer's key; an absent value
                // reaches handleRequest as null.
                MpcData mpcData = BundleSerializer.fromBundle(msg.getData());
                handleRequest(mpcData, msg.replyTo);
            }
        };
        Messenger messenger = new Messenger(handler);
//        双向
        return messenger.getBinder();
    }

    /**
     * Runs one request and answers once through replyTo, with a null result when data is missing
     * or its action is unknown.
     */
    public void handleRequest(MpcData data, Messenger replyTo) {
        // 执行请求
        if (data == null) {
            sendResult((MpcResult) null, replyTo);
            return;
        }

        Request request = createRequest(data);
        if (request == null) {
            sendResult((MpcResult) null, replyTo);
            return;
        }
        MpcResult result = new MpcResult(request.execute(data));
        // Non-login requests with a recoverable code get one retry; ticks are removed first so
        // none run during reLogin, and are rescheduled 3 s after a successful relogin, while a
        // failed relogin leaves them stopped until the next login.
        if (data.action != 1 && isRecoverable(result)) {
            heartbeatHandler.removeCallbacksAndMessages(null);
            // Only code -2 makes reLogin call MpClnt.Init2 before logging in.
            boolean init = isSessionExpired(result);
            if (reLogin(init)) {
                result = new MpcResult(request.execute(data));
                heartbeatHandler.sendEmptyMessageDelayed(0, 3000);
            }
        }
        sendResult(result, replyTo);
        // Credentials are saved whatever the login result; removing pending ticks before
        // rescheduling keeps exactly one tick message queued.
        if (data.action == 1) {
            saveData(data);
            heartbeatHandler.removeCallbacksAndMessages(null);
            heartbeatHandler.sendEmptyMessageDelayed(0, 3000);
        }

        // recycle comes last because the retry and saveData both read data.
        data.recycle();
    }

    /**
     * A null result still sends a Bundle, which reads back as null on the client; replyer must be
     * non-null, since only RemoteException is caught and logged.
     */
    private void sendResult(MpcResult result, Messenger replyer) {
        try {
            Message toClient = Message.obtain();
            toClient.setData(BundleSerializer.toBundle(result));
            replyer.send(toClient);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The five codes for which handleRequest tries reLogin and one retry; other codes are returned
     * unchanged.
     */
    private boolean isRecoverable(MpcResult data) {
        int errcode = data.getErrCode();
        return errcode == -2 || errcode == -14 || errcode == -21 || errcode == -11 || errcode == -13;
    }

    private boolean isSessionExpired(MpcResult data) {
        return data.getErrCode() == -2;
    }

    /**
     * Uses the in-memory credentials, else those loaded from MpcDataStore, and gives up without
     * either. Logins repeat back to back until one succeeds or 20 s pass, with at least one
     * attempt, blocking the calling request thread meanwhile.
     */
    private boolean reLogin(boolean init) {
        if (savedData == null) {
            savedData = MpcDataStore.load(MpcServer.this);
        }
        if (savedData == null) {
            return false;
        }
        System.err.println("尝试重新登录");
        if (init) {
            // Reinitialisation runs once before the login loop, not between attempts.
            MpClnt.Init2(getApplication(), "", 1);
        }
        long start = System.currentTimeMillis();
        boolean rs = false;
        Request loginRequest = new LoginRequest();
        while (!rs && System.currentTimeMillis() - start < 20000) { // 20s
            String loginReult = loginRequest.execute(savedData);
            MpcResult mpcResult = new MpcResult(loginReult);
            rs = mpcResult.isOk();
        }
        System.err.println("尝试重新登录结果：" + rs);
        return rs;
    }

    /**
     * Copies exactly the fields LoginRequest reads (server, username, password, kind and both
     * location objects), so reLogin can replay the login even after a restart; other fields of
     * savedData are left as they were.
     */
    private void saveData(MpcData data) {
        if (savedData == null) {
            savedData = new MpcData();
        }

        savedData.server = data.server;
        savedData.username = data.username;
        savedData.password = data.password;
        savedData.kind = data.kind;

        savedData.locationInfo = data.locationInfo;
        savedData.locationMessage = data.locationMessage;

        MpcDataStore.save(this, savedData);
    }

    /**
     * Maps actions 1 to 14 to a fresh Request on each call; any other number gives null, which
     * handleRequest answers with a null result.
     */
    private Request createRequest(MpcData data) {
        switch (data.action) {
            case 1:
                return new LoginRequest();
            case 2:
                return new SetPositionRequest();
            case 3:
                return new FilterRequest();
            case 4:
                return new FilterRefreshRequest();
            case 5:
                return new FilterMoreRequest();
            case 6:
                return new ExInfoRequest();
            case 7:
                return new UserInfoRequest();
            case 8:
                return new NewMessageRequest();
            case 9:
                return new ChangeMessageRequest();
            case 10:
                return new ViewMessagesRequest();
            case 11:
                return new SeekRequest();
            case 12:
                return new SeekMoreRequest();
            case 13:
                return new IdRequest();
            case 14:
                return new FreeIdRequest();
            default:
                return null;
        }
    }

    /**
     * Heartbeat request run by heartbeatHandler every 10 s.
     */
    private static class TickRequest implements Request {

        @Override
        public String execute(MpcData data) {
            return MpClnt.Tick();
        }
    }

    // 支持连接中断后立刻续连的登录
    private static class LoginRequest implements Request {

        /**
         * Connects to data.server, or an empty string when it is null, then logs in the user only
         * if the connect step reports success.
         */
        @Override
        public String execute(MpcData data) {
            String connectResult = MpClnt.Connect(data.server == null ? "" : data.server);
            LogUtil.log("connectResult", connectResult);
            long begin = System.currentTimeMillis();
            long current = 0;
            int count = 0;
            // 0xFFFFFFF4 is -12 as an int; a missing errcode or unparseable reply reads as 0 and
            // ends the loop. Because of the OR, partial connects go on until both 60 s have passed
            // and 5 attempts were made, e.g. five quick attempts within 2 s still continue until
            // 60 s.
            while (JsonUtil.getIntField(connectResult, "errcode") == 0xFFFFFFF4) {
                if (current < 60000 || count < 5) {
                    connectResult = MpClnt.ConnectPart();
                    LogUtil.log("connectPartResult", connectResult);
                    current = System.currentTimeMillis() - begin;
                    count++;
                } else {
                    break;
                }
            }
            LogUtil.log("connectPartResults", connectResult);
            // A success field that is 0, missing or unparseable returns the connect reply and
            // skips the user login.
            if (JsonUtil.getIntField(connectResult, "success") == 0) {
                return connectResult;
            }

            int mnc = 0, lac = 0, ci = 0;
            CellLocationInfo locationInfo = data.locationInfo;
            LocationMessage locationMessage = data.locationMessage;
            if (locationInfo != null && locationMessage != null
                    && locationMessage.getLongitude() > 0 && locationMessage.getLatitude() > 0) {
                if (locationInfo.type == 1) {
                    lac = locationInfo.lac;
                    ci = locationInfo.cid;
                    mnc = locationInfo.mnc;
                } else {
                    mnc = locationInfo.mnc;
                    ci = locationInfo.cid;
                    lac = locationInfo.lac;
                }
            }

            // Without a stored position the login sends the coordinates of a LocationMessage built
            // from 0d, 0d.
            locationMessage = data.locationMessage;
            if (locationMessage == null) {
                locationMessage = new LocationMessage(0d, 0d);
            }
            String rs = MpClnt.UsrDevLogin(data.username, data.password, data.kind, locationMessage.getLongitude(),
                    locationMessage.getLatitude(), locationMessage.getType().getSrc(), locationMessage.getType().getType());
            LogUtil.log("loginResult", rs);
            return rs;
        }
    }

    private static class SetPositionRequest implements Request {

        /**
         * data.locationMessage must be non-null; the cell fields stay 0 without locationInfo, and
         * UsrSetPos takes lac before mnc. For type 1 the mnc sent is 20 less than stored, e.g. 25
         * becomes 5.
         */
        @Override
        public String execute(MpcData data) {
            int mnc = 0, lac = 0, ci = 0;
            CellLocationInfo locationInfo = data.locationInfo;
            LocationMessage locationMessage = data.locationMessage;
            if (locationInfo != null) {
                if (locationInfo.type == 1) {
                    lac = locationInfo.lac;
                    ci = locationInfo.cid;
                    mnc = locationInfo.mnc - 20;
                } else {
                    lac = locationInfo.mnc;
                    ci = locationInfo.cid;
                    mnc = locationInfo.lac;
                }
            }

            return MpClnt.UsrSetPos(lac, mnc, ci, locationMessage.getLongitude(),
                    locationMessage.getLatitude(), locationMessage.getType().getSrc(), locationMessage.getType().getType());
        }

    }

    private static class FilterRequest implements Request {

        @Override
        public String execute(MpcData data) {
            // from and to arrive as space-separated integers, e.g. "3 7" becomes {3, 7}; a
            // malformed list is sent as an empty array.
            return MpClnt.MsgFilteEx(data.cat, JsonUtil.splitToInts(data.from),
                    JsonUtil.splitToInts(data.to), data.key);
        }
    }

    private static class FilterRefreshRequest implements Request {

        @Override
        public String execute(MpcData data) {
            return MpClnt.MsgFilteExRefresh(data.session);
        }
    }

    private static class FilterMoreRequest implements Request {

        @Override
        public String execute(MpcData data) {
            return MpClnt.MsgFilteExMore(data.session);
        }
    }

    private static class ExInfoRequest implements Request {

        @Override
        public String execute(MpcData data) {
            return MpClnt.MsgGetExInfo(data.ids, data.content);
        }
    }

    private static class UserInfoRequest implements Request {

        @Override
        public String execute(MpcData data) {
            return MpClnt.GetUsrInfo(data.name);
        }
    }

    private static class NewMessageRequest implements Request {

        @Override
        public String execute(MpcData data) {
            // cat is reduced modulo 16, e.g. 35 becomes 3; a negative cat stays negative under
            // Java's remainder.
            return MpClnt.JniUsrMsgNew(data.cat % 16, data.putFrom, data.putTo, data.content,
                    data.tel, data.repeatInterval, data.repeatCount);
        }
    }

    private static class ChangeMessageRequest implements Request {

        @Override
        public String execute(MpcData data) {
            return MpClnt.JniUsrMsgChg(data.ids, data.hash, data.state);
        }
    }

    private static class ViewMessagesRequest implements Request {

        @Override
        public String execute(MpcData data) {
            return MpClnt.MsgGetView(data.session, data.ids);
        }
    }

    private static class SeekRequest implements Request {

        @Override
        public String execute(MpcData data) {
            // Renames MpcData fields into seek arguments: loc is the trend, radius the distance
            // and target the line type; locationMessage must be non-null.
            int cat = data.cat;
            int trend = data.loc;
            int distance = data.radius;
            LocationMessage locationMessage = data.locationMessage;
            float carLength = data.carLength;
            float carLoad = data.carLoad;
            int lineType = data.target;

            // Distance ordering picks the ordered seek with a fixed last argument of 2; otherwise
            // the plain seek gets the same arguments without it.
            if (data.orderByDistance) {
                return MpClnt.IdStSeekOrder(cat, trend, distance, locationMessage.getLongitude(),
                        locationMessage.getLatitude(), locationMessage.getType().getType(),
                        carLength, carLoad, lineType, 2);
            } else {
                return MpClnt.IdStSeek(cat, trend, distance, locationMessage.getLongitude(),
                        locationMessage.getLatitude(), locationMessage.getType().getType(),
                        carLength, carLoad, lineType);
            }
        }
    }

    private static class SeekMoreRequest implements Request {

        @Override
        public String execute(MpcData data) {
            return MpClnt.IdStSeekMore(data.session);
        }
    }

    private static class IdRequest implements Request {

        @Override
        public String execute(MpcData data) {
            return MpClnt.IdStGet(data.identity);
        }
    }

    private static class FreeIdRequest implements Request {

        @Override
        public String execute(MpcData data) {
            return MpClnt.IdStGetFree(data.identity);
        }
    }

    /**
     * Shape shared by every action: takes the client's MpcData and returns the reply text that an
     * MpcResult is built from.
     */
    private interface Request {
        String execute(MpcData data);
    }
    /**
     * Uses the given uid, or the one stored in SPUtils when it is blank; with no uid, or while the
     * current socket is not closed, nothing happens.
     */
    public void connect(String uid) {
        System.out.println("webSocket--开始连接");
        if(com.blankj.utilcode.util.StringUtils.isSpace(uid)){
            uid= com.blankj.utilcode.util.SPUtils.getInstance().getString("uid");
        }
        if(com.blankj.utilcode.util.StringUtils.isSpace(uid)){
            return;
        }
        String url="wss://api.example:6888/px/"+uid;
        try {
            if (webSocket != null && !webSocket.isClosed()){
                return;
            }
            System.out.println("webSocket---url:  "+url);

            // Callbacks forward open and text events to messageHandler, and each pong resets the
            // count of unanswered pings kept by the heartbeat timer.
            webSocket = new org.java_websocket.client.WebSocketClient(new URI(url),new org.java_websocket.drafts.Draft_6455()) {

                @Override
                public void onOpen(org.java_websocket.handshake.ServerHandshake handshakedata) {
                    postMessage(null, 5);
                    System.out.println("webSocket-连接成功");
                };

                @Override
                public void onMessage(String message) {
                    postMessage(message, 0);
                    System.out.println("webSocket--接收消息："+message);
                };

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    System.out.println("webSocket-连接关闭");
                };

                @Override
                public void onError(Exception ex) {
                    System.out.println("webSocket-连接异常");
                };

                @Override
                public void onWebsocketPong(WebSocket conn, Framedata f) {
                    heartbeatCount = 0;
                };
            };
            // connect() starts the handshake without waiting for it; isConnected turns true only
            // once onOpen has fired.
            webSocket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // A bad URI leaves no socket, so a later call can try again.
            webSocket = null;
        }
    }
    /**
     * Message.obtain with the handler sets it as the target; obj carries the text or null.
     */
    private void postMessage(String msg, int what) {
        Message message = Message.obtain(messageHandler, what);
        message.obj = msg;
        messageHandler.sendMessage(message);
    }
    private synchronized boolean isConnected() {
        return webSocket != null && webSocket.isOpen();
    }
    private Timer heartbeatTimer;

    /**
     * Runs at once and then every 30 s on the Timer's own thread, skipping ticks while the socket
     * isn't open. With no pongs, 11 consecutive ticks send pings and the 12th closes the socket,
     * 330 s after the first ping; a pong in between resets the count to 0.
     */
    private void startHeartbeat() {
        heartbeatTimer = new Timer();
        heartbeatTimer.schedule(new TimerTask() {

            public void run() {
                if (isConnected()) {
                    if (heartbeatCount > 10) {
                        webSocket.close(0, "");
                    } else {
                        webSocket.sendPing();
                        if (heartbeatCount < 0) {
                            heartbeatCount = 0;
                        }
                        heartbeatCount++;
                    }
                }
            }
        }, 0, 30000);
    }
    /**
     * The flagged overload exists from Android 13; RECEIVER_NOT_EXPORTED keeps broadcasts from
     * other apps out, while older versions register without a flag.
     */
    public static void registerReceiver(Context context,BroadcastReceiver receiver) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter("com.cyderia.ydt.common.server.socket"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter("com.cyderia.ydt.common.server.socket"));
        }
    }
}
