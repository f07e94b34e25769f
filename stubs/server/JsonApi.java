package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands for the app's JSON API (ApiService through ApiServiceFactory.create2 and
 * LongTimeoutApiFactory): http://203.0.113.10:1256/api/ and the hosts gateway.example,
 * info-center.example, api.example, push.freight.example, config.freight.example,
 * service.example and msg.example. A path is read without its host and without a leading "api/".
 * <p>
 * Answers are what BaseResponse reads: {"status":200,"msg":"成功","data":...}; a refusal is
 * {"status":400,"msg":reason,"data":null}, and 550 means "not logged in" (the app then logs out).
 * The user is the one whose login token comes in the "token" header.
 * <ul>
 * <li>getAgencyArea: the sites a user registers in, as the app itself names them;</li>
 * <li>sendDuanXin / upSendDuanXin: texts a code to the mobile (to the account's mobile; without a
 * mobile, the wallet's code to the user's: Wallet);</li>
 * <li>AppRegister: needs that code, keeps the account; upAppPassword: needs it, sets a new password;</li>
 * <li>AppLogin: checks the password, answers [{rtk,un,uid,pxToken}] or refuses;</li>
 * <li>getUserInfo / yptUserInfo: the logged-in user as registered (with the balances and ServiceTime
 * Wallet computes, and its certifications), and whether it is a member until then;</li>
 * <li>releaseInformation keeps the user's message (state 0, open; kept as dbName freight, tableName
 * messages); getMyRelease lists the user's
 * messages of a state released within [startTime, endTime]; search/marketMessage/searchMarketMessage
 * (and ...Count) list (count) the open messages of a market type, filtered by pay kind and keywords;
 * freight/getMarketMessageTotal counts all open messages as ...Count does for type 0; a market row's
 * send time, brief send time (HH:mm) and box time are its release time (the publish sends no
 * other);</li>
 * <li>freight/pageDefinition/updatePageDef keeps the user's settings (pageDefPros) of a page
 * (pageDefKey) and answers "保存成功"; getPageDef answers them, the page's settings in the
 * directory (its pageDefKey: the market's tabs) when the user saved none;</li>
 * <li>freight/applyOrderApp makes an order (state 0, applied) for an open message, with what
 * {@link Releases#applied} adds; freight/getMyApply lists the user's orders of a waybill tab; freight/updateMakeSure: the driver
 * confirms the freight (isMakeSure);</li>
 * <li>for the message's publisher: getMyReleaseDetailed (a message of theirs, as getMyRelease lists
 * it), MsgApplyList (the orders applied for it), updateSenderMakeSure / updateMyRelease (sets the
 * freight: senderIsMakeSure), refuseMsgApply / refuseMyRelease (the order is refused, state 3).
 * Once both sides confirmed, the order is dealt (state 1) and its message closes (state 1);</li>
 * <li>freight/getMssageInformation(Record): a kept message's detail and its publisher (their site
 * is the message's bill area);</li>
 * <li>getProvince, bank/api/getRegion: the provinces, cities and counties of locations.txt (the
 * region data the MPC stand-in locates by), ids their area codes; getProvincesCity: a county's
 * names; pay/personalMerchant is kept with the names of its area codes;</li>
 * <li>pay/payment/order/memberFee/createOrder keeps a member fee order, unpaid (state 1: the
 * Alipay and WeChat stand-ins never pay; only a test's Wallet.setMemberFeePaid pays it), with its
 * amount and pay way's name and the pay data of its pay way; loopStatus answers its state;
 * memberFee/listUserPaymentRecord pages the user's paid orders (state 2).</li>
 * <li>the wallet's paths (personalWalletInfo, bank cards, withdrawals, the pay password,
 * pay/personalRegisterInfo): {@link Wallet};</li>
 * <li>the platform evaluations, the appraisals given and received, the feedback tickets, invoices,
 * chat and its contacts, and a dealt plate's driver: {@link Exchanges}; a dealt message's
 * appraiseStatus is 1 once its publisher kept an appraisal for it.</li>
 * </ul>
 * The rules on releases and their waybills once taken (edits, chargebacks, details, steps, freight
 * changes, withdrawals, costs, complaints, contracts) are {@link Releases}'. The fuel (oil) paths go to
 * {@link Oil}; the certificates, vehicles and uploaded photos to {@link Certificates};
 * accountCancellation, freight/getConfigValueByKey, freight/checkMessage, freight/getPhone and
 * freight/addBrowseRecords to {@link Platform}. Every other path goes to {@link Kept}: the table
 * of the reads and the writes that feed them.
 */
class JsonApi {

    private static final List<String> HOSTS = Arrays.asList("203.0.113.10", "gateway.example",
            "info-center.example", "api.example", "push.freight.example", "config.freight.example",
            "service.example", "msg.example");

    /** The agency areas (sites) a user registers in: the ones the app itself names (CargoMeFragment). */
    private static final String[][] SITES = {{"2", "上海"}, {"3", "安庆"}, {"6", "湖南"}, {"7", "连云港"},
            {"8", "宁波"}, {"9", "青岛"}};

    static final List<JsonObject> messages = new ArrayList<>();
    static final List<JsonObject> orders = new ArrayList<>();
    static final List<JsonObject> memberFees = new ArrayList<>();
    private static final Map<String, JsonElement> pageDefs = new HashMap<>();
    private static int serial;

    static void reset() {
        messages.clear();
        orders.clear();
        memberFees.clear();
        Kept.reset();
        pageDefs.clear();
        serial = 0;
    }

    static boolean serves(ApiServer.Request request) {
        return HOSTS.contains(request.host);
    }

    static ApiServer.Reply answer(ApiServer.Request request) {
        String path = request.path.replaceFirst("^/", "").replaceFirst("^api/", "");
        JsonObject in = request.json();
        Accounts.Account me = Accounts.byToken(request.token());
        switch (path) {
            case "sendDuanXin":
                return str(in, "mobile").isEmpty() && me != null ? Wallet.answer(path, in, me)
                        : sendCode(str(in, "mobile"));
            case "upSendDuanXin": {
                Accounts.Account account = Accounts.find(str(in, "account"));
                return account == null ? fail("账号不存在") : sendCode(account.mobile);
            }
            case "getAgencyArea": {
                JsonArray sites = new JsonArray();
                for (String[] site : SITES) {
                    JsonObject item = new JsonObject();
                    item.addProperty("siteId", site[0]);
                    item.addProperty("siteName", site[1]);
                    sites.add(item);
                }
                return ok(sites);
            }
            case "AppRegister":
                return register(in);
            case "upAppPassword":
                return changePassword(in);
            case "AppLogin":
                return login(in);
            case "getUserInfo":
                return me == null ? loggedOut() : ok(list(userInfo(me)));
            case "yptUserInfo":
                return me == null ? loggedOut() : ok(list(member(me)));
            case "releaseInformation":
                return me == null ? loggedOut() : release(me, in);
            case "getMyRelease":
                return me == null ? loggedOut() : myReleases(me, request);
            case "search/marketMessage/searchMarketMessage": {
                JsonObject data = new JsonObject();
                data.add("list", page(market(in, false), num(in, "pageNumber"), num(in, "pageSize")));
                return ok(data);
            }
            case "search/marketMessage/searchMarketMessageCount":
            case "freight/getMarketMessageTotal": {
                JsonObject data = new JsonObject();
                data.addProperty("allMessageCount", market(in, false).size());
                data.addProperty("onlineMessageCount", market(in, true).size());
                data.addProperty("count", String.valueOf(market(in, false).size()));
                return ok(data);
            }
            case "freight/pageDefinition/updatePageDef":
                if (me == null) {
                    return loggedOut();
                }
                pageDefs.put(me.userId + " " + str(in, "pageDefKey"), in.get("pageDefPros"));
                return ok(new JsonPrimitive("保存成功"));
            case "freight/pageDefinition/getPageDef": {
                JsonElement defs = me == null ? null : pageDefs.get(me.userId + " " + str(in, "pageDefKey"));
                return ok(defs == null ? Kept.directory(str(in, "pageDefKey")) : defs);
            }
            case "freight/applyOrderApp":
                return me == null ? loggedOut() : apply(me, in);
            case "freight/getMyApply":
                return me == null ? loggedOut() : myOrders(me, request);
            case "freight/updateMakeSure":
                return me == null ? loggedOut() : makeSure(in);
            case "getMyReleaseDetailed": {
                if (me == null) {
                    return loggedOut();
                }
                JsonObject message = message(request.param("msgId"));
                return message == null || !str(message, "sendsomeoneId").equals(me.userId)
                        ? fail("信息不存在") : ok(list(releaseOf(message)));
            }
            case "MsgApplyList":
                return me == null ? loggedOut() : applicants(me, request.param("sequenceNo"));
            case "updateSenderMakeSure":
                return me == null ? loggedOut() : senderMakeSure(me, str(in, "applyId"), str(in, "yunfei"));
            case "updateMyRelease":
                return me == null ? loggedOut() : senderMakeSure(me, request.param("applyId"), request.param("money"));
            case "refuseMsgApply":
            case "refuseMyRelease": {
                if (me == null) {
                    return loggedOut();
                }
                JsonObject order = order(request.param("applyId"));
                if (order == null || !str(order, "senderId").equals(me.userId)) {
                    return fail("托单不存在");
                }
                order.addProperty("status", "3");
                order.addProperty("memo", request.param("memo"));
                return ok(new JsonArray());
            }
            case "freight/getMssageInformation":
            case "freight/getMssageInformationRecord":
                return messageInformation(str(in, "sequenceNo"));
            case "getProvince":
            case "bank/api/getRegion":
                return ok(areas());
            case "getProvincesCity":
                return provincesCity(num(in, "CountyId"));
            case "pay/personalMerchant": {
                Map<Integer, String> names = regions();
                in.addProperty("provinceName", names.get(num(in, "province")));
                in.addProperty("cityName", names.get(num(in, "city")));
                in.addProperty("countyName", names.get(num(in, "district")));
                return Kept.answer(request, path, in, me);
            }
            case "pay/payment/order/memberFee/createOrder":
                return me == null ? loggedOut() : memberFee(me, in);
            case "pay/payment/order/loopStatus":
                for (JsonObject fee : memberFees) {
                    if (str(fee, "id").equals(str(in, "id"))) {
                        return ok(fee);
                    }
                }
                return fail("订单不存在");
            case "pay/payment/order/memberFee/listUserPaymentRecord": {
                if (me == null) {
                    return loggedOut();
                }
                List<JsonObject> paid = new ArrayList<>();
                for (int i = memberFees.size() - 1; i >= 0; i--) {
                    JsonObject fee = memberFees.get(i);
                    if (str(fee, "buyerId").equals(me.userId) && num(fee, "orderStatus") == 2) {
                        paid.add(fee);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("records", page(paid, num(in, "pageCurrent"), num(in, "pageSize")));
                return ok(data);
            }
            case "driveroilStationId":
                return me == null ? loggedOut() : Oil.boundStations(me);
            case "driverOilInfo":
                return me == null ? loggedOut() : Oil.driverOilInfo(me);
            case "addOilInfo":
                return me == null ? loggedOut() : Oil.addOilInfo(me, in);
            case "driverRefuel":
                return me == null ? loggedOut() : Oil.refuel(me, in);
            case "driverOrder":
                return me == null ? loggedOut() : Oil.driverOrders(me, in);
            case "refuel/oilDriverAccount/getOilDriverAccountOfDriver":
                return me == null ? loggedOut() : Oil.account(me);
            case "refuel/oilOrderRecord/queryDriverOilNumber":
                return me == null ? loggedOut() : Oil.stationInfo(me, in);
            case "refuel/oilOrderRecord/createOrder":
                return me == null ? loggedOut() : Oil.createOrder(me, in);
            case "refuel/oilDriverAccountFlow/queryOilDriverAccountFlowOfDriverWithPage":
                return me == null ? loggedOut() : Oil.flows(me, in);
            case "refuel/oilRedPackage/claimRedPackage":
                return me == null ? loggedOut() : Oil.claim(me, in);
            case "personalWalletInfo":
            case "getUserCard":
            case "getPayUserCard":
            case "setDefaultAccount":
            case "pay/personalRegisterInfo":
            case "getBankInfo":
            case "getMobilePhone":
            case "setUserPayPassword":
            case "pay/withdrawApply":
            case "pay/withdrawApplyconfirm":
            case "withdrawal":
            case "freight/balanceChangeRecord/queryWithdrawalRecord":
                return me == null ? loggedOut() : Wallet.answer(path, in, me);
            case "diverUpload":
            case "carUpload":
            case "identityCardFront":
            case "identityCardBack":
            case "drivingLicenceFB":
            case "qualificationLicenseFB":
            case "vehicleLicenseFB":
            case "roadTransportLicenseFB":
            case "drivingLicenceF":
            case "drivingLicenceB":
            case "qualificationLicenseF":
            case "qualificationLicenseB":
            case "qualificationLicenseN":
            case "vehicleLicenseN":
            case "roadTransportLicenseN":
            case "pay/appIdentityCardFront":
            case "pay/appIdentityCardBack":
                return me == null ? loggedOut() : Certificates.upload(request, path, in, me);
            case "diverUploadImage":
            case "carUploadImage":
            case "upCDDiverCertifications":
                return me == null ? loggedOut() : Certificates.save(request, path, in, me);
            case "getIDCardInfo":
            case "getUserDrivingLlicense":
            case "getUserQualificationLicense":
            case "getUserVehicleLlicense":
            case "getRoadTransportLicense":
                return Certificates.document(request, path, in, me);
            case "driverCer":
            case "verifyDriverCard":
            case "carCertification":
                return me == null ? loggedOut() : Certificates.certify(path, me);
            case "driverCerImgList":
            case "carCerImgList":
                return me == null ? loggedOut() : Certificates.images(path, in, me);
            case "certificatesRemind":
                return ok(Certificates.reminder(me));
            case "upUserVehicle":
            case "bindingUserVehicle":
                return me == null ? loggedOut() : Certificates.bind(path, in, me);
            case "getUserVehicle":
            case "vehicleListApp":
                return Certificates.vehicles(in, me);
            case "pay/getUserCert2":
                return ok(Certificates.userCert(me));
            case "pay/personalRegister":
            case "pay/personalMerchantUpdate":
                return me == null ? loggedOut() : Certificates.register(me);
            case "platformEvaluationList":
                return me == null ? loggedOut() : Exchanges.platformEvaluations(in, me);
            case "freight/getMyAppraise":
            case "freight/getReceiveAppraise":
                return me == null ? loggedOut() : Exchanges.appraisals(in, me, path.endsWith("getMyAppraise"));
            case "getSystemComplaint":
                return me == null ? loggedOut() : Exchanges.complaints(in, me);
            case "pay/payment/invoice/applyInvoice":
                return me == null ? loggedOut() : Exchanges.applyInvoice(path, in, me);
            case "clientSendMsg":
                return me == null ? loggedOut() : Exchanges.send(in, me);
            case "clientSendMsgType":
                return me == null ? loggedOut() : Exchanges.offer(in, me);
            case "getChatMsgList":
            case "searchChatMsgList":
                return me == null ? loggedOut() : Exchanges.messages(request, me, path.startsWith("get"));
            case "getChatContactList":
                return me == null ? loggedOut() : Exchanges.contacts(in, me);
            case "delContact":
                return me == null ? loggedOut() : Exchanges.delContact(in, me);
            case "getVehiclInformation":
                return Exchanges.vehicle(request.param("platerNumber"));
            case "getReleaseRecord":
                return me == null ? loggedOut() : Releases.history(me);
            case "updateMsg":
            case "msgDel":
                return me == null ? loggedOut() : Releases.edit(me, path, in);
            case "senderApplyBack":
            case "isSureApplyBackSender":
            case "freight/receiptApplyBack":
            case "freight/isSureBackReceipt":
            case "freight/checkApplyRefundOrder":
                return me == null ? loggedOut() : Releases.chargeBack(me, path, in);
            case "freight/getUserInformationForApp":
                return me == null ? loggedOut() : Releases.userInformation(str(in, "userId"));
            case "freight/getOrderComplaintClient":
                return me == null ? loggedOut() : Releases.complaints(me, in);
            case "getMssageMyApplyDetailed":
            case "getBoxIdWaybill":
            case "freight/getBoxIdInformationMsg":
                return me == null ? loggedOut() : Releases.detail(me, path, in);
            case "freight/getUpCartonDetails":
            case "freight/getCarton":
                return me == null ? loggedOut() : Releases.carton(me, path, in);
            case "freight/assignOrderToDriver":
                return me == null ? loggedOut() : Releases.assign(me, in);
            case "freight/checkVehicleInfoCertification":
                return Certificates.vehicleCheck(in);
            case "freight/getloading":
            case "freight/getReceiptConfirmation":
                return me == null ? loggedOut() : Releases.moveOn(me, path, in);
            case "freight/addDriverApplyWithdraw":
            case "freight/addConsumeFundWithdrawal":
                return me == null ? loggedOut() : Releases.withdraw(me, path, in);
            case "freight/applyFee":
            case "freight/isMakeSure":
                return me == null ? loggedOut() : Releases.fee(me, path, in);
            case "freight/getApplyFeeList":
                return me == null ? loggedOut() : Releases.fees(str(in, "msgId"));
            case "driverCostList":
                return me == null ? loggedOut() : Releases.costs(in);
            case "freight/offlineMessage/createOfflineMessage":
            case "freight/offlineMessage/offlineMessageList":
                return me == null ? loggedOut() : Releases.offline(request, path, in, me);
            case "getAreaAgreement":
            case "getDriverAgreement":
            case "getSignature":
            case "freight/checkApplyOrderApp":
                return me == null ? loggedOut() : Releases.contracts(me, path, in);
            case "signUpload":
            case "uploadReceipt":
            case "uploadWacomImg":
            case "deleteVoucher":
                return me == null ? loggedOut() : Releases.upload(me, path, in);
            case "accountCancellation":
                return me == null ? loggedOut() : Platform.cancelAccount(me);
            case "freight/getConfigValueByKey":
                return Platform.configValue(in);
            case "freight/checkMessage":
                return Platform.checkMessage(in);
            case "freight/getPhone":
                return Platform.phone(in);
            case "freight/addBrowseRecords":
                return me == null ? loggedOut() : Platform.addBrowseRecord(path, me, in);
            default:
                return Kept.answer(request, path, in, me);
        }
    }

    private static ApiServer.Reply sendCode(String mobile) {
        if (mobile.isEmpty()) {
            return fail("请输入手机号");
        }
        Accounts.sendCode(mobile);
        return ok(new JsonArray());
    }

    private static ApiServer.Reply register(JsonObject in) {
        String userName = str(in, "userName");
        String password = str(in, "password");
        if (userName.isEmpty() || password.isEmpty()) {
            return fail("请输入手机号和密码");
        }
        if (!password.equals(str(in, "confirmPassword"))) {
            return fail("两次密码输入不一致");
        }
        if (!Accounts.checkCode(str(in, "driverMobile"), str(in, "code"))) {
            return fail("手机验证码错误");
        }
        if (Accounts.find(userName) != null) {
            return fail("该账号已注册");
        }
        Accounts.register(userName, password, str(in, "driverName"), str(in, "driverMobile"),
                str(in, "siteId"), "司机");
        return ok(new JsonArray());
    }

    private static ApiServer.Reply changePassword(JsonObject in) {
        Accounts.Account account = Accounts.find(str(in, "account"));
        if (account == null) {
            return fail("账号不存在");
        }
        if (str(in, "password").isEmpty() || !str(in, "password").equals(str(in, "confirmPassword"))) {
            return fail("两次密码输入不一致");
        }
        if (!Accounts.checkCode(account.mobile, str(in, "code"))) {
            return fail("手机验证码错误");
        }
        account.password = str(in, "password");
        return ok(new JsonArray());
    }

    private static ApiServer.Reply login(JsonObject in) {
        Accounts.Account account = Accounts.find(str(in, "userName"));
        if (account == null || !account.password.equals(str(in, "password"))) {
            return fail("用户名或密码错误");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("rtk", Accounts.login(account));
        bean.addProperty("un", account.userName);
        bean.addProperty("uid", account.userId);
        bean.addProperty("pxToken", Accounts.login(account));
        return ok(list(bean));
    }

    private static JsonObject userInfo(Accounts.Account me) {
        JsonObject info = new JsonObject();
        info.addProperty("UserId", me.userId);
        info.addProperty("UserName", me.userName);
        info.addProperty("FullName", me.realName);
        info.addProperty("Mobile1", me.mobile);
        info.addProperty("PhoneNumber", me.mobile);
        info.addProperty("SiteId", me.siteId);
        info.addProperty("DateCreated", me.created);
        Wallet.balances(me, info);
        info.addProperty("driverCertification", Certificates.driverCertification(me));
        info.addProperty("carCertification", Certificates.carCertification(me));
        return info;
    }

    /**
     * MemberInfo: a member (1) until the ServiceTime that the user's paid member fees bought, else
     * an ordinary one (0).
     */
    private static JsonObject member(Accounts.Account me) {
        String until = Wallet.serviceTime(me);
        boolean member = until.compareTo(Accounts.now()) > 0;
        JsonObject info = new JsonObject();
        info.addProperty("memberType", member ? 1 : 0);
        info.addProperty("memberTip", member ? "会员到期时间：" + until.substring(0, 10) : "普通会员");
        return info;
    }

    private static ApiServer.Reply release(Accounts.Account me, JsonObject in) {
        if (str(in, "content").isEmpty()) {
            return fail("发布内容不能为空");
        }
        JsonObject message = in.deepCopy();
        String no = str(in, "sequenceNo").isEmpty() ? "M" + (++serial) : str(in, "sequenceNo");
        message.addProperty("sequenceNo", no);
        message.addProperty("msgId", no);
        message.addProperty("messageId", no);
        message.addProperty("releaseTime", Accounts.now());
        message.addProperty("status", "0");
        message.addProperty("sendsomeoneId", me.userId);
        message.addProperty("chatName", me.userName);
        message.addProperty("dbName", "freight");
        message.addProperty("tableName", "messages");
        messages.add(message);
        return ok(new JsonArray());
    }

    private static ApiServer.Reply myReleases(Accounts.Account me, ApiServer.Request request) {
        JsonArray list = new JsonArray();
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject message = messages.get(i);
            if (message.get("sendsomeoneId").getAsString().equals(me.userId)
                    && (request.param("status").isEmpty() || str(message, "status").equals(request.param("status")))
                    && within(str(message, "releaseTime"), request)) {
                list.add(releaseOf(message));
            }
        }
        return ok(list);
    }

    /**
     * The open messages of the request's market type (online ones only when online is true), as
     * MessageBoxInfo reads them, newest first. Market types as the message box shows them: 0 all,
     * 1 paid online, 2/3/4/9 message types 3/6/7/9, 8 paid offline; pay kind = isSettleCarriage.
     */
    private static List<JsonObject> market(JsonObject in, boolean online) {
        List<JsonObject> list = new ArrayList<>();
        int type = num(in, "type");
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject message = messages.get(i);
            int messageType = num(message, "cat");
            int storageType = num(message, "isSettleCarriage");
            boolean ofType = type == 0 || type == 1 && storageType == 1 || type == 2 && messageType == 3
                    || type == 3 && messageType == 6 || type == 4 && messageType == 7
                    || type == 8 && storageType == 0 && messageType != 9 || type == 9 && messageType == 9;
            if (!str(message, "status").equals("0") || !ofType || online && storageType != 1
                    || !str(in, "storageType").isEmpty() && num(in, "storageType") != storageType
                    || !matches(str(message, "content"), in)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("sequenceNo", str(message, "sequenceNo"));
            item.addProperty("messageType", messageType);
            item.addProperty("messageContent", str(message, "content"));
            item.addProperty("freightCost", str(message, "yunfei"));
            item.addProperty("chatName", str(message, "chatName"));
            item.addProperty("userId", str(message, "sendsomeoneId"));
            item.addProperty("sendTime", str(message, "releaseTime"));
            item.addProperty("briefSendTime", str(message, "releaseTime").substring(11, 16));
            item.addProperty("startTime", str(message, "releaseTime"));
            item.addProperty("createTime", str(message, "releaseTime"));
            item.addProperty("storageType", storageType);
            item.addProperty("orderStatus", 0);
            list.add(item);
        }
        return list;
    }

    /**
     * keywordList joined by keywordMatchLink (OR: any, AND: all); a keyword matches when one of
     * its space-separated parts is in the content. No keywords match everything.
     */
    private static boolean matches(String content, JsonObject in) {
        if (!in.has("keywordList") || !in.get("keywordList").isJsonArray()
                || in.getAsJsonArray("keywordList").size() == 0) {
            return true;
        }
        boolean all = "AND".equalsIgnoreCase(str(in, "keywordMatchLink"));
        for (JsonElement keyword : in.getAsJsonArray("keywordList")) {
            boolean hit = false;
            for (String part : keyword.getAsString().split(" ")) {
                hit |= !part.isEmpty() && content.contains(part);
            }
            if (hit != all) {
                return hit;
            }
        }
        return all;
    }

    private static ApiServer.Reply apply(Accounts.Account me, JsonObject in) {
        JsonObject message = message(str(in, "sequenceNo"));
        if (message == null) {
            return fail("信息不存在");
        }
        if (!str(message, "status").equals("0")) {
            return fail("该信息已成交");
        }
        for (JsonObject order : orders) {
            if (str(order, "sequenceNo").equals(str(message, "sequenceNo")) && str(order, "driverid").equals(me.userId)) {
                return fail("您已申请过该信息");
            }
        }
        JsonObject order = in.deepCopy();
        order.addProperty("applyId", String.valueOf(++serial));
        for (String key : new String[]{"msgId", "messageId", "content", "cat", "yunfei", "releaseTime", "isSettleCarriage", "chatName"}) {
            order.addProperty(key, str(message, key));
        }
        order.addProperty("startTime", Accounts.now());
        order.addProperty("status", "0");
        order.addProperty("isMakeSure", "0");
        order.addProperty("senderIsMakeSure", "0");
        order.addProperty("paymentStatus", "0");
        order.addProperty("senderId", str(message, "sendsomeoneId"));
        order.addProperty("senderPhone", str(message, "telMsg"));
        order.addProperty("driverid", me.userId);
        order.addProperty("driverName", me.realName);
        order.addProperty("driverUserName", me.userName);
        Releases.applied(order, message);
        orders.add(order);
        return ok(new JsonArray());
    }

    /**
     * The user's orders (as applicant) of a waybill tab: 14 running (applied, dealt), 20 unpaid
     * (done), 25 paid, 35 cancelled (refused, charged back); started within [startTime, endTime].
     */
    private static ApiServer.Reply myOrders(Accounts.Account me, ApiServer.Request request) {
        Map<String, List<String>> tabs = new HashMap<>();
        tabs.put("14", Arrays.asList("0", "1"));
        tabs.put("20", Arrays.asList("5"));
        tabs.put("25", Arrays.asList("2"));
        tabs.put("35", Arrays.asList("3", "4"));
        List<String> states = tabs.get(request.param("status"));
        List<JsonObject> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (str(order, "driverid").equals(me.userId) && (states == null || states.contains(str(order, "status")))
                    && within(str(order, "startTime"), request)) {
                list.add(Releases.orderOf(order, me));
            }
        }
        return ok(page(list, parse(request.param("page")), parse(request.param("num"))));
    }

    private static ApiServer.Reply makeSure(JsonObject in) {
        for (JsonObject order : orders) {
            if (str(order, "applyId").equals(str(in, "applyId"))) {
                if (str(in, "yunfei").isEmpty()) {
                    return fail("运费不能为空");
                }
                order.addProperty("isMakeSure", "1");
                order.addProperty("makeSureYunFei", str(in, "yunfei"));
                if (str(order, "senderIsMakeSure").equals("1")) {
                    deal(order, str(in, "yunfei"));
                }
                return ok(new JsonArray());
            }
        }
        return fail("托单不存在");
    }

    /**
     * The publisher sets the freight of an order applied for their message; the order is dealt
     * when its driver confirmed the freight too.
     */
    private static ApiServer.Reply senderMakeSure(Accounts.Account me, String applyId, String yunfei) {
        JsonObject order = order(applyId);
        if (order == null || !str(order, "senderId").equals(me.userId)) {
            return fail("托单不存在");
        }
        if (yunfei.isEmpty()) {
            return fail("运费不能为空");
        }
        order.addProperty("senderIsMakeSure", "1");
        order.addProperty("sendApplyYunFei", yunfei);
        if (str(order, "isMakeSure").equals("1")) {
            deal(order, yunfei);
        }
        return ok(new JsonArray());
    }

    /**
     * The order is dealt (state 1) at this freight, and its message closes (state 1).
     */
    private static void deal(JsonObject order, String yunfei) {
        order.addProperty("yunfei", yunfei);
        order.addProperty("status", "1");
        order.addProperty("dealTime", Accounts.now());
        JsonObject message = message(str(order, "sequenceNo"));
        message.addProperty("status", "1");
        message.addProperty("plateNumber", str(order, "plateNumber"));
    }

    /**
     * A message as ReleaseInfoModel reads it: paymentStatus is its state (0 open, 1 dealt, 3 charged
     * back, 100 withdrawn), with its count of applicants and, once taken, the taken order's driver
     * and freight and what {@link Releases#carry} adds.
     */
    private static JsonObject releaseOf(JsonObject message) {
        JsonObject item = message.deepCopy();
        item.addProperty("applyCount", String.valueOf(ordersOf(str(message, "sequenceNo"))));
        item.addProperty("paymentStatus", str(message, "status"));
        JsonObject dealt = dealtOrder(str(message, "sequenceNo"));
        if (dealt != null) {
            item.addProperty("receiver", str(dealt, "driverName"));
            item.addProperty("receiverId", str(dealt, "driverid"));
            item.addProperty("yunfei", str(dealt, "yunfei"));
            item.addProperty("dealTime", str(dealt, "dealTime"));
            item.addProperty("appraiseStatus", Exchanges.appraised(str(message, "msgId"), str(message, "sendsomeoneId")) ? "1" : "0");
            Releases.carry(item, dealt);
        }
        return item;
    }

    /**
     * The orders applied for the user's message, as ReceiveUserInfoModel reads them: {ds:[...]}.
     */
    private static ApiServer.Reply applicants(Accounts.Account me, String sequenceNo) {
        JsonArray ds = new JsonArray();
        for (JsonObject order : orders) {
            if (str(order, "sequenceNo").equals(sequenceNo) && str(order, "senderId").equals(me.userId)) {
                JsonObject item = new JsonObject();
                item.add("applyId", order.get("applyId"));
                item.add("userId", order.get("driverid"));
                item.add("fullName", order.get("driverName"));
                item.add("chatName", order.get("driverUserName"));
                item.add("plateNumber", order.get("plateNumber"));
                item.add("createTime", order.get("startTime"));
                for (String key : new String[]{"status", "isMakeSure", "senderIsMakeSure", "sendApplyYunFei", "makeSureYunFei"}) {
                    item.add(key, order.get(key));
                }
                ds.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("ds", ds);
        return ok(data);
    }

    /**
     * A kept message's detail as PXUserInfo reads it (MessageActivity): the message, one order of
     * it (its pay kind), the dealt order's driver, and the publisher's name, mobile and real-name
     * check.
     */
    private static ApiServer.Reply messageInformation(String sequenceNo) {
        JsonObject message = message(sequenceNo);
        if (message == null) {
            return fail("信息已失效或已被删除");
        }
        Accounts.Account publisher = Accounts.find(str(message, "chatName"));
        JsonObject info = new JsonObject();
        info.addProperty("msg", str(message, "content"));
        info.addProperty("releaseTime", str(message, "releaseTime"));
        info.addProperty("storageType", num(message, "isSettleCarriage"));
        info.addProperty("freight", str(message, "yunfei"));
        info.addProperty("chatName", str(message, "chatName"));
        info.addProperty("userCode", str(message, "sendsomeoneId"));
        info.addProperty("fullName", publisher.realName);
        info.addProperty("mobile1", publisher.mobile);
        info.addProperty("phone1", str(message, "telMsg"));
        info.addProperty("useState", publisher.idChecked ? "1" : "0");
        info.addProperty("billAreaId", publisher.siteId);
        info.addProperty("dbName", str(message, "dbName"));
        info.addProperty("tableName", str(message, "tableName"));
        JsonObject order = new JsonObject();
        order.addProperty("isSettleCarriage", num(message, "isSettleCarriage"));
        order.addProperty("startTime", str(message, "releaseTime"));
        info.add("orderInfoClass", list(order));
        JsonObject dealt = dealtOrder(sequenceNo);
        if (dealt != null) {
            info.addProperty("receiveName", str(dealt, "driverName"));
        }
        return ok(info);
    }

    /**
     * The region data of locations.txt: each code (province PP0000, city PPCC00, county PPCCDD)
     * with its name, in the file's order.
     */
    static Map<Integer, String> regions() {
        Map<Integer, String> names = new LinkedHashMap<>();
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/server/locations.txt"), StandardCharsets.UTF_8)) {
                if (!line.startsWith("#") && !line.trim().isEmpty()) {
                    String[] field = line.trim().split("\\s+");
                    names.put(Integer.parseInt(field[0]), field[1]);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return names;
    }

    /**
     * The provinces of the region data with their cities and the cities' counties, as AreaInfo
     * reads them.
     */
    private static JsonObject areas() {
        JsonArray provinces = new JsonArray();
        Map<Integer, JsonArray> within = new HashMap<>();
        for (Map.Entry<Integer, String> region : regions().entrySet()) {
            int code = region.getKey();
            JsonObject area = new JsonObject();
            area.addProperty("id", code);
            area.addProperty("name", region.getValue());
            if (code % 100 == 0) {
                within.put(code, new JsonArray());
                area.add(code % 10000 == 0 ? "city" : "county", within.get(code));
            }
            (code % 10000 == 0 ? provinces : within.get(code % 100 == 0 ? code / 10000 * 10000 : code / 100 * 100)).add(area);
        }
        JsonObject data = new JsonObject();
        data.add("province", provinces);
        return data;
    }

    /**
     * A county of the region data as CarAreaInfoBean reads it: the county, its city and its
     * province, each with its code and name.
     */
    private static ApiServer.Reply provincesCity(int county) {
        Map<Integer, String> names = regions();
        if (!names.containsKey(county)) {
            return fail("地区不存在");
        }
        String[][] parts = {{"provinces", "Province"}, {"cities", "City"}, {"counties", "County"}};
        int[] codes = {county / 10000 * 10000, county / 100 * 100, county};
        JsonObject data = new JsonObject();
        for (int i = 0; i < parts.length; i++) {
            JsonObject part = new JsonObject();
            part.addProperty(parts[i][1] + "Id", codes[i]);
            part.addProperty(parts[i][1] + "Name", names.get(codes[i]));
            if (i > 0) {
                part.addProperty(parts[i - 1][1] + "Id", codes[i - 1]);
            }
            data.add(parts[i][0], part);
        }
        return ok(data);
    }

    /**
     * Keeps a member fee order of the user, unpaid (state 1), and answers its id with the pay data
     * of its pay way: WeChat's prepay request, or Alipay's order string.
     */
    private static ApiServer.Reply memberFee(Accounts.Account me, JsonObject in) {
        JsonObject fee = in.deepCopy();
        String id = String.valueOf(++serial);
        fee.addProperty("id", id);
        fee.addProperty("merchantOrderNo", id);
        fee.addProperty("buyerId", me.userId);
        fee.addProperty("orderStatus", 1);
        fee.addProperty("orderAmount", Wallet.memberFeeAmount(in));
        fee.add("payWayName", Wallet.find("payWays", "payWayCode", str(in, "payWayCode")).get("payWayName"));
        memberFees.add(fee);
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", id);
        answer.addProperty("payData", "WX_APP".equals(str(in, "payWayCode")) ? MoneyServer.prepay(id)
                : "out_trade_no=" + id + "&subject=" + str(in, "goodsName"));
        answer.addProperty("aliPaySandbox", "0");
        return ok(answer);
    }

    private static int ordersOf(String sequenceNo) {
        int count = 0;
        for (JsonObject order : orders) {
            count += str(order, "sequenceNo").equals(sequenceNo) ? 1 : 0;
        }
        return count;
    }

    static JsonObject message(String sequenceNo) {
        for (JsonObject message : messages) {
            if (str(message, "sequenceNo").equals(sequenceNo)) {
                return message;
            }
        }
        return null;
    }

    private static JsonObject order(String applyId) {
        for (JsonObject order : orders) {
            if (str(order, "applyId").equals(applyId)) {
                return order;
            }
        }
        return null;
    }

    static JsonObject dealtOrder(String sequenceNo) {
        for (JsonObject order : orders) {
            if (str(order, "sequenceNo").equals(sequenceNo) && Releases.TAKEN.contains(str(order, "status"))) {
                return order;
            }
        }
        return null;
    }

    /**
     * True when the date of time is within the request's startTime and endTime (yyyy-MM-dd;
     * an empty bound is open).
     */
    static boolean within(String time, ApiServer.Request request) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        String start = request.param("startTime");
        String end = request.param("endTime");
        return (start.isEmpty() || day.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    /**
     * Page number (from 1) of the given size; all when size is not positive.
     */
    static JsonArray page(List<JsonObject> list, int number, int size) {
        JsonArray page = new JsonArray();
        int from = size > 0 ? Math.max(number - 1, 0) * size : 0;
        int to = size > 0 ? Math.min(from + size, list.size()) : list.size();
        for (int i = from; i < to; i++) {
            page.add(list.get(i));
        }
        return page;
    }

    static JsonArray list(JsonObject item) {
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    static String str(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static int num(JsonObject json, String key) {
        return parse(str(json, key));
    }

    static int parse(String text) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static ApiServer.Reply ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("msg", "成功");
        body.add("data", data);
        return ApiServer.Reply.json(body, StandardCharsets.UTF_8);
    }

    static ApiServer.Reply fail(String msg) {
        return refuse(400, msg);
    }

    static ApiServer.Reply loggedOut() {
        return refuse(550, "登录已失效，请重新登录");
    }

    private static ApiServer.Reply refuse(int status, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("msg", msg);
        body.add("data", null);
        return ApiServer.Reply.json(body, StandardCharsets.UTF_8);
    }
}
