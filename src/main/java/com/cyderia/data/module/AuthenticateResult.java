package com.cyderia.data.module;

/**
 * 实名认证上传的结果
 */
public class AuthenticateResult {
    /** 状态码 */
    public int code;
    /** 提示信息 */
    public String info;
}
