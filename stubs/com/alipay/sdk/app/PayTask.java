package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's payment task (not served), a billing SDK. No payment can be made
 * here: payV2 answers at once as if the user cancelled (resultStatus "6001"), which the app reads
 * as not paid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers the result map the app reads: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
