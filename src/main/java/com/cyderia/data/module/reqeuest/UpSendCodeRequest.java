/*
 * Sends a verification code for password recovery, keyed only by the account.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 找回密码时发送验证码
 */
public class UpSendCodeRequest {
    /** 账号 */
    private String account;

    public void setAccount(String account) {
        this.account = account;
    }
}
