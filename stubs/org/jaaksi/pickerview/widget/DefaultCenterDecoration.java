package org.jaaksi.pickerview.widget;

import android.content.Context;

/**
 * Stand-in for the jaaksi pickerview centre decoration (not served): the lines around a wheel's
 * selected row. The stand-in wheels are plain NumberPickers with their own look, so nothing is
 * drawn.
 */
public class DefaultCenterDecoration {

    public DefaultCenterDecoration(Context context) {
    }

    public DefaultCenterDecoration setLineColor(int lineColor) {
        return this;
    }
}
