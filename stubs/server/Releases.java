package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stands for the JSON API's rules on releases (JsonApi's messages) and their waybills (JsonApi's
 * orders) once applied for, and on what Kept keeps for them: the release history, edits,
 * withdrawals and chargebacks, complaints, the waybills' details and steps, freight changes and
 * costs, the drivers' freight and 消费金 withdrawals, offline messages, and the drivers' contracts
 * and signatures.
 * <p>
 * A message's waybill is its taken order ({@link #TAKEN}: dealt 1, done 5, paid 2, charged back 4),
 * found by the message's msgId (its sequenceNo); an order's box id is its serial number.
 */
class Releases {

    /** The states of an order that took its message: dealt, done, paid, charged back. */
    static final List<String> TAKEN = Arrays.asList("1", "5", "2", "4");

    /**
     * The user's release history (Kept's row of insertRecord) as ReleaseHistoryInfo reads it: the
     * content is "cat,text", as ReleaseInfoActivity takes a row back.
     */
    static ApiServer.Reply history(Accounts.Account me) {
        JsonArray list = new JsonArray();
        for (JsonObject row : Kept.mine("getReleaseRecord", me)) {
            JsonObject item = row.deepCopy();
            item.addProperty("content", JsonApi.str(row, "cat") + "," + JsonApi.str(row, "content"));
            list.add(item);
        }
        return JsonApi.ok(list);
    }

    /**
     * The publisher's own message: updateMsg sets its text (msg, by sequenceNo); msgDel (by msgId)
     * withdraws it (state 100), so it leaves the market and every list of releases, and its open
     * applications end as refused ones do (state 3).
     */
    static ApiServer.Reply edit(Accounts.Account me, String path, JsonObject in) {
        boolean withdraw = path.equals("msgDel");
        JsonObject message = JsonApi.message(JsonApi.str(in, withdraw ? "msgId" : "sequenceNo"));
        if (message == null || !JsonApi.str(message, "sendsomeoneId").equals(me.userId)) {
            return JsonApi.fail("信息不存在");
        }
        if (withdraw) {
            message.addProperty("status", "100");
            for (JsonObject order : JsonApi.orders) {
                if (JsonApi.str(order, "sequenceNo").equals(JsonApi.str(message, "sequenceNo")) && JsonApi.str(order, "status").equals("0")) {
                    order.addProperty("status", "3");
                    order.addProperty("memo", "发布方已撤回");
                }
            }
        } else {
            message.addProperty("content", JsonApi.str(in, "msg"));
        }
        return JsonApi.ok(new JsonArray());
    }

    /**
     * A chargeback of the waybill of msgId. Its publisher applies (senderApplyBack:
     * chargeBackSender 1, and the driver's answer to an earlier one is past: chargeBackReceipt
     * 0) or answers the driver's application (isSureApplyBackSender: chargeBackSender 2 agreed,
     * 3 refused); its driver applies (receiptApplyBack:
     * chargeBackReceipt 1, and the publisher's answer to an earlier one is past: chargeBackSender
     * 0) or answers the publisher's (isSureBackReceipt: chargeBackReceipt 2, 3).
     * The publisher's answer is also its chargeBackReceipt, where the release detail reads it.
     * An agreed chargeback charges the order back (state 4) and its message (state 3).
     * freight/checkApplyRefundOrder: before the driver applies, the prompt OrderListFragment shows.
     */
    static ApiServer.Reply chargeBack(Accounts.Account me, String path, JsonObject in) {
        boolean sender = path.equals("senderApplyBack") || path.equals("isSureApplyBackSender");
        JsonObject order = JsonApi.dealtOrder(JsonApi.str(in, "msgId"));
        if (order == null || !JsonApi.str(order, sender ? "senderId" : "driverid").equals(me.userId)) {
            return JsonApi.fail("运单不存在");
        }
        if (path.equals("freight/checkApplyRefundOrder")) {
            JsonObject check = new JsonObject();
            check.addProperty("message", "确定要对运单" + JsonApi.str(order, "serialNum") + "申请退单吗？");
            return JsonApi.ok(check);
        }
        String field = sender ? "chargeBackSender" : "chargeBackReceipt";
        String answer = JsonApi.str(in, field);
        if (!answer.isEmpty() && !JsonApi.str(order, sender ? "chargeBackReceipt" : "chargeBackSender").equals("1")) {
            return JsonApi.fail("没有待处理的退单申请");
        }
        order.addProperty(field, answer.isEmpty() ? "1" : answer);
        if (sender && !answer.isEmpty()) {
            order.addProperty("chargeBackReceipt", answer);
        } else if (answer.isEmpty()) {
            order.addProperty(sender ? "chargeBackReceipt" : "chargeBackSender", "0");
        }
        if (answer.equals("2")) {
            order.addProperty("status", "4");
            JsonApi.message(JsonApi.str(order, "sequenceNo")).addProperty("status", "3");
        }
        return JsonApi.ok(new JsonArray());
    }

