/*
 * Shows the soft keyboard for a view, or hides it for the view's window, through
 * InputMethodManager.
 */
package com.cyderia.ydt.common.inject;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示和隐藏。
 */
public class KeyboardHelper {

    /**
     * 让view获得焦点并弹出软键盘
     */
    public static void show(Context context, View view) {
        // showSoftInput targets the focused view, so focus is taken first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 收起view所在窗口的软键盘
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the window the view is attached to; a view not yet attached has no
        // token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
