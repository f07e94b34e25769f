package com.cyderia.ydt.common.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the screens' showToast helpers.
 */
public class ToastUtil {

    /**
     * Shows text as a short toast. The application context is used, so the toast outlives a
     * screen that finishes right after showing it.
     */
    public static void show(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
