/*
 * Holds a login's results: rtk, un, uid and pxToken. rtk, un and uid have setters, so one instance
 * can be filled in by hand and sent as a request. pxToken has only a getter and can be set only
 * from outside.
 */
package com.cyderia.data.module;

/**
 * 登录结果（令牌），也作为只带令牌的请求
 */
public class LoginBean {
    /** 令牌 */
    private String rtk;
    /** 用户名 */
    private String un;
    /** 用户编号 */
    private String uid;
    /** 接口访问令牌 */
    private String pxToken;

    public String getRtk() {
        return rtk;
    }

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPxToken() {
        return pxToken;
    }
}
