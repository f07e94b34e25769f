/*
 * Runs a line-based JSON service on a local TCP port, with one daemon thread per connection and
 * one Connection object holding that connection's login and paged searches. Each request line is
 * handled while holding the class lock, so all connections share the same users, messages and
 * views lists safely with one another. start() must be called before clients connect: it clears
 * that shared state, reloads the locations and binds the port. stop() closes the listening socket
 * and waits up to a second for the accepting thread to exit.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

/**
 * Stand-in for the MPC server behind the native client (stubs/native/mpcv6.c): listens on
 * 127.0.0.1:6601 (the client's default server mpc.example, see hosts), reads request lines (a JSON
 * array: the function name, then its arguments) and writes one reply line each. It keeps what the
 * app sends (logins, positions, published messages and who viewed them) and answers from it with
 * the keys the callers read: success, errcode (MpClnt.ec*), errmsg, session, count, items, id,
 * hash, loc_id, loc_name, and the login's user fields. Users log in with the user name (or mobile)
 * and password they registered with the HTTP stand-in (Accounts); the login's msgloc is the user's
 * location (the city of the last position set, 0 while none was). Times of positions and views are
 * in milliseconds; a published message's time is its release time. A user lookup (GetUsrInfo) of a
 * user who never logged in answers from the account registered with the HTTP stand-in. The location
 * and site lookups (mpcv6lite) answer from locations.txt; a location id is its code's digit pairs
 * as bytes (440100 gives 0x2C0100), a site id is the id of the location with the site's name (the
 * city when its province has the same name).
 */
public class MpcStandIn {
    private static final int PORT = 6601;
    private static final int PAGE_SIZE = 20;

    private static ServerSocket serverSocket;
    private static Thread acceptor;
    private static final List<JSONObject> locations = new ArrayList<>();
    private static final Map<String, JSONObject> users = new LinkedHashMap<>();
    private static final List<JSONObject> messages = new ArrayList<>();
    private static final List<JSONObject> views = new ArrayList<>();

