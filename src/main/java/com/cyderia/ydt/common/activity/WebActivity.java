/*
 * Shows either a titled web page or an HTML string in a WebView, and lets the page report a
 * finished evaluation back to the app. start launches it with title and URL extras. onCreate reads
 * title, URL and body from saved state or the intent, configures the WebView, exposes this
 * activity to page scripts as App, and starts loading while a loading indicator shows until
 * progress reaches 100. When a script calls notifyEvaluateSuccess, an evaluate broadcast goes to
 * receivers added through registerEvaluateReceiver, and the activity closes.
 */
package com.cyderia.ydt.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jyt.wlhy_client.R;

public class WebActivity extends BaseFinderActivity<WebViewFinder> {
    private String title;
    private String url;
    private String body;

    /**
     * Puts no body extra, so a page opened this way always comes from the URL.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title_field", title);
        intent.putExtra("url_field", url);
        context.startActivity(intent);
    }

    /**
     * Receivers added here get the broadcast sent by notifyEvaluateSuccess; the same instance must
     * later be passed to unregisterEvaluateReceiver, because unregistering an unknown receiver
     * throws IllegalArgumentException.
     */
    public static void registerEvaluateReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter("evaluate");
        context.registerReceiver(receiver, filter);
    }

    public static void unregisterEvaluateReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the intent so the values survive recreation; both use
        // the keys that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title_field");
            url = savedInstanceState.getString("url_field");
            body = savedInstanceState.getString("body_field");
        } else {
            title = getIntent().getStringExtra("title_field");
            url = getIntent().getStringExtra("url_field");
            body = getIntent().getStringExtra("body_field");
        }

        if (url == null && body == null) {
            finish();
        }
        setStatusBarWhite();
        // viewFinder must already hold the views once super.onCreate returns, because they are
        // used from here on.
        viewFinder.titleView.setText(title);

		/* Enable Javascript */
        WebSettings webSettings = viewFinder.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置是否允许js访问DOM本地存储
        webSettings.setDomStorageEnabled(true);
        //缓存模式
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置打开的页面自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置插件是否处于可用状态(Enables or disables plugins).
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //允许访问地理位置
        webSettings.setGeolocationEnabled(true);

        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //把该类作为Android与JS的接口类
        viewFinder.webView.addJavascriptInterface(this, "App");

        //设置WebChromeClient类
        viewFinder.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress callbacks run on the UI thread, so none can fire before the showLoading
                // call at the end of onCreate.
                if (newProgress == 100) {
                    hideLoading();
                }
            }

        });
        //setWebViewClient() 是帮助WebView处理一些页面控制和请求通知的
        viewFinder.webView.setWebViewClient(new WebViewClient() {
        });

        if (url != null && !"".equals(url)) {
            viewFinder.webView.loadUrl(url);
        }
        // With both a URL and a body present, this load is issued second and replaces the URL
        // page.
        if (body != null && !"".equals(body)) {
            viewFinder.webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
        }

        showLoading();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("title_field", title);
        outState.putString("url_field", url);
        outState.putString("body_field", body);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; the default handling runs only when there is
        // no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && viewFinder.webView.canGoBack()) {
            viewFinder.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @JavascriptInterface
    public void notifyEvaluateSuccess() {
        // Calls through the JavaScript interface arrive on a WebView background thread, so the
        // toast, broadcast and finish are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("评价成功");
                Intent intent = new Intent("evaluate");
                sendBroadcast(intent);
                finish();
            }
        });

    }

}
