package com.cyderia.ydt.common.view;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size lookups for code that scales dialogs and popups to the screen width.
 */
public class DisplayHelper {

    /**
     * The metrics of the context's resources, so widthPixels and heightPixels follow the current
     * orientation.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
