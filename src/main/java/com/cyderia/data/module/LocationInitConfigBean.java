/*
 * Holds the values the location SDK needs to start: app id, app secret, enterprise sender code and
 * environment. With no setters, it can be filled only from outside by direct field access.
 */
package com.cyderia.data.module;

/**
 * 交通部定位 SDK 初始化参数
 */
public class LocationInitConfigBean {
    /** 应用编号 */
    private String appId;
    /** 应用密钥 */
    private String appSecurity;
    /** 企业发送方编码 */
    private String enterpriseSenderCode;
    /** 环境 */
    private String environment;

    public String getAppId() {
        return appId;
    }

    public String getAppSecurity() {
        return appSecurity;
    }

    public String getEnterpriseSenderCode() {
        return enterpriseSenderCode;
    }

    public String getEnvironment() {
        return environment;
    }
}
