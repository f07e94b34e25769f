/*
 * Read-only set of WeChat Pay prepay parameters used to launch payment: app id, merchant id,
 * prepay id, nonce, timestamp, package and sign, all strings.
 */
package com.cyderia.data.module.reqeuest;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付预下单参数（调起微信支付用）
 */
public class PrePayWeChatBean {
    /** 应用编号 */
    private String appid;
    /** 商户号 */
    private String partnerid;
    /** 预支付交易会话编号 */
    private String prepayid;
    /** 随机字符串 */
    private String noncestr;
    /** 时间戳 */
    private String timestamp;
    /** 扩展字段 */
    @SerializedName("package")
    private String packageX;
    /** 签名 */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
