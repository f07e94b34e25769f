/*
 * Shows a web page whose address arrives as the "url" intent extra, under a fixed title. The
 * WebView gets no zoom and no vertical scroll bar, with JavaScript and DOM storage turned on. A
 * WebViewClient shows the loading indicator when a page starts and hides it when the page
 * finishes. Tapping the back area finishes the screen with RESULT_OK.
 */
package com.cyderia.ydt.common.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jyt.wlhy_client.R;

public class HtmlActivity extends BaseFinderActivity<HtmlViewFinder> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("加油");
        initView();
    }

    private void initView() {
        viewFinder.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports RESULT_OK to the caller, with no data, whenever the back area is tapped.
                setResult(RESULT_OK);
                finish();
            }
        });

        //获取WebSettings
        WebSettings webSettings = viewFinder.webView.getSettings();
        //关闭垂直滚动条
        viewFinder.webView.setVerticalScrollBarEnabled(false);
        //不作为滚动容器
        viewFinder.webView.setScrollContainer(false);
        //关闭内置缩放，值为false时，WebView不可缩放
        webSettings.setBuiltInZoomControls(false);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //不显示内置缩放控件
        webSettings.setDisplayZoomControls(false);
        //设置WebView排版算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置WebView支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // Set before loadUrl, so the first page's start and finish already drive the loading
        // indicator.
        viewFinder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showLoading();
            }
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                //证书校验失败时停止加载
                sslErrorHandler.cancel();
            }        });
        // The address comes only from the launching intent; getStringExtra returns null if the
        // caller put no "url" extra.
        String url = getIntent().getStringExtra("url");
        viewFinder.webView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }
}
