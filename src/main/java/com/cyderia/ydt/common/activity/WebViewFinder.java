/*
 * Binds a title TextView and a platform WebView to public fields by looking up the id names
 * title_view and web_view at runtime, from either an activity's content or a fragment's root view;
 * both fields stay null until one find call runs.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class WebViewFinder implements ViewFinder {
    public TextView titleView;
    /**
     * The android.webkit WebView that WebActivity configures, loads and navigates back through.
     */
    public WebView webView;

    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        webView = (WebView) activity.findViewById(activity.getResources().getIdentifier("web_view", "id", activity.getPackageName()));
    }

    //find view in fragment
    @Override
    public void find(View fragmentRootView) {
        Context context = fragmentRootView.getContext();

        titleView = (TextView) fragmentRootView.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        webView = (WebView) fragmentRootView.findViewById(context.getResources().getIdentifier("web_view", "id", context.getPackageName()));
    }
}
