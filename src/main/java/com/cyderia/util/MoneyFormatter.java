/*
 * Formats amount and number text with BigDecimal and bundles small UI helpers: a mobile number
 * check, calling through PhoneUtils, an SMS compose screen, a short toast, a file Uri chosen by
 * API level and an APK install screen. format and formatNumber both parse through toDecimal, which
 * trims the text and returns null for anything that is not a number. In that case they return the
 * input unchanged. Several public methods only delegate under another name.
 */
package com.cyderia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cyderia.common.util.PhoneUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * 金额、数量的显示格式，以及界面常用的几个小功能：拨号、短信、提示、手机号校验、文件Uri和安装包。
 */
public class MoneyFormatter {

    /**
     * A 1, then a digit from 3 to 9, then nine more digits: 11 digits in all, with nothing before
     * or after.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 金额保留两位小数（四舍五入），如"12.5"为"12.50"；不是数字的文本原样返回，null为""
     */
    public static String format(String amount) {
        BigDecimal value = toDecimal(amount);
        if (value == null) {
            return amount == null ? "" : amount;
        }
        // HALF_UP turns 1.005 into 1.01 and 2.344 into 2.34. toPlainString avoids exponent forms
        // such as 1E+3.
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 去掉小数末尾的0，如"120.00"为"120"、"12.50"为"12.5"、"0.00"为"0"；不是数字的文本原样返回，null为""
     */
    public static String formatNumber(String number) {
        BigDecimal value = toDecimal(number);
        if (value == null) {
            return number == null ? "" : number;
        }
        // Zero returns "0" directly, so any scale of zero, such as 0.000, prints the same.
        if (value.signum() == 0) {
            return "0";
        }
        // stripTrailingZeros turns 120.00 into 1.2E+2, and toPlainString writes that back as
        // "120".
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * 同formatNumber
     */
    public static String formatAmount(String amount) {
        return formatNumber(amount);
    }

    private static BigDecimal toDecimal(String text) {
        if (text == null) {
            return null;
        }
        try {
            // trim lets " 12.5 " parse, and BigDecimal also accepts exponent text such as "1e3".
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 是否为11位手机号码
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 同isMobile
     */
    public static boolean isValidMobile(String mobile) {
        return isMobile(mobile);
    }

    /**
     * 拨打电话，见PhoneUtils.call
     */
    public static void callPhone(Context context, String phone) {
        PhoneUtils.call(context, phone);
    }

    /**
     * 同callPhone
     */
    public static void call(Context context, String phone) {
        callPhone(context, phone);
    }

    /**
     * 同callPhone
     */
    public static void dial(Context context, String phone) {
        callPhone(context, phone);
    }

    /**
     * 同callPhone
     */
    public static void dialPhone(Context context, String phone) {
        callPhone(context, phone);
    }

    /**
     * 打开短信编辑界面，收件人为phone，内容为body
     */
    public static void sendSms(Context context, String phone, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", body);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or the
        // platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 文件的Uri：Android 7.0起经FileProvider（authority须与清单中的provider一致），之前为file://
     */
    public static Uri getFileUri(Context context, String authority, String path) {
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, authority, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 打开系统安装界面安装apk
     */
    public static void installApk(Context context, String authority, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getFileUri(context, authority, apkPath), "application/vnd.android.package-archive");
        // NEW_TASK allows a non-Activity context, and the read grant lets the installer open the
        // FileProvider Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * 同DeviceIdProvider.isAlipayInstalled
     */
    public static boolean isAlipayInstalled(Context context) {
        return DeviceIdProvider.isAlipayInstalled(context);
    }
}