    /**
     * A user as YundanUserInfoBean reads them (the other side of a waybill): their names, mobile,
     * real-name check, the messages they published, the waybills they took part in and their
     * rating from the appraisals they received (Exchanges.rating).
     */
    static ApiServer.Reply userInformation(String userId) {
        Accounts.Account user = Accounts.byId(userId);
        if (user == null) {
            return JsonApi.fail("用户不存在");
        }
        int sent = 0;
        int dealt = 0;
        for (JsonObject message : JsonApi.messages) {
            sent += JsonApi.str(message, "sendsomeoneId").equals(userId) ? 1 : 0;
        }
        for (JsonObject order : JsonApi.orders) {
            dealt += TAKEN.contains(JsonApi.str(order, "status")) && (JsonApi.str(order, "senderId").equals(userId)
                    || JsonApi.str(order, "driverid").equals(userId)) ? 1 : 0;
        }
        JsonObject info = new JsonObject();
        info.addProperty("userName", user.userName);
        info.addProperty("chatName", user.userName);
        info.addProperty("userCode", user.userId);
        info.addProperty("fullName", user.realName);
        info.addProperty("mobile1", user.mobile);
        info.addProperty("useState", user.idChecked ? "1" : "0");
        info.addProperty("sendBillNum", String.valueOf(sent));
        info.addProperty("dealNum", String.valueOf(dealt));
        Exchanges.rating(info, userId);
        return JsonApi.ok(info);
    }

    /**
     * The user's complaints about the waybill of msgId (Kept's row: insertOrderComplaintClient by
     * its publisher, insertOrderComplaintClientApply by its driver) as ComplaintInfoBean reads
     * them; no one handles them here, so they stay unhandled (0).
     */
    static ApiServer.Reply complaints(Accounts.Account me, JsonObject in) {
        JsonArray list = new JsonArray();
        for (JsonObject row : Kept.mine("freight/getOrderComplaintClient", me)) {
            if (JsonApi.str(row, "msgId").equals(JsonApi.str(in, "msgId"))) {
                JsonObject item = row.deepCopy();
                item.addProperty("complaintTime", JsonApi.str(row, "createTime"));
                item.addProperty("handleStatus", "0");
                list.add(item);
            }
        }
        return JsonApi.ok(list);
    }

    /**
     * "1" when the user complained about the waybill of msgId, else "0".
     */
    private static String complaintStatus(String msgId, String userId) {
        for (JsonObject row : Kept.all("freight/getOrderComplaintClient")) {
            if (JsonApi.str(row, "msgId").equals(msgId) && JsonApi.str(row, "keptFor").equals(userId)) {
                return "1";
            }
        }
        return "0";
    }

    /**
     * What a new order (JsonApi.apply) carries besides its message's fields: its serial number
     * (also its box id); its type: 0 an information order when the message's freight is paid
     * offline (isSettleCarriage 0), else 1 a platform waybill whose orderType is the message's cat
     * (2 拼箱, 3 散货, 5 常用); where its message is kept; the publisher's name; no chargeback (0);
     * no freight or 消费金 withdrawal asked (0), 消费金 withdrawable (1) when the platform pays its
     * freight, and no withdrawal notice (withdrawalTipsVisible 0).
     */
    static void applied(JsonObject order, JsonObject message) {
        String serialNum = JsonApi.str(order, "startTime").replaceAll("\\D", "") + JsonApi.str(order, "applyId");
        order.addProperty("serialNum", serialNum);
        order.addProperty("boxId", serialNum);
        boolean offline = JsonApi.str(message, "isSettleCarriage").equals("0");
        order.addProperty("type", offline ? "0" : "1");
        order.addProperty("orderType", offline ? "" : JsonApi.str(message, "cat"));
        order.addProperty("dbName", JsonApi.str(message, "dbName"));
        order.addProperty("tableName", JsonApi.str(message, "tableName"));
        order.addProperty("msgdbName", JsonApi.str(message, "dbName"));
        String publisher = Accounts.find(JsonApi.str(message, "chatName")).realName;
        order.addProperty("fullName", publisher);
        order.addProperty("senderFullName", publisher);
        order.addProperty("chargeBackSender", "0");
        order.addProperty("chargeBackReceipt", "0");
        order.addProperty("withdrawalStatus", "0");
        order.addProperty("consumeFundPayeeStatus", 0);
        order.addProperty("consumeFundWithdrawEnabled", offline ? 0 : 1);
        order.addProperty("withdrawalTipsVisible", "0");
        order.addProperty("withdrawalTips", "");
    }

