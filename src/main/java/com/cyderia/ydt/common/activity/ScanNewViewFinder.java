/*
 * Binds the back layout, title and ScannerView of the new scan screen to public fields. Each id
 * name is resolved at runtime with getIdentifier in the package of the activity or of the given
 * view's context. Both find methods set the same three fields, which ScanNewActivity reads after
 * lookup.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;
import com.mylhyl.zxing.scanner.ScannerView;

/**
 * 扫描二维码
 */

public class ScanNewViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public ScannerView scan;

    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // The view with id scan must be a ScannerView, or the cast throws ClassCastException.
        scan = (ScannerView) activity.findViewById(activity.getResources().getIdentifier("scan", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context mContext = view.getContext();
        layoutBack = (RelativeLayout) view.findViewById(mContext.getResources().getIdentifier("layout_back", "id", mContext.getPackageName()));
        titleView = (TextView) view.findViewById(mContext.getResources().getIdentifier("title_view", "id", mContext.getPackageName()));
        scan = (ScannerView) view.findViewById(mContext.getResources().getIdentifier("scan", "id", mContext.getPackageName()));
    }
}
