package com.cyderia.data.module.reqeuest;

import com.blankj.utilcode.util.e;

/**
 * Each setter ignores its argument and stores what e.a().b returns for the key named like the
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
        this.rtk = e.a().b("rtk");
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = e.a().b("un");
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = e.a().b("uid");
    }
}
