/*
 * Opens a payment page, passed as the "url" intent extra, in a WebView and hands non-web links to
 * other apps when the Alipay client is installed. configureWebView sets up the WebView and
 * installs a client that decides what to do with each link. The same client ties the loading
 * indicator to page start and finish. It then loads the page or, with no Alipay client, shows a
 * toast and closes.
 */
package com.cyderia.ydt.common.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyderia.util.MoneyFormatter;
import com.jyt.wlhy_client.R;

import java.net.URISyntaxException;

/*支付WebView*/
public class PayWebViewActivity extends BaseFinderActivity<PayWebViewViewFinder> {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWebView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_web_view;
    }

    /*配置支付WebView*/
    private void configureWebView() {
        String payUrl = getIntent().getStringExtra("url");
        // Zoom, file access and file-URL access are off, and pages render at 100% text size with
        // no cache. JavaScript, DOM storage and database storage are on.
        WebSettings wSet = viewFinder.frContent.getSettings();
        viewFinder.frContent.setVerticalScrollBarEnabled(false); // 右则滚动条不显示
        viewFinder.frContent.setScrollContainer(false);
        wSet.setBuiltInZoomControls(false);
        wSet.setSupportZoom(false);
        wSet.setDisplayZoomControls(false);
        wSet.setTextZoom(100);
        wSet.setSavePassword(false);
        wSet.setAllowFileAccess(false);
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        wSet.setUseWideViewPort(true);
        wSet.setDomStorageEnabled(true);   //localStorage
        wSet.setAppCacheEnabled(false);
        wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wSet.setDatabaseEnabled(true);
        wSet.setAllowContentAccess(true);
        wSet.setAllowFileAccessFromFileURLs(false);
        wSet.setAllowUniversalAccessFromFileURLs(false);
        wSet.setJavaScriptEnabled(true);
        viewFinder.frContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links load inside the WebView by returning false. Any other scheme, such as
                // a custom app scheme, is handled below, and returning true stops the WebView from
                // loading it.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                if (MoneyFormatter.isAlipayInstalled(PayWebViewActivity.this)) {
                    try {
                        // The link is parsed as an intent URI and limited to activities that
                        // accept the BROWSABLE category. Its explicit component and selector are
                        // cleared, so it is resolved only through intent filters.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (URISyntaxException use) {
                        use.printStackTrace();
                        showToast("请稍后重试");
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                        showToast("请稍后重试");
                    }
                } else {
                    showToast("请先下载安装支付宝客户端");

                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }
        });
        if (MoneyFormatter.isAlipayInstalled(PayWebViewActivity.this)) {
            viewFinder.frContent.loadUrl(payUrl);
        } else {
            showToast("请先下载安装支付宝客户端");
            finish();
        }

    }


}
