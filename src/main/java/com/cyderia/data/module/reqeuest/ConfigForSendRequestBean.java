/*
 * Write-only lookup of one system setting, keyed by a configKey string.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 按键查询系统配置
 */
public class ConfigForSendRequestBean {
    /** 配置键 */
    private String configKey;

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }
}
