/*
 * Sets a new password during recovery from the account, the new password, its confirmation and the
 * SMS verification code.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 找回密码：设置新密码
 */
public class UploginPwd {
    /** 账号 */
    private String account;
    /** 新密码 */
    private String password;
    /** 确认密码 */
    private String confirmPassword;
    /** 短信验证码 */
    private String code;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Kept separately from password; no comparison happens in this class.
     */
    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
