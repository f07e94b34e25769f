/*
 * Returns the token from an SMS code send; no method here assigns it.
 */
package com.cyderia.data.module;

/**
 * 短信验证码发送结果
 */
public class SmsCodeInfo {
    /** 验证码令牌 */
    private String outTradeNo;

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
