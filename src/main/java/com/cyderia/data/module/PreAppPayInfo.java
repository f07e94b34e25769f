/*
 * Carries the page address returned when applying to open a payment account. It is null until set
 * from outside.
 */
package com.cyderia.data.module;

/**
 * 开通支付账户的预申请
 */
public class PreAppPayInfo {
    /** 开通页面地址 */
    private String backUrl;

    public String getBackUrl() {
        return backUrl;
    }
}
