package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the platform's services around the market and the account, dispatched by JsonApi
 * and AspPages:
 * <ul>
 * <li>accountCancellation: the user's account is removed with its tokens (it logs in no more);</li>
 * <li>freight/getConfigValueByKey: the configValue of the configKey asked for (directory
 * configValues), null for a key it doesn't hold;</li>
 * <li>freight/checkMessage: whether a kept message can be opened, {flag, message}: flag true while
 * it is open (state 0), else false with the reason (gone, or dealt);</li>
 * <li>freight/getPhone: the mobile of the kept message's publisher (拨打电话);</li>
 * <li>freight/addBrowseRecords keeps the user's record of a kept message (type 0 browsed, 1
 * called) with its publisher (sendName), release time and the record's createtime;
 * freight/getBrowseRecordsList reads them back through Kept;</li>
 * <li>park.example .../Json/ParkList.aspx: the parks of a city (directory parks, by site id cid,
 * their names containing search), paged by p and num, as [{List:[...]}]; ParkDetails.aspx: the
 * park of that id, as [park] ([] when none); both GBK;</li>
 * <li>the pages the app opens (help.example/cargohelp.aspx, .../file/PTJYGZ20231012.pdf on any
 * host): the file of that name in stubs/server/pages, 404 when there is none; a signed contract's
 * .../file/contract&lt;id&gt;.pdf (its agreementFile): contract.pdf with the contract's number.</li>
 * </ul>
 */
class Platform {

    private static final Charset GBK = Charset.forName("GBK");

    static ApiServer.Reply cancelAccount(Accounts.Account me) {
        Accounts.remove(me);
        return JsonApi.ok(new JsonArray());
    }

    static ApiServer.Reply configValue(JsonObject in) {
        for (JsonElement value : Kept.directory("configValues")) {
            if (JsonApi.str(value.getAsJsonObject(), "configKey").equals(JsonApi.str(in, "configKey"))) {
                return JsonApi.ok(value.getAsJsonObject().get("configValue"));
            }
        }
        return JsonApi.ok(null);
    }

    static ApiServer.Reply checkMessage(JsonObject in) {
        JsonObject message = JsonApi.message(JsonApi.str(in, "sequenceNo"));
        boolean open = message != null && JsonApi.str(message, "status").equals("0");
        JsonObject check = new JsonObject();
        check.addProperty("flag", open);
        if (!open) {
            check.addProperty("message", message == null ? "信息已失效或已被删除" : "该信息已成交");
        }
        return JsonApi.ok(check);
    }

    static ApiServer.Reply phone(JsonObject in) {
        JsonObject message = JsonApi.message(JsonApi.str(in, "sequenceNo"));
        return message == null ? JsonApi.fail("信息已失效或已被删除")
                : JsonApi.ok(new JsonPrimitive(Accounts.find(JsonApi.str(message, "chatName")).mobile));
    }

    static ApiServer.Reply addBrowseRecord(String path, Accounts.Account me, JsonObject in) {
        JsonObject message = JsonApi.message(JsonApi.str(in, "sequenceNo"));
        if (message == null) {
            return JsonApi.fail("信息已失效或已被删除");
        }
        JsonObject record = in.deepCopy();
        record.addProperty("sendName", JsonApi.str(message, "chatName"));
        record.addProperty("releaseTime", JsonApi.str(message, "releaseTime"));
        record.addProperty("createtime", Accounts.now());
        Kept.add(path, me, record);
        return JsonApi.ok(new JsonArray());
    }

    static ApiServer.Reply parks(ApiServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement park : Kept.directory("parks")) {
            JsonObject row = park.getAsJsonObject();
            if (JsonApi.str(row, "cid").equals(request.param("cid"))
                    && JsonApi.str(row, "ParkName").contains(request.param("search"))) {
                found.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("List", JsonApi.page(found, JsonApi.parse(request.param("p")), JsonApi.parse(request.param("num"))));
        JsonArray results = new JsonArray();
        results.add(result);
        return ApiServer.Reply.text(200, results.toString(), GBK);
    }

    static ApiServer.Reply park(ApiServer.Request request) {
        JsonArray found = new JsonArray();
        for (JsonElement park : Kept.directory("parks")) {
            if (JsonApi.str(park.getAsJsonObject(), "ID").equals(request.param("id"))) {
                found.add(park);
            }
        }
        return ApiServer.Reply.text(200, found.toString(), GBK);
    }

    static ApiServer.Reply page(ApiServer.Request request) {
        String name = Paths.get(request.path).getFileName().toString();
        String contract = name.matches("contract\\d+\\.pdf") ? name.replaceAll("\\D", "") : "";
        Path file = Paths.get("stubs/server/pages", contract.isEmpty() ? name : "contract.pdf");
        if (!Files.isRegularFile(file) || !contract.isEmpty()
                && Kept.all("driverSignContract").stream().noneMatch(row -> JsonApi.str(row, "id").equals(contract))) {
            return ApiServer.Reply.text(404, "Not Found", GBK);
        }
        try {
            String page = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1)
                    .replace("##########", String.format("%10s", contract));
            return new ApiServer.Reply(200, file.toString().endsWith(".pdf") ? "application/pdf"
                    : "text/html; charset=UTF-8", page.getBytes(StandardCharsets.ISO_8859_1));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
