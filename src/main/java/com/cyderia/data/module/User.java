/*
 * A mutable record of one user's account, message settings, vehicle and location data, kept in
 * public fields. Its methods derive values from those fields: the user category and whether the
 * user is authenticated, a display label for the level, days spent at the current location,
 * de-duplicated contact and mobile numbers, and labelled agent lines for display. The methods
 * share no state apart from the fields. getAgentTel needs agenttel to be non-null, and calling
 * formatSelf first makes that true for every String field.
 */
package com.cyderia.data.module;

import com.cyderia.util.MoneyFormatter;
import com.cyderia.util.NumberExtractor;
import com.cyderia.data.location.LocationHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 用户信息模型
 */
public class User {
    /**
     * Codes returned by getUserType. They are not the raw kind codes: a kind of 2 maps to
     * USER_TYPE_CET (3), not to USER_TYPE_CAR (2).
     */
    public static final int USER_TYPE_GOODS = 1;
    public static final int USER_TYPE_CAR = 2;
    public static final int USER_TYPE_CET = 3;

    public String username;
    public String password;
    public int userid;
    public String userident;
    public int usersite;
    public int msgsite;
    public int msgloc;
    public String realname;
    public int idchecked;
    public String tel;
    public int days;
    public int kind;
    public String level;
    public int newmsg;
    public int newmsginterval;
    public int upmsginterval;
    public int newmsgfreight;  //新货源
    public int newmsgcomment;  //新评价

    public String mobile;
    /**
     * Starts at -1. Any negative value makes getUserType report USER_TYPE_GOODS unless kind is 2,
     * and makes isAuth treat the car side as authenticated.
     */
    public int carauth = -1;
    public String carno;
    public String carname;
    public float carlen;
    public float carload;
    public String cardir;
    public int agentsite;
    /**
     * getAgentTel keeps only the part before the first "##".
     */
    public String agenttel;  //经纪人电话可能是多个
    public int loc_id;
    public String loc_name;
    public int loc_site;
    /**
     * getStayDay parses this as yyyy-MM-dd. formatSelf turns a null here into "", and getStayDay
     * reads "" as 0 days.
     */
    public String loc_arrive;

    /**
     * 获取用户类型
     */
    public int getUserType() {
        // kind is tested before carauth, so a kind of 2 wins over any carauth value. For example,
        // kind 2 with carauth 3 gives USER_TYPE_CET.
        if (kind == 2) {
            return USER_TYPE_CET;
        } else if (carauth < 0) {
            return USER_TYPE_GOODS;
        } else {
            return USER_TYPE_CAR;
        }
    }

    /**
     * 用户是否已经认证
     */
    public boolean isAuth() {
        int type = getUserType();
        if (type == USER_TYPE_GOODS) {
            return idchecked == 1; //货主身份证是否认证
        } else {
            // Car users and kind-2 users both reach this branch. A carauth of 0 or 1 gives false,
            // while -1, or 2 and above, give true.
            return carauth < 0 || carauth >= 2; //车辆是否已经认证
        }
    }

    public String getUserLevel() {
        try {
            // Only codes 0, 1 and 3 have their own label; any other number, such as 2, gives "不明".
            // Text that does not parse is returned unchanged, so a level that already holds a
            // label passes straight through. A null level also comes back as null, because
            // parseInt throws for it.
            int levelInt = Integer.parseInt(level);
            if (levelInt == 0) {
                return "初级";
            } else if (levelInt == 1) {
                return "中级";
            } else if (levelInt == 3) {
                return "体验";
            }
            return "不明";

        } catch (Exception e) {
            return level;
        }
    }

