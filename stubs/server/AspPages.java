package server;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands for the old text pages the app reads through PayServiceFactory's JsonConverterFactory
 * (RemoteApi and the absolute .asp/.aspx URLs in ApiService) and every other host the code names
 * that is not the JSON API or the money API. Answers are text in GBK (GB2312 for its characters),
 * SearchTel.asp and lookfor.asp in UTF-8, as the app decodes them:
 * <ul>
 * <li>appreg.asp: registers use_mobile with Use_Password ("ok", or the reason);</li>
 * <li>CET_resetpwd_1.asp: the mobiles bound to Use_UserName as a comma list ("用户名不存在");</li>
 * <li>CET_resetpwd_2.asp: sets Use_Password when Use_Tel is the user's mobile ("OK");</li>
 * <li>SearchTel.asp / lookfor.asp: {"result":1,"name":...,"state":...} for a registered tel,
 * else {"result":0};</li>
 * <li>SendMobileCrc.aspx / SendAppMsg.asp: text the content to the mobile ("ok");</li>
 * <li>Doaddfeedback.asp: keeps the feedback ("...问题我们已收到...");</li>
 * <li>set.php / get.php: the head photo (the JPEG the body sends) kept per fuserid and served back
 * as an image (404 before one is kept);</li>
 * <li>sharecarsearch.asp / FamiliarTruck: a registered driver by mobile, familiar drivers kept
 * (see Exchanges);</li>
 * <li>park.example .../Json/ParkList.aspx and ParkDetails.aspx: the parks of the directory
 * ({@link Platform}); other .../Json/ pages: [];</li>
 * <li>any other page: a POST is kept ("ok"); a GET answers the last text posted to the page, else
 * the page's file in stubs/server/pages ({@link Platform}), 404 when there is none.</li>
 * </ul>
 */
class AspPages {

    private static final Charset GBK = Charset.forName("GBK");
    private static final Map<String, List<String>> kept = new HashMap<>();
    private static final Map<String, byte[]> heads = new HashMap<>();

    static void reset() {
        kept.clear();
        heads.clear();
    }

    static ApiServer.Reply answer(ApiServer.Request request) {
        String page = request.path.substring(request.path.lastIndexOf('/') + 1).toLowerCase();
        switch (page) {
            case "appreg.asp":
                return register(request.param("use_mobile"), request.param("Use_Password"), request.param("Use_CityCode"));
            case "cet_resetpwd_1.asp": {
                Accounts.Account account = Accounts.find(request.param("Use_UserName"));
                return text(account == null ? "用户名不存在" : account.mobile + ",");
            }
            case "cet_resetpwd_2.asp": {
                Accounts.Account account = Accounts.find(request.param("Use_UserName"));
                if (account == null || !request.param("Use_Tel").equals(account.mobile)) {
                    return text("手机号码与用户名不匹配");
                }
                if (request.param("Use_Password").isEmpty()) {
                    return text("请输入新密码");
                }
                account.password = request.param("Use_Password");
                return text("OK");
            }
            case "searchtel.asp":
            case "lookfor.asp": {
                Accounts.Account account = Accounts.findByTel(request.param("tel"));
                String json = account == null ? "{\"result\":0}"
                        : "{\"result\":1,\"name\":\"" + account.userName + "\",\"state\":\"" + account.kind + "\"}";
                return ApiServer.Reply.text(200, json, StandardCharsets.UTF_8);
            }
            case "sendmobilecrc.aspx":
                return sms(request.param("mobileNo"), request.param("content"));
            case "sendappmsg.asp":
                return sms(request.param("mobileno"), request.param("content"));
            case "doaddfeedback.asp":
                keep(request);
                return text("您的问题我们已收到，谢谢您的反馈！");
            case "set.php":
                heads.put(request.param("fuserid"), request.body);
                return text("ok");
            case "get.php":
                return heads.containsKey(request.param("fuserid"))
                        ? new ApiServer.Reply(200, "image/jpeg", heads.get(request.param("fuserid"))) : Platform.page(request);
            case "sharecarsearch.asp":
                return text(Exchanges.driver(request.param("mobileno")));
            case "familiartruck":
                return text(Exchanges.familiarTruck(request.param("Data")));
            case "parklist.aspx":
                return Platform.parks(request);
            case "parkdetails.aspx":
                return Platform.park(request);
            default:
                if (request.path.contains("/Json/")) {
                    return text("[]");
                }
                if ("POST".equals(request.method)) {
                    keep(request);
                    return text("ok");
                }
                List<String> texts = kept.get(request.host + request.path);
                return texts == null ? Platform.page(request) : text(texts.get(texts.size() - 1));
        }
    }

    private static ApiServer.Reply register(String mobile, String password, String cityCode) {
        if (mobile.isEmpty() || password.isEmpty()) {
            return text("请输入手机号和密码");
        }
        if (Accounts.findByTel(mobile) != null) {
            return text("该手机号已注册");
        }
        Accounts.register(mobile, password, "", mobile, cityCode, "会员");
        return text("ok");
    }

    private static ApiServer.Reply sms(String mobile, String content) {
        if (mobile.isEmpty()) {
            return text("手机号为空");
        }
        ApiServer.sendSms(mobile, content);
        return text("ok");
    }

    private static void keep(ApiServer.Request request) {
        kept.computeIfAbsent(request.host + request.path, k -> new ArrayList<>()).add(request.text());
    }

    private static ApiServer.Reply text(String text) {
        return ApiServer.Reply.text(200, text, GBK);
    }
}
