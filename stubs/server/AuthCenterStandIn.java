package server;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.Value;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the identity-upload server pic.authcenter.example:25616 that MessageSocket talks
 * to: each connection brings one msgpack map and takes one back before it is closed. It keeps the
 * identity uploads by UID: ACT "Upload" keeps REALNAME, IDNO and the rest with the pictures (it
 * needs REALNAME, IDNO, UID and PICID) and puts the account under review, "APPEND" adds to an
 * upload, "Status" answers the review state of the UID's upload in StatusCode (0 none, 1 under
 * review). Every answer carries Result and Info.
 */
public class AuthCenterStandIn {
    private static final int PORT = 25616;
    private static final int STATUS_REVIEWING = 1;

    private static ServerSocket serverSocket;
    private static Thread acceptor;
    private static final Map<String, Map<String, Value>> uploads = new HashMap<>();

    public static synchronized void start() {
        uploads.clear();
        try {
            serverSocket = new ServerSocket();
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        final ServerSocket listening = serverSocket;
        acceptor = new Thread(() -> {
            while (!listening.isClosed()) {
                try (Socket socket = listening.accept()) {
                    serve(socket);
                } catch (IOException | RuntimeException e) {
                    // a broken exchange, or closed by stop()
                }
            }
        }, "auth-center-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static synchronized void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
                // The port is free again only once the thread blocked in accept() has left it.
                acceptor.join(1000);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        serverSocket = null;
    }

    private static void serve(Socket socket) throws IOException {
        MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(socket.getInputStream());
        Map<String, Value> request = new LinkedHashMap<>();
        int size = unpacker.unpackMapHeader();
        for (int i = 0; i < size; i++) {
            request.put(unpacker.unpackString(), unpacker.unpackValue());
        }
        Map<String, Object> reply;
        synchronized (AuthCenterStandIn.class) {
            reply = answer(request);
        }
        MessagePacker packer = MessagePack.newDefaultPacker(socket.getOutputStream());
        packer.packMapHeader(reply.size());
        for (Map.Entry<String, Object> entry : reply.entrySet()) {
            packer.packString(entry.getKey());
            if (entry.getValue() instanceof Boolean) {
                packer.packBoolean((Boolean) entry.getValue());
            } else if (entry.getValue() instanceof Integer) {
                packer.packInt((Integer) entry.getValue());
            } else {
                packer.packString((String) entry.getValue());
            }
        }
        packer.flush();
    }

    private static String text(Map<String, Value> request, String key) {
        Value value = request.get(key);
        return value == null ? "" : value.isStringValue() ? value.asStringValue().asString() : value.toJson();
    }

    private static Map<String, Object> answer(Map<String, Value> request) {
        String act = text(request, "ACT");
        String uid = text(request, "UID");
        Map<String, Value> upload = uploads.get(uid);
        switch (act) {
            case "Upload":
                if (text(request, "REALNAME").isEmpty() || text(request, "IDNO").isEmpty() || uid.isEmpty()
                        || !request.containsKey("PICID")) {
                    return reply(false, "认证资料不完整", 0);
                }
                uploads.put(uid, request);
                return reply(true, "提交成功", STATUS_REVIEWING);
            case "APPEND":
                if (upload == null) {
                    return reply(false, "没有认证资料", 0);
                }
                upload.putAll(request);
                return reply(true, "提交成功", STATUS_REVIEWING);
            case "Status":
                if (upload == null) {
                    return reply(true, "未提交认证资料", 0);
                }
                return reply(true, text(upload, "REALNAME") + "的认证资料审核中", STATUS_REVIEWING);
            default:
                return reply(false, "未知请求" + act, 0);
        }
    }

    /**
     * The ID number (IDNO) of the UID's upload, "" when none is kept.
     */
    static synchronized String idNumber(String uid) {
        return uploads.containsKey(uid) ? text(uploads.get(uid), "IDNO") : "";
    }

    private static Map<String, Object> reply(boolean result, String info, int statusCode) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Result", result);
        reply.put("Info", info);
        reply.put("StatusCode", statusCode);
        return reply;
    }
}
