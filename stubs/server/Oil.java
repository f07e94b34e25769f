package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the fuel (oil) part of the JSON API: the old fuel card (litres allocated at stations,
 * refuelled after a scan) and the fuel wallet (a balance in yuan spent on orders at a scanned
 * station). The stations, their oils and prices are the directory's "oilStations" (Kept's table
 * lists them for refuel/oilStation/queryOilStations, by oilSourceCode and paged). No screen
 * credits fuel, so the credits are the directory's rules, given to every account when it registers
 * (at its DateCreated): "oilAllocations" litres at a station on the old card (records of consume
 * status 3, 分油), "oilCredits" yuan into the fuel wallet (income flows), with the red packets claimed
 * (below). The user's vehicle is the
 * newest one the user added (addUserVehicle); a user with none has no vehicle to refuel.
 * <ul>
 * <li>driveroilStationId: a row per allocation of the user, with the litres left at its station
 * (allocated less refuelled); driverOilInfo: the user's name and vehicle, the litres left and
 * the litres refuelled in all;</li>
 * <li>addOilInfo: the user's vehicle and the litres left at the station; driverRefuel keeps a
 * refuel (consume status 4, 扣油) within them; driverOrder: the user's allocations and refuels,
 * newest first, of the station and consume status asked (0: all), within startTime and endTime,
 * paged;</li>
 * <li>refuel/oilDriverAccount/getOilDriverAccountOfDriver: the fuel balance, credits less orders
 * ({@link #balance});</li>
 * <li>refuel/oilOrderRecord/queryDriverOilNumber: the station's name, oils and prices for the
 * user, with the user's vehicle and the litres of 0# and B5# the balance buys there;
 * refuel/oilOrderRecord/createOrder keeps an order of an oil the station sells, at its price,
 * within the balance, and answers it;</li>
 * <li>refuel/oilDriverAccountFlow/queryOilDriverAccountFlowOfDriverWithPage: the user's flows of a
 * changeType (1: a row per order, 0: the credits) created in yearMonth, newest first, paged;</li>
 * <li>red packets: a type-18 message pushed to the user on the message socket
 * (WebSocketStandIns.push, a test's call) offers one (oilRedPackageId, messageId; its amount in
 * yuan is its message, what the app's dialog shows); refuel/oilRedPackage/claimRedPackage credits
 * an offered packet's amount to the fuel wallet once and refuses an unknown or claimed one.</li>
 * </ul>
 */
class Oil {

    private static final String OFFERED = "refuel/oilRedPackage/offered";
    private static final String CLAIMED = "refuel/oilRedPackage/claimRedPackage";

    static ApiServer.Reply boundStations(Accounts.Account me) {
        JsonArray list = new JsonArray();
        for (JsonElement allocation : Kept.directory("oilAllocations")) {
            String id = JsonApi.str(allocation.getAsJsonObject(), "oilStationId");
            JsonObject item = new JsonObject();
            item.addProperty("oilStationId", id);
            item.addProperty("fullName", JsonApi.str(station(id), "name"));
            item.addProperty("oilAmount", left(me, id).toPlainString());
            list.add(item);
        }
        return JsonApi.ok(list);
    }

    static ApiServer.Reply driverOilInfo(Accounts.Account me) {
        JsonObject vehicle = vehicle(me);
        JsonObject info = new JsonObject();
        info.addProperty("fullName", me.realName);
        info.addProperty("driverId", me.userId);
        info.addProperty("licensePlateNumber", JsonApi.str(vehicle, "plateNumber"));
        info.addProperty("vehicleId", JsonApi.str(vehicle, "vehicleId"));
        info.addProperty("allOilAmount", left(me, null).toPlainString());
        info.addProperty("allChargingOilAmount", litres(me, null, "4").toPlainString());
        JsonArray list = new JsonArray();
        list.add(info);
        return JsonApi.ok(list);
    }

    static ApiServer.Reply addOilInfo(Accounts.Account me, JsonObject in) {
        String id = JsonApi.str(in, "oilStationId");
        if (station(id) == null) {
            return JsonApi.fail("加油站不存在");
        }
        JsonObject vehicle = vehicle(me);
        JsonObject info = new JsonObject();
        info.addProperty("vehicleId", JsonApi.str(vehicle, "vehicleId"));
        info.addProperty("licensePlateNumber", JsonApi.str(vehicle, "plateNumber"));
        info.addProperty("oilAmount", left(me, id).toPlainString());
        JsonArray list = new JsonArray();
        list.add(info);
        return JsonApi.ok(list);
    }

    static ApiServer.Reply refuel(Accounts.Account me, JsonObject in) {
        String id = JsonApi.str(in, "oilStationId");
        BigDecimal amount = new BigDecimal(JsonApi.str(in, "oilAmount"));
        if (station(id) == null) {
            return JsonApi.fail("加油站不存在");
        }
        if (vehicle(me).size() == 0) {
            return JsonApi.fail("无车辆信息，暂不能加油");
        }
        if (amount.signum() <= 0 || amount.compareTo(left(me, id)) > 0) {
            return JsonApi.fail("油量不足");
        }
        JsonObject row = Kept.add("driverRefuel", me, record(me, id, amount.toPlainString(), "4", Accounts.now()));
        row.addProperty("Row", JsonApi.str(row, "id"));
        return JsonApi.ok(new JsonArray());
    }

    static ApiServer.Reply driverOrders(Accounts.Account me, JsonObject in) {
        JsonObject filter = in.deepCopy();
        if (JsonApi.num(in, "consumeStatus") == 0) {
            filter.remove("consumeStatus");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records(me)) {
            if (Kept.matches(record, filter)) {
                found.add(record);
            }
        }
        return JsonApi.ok(Kept.page(found, in));
    }

    static ApiServer.Reply account(Accounts.Account me) {
        JsonObject account = new JsonObject();
        account.addProperty("amount", balance(me));
        return JsonApi.ok(account);
    }

    static ApiServer.Reply stationInfo(Accounts.Account me, JsonObject in) {
        JsonObject station = station(JsonApi.str(in, "oilStationId"));
        if (station == null) {
            return JsonApi.fail("加油站不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("oilStationName", JsonApi.str(station, "name"));
        info.add("oilPriceDataList", station.get("oilPrice"));
        info.addProperty("userId", me.userId);
        info.addProperty("truckNo", JsonApi.str(vehicle(me), "plateNumber"));
        BigDecimal balance = new BigDecimal(balance(me));
        for (String[] oil : new String[][]{{"0#", "oilNumber"}, {"B5#", "oilNumberB5"}}) {
            BigDecimal price = price(station, oil[0]);
            if (price != null) {
                info.addProperty(oil[1], balance.divide(price, 2, RoundingMode.DOWN));
            }
        }
        return JsonApi.ok(info);
    }

    static ApiServer.Reply createOrder(Accounts.Account me, JsonObject in) {
        JsonObject station = station(JsonApi.str(in, "oilStationId"));
        BigDecimal price = station == null ? null : price(station, JsonApi.str(in, "oilName"));
        if (price == null) {
            return JsonApi.fail("该油站没有此油品");
        }
        BigDecimal amount = price.multiply(new BigDecimal(JsonApi.str(in, "oilNumber"))).setScale(2, RoundingMode.HALF_UP);
        if (amount.compareTo(new BigDecimal(balance(me))) > 0) {
            return JsonApi.fail("油费余额不足");
        }
        JsonObject order = in.deepCopy();
        order.addProperty("oilStationName", JsonApi.str(station, "name"));
        order.addProperty("oilPrice", price);
        order.addProperty("tradeAmount", amount);
        order.addProperty("truckNo", JsonApi.str(vehicle(me), "plateNumber"));
        order.addProperty("orderTime", Accounts.now());
        return JsonApi.ok(Kept.add("refuel/oilOrderRecord/createOrder", me, order));
    }

    /**
     * Keeps the red packet a type-18 push (content) offers the user whose uid it is pushed to.
     */
    static void offer(String uid, String content) {
        JsonObject push = JsonParser.parseString(content).getAsJsonObject();
        synchronized (ApiServer.class) {
            if ("18".equals(JsonApi.str(push, "type"))) {
                Kept.add(OFFERED, Accounts.byId(uid), push);
            }
        }
    }

    /**
     * Credits the amount of the packet (oilRedPackageId of messageId) offered to the user, once.
     */
    static ApiServer.Reply claim(Accounts.Account me, JsonObject in) {
        JsonObject offered = null;
        for (JsonObject packet : Kept.mine(OFFERED, me)) {
            offered = samePacket(packet, in) ? packet : offered;
        }
        for (JsonObject claimed : Kept.mine(CLAIMED, me)) {
            offered = samePacket(claimed, in) ? null : offered;
        }
        if (offered == null) {
            return JsonApi.fail("红包不存在或已领取");
        }
        JsonObject credit = in.deepCopy();
        credit.addProperty("tradeTypeName", "加油红包");
        credit.addProperty("tradeAmount", new BigDecimal(JsonApi.str(offered, "message")).toPlainString());
        Kept.add(CLAIMED, me, credit);
        return JsonApi.ok(new JsonPrimitive("领取成功"));
    }

    private static boolean samePacket(JsonObject packet, JsonObject in) {
        return JsonApi.str(packet, "oilRedPackageId").equals(JsonApi.str(in, "oilRedPackageId"))
                && JsonApi.str(packet, "messageId").equals(JsonApi.str(in, "messageId"));
    }

    static ApiServer.Reply flows(Accounts.Account me, JsonObject in) {
        List<JsonObject> flows = "1".equals(JsonApi.str(in, "changeType"))
                ? Kept.mine("refuel/oilOrderRecord/createOrder", me) : credits(me);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject flow : flows) {
            if (JsonApi.str(flow, "createTime").startsWith(JsonApi.str(in, "yearMonth"))) {
                found.add(flow);
            }
        }
        return JsonApi.ok(Kept.page(found, in));
    }

    /**
     * The user's fuel balance in yuan (two decimals): the credits less the orders. User info's
     * balance ("剩余油费" on ShopMallActivity) is this.
     */
    static String balance(Accounts.Account me) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject credit : credits(me)) {
            balance = balance.add(new BigDecimal(JsonApi.str(credit, "tradeAmount")));
        }
        for (JsonObject order : Kept.mine("refuel/oilOrderRecord/createOrder", me)) {
            balance = balance.subtract(new BigDecimal(JsonApi.str(order, "tradeAmount")));
        }
        return balance.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static List<JsonObject> credits(Accounts.Account me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement rule : Kept.directory("oilCredits")) {
            JsonObject credit = rule.getAsJsonObject();
            credit.addProperty("createTime", me.created);
            list.add(credit);
        }
        list.addAll(0, Kept.mine(CLAIMED, me));
        return list;
    }

    /**
     * The user's old-card records as OilOrderDetailModel reads them, newest first: the refuels
     * kept, then the allocations (at the account's registration).
     */
    private static List<JsonObject> records(Accounts.Account me) {
        List<JsonObject> list = Kept.mine("driverRefuel", me);
        JsonArray allocations = Kept.directory("oilAllocations");
        for (int i = 0; i < allocations.size(); i++) {
            JsonObject allocation = allocations.get(i).getAsJsonObject();
            JsonObject record = record(me, JsonApi.str(allocation, "oilStationId"), JsonApi.str(allocation, "oilAmount"),
                    "3", me.created);
            record.addProperty("Row", "A" + (i + 1));
            list.add(record);
        }
        return list;
    }

    private static JsonObject record(Accounts.Account me, String stationId, String litres, String status, String time) {
        JsonObject record = new JsonObject();
        record.addProperty("oilStationId", stationId);
        record.addProperty("oilStationName", JsonApi.str(station(stationId), "name"));
        record.addProperty("consumeRecord", litres);
        record.addProperty("consumeStatus", status);
        record.addProperty("licensePlateNumber", JsonApi.str(vehicle(me), "plateNumber"));
        record.addProperty("vehicleId", JsonApi.str(vehicle(me), "vehicleId"));
        record.addProperty("createTime", time);
        return record;
    }

    /**
     * The litres of the user's records of that consume status, at the station (all: null).
     */
    private static BigDecimal litres(Accounts.Account me, String stationId, String status) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject record : records(me)) {
            if (JsonApi.str(record, "consumeStatus").equals(status)
                    && (stationId == null || JsonApi.str(record, "oilStationId").equals(stationId))) {
                sum = sum.add(new BigDecimal(JsonApi.str(record, "consumeRecord")));
            }
        }
        return sum;
    }

    private static BigDecimal left(Accounts.Account me, String stationId) {
        return litres(me, stationId, "3").subtract(litres(me, stationId, "4"));
    }

    /**
     * The newest vehicle the user added (addUserVehicle: plateNumber, with its id as vehicleId);
     * empty when none.
     */
    private static JsonObject vehicle(Accounts.Account me) {
        List<JsonObject> vehicles = Kept.mine("addUserVehicle", me);
        JsonObject vehicle = vehicles.isEmpty() ? new JsonObject() : vehicles.get(0).deepCopy();
        if (vehicle.size() > 0 && !vehicle.has("vehicleId")) {
            vehicle.addProperty("vehicleId", JsonApi.str(vehicle, "id"));
        }
        return vehicle;
    }

    private static JsonObject station(String id) {
        for (JsonElement station : Kept.directory("oilStations")) {
            if (JsonApi.str(station.getAsJsonObject(), "oilStationId").equals(id)) {
                return station.getAsJsonObject();
            }
        }
        return null;
    }

    private static BigDecimal price(JsonObject station, String oilType) {
        for (JsonElement oil : station.getAsJsonArray("oilPrice")) {
            if (JsonApi.str(oil.getAsJsonObject(), "oilType").equals(oilType)) {
                return new BigDecimal(JsonApi.str(oil.getAsJsonObject(), "oilPrice"));
            }
        }
        return null;
    }
}
