package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's payment task (not served), a billing SDK. No payment can be made
 * here: payV2 answers at once as if the user cancelled (resultStatus "6001"), which the app reads
 * as not paid. Only a test may make it answer paid ("9000"), through setPaidForTest.
 */
public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** Answers the result map the app reads: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    /** For tests only: makes later payments answer paid (true) or cancelled (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
