/*
 * Scans a code and sends its text either to a web page or to an oil station screen. goPage removes
 * a marker substring, takes the host of the text parsed as a URI and tests it against each
 * comma-separated entry of the domain extra through isHostOfDomain. On a match it opens
 * HtmlActivity with userId and app_id appended; otherwise it parses the text as JSON and opens
 * AddOilStationActivity. Both screens use request code 50, and RESULT_OK for that code closes this
 * screen with RESULT_OK.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.StringUtils;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.cyderia.data.module.UserInfoModel;
import com.jyt.wlhy_client.R;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫描二维码
 */

public class ScanNewActivity extends BaseFinderActivity<ScanNewViewFinder> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_new;
    }

    private String urlZsy;
    private String urlQz;
    private String domainZsy;
    private String domainQz;
    private String appId;//页面跳转时需要带上APPID
    /**
     * Comma-separated list that goPage splits and matches entry by entry as hosts. When it is null
     * or rejected by StringUtils.isSpace, no host matches and every scan takes the JSON path.
     */
    private String domain;//所有的域名
    private boolean isPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        urlZsy = getIntent().getStringExtra("QLM_URL_ZSY");
        urlQz = getIntent().getStringExtra("QLM_URL_QZ");
        domainZsy = getIntent().getStringExtra("QLM_DOMAIN_ZSY");
        domainQz = getIntent().getStringExtra("QLM_DOMAIN_QZ");
        appId = getIntent().getStringExtra("QLM_APP_ID");
        domain = getIntent().getStringExtra("QLM_DOMAIN");

        viewFinder.titleView.setText("扫码");
        viewFinder.scan.setMediaResId(R.raw.weixin_beep);
        viewFinder.scan.setDrawText("将二维码/一维码放入框内", true);
        viewFinder.scan.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void OnScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
                String result = rawResult.getText();
                // A rejected result returns before goPage and before the delayed scan.onResume() call.
                if (StringUtils.isSpace(result)){
                    showToast("二维码有误，请重新扫码");
                    return;
                }
                goPage(result);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPaused) {
                            viewFinder.scan.onResume();
                        }
                    }
                }, 2000);
            }
        });
    }

    private void goPage(String result) {
        // indexOf > 0 requires the marker after the first character, so text that starts with it
        // is left as it is; replace then removes every occurrence.
        if (result.indexOf("type=0#&") > 0){//去掉 "type=0#&"
            result = result.replace("type=0#&", "");
        }
        boolean isHazwAddly = false;//二维码是否包含配置的域名
        String address = "";
        // The host comes from the trimmed text, but address keeps the untrimmed text. Text with no
        // authority part, such as a JSON object, gives a null host and skips the domain loop.
        String resultHost = Uri.parse(result.trim()).getHost();
        if (!StringUtils.isSpace(domain) && resultHost != null){
            String[] allDomainGroup = domain.split(",");
            for (String d : allDomainGroup){
                if (isHostOfDomain(resultHost, d)){
                    isHazwAddly = true;
                    address = result;
                    break;
                }
            }
        }
        // 包含域名时跳转网页
        if (isHazwAddly){
            address += String.format("&userId=%s&app_id=%s", UserInfoModel.getUserIdc(), appId);
            Intent intent = new Intent(ScanNewActivity.this, HtmlActivity.class);
            intent.putExtra("url", address);
            startActivityForResult(intent, 50);
        } else {
            // 跳转到加油站界面
            try {
                // optString gives an empty string when oilStationId is absent. Text that is not
                // JSON prints the stack trace, shows a toast and opens nothing.
                JSONObject jsonObject = new JSONObject(result);
                String oilStationId = jsonObject.optString("oilStationId");
                startActivityForResult(AddOilStationActivity.createIntent(ScanNewActivity.this, oilStationId), 50);
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("二维码有误，请重新扫码");
            }
        }
    }

    private static boolean isHostOfDomain(String host, String configured) {
        String d = configured.trim();
        if (d.isEmpty()) {
            return false;
        }
        String domainHost = d.contains("://") ? Uri.parse(d).getHost() : null;
        if (domainHost == null) {
            domainHost = d.split("[/:?#]", 2)[0];
        }
        if (domainHost.isEmpty()) {
            return false;
        }
        String h1 = host.toLowerCase();
        String h2 = domainHost.toLowerCase();
        return h1.equals(h2) || h1.endsWith("." + h2);
    }

    @Override
    public void onResume(){
        isPaused = false;
        viewFinder.scan.onResume();
        super.onResume();
    }

    @Override
    public void onPause(){
        isPaused = true;
        viewFinder.scan.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HtmlActivity and AddOilStationActivity share request code 50, so RESULT_OK from either
        // one closes this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 50){
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
    }
}
