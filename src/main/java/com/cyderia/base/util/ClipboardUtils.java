/*
 * Puts the given text on the system clipboard as the new primary clip, replacing the previous one;
 * no state is kept.
 */
package com.cyderia.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板。
 */
public class ClipboardUtils {

    /**
     * 把文本复制到剪贴板
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; the copied content is the text argument.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
