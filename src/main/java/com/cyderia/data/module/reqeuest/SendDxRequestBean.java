/*
 * Requests an SMS verification code: code names the kind of code wanted and mobile the receiving
 * number.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 发送短信验证码
 */
public class SendDxRequestBean {
    /** 验证码类型 */
    private String code;
    /** 手机号 */
    private String mobile;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
