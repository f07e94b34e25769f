/*
 * Turns a phone number into a tel: intent and starts it, picking the call or dial action from the
 * current CALL_PHONE permission state.
 */
package com.cyderia.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * 拨打电话。应用里各处的拨号（MoneyFormatter.callPhone等、base.util.PhoneUtils、lib.util.Util）都经由这里。
 */
public class PhoneUtils {

    /**
     * 有通话权限时直接呼出，没有时打开拨号界面并填好号码；号码为空时什么也不做
     */
    public static void call(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        // The number is trimmed first, so " 123 " becomes tel:123.
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
