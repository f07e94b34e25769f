/*
 * Keeps four shared SimpleDateFormat instances in static fields and guards every use with the
 * class lock, since SimpleDateFormat is not thread-safe. init builds them in the static block and
 * can rebuild them later so they pick up the device's current time zone. Parsing tries the full,
 * minute and date patterns in that order, and the comparison helpers build on that parse,
 * returning false when either text cannot be read.
 */
package com.cyderia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的显示和请求格式。日期为"yyyy-MM-dd"，月份为"yyyy-MM"，时间为"yyyy-MM-dd HH:mm"，
 * 完整时间为"yyyy-MM-dd HH:mm:ss"（服务器的时间戳格式）。
 */
public class DateFormatter {

    /**
     * 86,400,000 milliseconds; the L keeps the product in long arithmetic.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 起止日期默认相隔的天数，见defaultStartDate
     */
    private static final int DEFAULT_DAYS = 30;

    /**
     * Not final because init replaces them; they are read only inside synchronized methods, so a
     * replacement is seen whole.
     */
    private static SimpleDateFormat dateFormat;
    private static SimpleDateFormat yearMonthFormat;
    private static SimpleDateFormat timeFormat;
    private static SimpleDateFormat dateTimeFormat;

    static {
        // Runs once at class load so the formatters exist before any call.
        init();
    }

    /**
     * 重新创建格式器，使其采用设备当前的时区。显示服务器时间的界面在加载前调用。
     */
    public static synchronized void init() {
        // Locale.CHINA fixes the symbols regardless of the device language; the time zone is the
        // device default at the moment of construction.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        yearMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    /**
     * 同formatDate
     */
    public static String format(Date date) {
        return formatDate(date);
    }

    /**
     * 日期，如"2024-05-01"
     */
    public static synchronized String formatDate(Date date) {
        // A null date makes SimpleDateFormat throw NullPointerException.
        return dateFormat.format(date);
    }

    /**
     * 年月，如"2024-05"
     */
    public static synchronized String formatYearMonth(Date date) {
        return yearMonthFormat.format(date);
    }

    /**
     * 时间，如"2024-05-01 08:30"
     */
    public static synchronized String formatTime(Date date) {
        return timeFormat.format(date);
    }

    /**
     * 把服务器返回的时间文本转为"yyyy-MM-dd HH:mm"；无法识别的文本原样返回
     */
    public static String formatTime(String time) {
        Date date = parse(time);
        // Text with a T between date and time, such as yyyy-MM-ddTHH:mm:ss, parses with the full
        // pattern and comes back without seconds; unreadable text such as "abc" is returned
        // unchanged.
        return date == null ? time : formatTime(date);
    }

    /**
     * 完整时间，如"2024-05-01 08:30:00"
     */
    public static synchronized String formatDateTime(Date date) {
        return dateTimeFormat.format(date);
    }

    /**
     * 请求中的时间字段使用完整时间格式
     */
    public static String formatRequestDate(Date date) {
        return formatDateTime(date);
    }

    /**
     * 当前的完整时间
     */
    public static String currentTime() {
        return formatDateTime(new Date());
    }

    /**
     * 今天的日期
     */
    public static String today() {
        return formatDate(new Date());
    }

    /**
     * 同today
     */
    public static String getCurrentDate() {
        return today();
    }

    /**
     * 查询的默认开始日期：30天前
     */
    public static String defaultStartDate() {
        return getDateByOffset(-DEFAULT_DAYS);
    }

    /**
     * 同getDateByOffset，如-1为昨天
     */
    public static String daysAgo(int days) {
        return getDateByOffset(days);
    }

    /**
     * 与今天相差days天的日期，负数为之前，如-2为前天
     */
    public static String getDateByOffset(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar borrows from earlier months and years, so an offset larger than the current day
        // of month still yields a valid earlier date.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime());
    }

    /**
     * 毫秒数折合的整天数，不足一天的部分舍去
     */
    public static long toDays(long millis) {
        // Integer division truncates: 36 hours (129,600,000 ms) gives 1, and negative values
        // truncate toward zero, so -36 hours gives -1.
        return millis / DAY_MILLIS;
    }

    /**
     * time是否早于target，两者都是日期或时间文本（可带时分秒）；任一无法识别时为false
     */
    public static boolean isBefore(String time, String target) {
        Date date = parse(time);
        Date targetDate = parse(target);
        if (date == null || targetDate == null) {
            return false;
        }
        // The two texts may differ in precision; a date-only text parses as midnight, so it is
        // before any later time on that same day.
        return date.before(targetDate);
    }

    /**
     * 只比较日期部分：time的日期是否早于target的日期
     */
    public static boolean isDateBefore(String time, String target) {
        Date date = parse(time);
        Date targetDate = parse(target);
        if (date == null || targetDate == null) {
            return false;
        }
        // Reformatting both to yyyy-MM-dd makes string order equal date order, because the fields
        // are zero-padded and run from year to day.
        return formatDate(date).compareTo(formatDate(targetDate)) < 0;
    }

    // 依次按完整时间、时间、日期识别，日期和时间之间可以是空格或T
    private static synchronized Date parse(String text) {
        if (text == null) {
            return null;
        }
        // Swapping T for a space lets ISO-style text match the space-separated patterns; trim
        // removes surrounding blanks.
        String value = text.trim().replace('T', ' ');
        // Order matters: SimpleDateFormat.parse accepts a matching prefix and ignores the rest, so
        // trying the date pattern first would read a full time as midnight and drop the time.
        for (SimpleDateFormat format : new SimpleDateFormat[]{dateTimeFormat, timeFormat, dateFormat}) {
            try {
                return format.parse(value);
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        // null means none of the three patterns matched.
        return null;
    }
}
