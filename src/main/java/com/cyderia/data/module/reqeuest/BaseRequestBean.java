package com.cyderia.data.module.reqeuest;

import com.blankj.utilcode.util.SPUtils;

/**
 * Each setter ignores its argument and stores what SPUtils.getInstance().getString returns for the key named like the
 * field.
 */
public class BaseRequestBean {
    private String rtk;
    private String un;
    private String uid;


    public String getRtk() {
        return rtk;
    }

    public void setRtk(String rtk) {
        this.rtk = SPUtils.getInstance().getString("rtk");
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = SPUtils.getInstance().getString("un");
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = SPUtils.getInstance().getString("uid");
    }
}
