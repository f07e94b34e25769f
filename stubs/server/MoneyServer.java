package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands for the money API (the users' money accounts) the app reaches through PayServiceFactory
 * and ApiService2: http://pay.example/appsvr/ usersvr.aspx, busisvr.aspx, datasvr.aspx and
 * toolsvr.aspx, and http://tools.example/appsvr/toolsvr.aspx. A request is MoneyBody JSON
 * {Act:...,SId:...} in GBK; the answer is GBK JSON as MoneyResult reads it: result (0 ok, else
 * the error with info as the message), info, isPayPwd, rate, count, list, detail, payInterfaceId.
 * Amounts are in cents; pay passwords are compared as the app signs them (SignUtils.sign).
 * <ul>
 * <li>login: UserName and Pwd (md5 hex of the password) of a registered user; info = the session
 * id the other acts send as SId; the UniKey sent is kept as the user's identity key;</li>
 * <li>gUserInfo (a user by name: [{UserName,RealName,UniKeyTo}]), account (info = balance),
 * pPwd (set the pay password; the old one must match once set), gBankInfo/uBankInfo (the bound
 * card), snoCheck (real-name check with the pay password: result 3 for a wrong pay password, 1
 * when RealName is not the account's, or IDCardNo not the ID number the user gave the platform
 * where there is one), payBank (withdraw to the card: result 5 until the real-name check is
 * done);</li>
 * <li>trans: a transaction of Cny to UserNameTo, unpaid; info = its TNumber. pay: PayType 1 pays
 * it from the balance with the pay password (payInterfaceId "0", state 6, in transport);
 * PayType 2 answers the WeChat prepay request (payInterfaceId "13") and leaves it unpaid until
 * {@link #setPaid} (WeChat's notice); recharge: the same for topping up the balance;</li>
 * <li>upTState: sets the state (3 done: the payee is credited; 5 refunded: the payer is; 7
 * cancelled with Refund 1: a paid amount goes back to the payer, from the payee once credited,
 * result 2 when the payee's balance lacks it); an unpaid transaction or a recharge can only be
 * cancelled (7), refunding nothing; transCheck (result 1 once the message's fee is
 * paid); tList (the user's transactions of a state, paged, newest first; TType 1 when the user
 * paid); transDetail; nList (no session: a notice per transaction of the UniKey's user);</li>
 * <li>toolsvr.aspx sBankCode: the bank of the card number and its branches in the city, from
 * directory.json (banks, payBankBranches), {ret:0,message,data:{rows:[...]}};
 * tools.example cNewOrder: {count} of paid transactions to the UniKey not yet counted.</li>
 * </ul>
 */
public class MoneyServer {

    private static final Charset GBK = Charset.forName("GBK");

    private static class Trans {
        String number;
        Accounts.Account payer;
        String payeeName;
        String payeeKey;
        int amount;
        String content;
        String remarks;
        String msgId;
        /** 1 unpaid, 6 in transport (paid), 3 done, 4 refunding, 5 refunded, 7 cancelled */
        int state = 1;
        boolean recharge;
        /** a fee paid (from the balance or by WeChat) and not refunded */
        boolean paid;
        boolean counted;
        String addTime = Accounts.now();
    }

    private static final Map<String, Accounts.Account> sessions = new HashMap<>();
    private static final List<Trans> transactions = new ArrayList<>();

    static void reset() {
        sessions.clear();
        transactions.clear();
    }

    static boolean serves(ApiServer.Request request) {
        return request.host.equals("pay.example") || request.host.equals("tools.example");
    }

    /**
     * Stands for WeChat's notice to the money server that the WeChat payment of tNumber went
     * through (only a test may set paid): a fee becomes paid (state 6), a recharge is credited.
     */
    public static void setPaid(String tNumber) {
        synchronized (ApiServer.class) {
            Trans trans = find(tNumber);
            if (trans != null && trans.state == 1) {
                trans.state = trans.recharge ? 3 : 6;
                trans.paid = !trans.recharge;
                trans.payer.balance += trans.recharge ? trans.amount : 0;
            }
        }
    }

    static ApiServer.Reply answer(ApiServer.Request request) {
        JsonObject in = request.json();
        String act = JsonApi.str(in, "Act");
        if (request.host.equals("tools.example")) {
            return newOrders(JsonApi.str(in, "UniKey"));
        }
        if (request.path.endsWith("toolsvr.aspx")) {
            return bankCode(in);
        }
        switch (act) {
            case "login":
                return login(in);
            case "transCheck":
                for (Trans trans : transactions) {
                    if (!trans.recharge && trans.state != 1 && trans.state != 7
                            && JsonApi.str(in, "MsgId").equals(trans.msgId)) {
                        return result(1, "此信息已成交");
                    }
                }
                return result(0, "");
            case "nList":
                return notices(in);
            default:
                break;
        }
        Accounts.Account me = sessions.get(JsonApi.str(in, "SId"));
        if (me == null) {
            return result(2, "请先登录");
        }
        switch (act) {
            case "gUserInfo":
                return userInfo(JsonApi.str(in, "UserName"));
            case "account": {
                JsonObject out = ok(String.valueOf(me.balance));
                out.addProperty("isPayPwd", me.payPwd != null);
                return reply(out);
            }
            case "pPwd":
                if (me.payPwd != null && !me.payPwd.equals(JsonApi.str(in, "Pwd"))) {
                    return result(1, "原支付密码错误");
                }
                me.payPwd = JsonApi.str(in, "PwdNew");
                return result(0, "支付密码设置成功");
            case "gBankInfo": {
                JsonArray cards = new JsonArray();
                me.cards.forEach(cards::add);
                return result(0, cards.toString());
            }
            case "uBankInfo": {
                JsonObject card = new JsonObject();
                card.addProperty("BankName", JsonApi.str(in, "BankName"));
                card.addProperty("BankNo", JsonApi.str(in, "BankNo"));
                card.addProperty("BankMobile", JsonApi.str(in, "BankMobile"));
                card.addProperty("RealName", JsonApi.str(in, "BUserName"));
                me.cards.clear();
                me.cards.add(card);
                return result(0, "绑定成功");
            }
            case "snoCheck":
                if (!payPassword(me, in)) {
                    return result(3, "支付密码错误");
                }
                String idNo = idNumber(me);
                if (!JsonApi.str(in, "RealName").equals(me.realName)
                        || !idNo.isEmpty() && !idNo.equals(JsonApi.str(in, "IDCardNo"))) {
                    return result(1, "真实姓名和身份号码不一致");
                }
                me.idChecked = true;
                return result(0, "认证成功");
            case "payBank":
                return withdraw(me, in);
            case "trans":
                return trans(me, in);
            case "pay":
                return pay(me, in);
            case "recharge": {
                if (JsonApi.num(in, "Cny") <= 0) {
                    return result(1, "请输入正确的充值金额");
                }
                Trans trans = add(me, JsonApi.num(in, "Cny"));
                trans.recharge = true;
                trans.content = "充值";
                JsonObject out = ok(prepay(trans.number));
                out.addProperty("payInterfaceId", "13");
                return reply(out);
            }
            case "upTState":
                return changeState(me, in);
            case "tList":
                return list(me, in);
            case "transDetail": {
                Trans trans = find(JsonApi.str(in, "TNumber"));
                if (trans == null || !involves(trans, me)) {
                    return result(1, "交易不存在");
                }
                JsonObject out = ok("");
                out.addProperty("detail", order(trans, me).toString());
                return reply(out);
            }
            default:
                return result(1, "不支持的操作：" + act);
        }
    }

    private static ApiServer.Reply login(JsonObject in) {
        Accounts.Account account = Accounts.find(JsonApi.str(in, "UserName"));
        if (account == null || !md5(account.password).equalsIgnoreCase(JsonApi.str(in, "Pwd"))) {
            return result(1, "用户名或密码错误");
        }
        if (!JsonApi.str(in, "UniKey").isEmpty()) {
            account.uniKey = JsonApi.str(in, "UniKey");
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, account);
        JsonObject out = ok(sid);
        out.addProperty("isPayPwd", account.payPwd != null);
        out.addProperty("rate", "0");
        return reply(out);
    }

    private static ApiServer.Reply userInfo(String userName) {
        JsonArray users = new JsonArray();
        Accounts.Account account = Accounts.find(userName);
        if (account != null) {
            JsonObject user = new JsonObject();
            user.addProperty("UserName", account.userName);
            user.addProperty("RealName", account.realName);
            user.addProperty("UniKeyTo", account.uniKey);
            users.add(user);
        }
        return result(0, users.toString());
    }

    private static ApiServer.Reply withdraw(Accounts.Account me, JsonObject in) {
        int cny = JsonApi.num(in, "Cny");
        if (!payPassword(me, in)) {
            return result(1, "支付密码错误");
        }
        if (!me.idChecked) {
            return result(5, "请先完成实名认证");
        }
        if (me.cards.isEmpty()) {
            return result(1, "请先绑定银行卡");
        }
        if (cny <= 0 || cny > me.balance) {
            return result(1, "余额不足");
        }
        me.balance -= cny;
        return result(0, "提现申请已提交");
    }

    private static ApiServer.Reply trans(Accounts.Account me, JsonObject in) {
        if (JsonApi.num(in, "Cny") <= 0) {
            return result(1, "请输入正确的金额");
        }
        Trans trans = add(me, JsonApi.num(in, "Cny"));
        trans.payeeName = JsonApi.str(in, "UserNameTo");
        trans.payeeKey = JsonApi.str(in, "UniKeyTo");
        trans.content = JsonApi.str(in, "MsgContent");
        trans.remarks = JsonApi.str(in, "Remarks");
        trans.msgId = JsonApi.str(in, "MsgId");
        return result(0, trans.number);
    }

    private static ApiServer.Reply pay(Accounts.Account me, JsonObject in) {
        Trans trans = find(JsonApi.str(in, "TNumber"));
        if (trans == null || trans.payer != me || trans.recharge) {
            return result(1, "交易不存在");
        }
        if (trans.state != 1) {
            return result(1, "该交易已支付");
        }
        if (!JsonApi.str(in, "Remarks").isEmpty()) {
            trans.remarks = JsonApi.str(in, "Remarks");
        }
        int payType = JsonApi.num(in, "PayType");
        if (payType == 1) {
            if (!payPassword(me, in)) {
                return result(1, "支付密码错误");
            }
            if (me.balance < trans.amount) {
                return result(1, "余额不足");
            }
            me.balance -= trans.amount;
            trans.state = 6;
            trans.paid = true;
            JsonObject out = ok("支付成功");
            out.addProperty("payInterfaceId", "0");
            return reply(out);
        } else if (payType == 2) {
            JsonObject out = ok(prepay(trans.number));
            out.addProperty("payInterfaceId", JsonApi.str(in, "PaymenttypeId"));
            return reply(out);
        }
        return result(1, "不支持的支付方式");
    }

    private static ApiServer.Reply changeState(Accounts.Account me, JsonObject in) {
        Trans trans = find(JsonApi.str(in, "TNumber"));
        if (trans == null || !involves(trans, me)) {
            return result(1, "交易不存在");
        }
        int state = JsonApi.num(in, "TState");
        if (!trans.paid && state != 7) {
            return result(1, "未支付的交易或充值只能取消");
        }
        if (state == 3 && trans.state == 6) {
            Accounts.Account payee = Accounts.find(trans.payeeName);
            if (payee != null) {
                payee.balance += trans.amount;
            }
        } else if (state == 5 && (trans.state == 4 || trans.state == 6)) {
            trans.payer.balance += trans.amount;
            trans.paid = false;
        } else if (state == 7 && JsonApi.num(in, "Refund") == 1 && trans.paid
                && (trans.state == 3 || trans.state == 4 || trans.state == 6)) {
            Accounts.Account payee = trans.state == 3 ? Accounts.find(trans.payeeName) : null;
            if (payee != null && payee.balance < trans.amount) {
                return result(2, "余额不足，退款失败");
            }
            if (payee != null) {
                payee.balance -= trans.amount;
            }
            trans.payer.balance += trans.amount;
            trans.paid = false;
        }
        trans.state = state;
        if (!JsonApi.str(in, "Remarks").isEmpty()) {
            trans.remarks = JsonApi.str(in, "Remarks");
        }
        return result(0, "");
    }

    private static ApiServer.Reply list(Accounts.Account me, JsonObject in) {
        List<Trans> matching = new ArrayList<>();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            Trans trans = transactions.get(i);
            if (!trans.recharge && involves(trans, me) && trans.state == JsonApi.num(in, "State")) {
                matching.add(trans);
            }
        }
        int size = Math.max(JsonApi.num(in, "PSize"), 1);
        int from = Math.max(JsonApi.num(in, "PNo") - 1, 0) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, matching.size()); i++) {
            page.add(order(matching.get(i), me));
        }
        JsonObject out = ok("");
        out.addProperty("count", matching.size());
        out.addProperty("list", page.toString());
        return reply(out);
    }

    /**
     * The amount paid to the account that is still in transport (state 6), in cents.
     */
    static int frozen(Accounts.Account account) {
        int frozen = 0;
        for (Trans trans : transactions) {
            boolean toAccount = !trans.recharge && account.userName.equals(trans.payeeName);
            frozen += toAccount && trans.state == 6 ? trans.amount : 0;
        }
        return frozen;
    }

    /**
     * A notice (NoticeType 1) per transaction of the user whose identity key is UniKey, newest
     * first, paged by PNo and PSize.
     */
    private static ApiServer.Reply notices(JsonObject in) {
        String uniKey = JsonApi.str(in, "UniKey");
        List<JsonObject> notices = new ArrayList<>();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            Trans trans = transactions.get(i);
            if (!uniKey.isEmpty() && (uniKey.equals(trans.payer.uniKey) || uniKey.equals(trans.payeeKey))) {
                JsonObject notice = new JsonObject();
                notice.addProperty("AddTime", trans.addTime);
                notice.addProperty("NoticeType", "1");
                notice.addProperty("Contents", String.format("%s %.2f元", trans.content, trans.amount / 100.0));
                notice.addProperty("TNumber", trans.number);
                notices.add(notice);
            }
        }
        JsonObject out = ok("");
        out.addProperty("count", notices.size());
        out.addProperty("list", JsonApi.page(notices, JsonApi.num(in, "PNo"), JsonApi.num(in, "PSize")).toString());
        return reply(out);
    }

    /**
     * The branches (directory payBankBranches) in the city CityName of the bank whose bin (banks)
     * begins the card number BankNo, as CardBankResult reads them; none, with the bank's name as
     * the message ("" for no bank), when it has no branch there.
     */
    private static ApiServer.Reply bankCode(JsonObject in) {
        String cardNo = JsonApi.str(in, "BankNo");
        JsonObject bank = new JsonObject();
        for (JsonElement row : Kept.directory("banks")) {
            String bin = JsonApi.str(row.getAsJsonObject(), "bin");
            bank = !bin.isEmpty() && cardNo.startsWith(bin) ? row.getAsJsonObject() : bank;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : Kept.directory("payBankBranches")) {
            JsonObject branch = element.getAsJsonObject();
            if (JsonApi.str(branch, "bankTypeId").equals(JsonApi.str(bank, "bankTypeId"))
                    && JsonApi.str(branch, "cityName").equals(JsonApi.str(in, "CityName"))) {
                JsonObject row = new JsonObject();
                row.add("bank", branch.get("bankFullName"));
                row.add("hbankname", bank.get("bankName"));
                row.add("bankcode", branch.get("jonesLangNumber"));
                row.addProperty("bankaccount", cardNo);
                row.add("bankcardtype", bank.get("bankcardtype"));
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        JsonObject out = new JsonObject();
        out.addProperty("ret", 0);
        out.addProperty("message", rows.size() == 0 ? JsonApi.str(bank, "bankName") : "");
        out.add("data", data);
        return ApiServer.Reply.json(out, GBK);
    }

    private static ApiServer.Reply newOrders(String uniKey) {
        int count = 0;
        for (Trans trans : transactions) {
            if (!trans.recharge && trans.state == 6 && !trans.counted && !uniKey.isEmpty() && uniKey.equals(trans.payeeKey)) {
                trans.counted = true;
                count++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", count);
        return ApiServer.Reply.json(out, GBK);
    }

    /**
     * The transaction as Order reads it, seen by viewer: TType 1 and the payee as the other
     * party when the viewer paid, TType 2 and the payer otherwise.
     */
    private static JsonObject order(Trans trans, Accounts.Account viewer) {
        boolean paid = trans.payer == viewer;
        JsonObject order = new JsonObject();
        order.addProperty("TNumber", trans.number);
        order.addProperty("TAmount", trans.amount);
        order.addProperty("TContent", trans.content);
        order.addProperty("TRemarks", trans.remarks);
        order.addProperty("TState", trans.state);
        order.addProperty("TType", paid ? 1 : 2);
        order.addProperty("TUserNameTo", paid ? trans.payeeName : trans.payer.userName);
        order.addProperty("TUniKeyTo", paid ? trans.payeeKey : trans.payer.uniKey);
        order.addProperty("AddTime", trans.addTime);
        order.addProperty("TGrade", 0);
        order.addProperty("TGradeState", 0);
        return order;
    }

    /**
     * The WeChat prepay request (what WeChatPay.sendPayRequest reads) for the transaction (or
     * JsonApi's member fee order) with this number.
     */
    static String prepay(String number) {
        JsonObject prepay = new JsonObject();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        prepay.addProperty("appid", "YOUR_WECHAT_APP_ID");
        prepay.addProperty("partnerid", "pay.example");
        prepay.addProperty("prepayid", "wx" + number);
        prepay.addProperty("noncestr", nonce);
        prepay.addProperty("timestamp", timestamp);
        prepay.addProperty("package", "Sign=WXPay");
        prepay.addProperty("sign", md5("wx" + number + nonce + timestamp));
        return prepay.toString();
    }

    private static Trans add(Accounts.Account payer, int amount) {
        Trans trans = new Trans();
        trans.number = String.format("T%08d", transactions.size() + 1);
        trans.payer = payer;
        trans.amount = amount;
        transactions.add(trans);
        return trans;
    }

    private static Trans find(String number) {
        for (Trans trans : transactions) {
            if (trans.number.equals(number)) {
                return trans;
            }
        }
        return null;
    }

    /**
     * The ID number the user gave the platform: the identity upload's (AuthCenterStandIn), else
     * the ID card's saved (getIDCardInfo); "" when neither was given.
     */
    private static String idNumber(Accounts.Account me) {
        String uploaded = AuthCenterStandIn.idNumber(me.uniKey);
        List<JsonObject> card = Kept.mine("getIDCardInfo", me);
        return !uploaded.isEmpty() || card.isEmpty() ? uploaded : JsonApi.str(card.get(0), "sfz_IDNumber");
    }

    private static boolean involves(Trans trans, Accounts.Account account) {
        return trans.payer == account || account.userName.equals(trans.payeeName);
    }

    private static boolean payPassword(Accounts.Account me, JsonObject in) {
        return me.payPwd != null && me.payPwd.equals(JsonApi.str(in, "PayPwd"));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject ok(String info) {
        JsonObject out = new JsonObject();
        out.addProperty("result", 0);
        out.addProperty("info", info);
        return out;
    }

    private static ApiServer.Reply result(int code, String info) {
        JsonObject out = ok(info);
        out.addProperty("result", code);
        return reply(out);
    }

    private static ApiServer.Reply reply(JsonObject out) {
        return ApiServer.Reply.json(out, GBK);
    }
}
