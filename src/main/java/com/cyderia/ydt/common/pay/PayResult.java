package com.cyderia.ydt.common.pay;

import java.util.Map;

/**
 * Result of an Alipay payment, read from the map that PayTask.payV2 returns. resultStatus "9000"
 * means the payment succeeded.
 */
public class PayResult {
    private Map<String, String> rawResult;
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * Reads resultStatus from the map. A null map leaves it null.
     */
    public void parse() {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
