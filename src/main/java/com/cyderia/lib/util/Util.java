/*
 * Thin helpers for screen code; callPhone forwards its context and number unchanged to
 * PhoneUtils.call.
 */
package com.cyderia.lib.util;

import android.content.Context;

import com.cyderia.common.util.PhoneUtils;

/**
 * 界面小工具。
 */
public class Util {

    /**
     * 拨打电话，同PhoneUtils.call
     */
    public static void callPhone(Context context, String phone) {
        PhoneUtils.call(context, phone);
    }
}
