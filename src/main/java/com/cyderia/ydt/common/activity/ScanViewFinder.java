/*
 * Binds the title and ScannerView of the oil-code scan screen to public fields by looking up each
 * id by name at runtime; find(Activity) searches the activity, and find(View) searches below a
 * root using that view's context. ScanActivity configures and drives the scanner through the scan
 * field.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;
import com.mylhyl.zxing.scanner.ScannerView;

/**
 * 扫描加油二维码
 */

public class ScanViewFinder implements ViewFinder {
    public TextView titleView;
    public ScannerView scan;

    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        scan = (ScannerView) activity.findViewById(activity.getResources().getIdentifier("scan", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context mContext = view.getContext();
        titleView = (TextView) view.findViewById(mContext.getResources().getIdentifier("title_view", "id", mContext.getPackageName()));
        scan = (ScannerView) view.findViewById(mContext.getResources().getIdentifier("scan", "id", mContext.getPackageName()));
    }
}
