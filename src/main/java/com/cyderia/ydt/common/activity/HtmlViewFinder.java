/*
 * Resolves the web screen's back area, title and WebView by resource name at run time and stores
 * them in public fields for HtmlActivity. It works either from an Activity or from a root view
 * whose context supplies the resources.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class HtmlViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public WebView webView;

    @Override
    public void find(Activity activity) {
        // Each name is turned into an id with getIdentifier and the view is then cast. A view of
        // another type under that name makes the cast throw ClassCastException.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        webView = (WebView) activity.findViewById(activity.getResources().getIdentifier("web_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View fragmentView) {
        Context context = fragmentView.getContext();
        layoutBack = (RelativeLayout) fragmentView.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) fragmentView.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        webView = (WebView) fragmentView.findViewById(context.getResources().getIdentifier("web_view", "id", context.getPackageName()));
    }
}
