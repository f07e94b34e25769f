/*
 * Wraps a single system configuration value, kept as a String.
 */
package com.cyderia.data.module;

/**
 * 系统配置值
 */
public class ConfigValueForSendInfo {
    /** 配置值 */
    private String configValue;

    public String getConfigValue() {
        return configValue;
    }
}
