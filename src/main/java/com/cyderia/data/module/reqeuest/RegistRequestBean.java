/*
 * Holds the fields of a registration request: region id, name, user name, password with its
 * confirmation, mobile number and SMS code, each filled through its own setter. siteId is a
 * primitive int, so an unset region stays 0 rather than null.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 注册
 */
public class RegistRequestBean {
    /** 所属地区编号 */
    private int siteId;
    /** 姓名 */
    private String driverName;
    /** 用户名 */
    private String userName;
    /** 密码 */
    private String password;
    /** 确认密码 */
    private String confirmPassword;
    /** 手机号 */
    private String driverMobile;
    /** 短信验证码 */
    private String code;

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Stored as given; nothing in this class compares it with password.
     */
    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
