package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * Stand-in for the jaaksi pickerview wheel (not served): a plain NumberPicker, which keeps its
 * own decoration, text sizes and colours, so those calls are accepted and not used.
 */
public class PickerView extends NumberPicker {

    public PickerView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setCenterDecoration(DefaultCenterDecoration centerDecoration) {
    }

    public void setTextSize(int minTextSize, int maxTextSize) {
    }

    public void setColor(int centerColor, int outColor) {
    }
}
