/*
 * Scans a barcode or QR code and passes its text to DoAddOilActivity as the result extra, using
 * request code 123. Each time a scan completes, the scanner view restarts 2000 ms later unless the
 * screen has been paused in the meantime; onPause sets the paused flag and onResume clears it.
 * When DoAddOilActivity returns RESULT_OK for request 123, this screen returns RESULT_OK to its
 * own caller and closes.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.jyt.wlhy_client.R;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;

/**
 * 加油二维码扫描界面
 */

public class ScanActivity extends BaseFinderActivity<ScanViewFinder> {

    /**
     * Read by the delayed restart, so the scanner is not reopened while the activity is in the
     * background.
     */
    private boolean paused;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewFinder.titleView.setText("扫码");
        viewFinder.scan.setMediaResId(R.raw.weixin_beep);
        viewFinder.scan.setDrawText("将二维码/一维码放入框内", true);
        viewFinder.scan.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void OnScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
               String result = rawResult.getText();
                Intent intent = new Intent(ScanActivity.this, DoAddOilActivity.class);
                intent.putExtra("result", result);
                startActivityForResult(intent, 123);

               Handler handler = new Handler();
                // After 2000 ms, scan.onResume() is called again, the same call that onResume makes, unless this screen is paused.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!paused) {
                            viewFinder.scan.onResume();
                        }
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onResume(){
        paused = false;
        viewFinder.scan.onResume();
        super.onResume();
    }

    @Override
    public void onPause(){
        paused = true;
        viewFinder.scan.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold. A cancelled add-oil screen, or a result for another request
        // code, leaves this screen open for another scan.
        if (resultCode == Activity.RESULT_OK && requestCode == 123){
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
    }
}
