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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands for the app's HTTP servers: the JSON API on 203.0.113.10:1256 and the other API hosts the
 * code names (JsonApi), the old GB2312/GBK pages (AspPages) and the money API (MoneyServer).
 * <p>
 * It is an HTTP proxy on this machine (127.0.0.1, a free port): StandIns points http.proxyHost and
 * http.proxyPort at it, so every request arrives with an absolute URI (http://host:port/path) and
 * is routed by host and path; nothing leaves this machine. Requests are served one at a time. The
 * SMS the servers send are kept per mobile, as the phone that receives them would show them;
 * uploaded files are kept and served back at the address their upload answers.
 */
public class ApiServer {

    private static HttpServer server;
    private static ExecutorService executor;
    private static final Map<String, List<String>> smsByMobile = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();

    static synchronized void start() {
        smsByMobile.clear();
        files.clear();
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

    /**
     * Keeps an uploaded file and answers the address it is served at, on the API host.
     */
    static synchronized String keepFile(String name, byte[] content) {
        String path = "/upload/" + files.size() + "/" + name;
        files.put(path, content);
        return "http://203.0.113.10:1256" + path;
    }

    /**
     * The content of the file kept at that address (null when none is).
     */
    static synchronized byte[] file(String address) {
        int at = address.indexOf("/upload/");
        return at < 0 ? null : files.get(address.substring(at));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            synchronized (ApiServer.class) {
                if (files.containsKey(request.path)) {
                    reply = new Reply(200, "application/octet-stream", files.get(request.path));
                } else if (MoneyServer.serves(request)) {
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
        final byte[] body;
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
            String type = String.valueOf(header("Content-Type"));
            if (type.contains("x-www-form-urlencoded")) {
                decode(text(), charset());
            } else if (type.contains("multipart/form-data")) {
                parts(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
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
         * What the request sends as one JSON object: the query, form and multipart parameters
         * (an uploaded file as the address it is kept under), and the body's members when it is a
         * JSON object; an empty object when it sends nothing.
         */
        JsonObject json() {
            JsonObject json = new JsonObject();
            params.forEach(json::addProperty);
            try {
                JsonElement element = JsonParser.parseString(text());
                if (element.isJsonObject()) {
                    element.getAsJsonObject().entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
                }
            } catch (RuntimeException e) {
                // not JSON: the parameters alone
            }
            return json;
        }

        /**
         * A query or form parameter; "" when it was not sent.
         */
        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /**
         * The parts of a multipart/form-data body: a text part is a parameter; a file part is kept
         * ({@link #keepFile}) and the parameter is the address it is served at.
         */
        private void parts(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int at = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (at < 0 || !name.find()) {
                    continue;
                }
                byte[] content = part.substring(at + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, at));
                params.put(name.group(1), file.find() ? keepFile(file.group(1), content)
                        : new String(content, StandardCharsets.UTF_8));
            }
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
