package com.cyderia.data.module;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

public class LoginModel {
    private String rtk;//	String	TOKEN
    private String un;//	String	用户名
    private String uid;//	String	唯一编号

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

    /**
     * Static reads by key through SPUtils.getInstance().getString, separate from the instance fields. Calling setRtk on an
     * object does not change what getRtks returns.
     */
    public static String getRtks() {
       return  SPUtils.getInstance().getString("rtk");
    }

    public static String getUns() {
       return SPUtils.getInstance().getString("un");
    }

    public static String getUids() {
        return SPUtils.getInstance().getString("uid");
    }

    public static String getPxToken() {
        return SPUtils.getInstance().getString("pxToken");
    }

    /**
     * True only when StringUtils.isSpace is false for all four values. pxToken is checked here even though
     * LoginModel keeps no field for it.
     */
    public static boolean hasUserInfo() {
        String token = getRtks();
        String name = getUns();
        String id = getUids();
        String pxToken = getPxToken();
        return !StringUtils.isSpace(token) && !StringUtils.isSpace(name)
                &&
                !StringUtils.isSpace(id) &&
                !StringUtils.isSpace(pxToken);
    }

}