    /**
     * An order as the user's waybill list (OrderListModel) reads it: whether they complained about
     * it and appraised it (1) or not (0), the last freight change, and once it is done the
     * milliseconds left until its freight can be withdrawn (countDownTime: the directory's
     * freightWithdrawal hold from its completion; 0 or less once the hold has passed).
     */
    static JsonObject orderOf(JsonObject order, Accounts.Account me) {
        JsonObject item = order.deepCopy();
        if (order.has("inportTime")) {
            long hold = Kept.directory("freightWithdrawal").get(0).getAsJsonObject().get("holdMinutes").getAsLong() * 60000;
            long left = Timestamp.valueOf(JsonApi.str(order, "inportTime")).getTime() + hold - System.currentTimeMillis();
            item.addProperty("countDownTime", String.valueOf(left));
        }
        item.addProperty("complaintStatus", complaintStatus(JsonApi.str(order, "msgId"), me.userId));
        item.addProperty("appraiseStatus", Exchanges.appraised(JsonApi.str(order, "msgId"), me.userId) ? "1" : "0");
        lastFee(item, me.userId);
        return item;
    }

    /**
     * What the release detail (ReleaseInfoModel) reads of its taken order, for its publisher: the
     * box id, the chargeback states, whether the publisher complained, and the last freight change.
     */
    static void carry(JsonObject item, JsonObject dealt) {
        for (String key : new String[]{"boxId", "chargeBackSender", "chargeBackReceipt"}) {
            item.add(key, dealt.get(key));
        }
        item.addProperty("complaintStatus", complaintStatus(JsonApi.str(item, "msgId"), JsonApi.str(dealt, "senderId")));
        lastFee(item, JsonApi.str(dealt, "senderId"));
    }

    /**
     * The freight change last asked for the message of item, as the user sees it: its fee, id and
     * applyStatus (3 when the user asked it and it is pending; 0 pending, asked by the other side;
     * 1 agreed; 2 refused). Nothing when none was asked.
     */
    private static void lastFee(JsonObject item, String userId) {
        List<JsonObject> fees = feesOf(JsonApi.str(item, "msgId"));
        if (fees.isEmpty()) {
            return;
        }
        JsonObject last = fees.get(0);
        boolean mine = JsonApi.str(last, "applyStatus").equals("0") && JsonApi.str(last, "keptFor").equals(userId);
        item.addProperty("applyStatus", mine ? "3" : JsonApi.str(last, "applyStatus"));
        item.addProperty("fee", JsonApi.str(last, "fee"));
        item.addProperty("applyFeeId", JsonApi.str(last, "id"));
    }

    /**
     * The freight changes asked for the message msgId by either side, newest first.
     */
    private static List<JsonObject> feesOf(String msgId) {
        List<JsonObject> fees = new ArrayList<>();
        for (JsonObject row : Kept.all("freight/applyFee")) {
            if (JsonApi.str(row, "msgId").equals(msgId)) {
                fees.add(0, row);
            }
        }
        return fees;
    }

    /**
     * The freight changes of msgId as ApplyFeeRecorderModel reads them (PriceRecorderActivity).
     */
    static ApiServer.Reply fees(String msgId) {
        JsonArray list = new JsonArray();
        feesOf(msgId).forEach(list::add);
        return JsonApi.ok(list);
    }

