package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the mylhyl ZXing scanner view (not served), a camera preview that decodes bar
 * codes. There is no camera here: the view shows a dark frame with its hint text and never scans,
 * so the completion listener is never called.
 */
public class ScannerView extends FrameLayout {
    private final TextView hintView;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        hintView = new TextView(context);
        hintView.setTextColor(Color.WHITE);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The sound played after a scan; the stand-in never scans, so it is not played. */
    public void setMediaResId(int resId) {
    }

    /** Shows the hint text below (isBottom) or at the middle of the frame. */
    public void setDrawText(String text, boolean isBottom) {
        hintView.setText(text);
        ((LayoutParams) hintView.getLayoutParams()).gravity = isBottom
                ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
        hintView.requestLayout();
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
    }

    /** Starts the camera preview; there is no camera here. */
    public void onResume() {
    }

    /** Stops the camera preview; there is no camera here. */
    public void onPause() {
    }
}
