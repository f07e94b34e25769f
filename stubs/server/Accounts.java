package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands for the user accounts the app's servers share: the users registered through the API
 * (AppRegister) or the old register page (appreg.asp), their login tokens (the pxToken the app
 * sends back as the "token" header), the SMS codes sent for registering or resetting a password,
 * and each user's money account (balance in cents, signed pay password, bank card, real-name
 * check) on the money API, with the current wallet's pay password. A cancelled account is removed
 * with its tokens. Kept in memory; reset when the stand-ins start.
 */
class Accounts {

    static class Account {
        String userId;
        String userName;
        String password;
        String realName;
        String mobile;
        String siteId;
        /** 司机 or 会员, as the old pages show the account's type */
        String kind;
        String created;
        /** the identity key the money login sent (User.userident) */
        String uniKey = "";
        /** the pay password as the app signs it (SignUtils.sign), null until set */
        String payPwd;
        int balance;
        boolean idChecked;
        /** the current wallet's pay password (setUserPayPassword), null until set */
        String walletPayPwd;
        final List<JsonObject> cards = new ArrayList<>();
    }

    private static final Map<String, Account> byName = new LinkedHashMap<>();
    private static final Map<String, Account> byToken = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static int serial;

    static void reset() {
        serial = 0;
        byName.clear();
        byToken.clear();
        codes.clear();
    }

    static Account find(String userName) {
        return byName.get(userName);
    }

    /**
     * The account whose user name or mobile is tel, or null.
     */
    static Account findByTel(String tel) {
        for (Account account : byName.values()) {
            if (account.userName.equals(tel) || tel.equals(account.mobile)) {
                return account;
            }
        }
        return null;
    }

    /**
     * The account whose user id is userId, or null.
     */
    static Account byId(String userId) {
        for (Account account : byName.values()) {
            if (account.userId.equals(userId)) {
                return account;
            }
        }
        return null;
    }

    static Account register(String userName, String password, String realName, String mobile, String siteId,
                            String kind) {
        Account account = new Account();
        account.userId = String.valueOf(10000 + (++serial));
        account.userName = userName;
        account.password = password;
        account.realName = realName;
        account.mobile = mobile;
        account.siteId = siteId;
        account.kind = kind;
        account.created = now();
        byName.put(userName, account);
        return account;
    }

    /**
     * Logs the account in: a new token that names it from now on.
     */
    static String login(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, account);
        return token;
    }

    static Account byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /**
     * Removes the account and its tokens: it is known no more.
     */
    static void remove(Account account) {
        byName.values().remove(account);
        byToken.values().removeIf(account::equals);
    }

    /**
     * Texts a new 6-digit code to mobile and keeps it for checkCode.
     */
    static void sendCode(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, code);
        ApiServer.sendSms(mobile, "您的验证码是" + code + "，请勿告诉他人。");
    }

    /**
     * True when code is the last one sent to mobile; a code serves once.
     */
    static boolean checkCode(String mobile, String code) {
        boolean ok = code != null && !code.isEmpty() && code.equals(codes.get(mobile));
        if (ok) {
            codes.remove(mobile);
        }
        return ok;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