    public boolean isPrimaryUser() {
        try {
            // Code 0 counts as primary. When level is not a number, any text containing "初级" (the
            // label getUserLevel gives for 0) counts too.
            int levelInt = Integer.parseInt(level);
            if (levelInt == 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return level.contains("初级");
        }
    }

    public boolean isFreeUser() {
        try {
            // Mirrors isPrimaryUser, using code 3 and the label "体验".
            int levelInt = Integer.parseInt(level);
            if (levelInt == 3) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return level.contains("体验");
        }
    }

    public int getStayDay() {
        if (loc_arrive == null || "".equals(loc_arrive)) {
            return 0;
        }
        // convertTimeToLong returns 0 when parsing fails, and that 0 is treated as having no
        // arrival date.
        long arrive = convertTimeToLong(loc_arrive);
        if (arrive == 0) {
            return 0;
        }
        // 当前时间
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();

        // Counts whole days since local midnight of the arrival date, truncated. For example, 30
        // hours gives 1 and 50 hours gives 2. The divisor 86,400,000 fits in an int. An arrival on
        // the same day gives 0, which is reported as 1.
        int d = (int) ((now - arrive) / (24 * 3600 * 1000)); // 天数
        return d == 0 ? 1 : d;
    }

    private long convertTimeToLong(String time) {
        try {
            // Uses the device's default time zone, so the result is local midnight.
            // SimpleDateFormat.parse(String) may stop before the end of the text, so trailing text
            // after yyyy-MM-dd, such as a time, does not cause a failure.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(time);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 收集tel和mobile中长度大于6的号码
     */
    public String[] getContacts() {
        // The HashSet drops a number that appears in both tel and mobile. The returned array does
        // not keep the tel-then-mobile order.
        Set<String> result = new HashSet<String>();

        // 先添加tel
        if (tel != null && !tel.isEmpty()) {
            String[] numbers = NumberExtractor.extractNumbers(tel);
            for (String s : numbers) {
                // Only pieces longer than 6 characters are kept. For example, "123456" is dropped
                // and "1234567" is kept.
                if (s.length() > 6) {
                    result.add(s);
                }
            }
        }

        // 再添加mobile
        if (mobile != null && !mobile.isEmpty()) {
            String[] numbers = NumberExtractor.extractNumbers(mobile);
            for (String s : numbers) {
                if (s.length() > 6) {
                    result.add(s);
                }
            }
        }

        return result.toArray(new String[result.size()]);
    }

    /**
     * 获取mobile数字组
     */
    public List<String> getMobiles() {
        List<String> mobiles = new ArrayList<String>();
        String[] numbers = getContacts();
        for (String s : numbers) {
            // Works on the output of getContacts, so duplicates are already gone and no piece of 6
            // characters or fewer reaches this test.
            if (MoneyFormatter.isMobile(s)) {
                mobiles.add(s);
            }
        }

        return mobiles;
    }

    public String getAgentSite() {
        // Passes agentsite to LocationHelper.getSiteName and ends the line with a newline.
        return "所属管理 ：" + LocationHelper.getSiteName(agentsite) + "\n";
    }

    /**
     * 获取agenttel
     */
    public String getAgentTel() {
        String tel = agenttel;
        // agenttel must be non-null here. For example, "111##222" becomes "111", and text without
        // "##" is used whole.
        int pos = tel.indexOf("##"); //多个联系方式了
        tel = (pos != -1) ? tel.substring(0, pos) : tel;
        return "联系电话 ：" + tel;
    }

    /**
     * Replaces each null String field with "" and leaves the number fields as they are. Running it
     * first lets getAgentTel, and string checks on loc_arrive, work on incomplete data.
     */
    public void formatSelf() {
        if (username == null) {
            username = "";
        }
        if (password == null) {
            password = "";
        }
        if (userident == null) {
            userident = "";
        }
        if (realname == null) {
            realname = "";
        }
        if (tel == null) {
            tel = "";
        }
        if (level == null) {
            level = "";
        }
        if (mobile == null) {
            mobile = "";
        }
        if (carno == null) {
            carno = "";
        }
        if (carname == null) {
            carname = "";
        }
        if (cardir == null) {
            cardir = "";
        }
        if (agenttel == null) {
            agenttel = "";
        }
        if (loc_name == null) {
            loc_name = "";
        }
        if (loc_arrive == null) {
            loc_arrive = "";
        }

    }

    @Override
    public String toString() {
        // Lists every field in declaration order. After formatSelf, fields that were null show as
        // empty quotes.
        return "User{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", userid=" + userid +
                ", userident='" + userident + '\'' +
                ", usersite=" + usersite +
                ", msgsite=" + msgsite +
                ", msgloc=" + msgloc +
                ", realname='" + realname + '\'' +
                ", idchecked=" + idchecked +
                ", tel='" + tel + '\'' +
                ", days=" + days +
                ", kind=" + kind +
                ", level='" + level + '\'' +
                ", newmsg=" + newmsg +
                ", newmsginterval=" + newmsginterval +
                ", upmsginterval=" + upmsginterval +
                ", newmsgfreight=" + newmsgfreight +
                ", newmsgcomment=" + newmsgcomment +
                ", mobile='" + mobile + '\'' +
                ", carauth=" + carauth +
                ", carno='" + carno + '\'' +
                ", carname='" + carname + '\'' +
                ", carlen=" + carlen +
                ", carload=" + carload +
                ", cardir='" + cardir + '\'' +
                ", agentsite=" + agentsite +
                ", agenttel='" + agenttel + '\'' +
                ", loc_id=" + loc_id +
                ", loc_name='" + loc_name + '\'' +
                ", loc_site=" + loc_site +
                ", loc_arrive='" + loc_arrive + '\'' +
                '}';
    }
}