    /**
     * A freight change of the waybill of msgId, by either of its sides: applyFee keeps the change
     * asked (status 0 adds the fee, 1 takes it off; pending: applyStatus 0) with the names of its
     * cost type and fee type (directory costTypes, feeTypes) and of the user; isMakeSure: the other
     * side agrees (applyStatus 1: the order's freight changes by the fee) or refuses (2).
     */
    static ApiServer.Reply fee(Accounts.Account me, String path, JsonObject in) {
        JsonObject order = JsonApi.dealtOrder(JsonApi.str(in, "msgId"));
        if (order == null || !JsonApi.str(order, "senderId").equals(me.userId) && !JsonApi.str(order, "driverid").equals(me.userId)) {
            return JsonApi.fail("运单不存在");
        }
        if (path.equals("freight/applyFee")) {
            JsonObject row = in.deepCopy();
            row.addProperty("applyStatus", "0");
            row.addProperty("applyUserName", me.realName);
            row.addProperty("costName", JsonApi.str(entry("costTypes", "costTypeId", JsonApi.str(in, "costTypeId")), "costName"));
            row.addProperty("feeTypeDesc", JsonApi.str(entry("feeTypes", "status", JsonApi.str(in, "status")), "feeTypeDesc"));
            Kept.add(path, me, row);
            return JsonApi.ok(new JsonArray());
        }
        for (JsonObject row : feesOf(JsonApi.str(in, "msgId"))) {
            if (JsonApi.str(row, "id").equals(JsonApi.str(in, "id")) && JsonApi.str(row, "applyStatus").equals("0")
                    && !JsonApi.str(row, "keptFor").equals(me.userId)) {
                row.addProperty("applyStatus", JsonApi.str(in, "applyStatus"));
                if (JsonApi.str(in, "applyStatus").equals("1")) {
                    BigDecimal fee = new BigDecimal(JsonApi.str(row, "fee"));
                    BigDecimal yunfei = new BigDecimal(JsonApi.str(order, "yunfei"));
                    order.addProperty("yunfei", (JsonApi.str(row, "status").equals("1") ? yunfei.subtract(fee) : yunfei.add(fee)).toPlainString());
                }
                return JsonApi.ok(new JsonArray());
            }
        }
        return JsonApi.fail("调价申请不存在");
    }

