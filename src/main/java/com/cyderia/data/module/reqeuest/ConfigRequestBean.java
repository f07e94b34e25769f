/*
 * Write-only lookup of one setting value by its configKey, the same shape as
 * ConfigForSendRequestBean.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 按键查询配置值
 */
public class ConfigRequestBean {
    /** 配置键 */
    private String configKey;

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }
}
