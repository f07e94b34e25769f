/*
 * Keeps the login name and password as plain strings, and the current User as JSON, in shared
 * preferences through SharedPrefsHelper. The getters return null when nothing was saved.
 */
package com.cyderia.data.pay;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.data.module.User;

public class AccountStore {
    public static void saveCredentials(String username, String password) {
        SharedPrefsHelper.putValue("com.cyderia.ydt.username", username);
        SharedPrefsHelper.putValue("com.cyderia.ydt.password", password);
    }

    public static boolean hasSavedCredentials() {
        String username = SharedPrefsHelper.getValue("com.cyderia.ydt.username", String.class);
        String password = SharedPrefsHelper.getValue("com.cyderia.ydt.password", String.class);
        // isSpace treats null, empty and whitespace-only strings as blank, so each value must hold
        // at least one visible character.
        return !StringUtils.isSpace(username) && !StringUtils.isSpace(password);
    }

    public static String getUsername() {
        return SharedPrefsHelper.getValue("com.cyderia.ydt.username", String.class);
    }

    public static String getPassword() {
        return SharedPrefsHelper.getValue("com.cyderia.ydt.password", String.class);
    }


    // 保存用户信息
    public static void saveUser(User user) {
        // formatSelf is applied before the object is serialized, so the stored JSON reflects its
        // result.
        user.formatSelf();
        SharedPrefsHelper.putObject("com.cyderia.ydt.user", user);
    }

    public static User getUser() {
        // Returns null if nothing was stored or if the stored JSON no longer parses as a User.
        return SharedPrefsHelper.getObject("com.cyderia.ydt.user", User.class);
    }
}
