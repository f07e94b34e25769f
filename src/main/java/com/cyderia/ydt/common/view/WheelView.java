package com.cyderia.ydt.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Scroll wheel for picking one of a few values, as used by the two-wheel option layout. The
 * platform NumberPicker already draws and scrolls the wheel.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
