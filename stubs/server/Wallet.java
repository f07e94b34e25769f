package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Stands for the wallet part of the JSON API (JsonApi dispatches these paths here): the current
 * wallet on api.example:9188, the API's bank cards and the member fees' payment. Amounts are kept
 * in cents on the user's money account (Accounts: the money API's balance, paid in and out there)
 * and answered in yuan.
 * <ul>
 * <li>personalWalletInfo: cashBalance (the balance), balance (the fuel money, Oil.balance), freezeBalance (paid to
 * the user and still in transport on the money API);</li>
 * <li>getUserCard / getPayUserCard: the user's cards (Kept: insertBankCard, updUserCard,
 * delBankCard) with certNo, userBankCard_Id, the bank's name (directory banks) and
 * defaultAccount; setDefaultAccount makes the card sent the only default one;</li>
 * <li>pay/personalRegisterInfo: the merchant as registered (Certificates) and as pay/personalMerchant
 * (its area codes as the names JsonApi kept with them)
 * and pay/personalBankCard last saved it (the branch and bank from payBankBranches and banks), []
 * when nothing was saved; getBankInfo: the card pay/personalBankCard last saved, with its bank and
 * branch;</li>
 * <li>getMobilePhone: the user's mobile; sendDuanXin without a mobile texts a code to it and
 * answers its outTradeNo; setUserPayPassword needs both, sets the wallet's pay password;</li>
 * <li>pay/withdrawApply keeps an order of totalAmount (at most the balance); pay/withdrawApplyconfirm
 * needs the pay password and the balance, takes the amount off and keeps the withdrawal, which
 * freight/balanceChangeRecord/queryWithdrawalRecord lists for the month of time; withdrawal (TxActivity)
 * takes money (at most the balance) off at once, keeps the withdrawal and answers it;</li>
 * <li>a member fee order's amount is the unit price (memberFeeUnitPrice) of its goodsUnit times
 * goodsNumber; {@link #setMemberFeePaid} (a test's call only) pays it; user info's ServiceTime is
 * the end of the membership those paid orders bought, empty without one.</li>
 * </ul>
 */
public class Wallet {

    private static final String CARDS = "getUserCard";
    private static final String WITHDRAWALS = "freight/balanceChangeRecord/queryWithdrawalRecord";
    /** where Certificates keeps the merchant's registration (pay/personalRegister) */
    private static final String REGISTERED = "pay/personalRegisterInfo";

    static ApiServer.Reply answer(String path, JsonObject in, Accounts.Account me) {
        switch (path) {
            case "personalWalletInfo": {
                JsonObject wallet = new JsonObject();
                wallet.addProperty("cashBalance", yuan(me.balance));
                wallet.addProperty("balance", new BigDecimal(Oil.balance(me)));
                wallet.addProperty("freezeBalance", yuan(MoneyServer.frozen(me)));
                return JsonApi.ok(wallet);
            }
            case "getUserCard":
            case "getPayUserCard": {
                JsonArray cards = new JsonArray();
                for (JsonObject row : Kept.mine(CARDS, me)) {
                    JsonObject card = row.deepCopy();
                    card.add("certNo", row.get("bankCardNumber"));
                    card.add("userBankCard_Id", row.get("userBankCardId"));
                    card.addProperty("bankName", bankName(row));
                    card.addProperty("defaultAccount", JsonApi.num(row, "defaultAccount"));
                    cards.add(card);
                }
                return JsonApi.ok(cards);
            }
            case "setDefaultAccount":
                for (JsonObject card : Kept.mine(CARDS, me)) {
                    boolean chosen = JsonApi.str(card, "userBankCardId").equals(JsonApi.str(in, "userBankCardId"));
                    card.addProperty("defaultAccount", chosen ? 1 : 0);
                }
                return JsonApi.ok(new JsonArray());
            case "pay/personalRegisterInfo":
                return JsonApi.ok(merchant(me));
            case "getBankInfo": {
                JsonArray cards = new JsonArray();
                List<JsonObject> saved = Kept.mine("pay/personalBankCard", me);
                if (!saved.isEmpty()) {
                    JsonObject card = saved.get(0).deepCopy();
                    JsonObject branch = find("payBankBranches", "bankBranchId", JsonApi.str(card, "bankBranchId"));
                    card.addProperty("bankName", bankName(card));
                    for (String key : new String[]{"bankFullName", "provinceName", "cityName", "cityId"}) {
                        card.add(key, branch.get(key));
                    }
                    cards.add(card);
                }
                return JsonApi.ok(cards);
            }
            case "getMobilePhone": {
                JsonArray mobiles = new JsonArray();
                mobiles.add(me.mobile);
                return JsonApi.ok(mobiles);
            }
            case "sendDuanXin": {
                Accounts.sendCode(me.mobile);
                JsonObject sent = new JsonObject();
                sent.addProperty("outTradeNo", JsonApi.str(Kept.add(path, me, new JsonObject()), "id"));
                return JsonApi.ok(sent);
            }
            case "setUserPayPassword": {
                List<JsonObject> sent = Kept.mine("sendDuanXin", me);
                if (sent.isEmpty() || !JsonApi.str(sent.get(0), "id").equals(JsonApi.str(in, "outTradeNo"))
                        || !Accounts.checkCode(me.mobile, JsonApi.str(in, "code"))) {
                    return JsonApi.fail("验证码错误");
                }
                if (JsonApi.str(in, "pwd").isEmpty() || !JsonApi.str(in, "pwd").equals(JsonApi.str(in, "pwd2"))) {
                    return JsonApi.fail("两次输入密码不一致");
                }
                me.walletPayPwd = JsonApi.str(in, "pwd");
                return JsonApi.ok(new JsonArray());
            }
            case "pay/withdrawApply": {
                int cents = cents(JsonApi.str(in, "totalAmount"));
                if (cents <= 0 || cents > me.balance) {
                    return JsonApi.fail("可提现余额不足");
                }
                JsonObject order = Kept.add(path, me, in);
                order.addProperty("orderNo", "W" + JsonApi.str(order, "id"));
                JsonArray orders = new JsonArray();
                orders.add(order);
                return JsonApi.ok(orders);
            }
            case "pay/withdrawApplyconfirm":
                return withdraw(me, in);
            case "withdrawal": {
                int cents = cents(JsonApi.str(in, "money"));
                if (cents <= 0 || cents > me.balance) {
                    return JsonApi.fail("可提现余额不足");
                }
                JsonArray withdrawals = new JsonArray();
                withdrawals.add(takeOff(me, cents, in));
                return JsonApi.ok(withdrawals);
            }
            case WITHDRAWALS: {
                List<JsonObject> found = new ArrayList<>();
                String month = JsonApi.str(in, "time").substring(0, Math.min(7, JsonApi.str(in, "time").length()));
                for (JsonObject row : Kept.mine(path, me)) {
                    if (JsonApi.str(row, "createTime").startsWith(month)) {
                        found.add(row);
                    }
                }
                return JsonApi.ok(Kept.page(found, in));
            }
            default:
                return JsonApi.fail("不支持的操作：" + path);
        }
    }

    /**
     * Confirms the user's withdrawal order with the pay password: the amount is taken off the
     * balance and the withdrawal kept (submitted, status 0).
     */
    private static ApiServer.Reply withdraw(Accounts.Account me, JsonObject in) {
        JsonObject order = null;
        for (JsonObject row : Kept.mine("pay/withdrawApply", me)) {
            order = JsonApi.str(row, "orderNo").equals(JsonApi.str(in, "orderNo")) ? row : order;
        }
        if (order == null) {
            return JsonApi.fail("提现订单不存在");
        }
        if (me.walletPayPwd == null || !me.walletPayPwd.equals(JsonApi.str(in, "pwd"))) {
            return JsonApi.fail("支付密码错误");
        }
        int cents = cents(JsonApi.str(order, "totalAmount"));
        if (cents > me.balance) {
            return JsonApi.fail("可提现余额不足");
        }
        Kept.all("pay/withdrawApply").remove(order);
        return JsonApi.ok(takeOff(me, cents, order));
    }

    /**
     * Takes cents off the balance and keeps the withdrawal of the order (submitted, status 0).
     */
    private static JsonObject takeOff(Accounts.Account me, int cents, JsonObject order) {
        me.balance -= cents;
        JsonObject withdrawal = new JsonObject();
        withdrawal.add("orderNo", order.get("orderNo"));
        withdrawal.add("memo", order.get("memo"));
        withdrawal.addProperty("amount", yuan(cents));
        withdrawal.addProperty("withdrawApplayDate", Accounts.now());
        withdrawal.addProperty("status", 0);
        withdrawal.addProperty("statusToChar", "处理中");
        return Kept.add(WITHDRAWALS, me, withdrawal);
    }

    /**
     * The merchant as the user last saved it, as MerChantInfo reads it ([] when nothing was saved).
     */
    private static JsonArray merchant(Accounts.Account me) {
        List<JsonObject> person = Kept.mine("pay/personalMerchant", me);
        List<JsonObject> card = Kept.mine("pay/personalBankCard", me);
        List<JsonObject> registered = Kept.mine(REGISTERED, me);
        JsonArray list = new JsonArray();
        if (person.isEmpty() && card.isEmpty() && registered.isEmpty()) {
            return list;
        }
        JsonObject info = registered.isEmpty() ? new JsonObject() : registered.get(0).deepCopy();
        if (!person.isEmpty()) {
            JsonObject personal = person.get(0).deepCopy();
            for (String[] area : new String[][]{{"province", "provinceName"}, {"city", "cityName"}, {"district", "countyName"}}) {
                personal.add(area[0], personal.get(area[1]));
            }
            info.add("merchantPersonalInfo", personal);
        }
        if (!card.isEmpty()) {
            JsonObject saved = card.get(0);
            JsonObject branch = find("payBankBranches", "bankBranchId", JsonApi.str(saved, "bankBranchId"));
            JsonObject bank = new JsonObject();
            bank.add("bankCertName", saved.get("bankCertName"));
            bank.add("bankCardNo", saved.get("certNo"));
            bank.addProperty("bankName", bankName(saved));
            bank.add("branchName", branch.get("bankFullName"));
            bank.add("branchProvince", branch.get("provinceName"));
            bank.add("branchCity", branch.get("cityName"));
            info.add("userBankCard", bank);
        }
        list.add(info);
        return list;
    }

    /**
     * Adds the user's balances to user info, in yuan: cashBalance (the balance), unexpiredCashBalance
     * (paid to the user, still in transport), allcashBalance (both), balance (the fuel money), and
     * ServiceTime.
     */
    static void balances(Accounts.Account me, JsonObject info) {
        int frozen = MoneyServer.frozen(me);
        info.addProperty("cashBalance", yuan(me.balance).toString());
        info.addProperty("unexpiredCashBalance", yuan(frozen).toString());
        info.addProperty("allcashBalance", yuan(me.balance + frozen).toString());
        info.addProperty("balance", Oil.balance(me));
        info.addProperty("ServiceTime", serviceTime(me));
    }

    /**
     * Stands for the payment platform's notice that the member fee order id was paid (only a test
     * may call it): the order becomes paid (state 2) now.
     */
    public static void setMemberFeePaid(String id) {
        synchronized (ApiServer.class) {
            for (JsonObject fee : JsonApi.memberFees) {
                if (JsonApi.str(fee, "id").equals(id) && JsonApi.num(fee, "orderStatus") == 1) {
                    fee.addProperty("orderStatus", 2);
                    fee.addProperty("paymentTime", Accounts.now());
                }
            }
        }
    }

    /**
     * The amount of a member fee order: the unit price of its goodsUnit (YEAR, MONTH or DAY) times
     * goodsNumber.
     */
    static BigDecimal memberFeeAmount(JsonObject order) {
        String unit = JsonApi.str(order, "goodsUnit");
        JsonObject prices = Kept.directory("memberFeeUnitPrice").get(0).getAsJsonObject();
        String price = JsonApi.str(prices, "goodsUnitPrice" + unit.charAt(0) + unit.substring(1).toLowerCase());
        return new BigDecimal(price).multiply(BigDecimal.valueOf(JsonApi.num(order, "goodsNumber")));
    }

    /**
     * The end of the user's membership: each paid member fee order, in the order paid, adds its
     * goodsNumber of goodsUnit from its payment or the end before it, whichever is later; "" when
     * none is paid.
     */
    static String serviceTime(Accounts.Account me) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar until = null;
        List<JsonObject> fees = new ArrayList<>(JsonApi.memberFees);
        fees.sort(Comparator.comparing(fee -> JsonApi.str(fee, "paymentTime")));
        try {
            for (JsonObject fee : fees) {
                if (JsonApi.str(fee, "buyerId").equals(me.userId) && JsonApi.num(fee, "orderStatus") == 2) {
                    Calendar paid = Calendar.getInstance();
                    paid.setTime(format.parse(JsonApi.str(fee, "paymentTime")));
                    until = until == null || until.before(paid) ? paid : until;
                    String unit = JsonApi.str(fee, "goodsUnit");
                    int field = unit.equals("DAY") ? Calendar.DATE
                            : unit.equals("MONTH") ? Calendar.MONTH : Calendar.YEAR;
                    until.add(field, JsonApi.num(fee, "goodsNumber"));
                }
            }
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        return until == null ? "" : format.format(until.getTime());
    }

    /**
     * The first row of the directory list whose key is value (an empty row when none is).
     */
    static JsonObject find(String directory, String key, String value) {
        for (JsonElement row : Kept.directory(directory)) {
            if (JsonApi.str(row.getAsJsonObject(), key).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /**
     * The name of the bank (banks) of the row's bankTypeId.
     */
    private static String bankName(JsonObject row) {
        return JsonApi.str(find("banks", "bankTypeId", JsonApi.str(row, "bankTypeId")), "bankName");
    }

    private static BigDecimal yuan(int cents) {
        return BigDecimal.valueOf(cents, 2);
    }

    private static int cents(String yuan) {
        try {
            return new BigDecimal(yuan).movePointRight(2).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
