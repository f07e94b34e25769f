package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands for what the app's servers answer of what users say to each other and to the platform,
 * where a rule or another user is involved (the writes are kept by the rows of Kept.FEEDS):
 * <ul>
 * <li>platformEvaluationList: the platform evaluations (insertPlatformEvaluation) of the user
 * (type 0) or of the other users (type 1), newest first;</li>
 * <li>freight/getMyAppraise, freight/getReceiveAppraise: the appraisals the user gave, or was
 * given (addReceipterAppraise rates receiptId, freight/addSenderAppraise and adddriverAppraise rate
 * sendId), newest first, as MyAppraiseInfo and ReceiveAppraiseInfo read them: type 1 from the
 * publisher (发单), 2 from the receiver (接单), each level as text ("" when not rated), the
 * message's content (msg) and deal time; {@link #appraised} gives a release its appraiseStatus;</li>
 * <li>getSystemComplaint: the user's tickets (addSystemComplaint), isDispose 1 once the platform
 * answered one ({@link #dispose}: its staff, no screen of the app), isAppraise 1 once the user rated
 * the answer (complaintFeedback);</li>
 * <li>pay/payment/invoice/applyInvoice keeps the invoice, its title type (invoiceType) read back as
 * invoiceTitleType, and marks the member fee order it is for invoiced (invoiceStatus 1);</li>
 * <li>clientSendMsg keeps each message of chatDataList from the user to receiveId, unread, and
 * sends it on the receiver's chat socket as {"chat":[message]} (unless the receiver has the user on
 * the blacklist: then the receiver never reads it); clientSendMsgType sets the state
 * (type) of the offer serialNumber and sends it to otherUserId as {"chatType":[message]};
 * getChatMsgList and searchChatMsgList (within startTime and endTime) answer both sides of the
 * conversation with otherUserId (of sequenceNo when sent), oldest first, isMe 1 for the user's own,
 * and getChatMsgList marks what the user received read; getChatContactList answers a contact per
 * conversation, newest first: the other user's names, the last message and its time, the unread
 * count and isBlack (1 while the other is on the user's blacklist: addBlacklist, delBlacklist);
 * delContact drops a conversation from the user's contacts until a newer message;</li>
 * <li>getVehiclInformation: the driver of the last dealt order of that plate (platerNumber) as
 * DriverInfo reads it: name, mobile, dealt orders, appraisals received, the share of them with 4
 * stars or more, and their mean stars ("4.5");</li>
 * <li>the old pages sharecarsearch.asp (the registered user of mobileno as Driver reads it, {} for
 * none; the car fields from the road transport licence of the user's default vehicle, else of the
 * newest one saved) and FamiliarTruck (Data: a
 * familiar driver with act "add", kept per owner (unique) and phone, or "del"; "ok").</li>
 * </ul>
 */
public class Exchanges {

    private static final String[] APPRAISALS = {"addReceipterAppraise", "freight/addSenderAppraise", "adddriverAppraise"};
    private static final String[] LEVELS = {"starLevel", "xyLevel", "tdLevel", "aqLevel", "zsdcLevel", "zsgzLevel", "sqapLevel"};

    static ApiServer.Reply platformEvaluations(JsonObject in, Accounts.Account me) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : Kept.all("insertPlatformEvaluation")) {
            if (JsonApi.str(row, "keptFor").equals(me.userId) == (JsonApi.num(in, "type") == 0)) {
                found.add(0, row);
            }
        }
        return JsonApi.ok(Kept.page(found, in));
    }

    static ApiServer.Reply appraisals(JsonObject in, Accounts.Account me, boolean given) {
        return JsonApi.ok(Kept.page(appraisalsOf(me.userId, given), in));
    }

    /**
     * The appraisals the user gave (given) or was given, newest first.
     */
    private static List<JsonObject> appraisalsOf(String userId, boolean given) {
        List<JsonObject> found = new ArrayList<>();
        for (String write : APPRAISALS) {
            for (JsonObject row : Kept.all(write)) {
                String rated = JsonApi.str(row, write.equals(APPRAISALS[0]) ? "receiptId" : "sendId");
                if ((given ? JsonApi.str(row, "keptFor") : rated).equals(userId)) {
                    JsonObject item = row.deepCopy();
                    item.addProperty("type", write.equals(APPRAISALS[0]) ? "1" : "2");
                    item.add("appraise_Id", row.get("id"));
                    for (String level : LEVELS) {
                        item.addProperty(level, JsonApi.str(row, level));
                    }
                    JsonObject message = JsonApi.message(JsonApi.str(row, "sequenceNo"));
                    JsonObject dealt = JsonApi.dealtOrder(JsonApi.str(row, "sequenceNo"));
                    item.addProperty("msg", message == null ? "" : JsonApi.str(message, "content"));
                    item.addProperty("dealTime", dealt == null ? "" : JsonApi.str(dealt, "dealTime"));
                    found.add(item);
                }
            }
        }
        found.sort((a, b) -> JsonApi.num(b, "id") - JsonApi.num(a, "id"));
        return found;
    }

    /**
     * True when the user kept an appraisal for the message msgId.
     */
    static boolean appraised(String msgId, String userId) {
        for (String write : APPRAISALS) {
            for (JsonObject row : Kept.all(write)) {
                if (JsonApi.str(row, "msgId").equals(msgId) && JsonApi.str(row, "keptFor").equals(userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    static ApiServer.Reply complaints(JsonObject in, Accounts.Account me) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : Kept.mine("getSystemComplaint", me)) {
            JsonObject item = row.deepCopy();
            item.addProperty("isDispose", row.has("disposeResult") ? "1" : "0");
            item.addProperty("isAppraise", row.has("appraiseContent") ? "1" : "0");
            found.add(item);
        }
        return JsonApi.ok(Kept.page(found, in));
    }

    /**
     * The platform answers the ticket complaintId with result, as its staff do (no screen of the
     * app does).
     */
    public static void dispose(String complaintId, String result) {
        synchronized (ApiServer.class) {
            for (JsonObject row : Kept.all("getSystemComplaint")) {
                if (JsonApi.str(row, "complaintId").equals(complaintId)) {
                    row.addProperty("disposeResult", result);
                }
            }
        }
    }

    static ApiServer.Reply applyInvoice(String path, JsonObject in, Accounts.Account me) {
        Kept.add(path, me, in).add("invoiceTitleType", in.get("invoiceType"));
        for (JsonObject fee : JsonApi.memberFees) {
            if (JsonApi.str(fee, "id").equals(JsonApi.str(in, "paymentOrderId"))) {
                fee.addProperty("invoiceStatus", 1);
            }
        }
        return JsonApi.ok(new JsonPrimitive("成功"));
    }

    static ApiServer.Reply send(JsonObject in, Accounts.Account me) {
        for (JsonElement sent : in.getAsJsonArray("chatDataList")) {
            JsonObject message = sent.getAsJsonObject().deepCopy();
            message.add("otherUserId", in.get("receiveId"));
            message.addProperty("senderId", me.userId);
            message.addProperty("isRead", 1);
            if (blacklisted(JsonApi.str(in, "receiveId"), me.userId)) {
                message.addProperty("blocked", 1);
            }
            message = Kept.add("clientSendMsg", me, message);
            if (!message.has("blocked")) {
                WebSocketStandIns.send(JsonApi.str(in, "receiveId"), "{\"chat\":[" + message + "]}");
            }
        }
        return JsonApi.ok(new JsonArray());
    }

    static ApiServer.Reply offer(JsonObject in, Accounts.Account me) {
        for (JsonObject row : conversation(JsonApi.str(in, "otherUserId"), me)) {
            if (JsonApi.str(row, "serialNumber").equals(JsonApi.str(in, "serialNumber"))) {
                row.add("type", in.get("type"));
                WebSocketStandIns.send(JsonApi.str(in, "otherUserId"), "{\"chatType\":[" + row + "]}");
            }
        }
        return JsonApi.ok(new JsonArray());
    }

    /**
     * The kept messages between the user and the other user, oldest first.
     */
    private static List<JsonObject> conversation(String other, Accounts.Account me) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : Kept.all("clientSendMsg")) {
            String from = JsonApi.str(row, "keptFor");
            String to = JsonApi.str(row, "otherUserId");
            if (from.equals(me.userId) && to.equals(other) || from.equals(other) && to.equals(me.userId)) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * The conversation the request asks for as ChatMsgBean reads it; what the user received is
     * marked read when read is true.
     */
    static ApiServer.Reply messages(ApiServer.Request request, Accounts.Account me, boolean read) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : conversation(request.param("otherUserId"), me)) {
            boolean mine = JsonApi.str(row, "keptFor").equals(me.userId);
            if ((mine || !row.has("blocked"))
                    && (request.param("sequenceNo").isEmpty() || request.param("sequenceNo").equals(JsonApi.str(row, "sequenceNo")))
                    && JsonApi.within(JsonApi.str(row, "createTime"), request)) {
                if (read && !mine) {
                    row.addProperty("isRead", 0);
                }
                JsonObject item = row.deepCopy();
                item.addProperty("isMe", mine ? 1 : 0);
                item.addProperty("otherUserId", request.param("otherUserId"));
                found.add(item);
            }
        }
        return JsonApi.ok(Kept.page(found, request.json()));
    }

    static ApiServer.Reply contacts(JsonObject in, Accounts.Account me) {
        Map<String, JsonObject> contacts = new HashMap<>();
        List<JsonObject> newest = new ArrayList<>();
        for (JsonObject row : Kept.all("clientSendMsg")) {
            boolean mine = JsonApi.str(row, "keptFor").equals(me.userId);
            String other = JsonApi.str(row, mine ? "otherUserId" : "keptFor");
            if (!mine && (!JsonApi.str(row, "otherUserId").equals(me.userId) || row.has("blocked")) || row.has("deleted" + me.userId)) {
                continue;
            }
            JsonObject contact = contacts.computeIfAbsent(other + " " + JsonApi.str(row, "sequenceNo"), key -> {
                Accounts.Account account = Accounts.byId(other);
                JsonObject item = new JsonObject();
                item.addProperty("otherUserId", other);
                item.addProperty("otherChatName", account.userName);
                item.addProperty("otherFullName", account.realName);
                item.add("sequenceNo", row.get("sequenceNo"));
                item.addProperty("isBlack", blacklisted(me.userId, other) ? 1 : 0);
                return item;
            });
            contact.add("msg", row.get("chatMsg"));
            contact.add("releaseTime", row.get("createTime"));
            contact.addProperty("notReadNum", JsonApi.num(contact, "notReadNum") + (!mine && JsonApi.num(row, "isRead") == 1 ? 1 : 0));
            newest.remove(contact);
            newest.add(0, contact);
        }
        return JsonApi.ok(Kept.page(newest, in));
    }

    /**
     * delContact: the user's talk with otherUserId (of sequenceNo) leaves the user's contacts until
     * a newer message.
     */
    static ApiServer.Reply delContact(JsonObject in, Accounts.Account me) {
        for (JsonObject row : conversation(JsonApi.str(in, "otherUserId"), me)) {
            if (JsonApi.str(row, "sequenceNo").equals(JsonApi.str(in, "sequenceNo"))) {
                row.addProperty("deleted" + me.userId, 1);
            }
        }
        return JsonApi.ok(new JsonArray());
    }

    /**
     * True while owner has other on the blacklist (addBlacklist, delBlacklist).
     */
    private static boolean blacklisted(String owner, String other) {
        for (JsonObject row : Kept.all("addBlacklist")) {
            if (JsonApi.str(row, "keptFor").equals(owner) && JsonApi.str(row, "otherUserId").equals(other)) {
                return true;
            }
        }
        return false;
    }

    static ApiServer.Reply vehicle(String plate) {
        JsonObject dealt = null;
        for (JsonObject order : JsonApi.orders) {
            if (JsonApi.str(order, "plateNumber").equals(plate) && !JsonApi.str(order, "dealTime").isEmpty()) {
                dealt = order;
            }
        }
        if (dealt == null) {
            return JsonApi.fail("车辆信息不存在");
        }
        String driverId = JsonApi.str(dealt, "driverid");
        int deals = 0;
        for (JsonObject order : JsonApi.orders) {
            deals += JsonApi.str(order, "driverid").equals(driverId) && !JsonApi.str(order, "dealTime").isEmpty() ? 1 : 0;
        }
        Accounts.Account driver = Accounts.byId(driverId);
        JsonObject info = new JsonObject();
        info.addProperty("platerNumber", plate);
        info.addProperty("driverId", driverId);
        info.addProperty("fullName", driver.realName);
        info.addProperty("mobile1", driver.mobile);
        info.addProperty("dealNum", String.valueOf(deals));
        rating(info, driverId);
        return JsonApi.ok(info);
    }

    /**
     * What a user's card shows of the appraisals they received: their number (receiptBillNum),
     * the share of them with 4 stars or more (praiseRate, "50%") and their mean stars (starLevel, "4.5").
     */
    static void rating(JsonObject info, String userId) {
        List<JsonObject> received = appraisalsOf(userId, false);
        int stars = 0;
        int praised = 0;
        for (JsonObject appraisal : received) {
            stars += JsonApi.num(appraisal, "starLevel");
            praised += JsonApi.num(appraisal, "starLevel") >= 4 ? 1 : 0;
        }
        info.addProperty("receiptBillNum", String.valueOf(received.size()));
        info.addProperty("praiseRate", (received.isEmpty() ? 0 : praised * 100 / received.size()) + "%");
        info.addProperty("starLevel", String.format(Locale.ROOT, "%.1f", received.isEmpty() ? 0.0 : stars / (double) received.size()));
    }

    /**
     * sharecarsearch.asp: the registered user of that mobile and the vehicle (length, type,
     * tonnage) of the road transport licence kept for it, as Driver reads them; {} for none.
     */
    static String driver(String mobile) {
        Accounts.Account account = Accounts.findByTel(mobile);
        JsonObject driver = new JsonObject();
        if (account != null) {
            driver.addProperty("uniqueKey", account.userId);
            driver.addProperty("checkState", account.idChecked ? 1 : 0);
            driver.addProperty("realName", account.realName);
            JsonObject vehicle = Certificates.defaultVehicle(account);
            JsonObject licence = Certificates.newest("getRoadTransportLicense", account,
                    vehicle == null ? "" : JsonApi.str(vehicle, "vehicleId"));
            licence = licence == null ? new JsonObject() : licence;
            driver.addProperty("carLong", JsonApi.str(licence, "dlys_Length"));
            driver.addProperty("carType", JsonApi.str(licence, "dlys_CarType"));
            driver.addProperty("carWeight", JsonApi.str(licence, "dlys_Tonnage"));
        }
        return driver.toString();
    }

    /**
     * FamiliarTruck: adds (or updates) or deletes the familiar driver Data sends.
     */
    static String familiarTruck(String data) {
        JsonObject truck = JsonParser.parseString(data).getAsJsonObject();
        List<JsonObject> trucks = Kept.all("FamiliarTruck");
        trucks.removeIf(kept -> JsonApi.str(kept, "unique").equals(JsonApi.str(truck, "unique"))
                && JsonApi.str(kept, "phone").equals(JsonApi.str(truck, "phone")));
        if ("add".equals(JsonApi.str(truck, "act"))) {
            trucks.add(truck);
        }
        return "ok";
    }
}
