package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands for the app's HTTP servers: the JSON API on 203.0.113.10:1256 and the other API hosts the
 * code names (JsonApi), the old GB2312/GBK pages (AspPages) and the money API (MoneyServer).
 * <p>
 * It is an HTTP proxy on this machine (127.0.0.1, a free port): StandIns points http.proxyHost and
 * http.proxyPort at it, so every request arrives with an absolute URI (http://host:port/path) and
 * is routed by host and path; nothing leaves this machine. Requests are served one at a time. The
 * SMS the servers send are kept per mobile, as the phone that receives them would show them.
 */
public class ApiServer {

    private static HttpServer server;
    private static ExecutorService executor;
    private static final Map<String, List<String>> smsByMobile = new HashMap<>();

    static synchronized void start() {
        smsByMobile.clear();
        Accounts.reset();
        JsonApi.reset();
        AspPages.reset();
        MoneyServer.reset();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", ApiServer::handle);
        server.start();
    }

    static synchronized int port() {
        return server.getAddress().getPort();
    }

    static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /**
     * The last SMS sent to mobile (what the phone shows), or null when none was.
     */
    public static synchronized String lastSms(String mobile) {
        List<String> texts = smsByMobile.get(mobile);
        return texts == null ? null : texts.get(texts.size() - 1);
    }

    static void sendSms(String mobile, String text) {
        smsByMobile.computeIfAbsent(mobile, k -> new ArrayList<>()).add(text);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            synchronized (ApiServer.class) {
                if (MoneyServer.serves(request)) {
                    reply = MoneyServer.answer(request);
                } else if (JsonApi.serves(request)) {
                    reply = JsonApi.answer(request);
                } else {
                    reply = AspPages.answer(request);
                }
            }
        } catch (RuntimeException e) {
            reply = Reply.text(500, String.valueOf(e), StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /**
     * One request as the app sent it.
     */
    static class Request {
        final String method;
        final String host;
        final String path;
        private final HttpExchange exchange;
        private final byte[] body;
        private final Map<String, String> params = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            URI uri = exchange.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            }
            this.method = exchange.getRequestMethod();
            this.host = host.toLowerCase();
            this.path = uri.getPath();
            this.body = exchange.getRequestBody().readAllBytes();
            decode(uri.getRawQuery(), StandardCharsets.UTF_8);
            String type = header("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) {
                decode(text(), charset());
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /**
         * The login token the app's interceptors send (header token, or Authorization: Bearer).
         */
        String token() {
            String token = header("token");
            if (token == null || token.isEmpty()) {
                token = String.valueOf(header("Authorization")).replaceFirst("^Bearer ", "");
            }
            return token;
        }

        /**
         * The charset the Content-Type names, UTF-8 when it names none.
         */
        Charset charset() {
            String type = String.valueOf(header("Content-Type"));
            int at = type.toLowerCase().indexOf("charset=");
            return at < 0 ? StandardCharsets.UTF_8 : Charset.forName(type.substring(at + 8).trim());
        }

        String text() {
            return new String(body, charset());
        }

        /**
         * The body as a JSON object; an empty object when it is none.
         */
        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(text());
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /**
         * A query or form parameter; "" when it was not sent.
         */
        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        private void decode(String encoded, Charset charset) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int at = pair.indexOf('=');
                String name = at < 0 ? pair : pair.substring(0, at);
                String value = at < 0 ? "" : pair.substring(at + 1);
                params.put(URLDecoder.decode(name, charset), URLDecoder.decode(value, charset));
            }
        }
    }

    /**
     * One answer: status, Content-Type and body bytes.
     */
    static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply text(int status, String text, Charset charset) {
            return new Reply(status, "text/html; charset=" + charset.name(), text.getBytes(charset));
        }

        static Reply json(JsonElement json, Charset charset) {
            return new Reply(200, "application/json; charset=" + charset.name(), json.toString().getBytes(charset));
        }
    }
}
