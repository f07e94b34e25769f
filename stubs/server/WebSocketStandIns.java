package server;

import com.cyderia.ydt.common.net.socketpackage.PacketEncoder;
import com.cyderia.ydt.common.net.socketpackage.model.proto.MessageProto;
import com.cyderia.ydt.common.net.socketpackage.model.proto.ReplyBodyProto;
import com.cyderia.ydt.common.net.socketpackage.model.proto.SentBodyProto;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-ins for the app's three WebSocket servers, on 127.0.0.1 at the ports the code names (the
 * host names reach them through hosts):
 * <ul>
 * <li>MpcServer's wss://api.example:6888/px/&lt;uid&gt;: TLS with the key in standin.p12, made for
 * the stand-in (keytool -genkeypair -alias standin -keyalg RSA -validity 36500 -dname
 * CN=api.example -ext san=dns:api.example -storetype PKCS12 -storepass standin), which the JVM
 * trusts through javax.net.ssl.trustStore (with Robolectric's Conscrypt provider off, which would
 * otherwise break the JDK's TLS). It answers the pings.</li>
 * <li>MessageService's ws://socket-two.example:6688/ws/message: binary packets, a type byte and a
 * protobuf body (PacketEncoder). A "client_bind" request (type 3) binds the connection to the uid
 * in its data and is answered with a ReplyBody (type 4, code "200", or "400" without a uid), then
 * with a ping (type 1), which the app answers with a pong (type 0). push() sends a Message (type 2)
 * to a bound uid (a red packet it offers is kept, see Oil).</li>
 * <li>ChatService's ws://socket-one.example:8888/chat/&lt;uid&gt;: text. send() gives a chat
 * message to a connected uid (the JSON API sends each chat message and offer state a user is sent,
 * see Exchanges); text from the app is answered with "success".</li>
 * </ul>
 */
public class WebSocketStandIns {
    private static final List<Server> servers = new ArrayList<>();
    private static final Map<String, WebSocket> bound = new ConcurrentHashMap<>();
    private static final Map<String, WebSocket> chats = new ConcurrentHashMap<>();

    public static synchronized void start() {
        bound.clear();
        chats.clear();
        Server px = new Server(6888);
        px.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(sslContext()));
        servers.add(px);
        servers.add(new Server(6688) {
            @Override
            public void onMessage(WebSocket conn, ByteBuffer packet) {
                try {
                    byte type = packet.get();
                    if (type != 3) {
                        return;
                    }
                    SentBodyProto.Model request = SentBodyProto.Model.parseFrom(packet);
                    String uid = request.getDataOrDefault("uid", "");
                    boolean bind = "client_bind".equals(request.getKey()) && !uid.isEmpty();
                    if (bind) {
                        bound.put(uid, conn);
                    }
                    conn.send(PacketEncoder.encode(ReplyBodyProto.Model.newBuilder().setKey(request.getKey())
                            .setCode(bind ? "200" : "400").build(), (byte) 4));
                    if (bind) {
                        conn.send(new byte[]{1});
                    }
                } catch (IOException e) {
                    conn.close();
                }
            }
        });
        servers.add(new Server(8888) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                String path = handshake.getResourceDescriptor();
                String uid = path.substring(path.lastIndexOf('/') + 1);
                chats.put(uid, conn);
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                conn.send("success");
            }
        });
        for (Server server : servers) {
            server.startAndWait();
        }
    }

    public static synchronized void stop() {
        try {
            for (Server server : servers) {
                server.stop();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        servers.clear();
    }

    /**
     * Pushes a message to the uid bound on the message socket; action "888" content is sent
     * gzipped, its bytes as ISO-8859-1 chars; an action "222" event offering a red packet (type
     * 18) keeps the packet (Oil). False when the uid is not bound.
     */
    public static boolean push(String uid, String action, String content) {
        WebSocket conn = bound.get(uid);
        if (conn == null || !conn.isOpen()) {
            return false;
        }
        if ("888".equals(action)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(content.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            content = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        }
        if ("222".equals(action)) {
            Oil.offer(uid, content);
        }
        conn.send(PacketEncoder.encode(MessageProto.Model.newBuilder().setAction(action).setContent(content).build(),
                (byte) 2));
        return true;
    }

    /** Sends a chat message to the uid connected to the chat socket; false when it is not. */
    public static boolean send(String uid, String text) {
        WebSocket conn = chats.get(uid);
        if (conn == null || !conn.isOpen()) {
            return false;
        }
        conn.send(text);
        return true;
    }

    private static SSLContext sslContext() {
        try (InputStream in = new FileInputStream("stubs/server/standin.p12")) {
            char[] password = "standin".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A server on 127.0.0.1 that ignores what it is not told to handle; start waits until it listens. */
    private static class Server extends WebSocketServer {
        private final CountDownLatch started = new CountDownLatch(1);
        private Exception failure;

        Server(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
            setReuseAddr(true);
        }

        void startAndWait() {
            start();
            try {
                started.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (failure != null) {
                throw new IllegalStateException("WebSocket stand-in on port " + getPort(), failure);
            }
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
