/*
 * Forwards the call unchanged to the common-package PhoneUtils.call, which chooses between calling
 * and dialing.
 */
package com.cyderia.base.util;

import android.content.Context;

/**
 * 拨打电话，同com.cyderia.common.util.PhoneUtils。
 */
public class PhoneUtils {

    public static void call(Context context, String phone) {
        com.cyderia.common.util.PhoneUtils.call(context, phone);
    }
}
