/*
 * Carries the result of placing a payment order: the order id, the payment parameters passed to
 * the payment SDK, and the sandbox flag.
 */
package com.cyderia.data.module;

/**
 * 缴费下单结果
 */
public class PayResponseInfo {
    /** 订单编号 */
    private String orderId;
    /** 支付参数（支付宝订单串或微信预支付 JSON） */
    private String payData;
    /** 是否支付宝沙箱：1 是 */
    private String aliPaySandbox;

    public String getOrderId() {
        return orderId;
    }

    public String getPayData() {
        return payData;
    }

    /**
     * The sandbox flag is text, so only "1".equals(...) selects the sandbox.
     */
    public String getAliPaySandbox() {
        return aliPaySandbox;
    }
}
