/*
 * Binds the WebView with the id name fr_content, found by resource name at run time, to the field
 * PayWebViewActivity loads pages into, searching either an activity window or one view's subtree.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.johan.view.finder.ViewFinder;

public class PayWebViewViewFinder implements ViewFinder{
    public WebView frContent;

    @Override
    public void find(Activity activity) {
        frContent = (WebView)activity.findViewById(
                activity.getResources().getIdentifier("fr_content", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context context = view.getContext();
        frContent = (WebView)view.findViewById(
                context.getResources().getIdentifier("fr_content", "id", context.getPackageName()));
    }
}
