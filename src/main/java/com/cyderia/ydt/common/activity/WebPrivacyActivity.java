/*
 * Shows the page named by the intent's title and url extras in a Tencent smtt WebView; it reads
 * the plain keys title and url, not the ones WebActivity.start writes.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;

import com.jyt.wlhy_client.R;

public class WebPrivacyActivity extends BaseFinderActivity<WebPrivacyViewFinder> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_privacy;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        showContent();
    }

    private void showContent() {

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        viewFinder.titleView.setText(title);
        viewFinder.frContent.loadUrl(url);
    }

}
