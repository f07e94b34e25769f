/*
 * Stores user choices in shared preferences through SharedPrefsHelper, as single values, JSON
 * objects and JSON lists. Each add method reads its list, edits it and writes the whole list back.
 * The location histories move the chosen entry to the front and cap their length, the tag, car
 * length and remark lists append unique strings, and route reminders are matched by tag. Every
 * list getter returns null before the first write, so each writer starts from a new list in that
 * case. Custom tags are stored per account, because LoginModel.getUids() is appended to their key.
 */
package com.cyderia.data.pay;

import com.cyderia.data.module.AuthenticationInfo;
import com.cyderia.data.module.LocationItem;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.RouteCondition;
import com.cyderia.mpc.LocationMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppSettings {

    // 设置最后登录的服务器
    public static void setLastServer(String server) {
        SharedPrefsHelper.putValue("com.cyderia.ydt.last_server", server);
    }

    public static String getLastServer() {
        // Returns "" when no server has been saved.
        return SharedPrefsHelper.getValue("com.cyderia.ydt.last_server", "", String.class);
    }

    // 设置最后一次的位置信息
    public static void setLastLocation(LocationMessage message) {
        SharedPrefsHelper.putObject("com.cyderia.ydt.last_location", message);
    }

    public static LocationMessage getLastLocation() {
        return SharedPrefsHelper.getObject("com.cyderia.ydt.last_location", LocationMessage.class);
    }

    // 记录选择的发出地
    public static void addSelectFrom(LocationItem item) {
        List<LocationItem> locationList = getSelectFrom();
        if (locationList == null) {
            locationList = new ArrayList<>();
        }
        // Removes any entry with the same id first, so a repeated choice moves to the front
        // instead of appearing twice.
        Iterator<LocationItem> iterator = locationList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id == item.id) {
                iterator.remove();
                break;
            }
        }
        // Caps the history at four. Adding E to [A,B,C,D] drops D and gives [E,A,B,C]. Re-adding B
        // gives [B,A,C,D], because the removal above already shrank the list.
        if (locationList.size() >= 4) {
            locationList.remove(locationList.size() - 1);
        }
        locationList.add(0, item);

        SharedPrefsHelper.putList("com.cyderia.ydt.select.from", locationList);
    }

    public static List<LocationItem> getSelectFrom() {
        return SharedPrefsHelper.getList("com.cyderia.ydt.select.from", LocationItem.class);
    }

    // 记录选择的到达地
    public static void addSelectTo(LocationItem item) {
        // Same move-to-front history as addSelectFrom, kept under its own key with the same cap of
        // four.
        List<LocationItem> locationList = getSelectTo();
        if (locationList == null) {
            locationList = new ArrayList<>();
        }
        Iterator<LocationItem> iterator = locationList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id == item.id) {
                iterator.remove();
                break;
            }
        }
        if (locationList.size() >= 4) {
            locationList.remove(locationList.size() - 1);
        }
        locationList.add(0, item);

        SharedPrefsHelper.putList("com.cyderia.ydt.select.to", locationList);
    }

    public static List<LocationItem> getSelectTo() {
        return SharedPrefsHelper.getList("com.cyderia.ydt.select.to", LocationItem.class);
    }

    // 自定义标签
    public static void addDefineKey(String key) {
        List<String> keys = getDefineKeys();
        if (keys == null) {
            keys = new ArrayList<>();
        }
        // Exact string duplicates are ignored. New tags go to the end, and the list has no size
        // limit.
        for (String s: keys) {
            if (s.equals(key)) {
                return;
            }
        }
        keys.add(key);
        // The key suffix ties the list to the account that getUids returns at call time, so a
        // different login sees a different list.
        SharedPrefsHelper.putList("com.cyderia.ydt.define.key" + LoginModel.getUids(), keys);
    }

    public static void removeDefineKey(String key) {
        List<String> keys = getDefineKeys();
        if (keys == null) {
            keys = new ArrayList<>();
        }
        // Only the first equal entry is removed, and the list is written back even when nothing
        // matched.
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(key)) {
                iterator.remove();
                break;
            }
        }
        SharedPrefsHelper.putList("com.cyderia.ydt.define.key" + LoginModel.getUids(), keys);
    }

    public static List<String> getDefineKeys() {
        return SharedPrefsHelper.getList("com.cyderia.ydt.define.key" + LoginModel.getUids(), String.class);
    }

    // 添加车长新数据
    public static void addCarLen(String len) {
        List<String> lens = getCarLens();
        if (lens == null) {
            lens = new ArrayList<>();
        }
        // Unique values are appended with no cap, as with tags, but under one key shared by all
        // accounts.
        for (String s: lens) {
            if (s.equals(len)) {
                return;
            }
        }
        lens.add(len);
        SharedPrefsHelper.putList("com.cyderia.ydt.add.car.len", lens);
    }

    public static List<String> getCarLens() {
        return SharedPrefsHelper.getList("com.cyderia.ydt.add.car.len", String.class);
    }

    // 设置路线提醒
    public static void addRouteCondition(RouteCondition condition) {
        List<RouteCondition> routeConditions = getRouteConditions();
        if (routeConditions == null) {
            routeConditions = new ArrayList<>();
        }
        // There is no duplicate check, so adding the same condition twice stores two entries with
        // the same tag.
        routeConditions.add(condition);

        SharedPrefsHelper.putList("com.cyderia.ydt.route.condition", routeConditions);
    }

    public static void removeRouteCondition(RouteCondition condition) {
        List<RouteCondition> routeConditions = getRouteConditions();
        if (routeConditions == null) {
            return;
        }
        Iterator<RouteCondition> iterator = routeConditions.iterator();
        while (iterator.hasNext()) {
            // Entries are matched by tag, not by identity, because the stored copies are new
            // objects parsed from JSON.
            if (iterator.next().getTag().equals(condition.getTag())) {
                iterator.remove();
                break;
            }
        }
        SharedPrefsHelper.putList("com.cyderia.ydt.route.condition", routeConditions);
    }

    public static void updateRouteCondition(RouteCondition condition) {
        List<RouteCondition> routeConditions = getRouteConditions();
        if (routeConditions == null) {
            return;
        }
        // Only the listener flag is copied from the argument; the stored entry's other fields stay
        // as they were.
        for (RouteCondition con: routeConditions) {
            if (con.getTag().equals(condition.getTag())) {
                con.setListener(condition.isListener());
                break;
            }
        }
        SharedPrefsHelper.putList("com.cyderia.ydt.route.condition", routeConditions);
    }

    public static List<RouteCondition> getRouteConditions() {
        return SharedPrefsHelper.getList("com.cyderia.ydt.route.condition", RouteCondition.class);
    }

    // 声音提醒
    public static void setPushSound(boolean enable) {
        SharedPrefsHelper.putValue("com.cyderia.ydt.push.sound", enable);
    }

    public static boolean isPushSound() {
        // Defaults to true when never set.
        return SharedPrefsHelper.getValue("com.cyderia.ydt.push.sound", true, Boolean.class);
    }

    // 常跑地址
    public static void addOftenLocation(LocationItem item) {
        List<LocationItem> locationList = getOftenLocations();
        if (locationList == null) {
            locationList = new ArrayList<>();
        }
        Iterator<LocationItem> iterator = locationList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id == item.id) {
                iterator.remove();
                break;
            }
        }
        // Same move-to-front history as the location choices, but capped at fifteen entries.
        if (locationList.size() >= 15) {
            locationList.remove(locationList.size() - 1);
        }
        locationList.add(0, item);

        SharedPrefsHelper.putList("com.cyderia.ydt.often.location", locationList);
    }

    public static List<LocationItem> getOftenLocations() {
        return SharedPrefsHelper.getList("com.cyderia.ydt.often.location", LocationItem.class);
    }

    // 添加备注
    public static void addRemark(String remark) {
        List<String> remarks = getRemarks();
        if (remarks == null) {
            remarks = new ArrayList<>();
        }
        for (String s: remarks) {
            if (s.equals(remark)) {
                return;
            }
        }
        // Unlike the location histories, the newest remark goes last. The oldest entries are
        // dropped from the front until fewer than ten remain, so the list holds at most ten.
        while(remarks.size()>=10){
            remarks.remove(0);
        }
        remarks.add(remark);
        SharedPrefsHelper.putList("com.cyderia.ydt.add.remark", remarks);
    }

    public static List<String> getRemarks() {
        return SharedPrefsHelper.getList("com.cyderia.ydt.add.remark", String.class);
    }

    // 保存个人认证数据
    public static void setAuthenticationInfo(AuthenticationInfo info) {
        SharedPrefsHelper.putObject("com.cyderia.ydt.authentication.info", info);
    }

    public static AuthenticationInfo getAuthenticationInfo() {
        return SharedPrefsHelper.getObject("com.cyderia.ydt.authentication.info", AuthenticationInfo.class);
    }

    // 设置字体大小
    public static void setFontSize(String fontSize) {
        SharedPrefsHelper.putValue("com.cyderia.ydt.font.size", fontSize);
    }

    public static String getFontSize() {
        // Defaults to "中" when never set.
        return SharedPrefsHelper.getValue("com.cyderia.ydt.font.size", "中", String.class);
    }
}
