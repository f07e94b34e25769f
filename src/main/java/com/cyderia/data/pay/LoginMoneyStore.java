/*
 * Records a payment-side login: its sid, a rate string, whether a pay password is set, and the
 * time it was saved, each under its own preference key. The sid is also kept in a static field so
 * that reads can skip storage. Expiry is judged by calendar day, using the saved time.
 */
package com.cyderia.data.pay;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginMoneyStore {
    private static String moneySid;

    public static void saveLoginMoney(String sid, boolean isPayPassword, String rate) {
        moneySid = sid;
        SharedPrefsHelper.putValue("com.cyderia.cet.data.login_money_time", System.currentTimeMillis());
        SharedPrefsHelper.putValue("com.cyderia.cet.data.login_money_sid", sid);
        SharedPrefsHelper.putValue("com.cyderia.cet.data.money_rate", rate);
        SharedPrefsHelper.putValue("com.cyderia.cet.data.is_pay_password", isPayPassword);
    }

    public static boolean isLoginMoneyExpired() {
        long time = SharedPrefsHelper.getValue("com.cyderia.cet.data.login_money_time", Long.class);
        // 0 is the default when no login was saved, so a missing record counts as expired.
        if (time == 0) {
            return true;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Dates are compared in the device's default time zone. A sid saved at 23:59 is expired at
        // 00:01 the next day, while one saved at 00:01 stays valid until midnight.
        return !simpleDateFormat.format(new Date(System.currentTimeMillis())).equals(simpleDateFormat.format(new Date(time)));
    }

    // 获取登录sid
    public static String getLoginMoneySid() {
        // Falls back to storage when the static field is empty, as it is after a restart. Returns
        // "" when no sid was ever saved.
        if (moneySid == null || moneySid.length() == 0) {
            moneySid = SharedPrefsHelper.getValue("com.cyderia.cet.data.login_money_sid", "", String.class);
        }
        return moneySid;
    }

    public static void setPayPasswordSet(boolean isPayPassword) {
        SharedPrefsHelper.putValue("com.cyderia.cet.data.is_pay_password", isPayPassword);
    }
    public static boolean isPayPasswordSet() {
        return SharedPrefsHelper.getValue("com.cyderia.cet.data.is_pay_password", Boolean.class);
    }

}