    public static synchronized void start() {
        try {
            loadLocations();
            users.clear();
            messages.clear();
            views.clear();
            serverSocket = new ServerSocket();
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        final ServerSocket listening = serverSocket;
        acceptor = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = listening.accept();
                    Thread connection = new Thread(() -> serve(socket), "mpc-stand-in-connection");
                    connection.setDaemon(true);
                    connection.start();
                }
            } catch (IOException e) {
                // closed by stop()
            }
        }, "mpc-stand-in");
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

    private static void loadLocations() throws IOException {
        locations.clear();
        Map<Integer, String> provinces = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/locations.txt"), StandardCharsets.UTF_8)) {
            if (line.startsWith("#") || line.trim().isEmpty()) {
                continue;
            }
            String[] field = line.trim().split("\\s+");
            int code = Integer.parseInt(field[0]);
            if (code % 100 != 0) {
                continue; // a county: the API's region data only
            }
            int id = (code / 10000) << 16 | (code / 100 % 100) << 8 | code % 100;
            boolean province = (id & 0xFFFF) == 0;
            String provinceName = province ? field[1] : provinces.get(id & 0xFF0000);
            if (province) {
                provinces.put(id, field[1]);
            }
            JSONObject location = new JSONObject(true);
            location.put("id", id);
            location.put("name", field[1]);
            location.put("fullName", province || provinceName.equals(field[1]) ? field[1] : provinceName + field[1]);
            location.put("loc", province ? 1 : 0);
            location.put("iscity", province ? 0 : 1);
            location.put("site", id & 0xFF0000);
            location.put("xlng", Double.parseDouble(field[2]));
            location.put("ylat", Double.parseDouble(field[3]));
            locations.add(location);
        }
    }

    private static void serve(Socket socket) {
        Connection connection = new Connection();
        try (Socket s = socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
             Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8)) {
            String line;
            while ((line = in.readLine()) != null) {
                Object reply;
                synchronized (MpcStandIn.class) {
                    reply = connection.handle(JSON.parseArray(line));
                }
                out.write((reply instanceof String ? (String) reply : JSON.toJSONString(reply)) + "\n");
                out.flush();
            }
        } catch (IOException e) {
            // the client closed the connection
        }
    }

    private static JSONObject ok() {
        JSONObject result = new JSONObject(true);
        result.put("success", 1);
        return result;
    }

    private static JSONObject error(int code, String message) {
        JSONObject result = new JSONObject(true);
        result.put("success", 0);
        result.put("errcode", code);
        result.put("errmsg", message);
        return result;
    }

    private static JSONObject location(int id) {
        for (JSONObject location : locations) {
            if (location.getIntValue("id") == id) {
                return location;
            }
        }
        return null;
    }

    /** The location with this name (a trailing 省 or 市 is dropped), the city when both match. */
    private static int locationId(String name) {
        String shortName = String.valueOf(name).replaceAll("[省市]$", "");
        int id = 0;
        for (JSONObject location : locations) {
            if (location.getString("name").equals(shortName) || location.getString("fullName").equals(shortName)) {
                id = location.getIntValue("id");
            }
        }
        return id;
    }

    private static JSONArray children(int parent) {
        JSONArray items = new JSONArray();
        for (JSONObject location : locations) {
            int id = location.getIntValue("id");
            boolean child = parent == 0 ? (id & 0xFFFF) == 0
                    : (parent & 0xFFFF) == 0 && (id & 0xFFFF) != 0 && (id & 0xFF0000) == parent;
            if (child) {
                items.add(location);
            }
        }
        return items;
    }

    /** Metres between two points given as longitude and latitude. */
    private static double distance(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static JSONObject nearestCity(double lng, double lat) {
        JSONObject nearest = null;
        for (JSONObject location : locations) {
            if (location.getIntValue("iscity") == 1 && (nearest == null
                    || distanceTo(location, lng, lat) < distanceTo(nearest, lng, lat))) {
                nearest = location;
            }
        }
        return nearest;
    }

    private static double distanceTo(JSONObject place, double lng, double lat) {
        return distance(place.getDoubleValue("xlng"), place.getDoubleValue("ylat"), lng, lat);
    }

    /** A location filter: 0 takes all, a province its cities, a city itself. */
    private static boolean inArea(JSONArray filter, int loc) {
        if (filter == null || filter.isEmpty()) {
            return true;
        }
        for (int i = 0; i < filter.size(); i++) {
            int area = filter.getIntValue(i);
            if (area == 0 || area == loc || (area & 0xFFFF) == 0 && area == (loc & 0xFF0000)) {
                return true;
            }
        }
        return false;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** One client connection: the user logged in on it and its paged searches. */
    private static class Connection {
        private JSONObject user;
        private final Map<String, Supplier<List<JSONObject>>> searches = new HashMap<>();
        private final Map<String, Integer> offsets = new HashMap<>();

        Object handle(JSONArray request) {
            String function = request.getString(0);
            switch (function) {
                case "LocNameToId":
                    return locationId(request.getString(1));
                case "LocIdToName2": {
                    JSONObject location = location(request.getIntValue(1));
                    return location == null ? "" : location.getString(request.getIntValue(2) == 1 ? "name" : "fullName");
                }
                case "GetLoc":
                    return ok().fluentPut("items", children(request.getIntValue(1)));
                case "GetNear": {
                    JSONObject center = location(request.getIntValue(1));
                    JSONArray near = new JSONArray();
                    for (JSONObject location : locations) {
                        if (center != null && location.getIntValue("iscity") == 1 && distanceTo(location,
                                center.getDoubleValue("xlng"), center.getDoubleValue("ylat")) <= request.getIntValue(2) * 1000.0) {
                            near.add(location.getIntValue("id"));
                        }
                    }
                    return near;
                }
                case "SiteNameToId": {
                    int site = 0; // the city when a province has its name too (上海, 北京, 天津): parks are kept by city
                    for (JSONObject location : locations) {
                        if (location.getString("fullName").equals(request.getString(1))) {
                            site = location.getIntValue("id");
                        }
                    }
                    return site;
                }
                case "SiteIdToName": {
                    JSONObject location = location(request.getIntValue(1));
                    return location == null ? "" : location.getString("fullName");
                }
                case "UsrDevLogin":
                    return login(request.getString(1), request.getString(2), request.getIntValue(3));
            }
            if (user == null) {
                return error(-21, "需要登录");
            }
            switch (function) {
                case "Tick":
                    return ok();
                case "UsrSetPos":
                    return setPosition(request.getDoubleValue(4), request.getDoubleValue(5));
                case "GetUsrInfo": {
                    JSONObject other = users.get(request.getString(1));
                    // A money record with no payee asks for no one (null): no such user.
                    Accounts.Account account = request.getString(1) == null ? null : Accounts.findByTel(request.getString(1));
                    if (other == null && account == null) {
                        return error(-51, "用户不存在");
                    }
                    if (other == null) {
                        other = new JSONObject().fluentPut("realname", account.realName).fluentPut("mobile", account.mobile)
                                .fluentPut("tel", account.mobile);
                    }
                    return ok().fluentPut("realname", other.getString("realname")).fluentPut("address", other.getString("address"))
                            .fluentPut("mobile", other.getString("mobile")).fluentPut("tel1", other.getString("tel"));
                }
                case "JniUsrMsgNew":
                    return publish(request);
                case "JniUsrMsgChg":
                    for (JSONObject message : messages) {
                        if (message.getLongValue("id") == request.getLongValue(1)
                                && message.getIntValue("hash") == request.getIntValue(2)) {
                            message.put("state", request.getIntValue(3));
                            return ok();
                        }
                    }
                    return error(1, "信息已失效或已被删除");
                case "MsgCrossFilte":
                    return search(request);
                case "MsgGetExInfo":
                    return view(request.getLongValue(1));
                case "MsgGetView":
                    return page(Objects.toString(request.getString(1), ""), true, () -> {
                        List<JSONObject> mine = new ArrayList<>();
                        for (JSONObject view : views) {
                            if (view.getString("owner").equals(user.getString("username"))) {
                                mine.add(0, view);
                            }
                        }
                        return mine;
                    });
                case "JniIdStSeek":
                    return nearby(request);
                case "JniIdStGet": {
                    for (JSONObject other : users.values()) {
                        if (other.getString("userident").equals(request.getString(1))) {
                            return ok().fluentPutAll(other).fluentPut("ident", other.getString("userident"));
                        }
                    }
                    return error(-51, "用户不存在");
                }
                default:
                    return error(-14, "不支持的功能" + function);
            }
        }

        private Object login(String username, String password, int kind) {
            Accounts.Account account = Accounts.findByTel(username);
            if (account == null) {
                return error(-22, "用户不存在");
            }
            if (!account.password.equals(password)) {
                return error(-23, "登录密码错误");
            }
            user = users.get(username);
            if (user == null) {
                user = new JSONObject(true);
                user.put("username", username);
                user.put("userid", Integer.parseInt(account.userId));
                user.put("userident", account.userId);
                user.put("level", "1");
                user.put("days", 365);
                user.put("carauth", -1);
                users.put(username, user);
            }
            user.put("realname", account.realName);
            user.put("mobile", account.mobile);
            user.put("tel", account.mobile);
            user.put("idchecked", account.idChecked ? 1 : 0);
            user.put("kind", kind);
            user.put("msgloc", user.getIntValue("loc_id"));
            return ok().fluentPutAll(user);
        }

        private Object setPosition(double lng, double lat) {
            user.put("xlng", lng);
            user.put("ylat", lat);
            user.put("time", System.currentTimeMillis());
            JSONObject city = nearestCity(lng, lat);
            if (city == null || lng == 0 || lat == 0) {
                return ok().fluentPut("loc_id", 0);
            }
            user.put("loc_id", city.getIntValue("id"));
            user.put("loc_name", city.getString("name"));
            user.put("address", city.getString("fullName"));
            return ok().fluentPut("loc_id", city.getIntValue("id")).fluentPut("loc_name", city.getString("name"));
        }

        /** Keeps a new message; the same text again while the first stands answers id 0. */
        private Object publish(JSONArray request) {
            for (JSONObject message : messages) {
                if (message.getString("userName").equals(user.getString("username"))
                        && message.getString("content").equals(request.getString(4)) && message.getIntValue("state") == 0) {
                    return ok().fluentPut("id", 0);
                }
            }
            JSONObject message = new JSONObject(true);
            long id = messages.size() + 1;
            message.put("id", id);
            message.put("hash", request.getString(4).hashCode());
            message.put("cat", request.getIntValue(1));
            message.put("from", request.getIntValue(2));
            message.put("to", request.getIntValue(3));
            message.put("content", request.getString(4));
            message.put("telMsg", request.getString(5));
            message.put("userName", user.getString("username"));
            message.put("userId", user.getString("userident"));
            message.put("sequenceNo", String.valueOf(id));
            message.put("releaseTime", now());
            message.put("time", now());
            message.put("state", 0);
            messages.add(message);
            return ok().fluentPut("id", id).fluentPut("hash", message.getIntValue("hash"));
        }

        /** Standing messages of the category (0 all) between the areas, newest first. */
        private Object search(JSONArray request) {
            String session = Objects.toString(request.getString(1), "");
            if (!session.isEmpty()) {
                return page(session, request.getIntValue(2) == 1, null);
            }
            int cat = request.getIntValue(3) % 16;
            JSONArray from = request.getJSONArray(4);
            JSONArray to = request.getJSONArray(5);
            return page("", false, () -> {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject message : messages) {
                    if (message.getIntValue("state") == 0 && (cat == 0 || message.getIntValue("cat") == cat)
                            && inArea(from, message.getIntValue("from")) && inArea(to, message.getIntValue("to"))) {
                        found.add(0, message);
                    }
                }
                return found;
            });
        }

        /** The publisher of a standing message, and a view kept for the publisher. */
        private Object view(long id) {
            for (JSONObject message : messages) {
                if (message.getLongValue("id") == id) {
                    if (message.getIntValue("state") != 0) {
                        break;
                    }
                    JSONObject view = new JSONObject(true);
                    view.put("owner", message.getString("userName"));
                    view.put("username", user.getString("username"));
                    view.put("tel", user.getString("mobile"));
                    view.put("time", System.currentTimeMillis());
                    view.put("userloc", user.getIntValue("loc_id"));
                    view.put("userxlng", user.getDoubleValue("xlng"));
                    view.put("userylat", user.getDoubleValue("ylat"));
                    views.add(view);
                    return ok().fluentPut("user", message.getString("userName"));
                }
            }
            return error(1, "信息已失效或已被删除");
        }

        /** Other users with a position, within the radius in km (0 any), nearest first. */
        private Object nearby(JSONArray request) {
            String session = Objects.toString(request.getString(1), "");
            if (!session.isEmpty()) {
                return page(session, true, null);
            }
            int radius = request.getIntValue(4);
            double lng = request.getDoubleValue(5);
            double lat = request.getDoubleValue(6);
            return page("", false, () -> {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject other : users.values()) {
                    if (other != user && other.containsKey("xlng")) {
                        int metres = (int) distance(lng, lat, other.getDoubleValue("xlng"), other.getDoubleValue("ylat"));
                        if (radius == 0 || metres <= radius * 1000) {
                            JSONObject item = new JSONObject(true);
                            item.put("ident", other.getString("userident"));
                            item.put("name", other.getString("username"));
                            item.put("nameauth", other.getIntValue("idchecked"));
                            item.put("distance", metres);
                            item.put("time", other.getLongValue("time"));
                            found.add(item);
                        }
                    }
                }
                found.sort(Comparator.comparingInt(item -> item.getIntValue("distance")));
                return found;
            });
        }

        /**
         * A page of a search: an empty session starts the search and gives its first page; a
         * session gives its next page (more) or the first page of the search run again.
         */
        private Object page(String session, boolean more, Supplier<List<JSONObject>> search) {
            if (session.isEmpty()) {
                session = "s" + (searches.size() + 1);
                searches.put(session, search);
                more = false;
            } else if (!searches.containsKey(session)) {
                return error(-15, "无效会话");
            }
            List<JSONObject> found = searches.get(session).get();
            int from = more ? Math.min(offsets.get(session), found.size()) : 0;
            List<JSONObject> items = found.subList(from, Math.min(from + PAGE_SIZE, found.size()));
            offsets.put(session, from + items.size());
            return ok().fluentPut("session", session).fluentPut("count", found.size()).fluentPut("items", items);
        }
    }
}
