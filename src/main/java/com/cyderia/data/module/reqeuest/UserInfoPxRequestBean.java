/*
 * Looks up the contact phone of the user named in user, sent alongside rtk, uid and un.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 查询用户联系电话
 */
public class UserInfoPxRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 用户 */
    private String user;

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