    /**
     * The entry of the directory list whose key equals value; an empty one when none does.
     */
    private static JsonObject entry(String list, String key, String value) {
        for (JsonElement element : Kept.directory(list)) {
            if (JsonApi.str(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /**
     * The driver moves their dealt waybill of msgId on: getloading (到厂, 装货) marks it arrived
     * (waybillState 10, arrivalFactoryTime); getReceiptConfirmation (完成, 卸货) completes an arrived
     * one (state 5, inportTime), which moves it from the running waybills to the unpaid ones.
     */
    static ApiServer.Reply moveOn(Accounts.Account me, String path, JsonObject in) {
        JsonObject order = JsonApi.dealtOrder(JsonApi.str(in, "msgId"));
        if (order == null || !JsonApi.str(order, "driverid").equals(me.userId) || !JsonApi.str(order, "status").equals("1")) {
            return JsonApi.fail("运单不存在");
        }
        if (path.equals("freight/getloading")) {
            order.addProperty("waybillState", "10");
            order.addProperty("arrivalFactoryTime", Accounts.now());
        } else if (!JsonApi.str(order, "waybillState").equals("10")) {
            return JsonApi.fail("请先到厂");
        } else {
            order.addProperty("status", "5");
            order.addProperty("inportTime", Accounts.now());
        }
        return JsonApi.ok(new JsonArray());
    }

    /**
     * The driver's withdrawals on their waybill of orderId (its msgId), kept on the order:
     * freight/addDriverApplyWithdraw asks its freight (withdrawalStatus 1, applied, with the
     * driverWithdrawType chosen), freight/addConsumeFundWithdrawal its 消费金 (consumeFundPayeeStatus
     * 1, applied).
     */
    static ApiServer.Reply withdraw(Accounts.Account me, String path, JsonObject in) {
        JsonObject order = JsonApi.dealtOrder(JsonApi.str(in, "orderId"));
        if (order == null || !JsonApi.str(order, "driverid").equals(me.userId)) {
            return JsonApi.fail("运单不存在");
        }
        if (path.equals("freight/addDriverApplyWithdraw")) {
            order.addProperty("withdrawalStatus", "1");
            order.add("driverWithdrawType", in.get("driverWithdrawType"));
        } else {
            order.addProperty("consumeFundPayeeStatus", 1);
        }
        return JsonApi.ok(new JsonPrimitive("操作成功"));
    }

    /**
     * A waybill's detail for one of its sides, from the kept order, its message and their users:
     * getMssageMyApplyDetailed (the last order of driverId for senderId) as OrderInfoModel1 reads
     * it; by boxId, getBoxIdWaybill as OrderSanDetailMoel reads it, with the receipts and signed
     * forms uploaded for it, and getBoxIdInformationMsg as BusinessModel reads it, with the
     * driver's last signature and the box and seal numbers kept ({@link #carton}).
     */
    static ApiServer.Reply detail(Accounts.Account me, String path, JsonObject in) {
        JsonObject order = null;
        for (JsonObject each : JsonApi.orders) {
            if (path.equals("getMssageMyApplyDetailed") ? JsonApi.str(each, "driverid").equals(JsonApi.str(in, "driverId"))
                    && JsonApi.str(each, "senderId").equals(JsonApi.str(in, "senderId"))
                    : JsonApi.str(each, "boxId").equals(JsonApi.str(in, "boxId"))) {
                order = each;
            }
        }
        if (order == null || !JsonApi.str(order, "senderId").equals(me.userId) && !JsonApi.str(order, "driverid").equals(me.userId)) {
            return JsonApi.fail("运单不存在");
        }
        JsonObject message = JsonApi.message(JsonApi.str(order, "sequenceNo"));
        Accounts.Account sender = Accounts.byId(JsonApi.str(order, "senderId"));
        Accounts.Account driver = Accounts.byId(JsonApi.str(order, "driverid"));
        JsonObject item = new JsonObject();
        if (path.equals("getMssageMyApplyDetailed")) {
            item.addProperty("driverName", driver.realName);
            item.addProperty("driverTelephone", driver.mobile);
            item.addProperty("fullName", sender.realName);
            item.addProperty("mobile1", sender.mobile);
            return JsonApi.ok(item);
        }
        item.addProperty("plateNumber", JsonApi.str(order, "plateNumber"));
        item.addProperty("driverName", driver.realName);
        if (path.equals("getBoxIdWaybill")) {
            item.addProperty("transTime", JsonApi.str(order, "dealTime"));
            item.addProperty("fullName", sender.realName);
            item.addProperty("mobile1", sender.mobile);
            item.addProperty("driverMobile", driver.mobile);
            item.addProperty("basicFreight", JsonApi.str(order, "yunfei"));
            item.addProperty("number", JsonApi.num(message, "num"));
            item.add("receiptList", images("uploadReceipt", JsonApi.str(order, "boxId")));
            item.add("signList", images("signUpload", JsonApi.str(order, "boxId")));
            return JsonApi.ok(JsonApi.list(item));
        }
        JsonArray signatures = images("uploadWacomImg", JsonApi.str(order, "boxId"));
        item.addProperty("boxId", JsonApi.str(order, "boxId"));
        item.addProperty("userIdc", JsonApi.str(order, "senderId"));
        item.addProperty("startTime", JsonApi.str(order, "dealTime"));
        item.addProperty("contactPhone", JsonApi.str(message, "telMsg"));
        item.addProperty("require", JsonApi.str(message, "content"));
        item.addProperty("num", JsonApi.str(order.has("num") ? order : message, "num"));
        for (String key : new String[]{"carton", "titles", "size"}) {
            item.add(key, order.get(key));
        }
        item.addProperty("mobile", driver.mobile);
        item.add("driverSignature", signatures.size() == 0 ? null : signatures.get(signatures.size() - 1));
        return JsonApi.ok(JsonApi.list(item));
    }

    /**
     * A waybill's box and seal numbers, by msgid (msgId): freight/getUpCartonDetails, from the
     * detail's 箱号/封号 form, keeps them on the order (carton, titles) with its pieces (num) and
     * volume (size), which getBoxIdInformationMsg shows; freight/getCarton answers them ([] until
     * kept).
     */
    static ApiServer.Reply carton(Accounts.Account me, String path, JsonObject in) {
        JsonObject order = JsonApi.dealtOrder(JsonApi.str(in, in.has("msgid") ? "msgid" : "msgId"));
        if (order == null || !JsonApi.str(order, "senderId").equals(me.userId) && !JsonApi.str(order, "driverid").equals(me.userId)) {
            return JsonApi.fail("运单不存在");
        }
        if (path.equals("freight/getCarton")) {
            JsonObject carton = new JsonObject();
            carton.add("carton", order.get("carton"));
            carton.add("titles", order.get("titles"));
            return JsonApi.ok(order.has("carton") ? JsonApi.list(carton) : new JsonArray());
        }
        order.add("carton", in.get("carton"));
        order.add("titles", in.get("title"));
        order.add("num", in.get("number"));
        order.add("size", in.get("volume"));
        return JsonApi.ok(new JsonArray());
    }

    /**
     * 换车 (freight/assignOrderToDriver): the user's order of the message orderId moves to the
     * vehicle of plateNumber and to the user who keeps it (Certificates.vehicleOf); the message
     * shows the new plate once dealt with that order.
     */
    static ApiServer.Reply assign(Accounts.Account me, JsonObject in) {
        JsonObject vehicle = Certificates.vehicleOf(JsonApi.str(in, "plateNumber"));
        JsonObject order = null;
        for (JsonObject each : JsonApi.orders) {
            order = JsonApi.str(each, "sequenceNo").equals(JsonApi.str(in, "orderId"))
                    && JsonApi.str(each, "driverid").equals(me.userId) ? each : order;
        }
        if (order == null || vehicle == null) {
            return JsonApi.fail(order == null ? "运单不存在" : "车辆未注册");
        }
        if (order == JsonApi.dealtOrder(JsonApi.str(order, "sequenceNo"))) {
            JsonApi.message(JsonApi.str(order, "sequenceNo")).add("plateNumber", vehicle.get("plateNumber"));
        }
        Accounts.Account driver = Accounts.byId(JsonApi.str(vehicle, "keptFor"));
        order.add("plateNumber", vehicle.get("plateNumber"));
        order.add("vehicleId", vehicle.get("vehicleId"));
        order.addProperty("driverid", driver.userId);
        order.addProperty("driverName", driver.realName);
        order.addProperty("driverUserName", driver.userName);
        return JsonApi.ok(new JsonPrimitive("操作成功"));
    }

    /**
     * Keeps a picture uploaded for a waybill (signUpload: a signed form, uploadReceipt: a receipt,
     * uploadWacomImg: the driver's signature; by boxId) and answers its address as ImageInfo reads it;
     * deleteVoucher removes the user's picture of that id.
     */
    static ApiServer.Reply upload(Accounts.Account me, String path, JsonObject in) {
        if (path.equals("deleteVoucher")) {
            for (String upload : new String[]{"signUpload", "uploadReceipt", "uploadWacomImg"}) {
                Kept.all(upload).removeAll(Kept.mine(upload, me).stream()
                        .filter(row -> JsonApi.str(row, "id").equals(JsonApi.str(in, "id"))).collect(Collectors.toList()));
            }
            return JsonApi.ok(new JsonArray());
        }
        JsonObject image = new JsonObject();
        image.addProperty("path", address(Kept.add(path, me, in)));
        return JsonApi.ok(JsonApi.list(image));
    }

    /**
     * The addresses of the pictures kept by path for boxId, oldest first.
     */
    private static JsonArray images(String path, String boxId) {
        JsonArray list = new JsonArray();
        for (JsonObject row : Kept.all(path)) {
            if (JsonApi.str(row, "boxId").equals(boxId)) {
                list.add(address(row));
            }
        }
        return list;
    }

    /**
     * A kept picture's address, with its id as OrderDetailActivity2 reads it back ("?id=...&").
     */
    private static String address(JsonObject row) {
        return JsonApi.str(row, "file") + "?id=" + JsonApi.str(row, "id") + "&boxId=" + JsonApi.str(row, "boxId");
    }

    /**
     * A waybill's cost items as CostActivity reads them (accounts): the ones last sent for its box
     * (requestCostDetail's copewith), or each cost type (directory costTypes) at 0 when none were.
     */
    static ApiServer.Reply costs(JsonObject in) {
        JsonArray accounts = null;
        for (JsonObject row : Kept.all("requestCostDetail")) {
            if (JsonApi.str(row, "boxId").equals(JsonApi.str(in, "boxId"))) {
                accounts = row.getAsJsonArray("copewith");
            }
        }
        if (accounts == null) {
            accounts = new JsonArray();
            for (JsonElement type : Kept.directory("costTypes")) {
                JsonObject item = new JsonObject();
                item.add("costTypeid", type.getAsJsonObject().get("costTypeId"));
                item.add("costNames", type.getAsJsonObject().get("costName"));
                item.addProperty("money", 0);
                accounts.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("boxId", JsonApi.str(in, "boxId"));
        data.add("accounts", accounts);
        return JsonApi.ok(data);
    }

    /**
     * Offline messages (CargoActivity), as Kept's row: a new one waits (orderStatus 0) with its
     * send time and its text as processMessage (the publish history reads it); the list keeps those
     * sent within sendStartDate and sendEndDate, of every state when orderStatus is -1.
     */
    static ApiServer.Reply offline(ApiServer.Request request, String path, JsonObject in, Accounts.Account me) {
        if (path.endsWith("createOfflineMessage")) {
            in.addProperty("orderStatus", 0);
            in.addProperty("sendTime", Accounts.now());
            in.add("processMessage", in.get("message"));
        } else {
            in.add("startTime", in.get("sendStartDate"));
            in.add("endTime", in.get("sendEndDate"));
            if (JsonApi.num(in, "orderStatus") == -1) {
                in.remove("orderStatus");
            }
        }
        return Kept.answer(request, path, in, me);
    }

    /**
     * Driver contracts: getAreaAgreement answers the agreement of billAreaId (directory agreements)
     * with the user as its first party; the user's signed ones are their kept driverSignContract
     * uploads (billAreaId, status, the signature file): getDriverAgreement lists them as
     * SignListBean reads them (agreementFile: the PDF Platform serves for each), getSignature
     * answers the newest signature (null when none).
     * freight/checkApplyOrderApp: before taking a message, the user must sign the agreement of its
     * publisher's area when there is one (needSignContract, with the prompt as message).
     */
    static ApiServer.Reply contracts(Accounts.Account me, String path, JsonObject in) {
        if (path.equals("freight/checkApplyOrderApp")) {
            JsonObject message = JsonApi.message(JsonApi.str(in, "sequenceNo"));
            if (message == null) {
                return JsonApi.fail("信息不存在");
            }
            String area = Accounts.find(JsonApi.str(message, "chatName")).siteId;
            boolean signed = entry("agreements", "billAreaId", area).size() == 0;
            for (JsonObject row : Kept.mine("driverSignContract", me)) {
                signed |= JsonApi.str(row, "billAreaId").equals(area);
            }
            JsonObject check = new JsonObject();
            check.addProperty("needSignContract", !signed);
            check.addProperty("message", "请先签署" + JsonApi.str(entry("agreements", "billAreaId", area), "areaName") + "的运输协议");
            return JsonApi.ok(check);
        }
        if (path.equals("getAreaAgreement")) {
            JsonObject agreement = entry("agreements", "billAreaId", JsonApi.str(in, "billAreaId"));
            if (agreement.size() == 0) {
                return JsonApi.fail("未查询到合同内容");
            }
            agreement.addProperty("fullName", me.realName);
            agreement.addProperty("phone", me.mobile);
            return JsonApi.ok(agreement);
        }
        List<JsonObject> signed = Kept.mine("driverSignContract", me);
        if (path.equals("getSignature")) {
            JsonObject signature = new JsonObject();
            for (JsonObject row : signed.subList(0, Math.min(1, signed.size()))) {
                signature.addProperty("signatureFile", JsonApi.str(row, "file"));
                signature.addProperty("status", JsonApi.str(row, "status"));
            }
            return JsonApi.ok(signature.size() == 0 ? null : signature);
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : signed) {
            JsonObject item = entry("agreements", "billAreaId", JsonApi.str(row, "billAreaId"));
            item.remove("content");
            item.addProperty("billAreaId", JsonApi.str(row, "billAreaId"));
            item.addProperty("fullName", me.realName);
            item.addProperty("phone", me.mobile);
            item.addProperty("agreementNumber", JsonApi.str(row, "id"));
            item.addProperty("signatureFile", JsonApi.str(row, "file"));
            item.addProperty("agreementFile", "http://docs.example/file/contract" + JsonApi.str(row, "id") + ".pdf");
            item.addProperty("signTime", JsonApi.str(row, "createTime"));
            item.addProperty("status", JsonApi.str(row, "status"));
            list.add(item);
        }
        return JsonApi.ok(list);
    }
}
