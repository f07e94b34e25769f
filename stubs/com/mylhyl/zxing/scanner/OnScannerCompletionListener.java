package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * Stand-in for the mylhyl ZXing scanner's result listener (not served): receives a decoded code
 * as zxing core's Result and ParsedResult, with the captured image.
 */
public interface OnScannerCompletionListener {

    void OnScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
