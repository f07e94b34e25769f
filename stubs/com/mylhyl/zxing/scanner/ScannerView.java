package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

/**
 * Stand-in for the mylhyl ZXing scanner view (not served), a camera preview that decodes bar
 * codes. There is no camera here: the view shows a dark frame with its hint text and keeps the
 * completion listener; only {@link #scan(String)}, called by a test or the start command's host
 * in place of the camera, delivers a decoded text to it.
 */
public class ScannerView extends FrameLayout {
    private final TextView hintView;
    private OnScannerCompletionListener listener;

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

    /** The sound played after a scan; the stand-in plays none. */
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
        this.listener = listener;
    }

    /**
     * Delivers text as the library delivers a decoded QR code: to the listener, as zxing's Result
     * with the ParsedResult that ResultParser makes of it, and no captured image (none was taken).
     */
    public void scan(String text) {
        if (listener != null) {
            Result result = new Result(text, null, null, BarcodeFormat.QR_CODE);
            listener.OnScannerCompletion(result, ResultParser.parseResult(result), null);
        }
    }

    /** Starts the camera preview; there is no camera here. */
    public void onResume() {
    }

    /** Stops the camera preview; there is no camera here. */
    public void onPause() {
    }
}
