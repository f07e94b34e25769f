package server;

import com.cyderia.data.module.reqeuest.BaseResponse;
import com.cyderia.data.net.ApiService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Stands for what the JSON API's servers keep of the users' writes and read back to them, where
 * no rule (a state, a balance, a password) needs a handler of its own in JsonApi.
 * <p>
 * {@link #FEEDS} is the table "reads &lt;- the writes that feed them": each row is one collection
 * of rows, kept per user. A write adds what it sends (every query, form, multipart and JSON body
 * parameter; an uploaded file as its address), with an id and createTime when it sent none ("+name":
 * the id named name); a write marked "=key" instead updates the user's rows whose key equals the one it sends, "-key" removes
 * them ("-key:param" when the write sends the key under another name), "*key" updates them or adds
 * the row when there is none ("*" alone: the user's one row). A read answers the user's
 * rows, newest first, keeping those whose fields equal each parameter the read sends that the rows
 * hold (a name field: contains it), whose createTime is within startTime and endTime, and paged as
 * the request asks; a row whose writes are "#name" answers the list "name" of the directory
 * (directory.json: data a real server holds and no screen writes) filtered the same way.
 * <p>
 * A path in no row is kept under its own path when it is a write (its last part names no query:
 * get/fetch/query/search/select/check/list/is/find) and read back from there when it is a read.
 * Answers take the shape of the data (T) that the path's ApiService method reads: a list, a bean
 * holding the list (its total and count fields the number of rows), the last row for any other
 * bean; a write answers [] for a list, the kept row for a bean, "成功" for a string.
 */
class Kept {

    static final String[] FEEDS = {
        "getReleaseRecord <- insertRecord +row, deleteRecord -row",
        "refuel/oilStation/queryOilStations <- #oilStations",
        "getUserCard <- insertBankCard +userBankCardId, updUserCard =userBankCardId, delBankCard -userBankCardId",
        "appBankBranchList <- #payBankBranches",
        "pay/personalMerchantInfo <- pay/personalMerchant",
        "pay/payment/order/memberFee/unitPrice <- #memberFeeUnitPrice",
        "getDiverUploadImage <- diverUploadImage *",
        "getIDCardInfo, getIDCardInfoApp <- updIDCardFInfoApp *, updIDCardBInfoApp *",
        "getUserDrivingLlicense, getUserDrivingLlicenseApp <- updUserDrivingLlicenseFApp *, updUserDrivingLlicenseBApp *",
        "getUserQualificationLicense, getUserQualificationLicenseApp <- updUserQualificationLicenseFApp *,"
                + " updUserQualificationLicenseBApp *, updUserQualificationLicenseNApp *",
        "getCarUploadImage <- carUploadImage *vehicleId",
        "getUserVehicleLlicense, getUserVehicleLlicenseFApp, getUserVehicleLlicenseBApp, getUserVehicleLlicenseNApp"
                + " <- updUserVehicleLlicenseFApp *vehicleId, updUserVehicleLlicenseBApp *vehicleId, updUserVehicleLlicenseNApp *vehicleId",
        "getRoadTransportLicense, getRoadTransportLicenseApp <- updRoadTransportLicenseFApp *vehicleId,"
                + " updRoadTransportLicenseBApp *vehicleId, updRoadTransportLicenseNApp *vehicleId",
        "getUserVehicle, vehicleListApp <- addUserVehicle +vehicleId, delUserVehicle -plateNumber, delVehicleApp -vehicleId",
        "getBankTypes, searchBankTypes, bankList <- #banks",
        "platformEvaluationList <- insertPlatformEvaluation",
        "getReceipterAppraise <- addReceipterAppraise",
        "freight/getSenderAppraise <- freight/addSenderAppraise",
        "getDriverAppraise <- adddriverAppraise",
        "getSystemComplaint <- addSystemComplaint +complaintId, complaintFeedback =complaintId",
        "pay/payment/invoice/selectUserInvoiceHisMsg, pay/payment/invoice/selectLastInvoiceMsg <- pay/payment/invoice/applyInvoice",
        "getChatMsgList, searchChatMsgList <- clientSendMsg +serialNumber",
        "getChatContactList <- addBlacklist, delBlacklist -otherUserId",
        "freight/offlineMessage/offlineMessageList <- freight/offlineMessage/createOfflineMessage +id, freight/offlineMessage/updateOfflineMessage =id:orderId",
        "freight/getOrderComplaintClient <- insertOrderComplaintClient +complaintId, freight/insertOrderComplaintClientApply +complaintId",
        "getCostType <- #costTypes",
        "getPlatformServerPhone <- #servicePhones",
        "freight/fastAuthentication/getQRCodeAndTel <- #fastAuthentication",
        "freight/getBrowseRecordsList <- freight/addBrowseRecords",
    };

    private static final Map<String, String> collectionOf = new HashMap<>();
    private static final Map<String, String> changeOf = new HashMap<>();
    private static final Map<String, List<JsonObject>> rows = new HashMap<>();
    private static JsonObject directory;
    private static int serial;

    static {
        for (String row : FEEDS) {
            String[] sides = row.split("<-");
            String collection = sides[1].trim();
            for (String read : sides[0].split(",")) {
                collectionOf.put(read.trim(), collection);
            }
            for (String write : collection.split(",")) {
                String[] words = write.trim().split(" ");
                collectionOf.put(words[0], collection);
                changeOf.put(words[0], words.length > 1 ? words[1] : "+");
            }
        }
    }

    static void reset() {
        rows.clear();
        serial = 0;
    }

    /**
     * Every user's rows of the collection that path reads or writes (kept in place: a handler may
     * change them).
     */
    static List<JsonObject> all(String path) {
        return rows.computeIfAbsent(collectionOf.getOrDefault(path, path), k -> new ArrayList<>());
    }

    /**
     * The user's rows of the collection that path reads or writes, newest first.
     */
    static List<JsonObject> mine(String path, Accounts.Account me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : all(path)) {
            if (JsonApi.str(row, "keptFor").equals(me == null ? "" : me.userId)) {
                list.add(0, row);
            }
        }
        return list;
    }

    /**
     * Keeps a new row of the user in the collection that path writes: what in sends, with an id
     * and createTime when it sent none.
     */
    static JsonObject add(String path, Accounts.Account me, JsonObject in) {
        JsonObject row = in.deepCopy();
        String id = changeOf.getOrDefault(path, "+").substring(1);
        row.addProperty("keptFor", me == null ? "" : me.userId);
        if (JsonApi.str(row, id.isEmpty() ? "id" : id).isEmpty()) {
            row.addProperty(id.isEmpty() ? "id" : id, String.valueOf(++serial));
        }
        if (JsonApi.str(row, "createTime").isEmpty()) {
            row.addProperty("createTime", Accounts.now());
        }
        all(path).add(row);
        return row;
    }

    /**
     * The list of the directory (directory.json) of that name.
     */
    static JsonArray directory(String name) {
        if (directory == null) {
            try {
                directory = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/directory.json")),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return directory.has(name) ? directory.getAsJsonArray(name).deepCopy() : new JsonArray();
    }

    static ApiServer.Reply answer(ApiServer.Request request, String path, JsonObject in, Accounts.Account me) {
        Class<?> shape = shape(request.method, path);
        String collection = collectionOf.get(path);
        String change = changeOf.get(path);
        if (change == null && collection == null) {
            boolean query = path.substring(path.lastIndexOf('/') + 1)
                    .matches("(?i)(get|fetch|query|search|select|check|list|is|find).*");
            change = query || in.size() == 0 ? null : "+";
        }
        if (change != null) {
            JsonObject row = write(path, change, me, in);
            return JsonApi.ok(shape == null || Collection.class.isAssignableFrom(shape) ? new JsonArray()
                    : shape == String.class ? new JsonPrimitive("成功") : row);
        }
        List<JsonObject> source = new ArrayList<>();
        if (collection != null && collection.startsWith("#")) {
            directory(collection.substring(1)).forEach(e -> source.add(e.getAsJsonObject()));
        } else {
            source.addAll(mine(path, me));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : source) {
            if (matches(row, in)) {
                found.add(row);
            }
        }
        return JsonApi.ok(shaped(shape, found, in));
    }

    /**
     * Applies a write marked change (+, =, -, *) with what in sends to the user's rows of the
     * collection that path writes or reads; answers the row added or the last one changed.
     */
    static JsonObject write(String path, String change, Accounts.Account me, JsonObject in) {
        if (change.startsWith("+")) {
            return add(path, me, in);
        }
        String[] key = change.substring(1).split(":");
        String sent = JsonApi.str(in, key[key.length - 1]);
        JsonObject changed = null;
        for (JsonObject row : mine(path, me)) {
            if (JsonApi.str(row, key[0]).equals(sent)) {
                if (change.startsWith("-")) {
                    all(path).remove(row);
                } else {
                    in.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                }
                changed = row;
            }
        }
        return changed == null && change.startsWith("*") ? add(path, me, in) : changed;
    }

    /**
     * True when the row holds each parameter the request sends (names contain it), and its
     * createTime is within startTime and endTime (a day or a month; an open bound is empty).
     */
    static boolean matches(JsonObject row, JsonObject in) {
        for (Map.Entry<String, JsonElement> param : in.entrySet()) {
            String name = param.getKey();
            String sent = JsonApi.str(in, name);
            String held = JsonApi.str(row, name);
            if (sent.isEmpty() || held.isEmpty() || PAGING.contains(name) || !param.getValue().isJsonPrimitive()) {
                continue;
            }
            if (name.toLowerCase().contains("name") ? !held.contains(sent) : !held.equals(sent)) {
                return false;
            }
        }
        String time = JsonApi.str(row, "createTime");
        String start = JsonApi.str(in, "startTime");
        String end = JsonApi.str(in, "endTime");
        return (start.isEmpty() || time.compareTo(start) >= 0)
                && (end.isEmpty() || time.substring(0, Math.min(end.length(), time.length())).compareTo(end) <= 0);
    }

    private static final List<String> PAGE_NUMBER = Arrays.asList("page", "pageNum", "pageNo", "pageNumber",
            "pageCurrent", "pageIndex", "current", "currentPage", "curPage");
    private static final List<String> PAGE_SIZE = Arrays.asList("pageSize", "num", "rows", "limit", "size");
    private static final List<String> PAGING = new ArrayList<>();

    static {
        PAGING.addAll(PAGE_NUMBER);
        PAGING.addAll(PAGE_SIZE);
        PAGING.addAll(Arrays.asList("startTime", "endTime", "rtk", "uid", "un", "token"));
    }

    /**
     * The page the request asks for (its page number from 1 and size; all when it asks none).
     */
    static JsonArray page(List<JsonObject> list, JsonObject in) {
        int number = 1;
        int size = 0;
        for (String name : PAGE_NUMBER) {
            number = in.has(name) ? JsonApi.num(in, name) : number;
        }
        for (String name : PAGE_SIZE) {
            size = in.has(name) ? JsonApi.num(in, name) : size;
        }
        return JsonApi.page(list, number, size);
    }

    /**
     * The rows found, in the shape T reads: the page of them for a list, a bean holding that page
     * (with their number in its total/count fields), else the newest row (null when none).
     */
    static JsonElement shaped(Class<?> shape, List<JsonObject> found, JsonObject in) {
        if (shape == null || Collection.class.isAssignableFrom(shape)) {
            return page(found, in);
        }
        if (shape.getName().startsWith("java.")) {
            return null;
        }
        JsonObject bean = new JsonObject();
        for (Field field : shape.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            SerializedName serialized = field.getAnnotation(SerializedName.class);
            String name = serialized != null ? serialized.value() : field.getName();
            if (List.class.isAssignableFrom(field.getType())) {
                bean.add(name, page(found, in));
            } else if (name.matches("(?i)total\\w*|\\w*count")) {
                bean.addProperty(name, found.size());
            }
        }
        return bean.size() > 0 ? bean : found.isEmpty() ? null : found.get(0);
    }

    /**
     * The class of T in the Observable&lt;BaseResponse&lt;T&gt;&gt; (or Observable&lt;T&gt;) that the ApiService
     * method with this HTTP method and path (@GET/@POST, relative to the base URL or absolute,
     * read as the request's path is) returns; null when no method has them.
     */
    static Class<?> shape(String method, String path) {
        for (Method api : ApiService.class.getMethods()) {
            GET get = api.getAnnotation(GET.class);
            POST post = api.getAnnotation(POST.class);
            String value = "GET".equals(method) && get != null ? get.value()
                    : "POST".equals(method) && post != null ? post.value() : null;
            if (value != null && path.equals(URI.create(value).getPath().replaceFirst("^/", "").replaceFirst("^api/", ""))) {
                Type type = ((ParameterizedType) api.getGenericReturnType()).getActualTypeArguments()[0];
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseResponse.class) {
                    type = ((ParameterizedType) type).getActualTypeArguments()[0];
                }
                return TypeToken.get(type).getRawType();
            }
        }
        return null;
    }
}
