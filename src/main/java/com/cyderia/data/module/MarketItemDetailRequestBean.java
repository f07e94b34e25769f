package com.cyderia.data.module;

import com.blankj.utilcode.util.SPUtils;

public class MarketItemDetailRequestBean {
    private String rtk;//	String	TOKEN
    private String un;//	String	用户名
    private String uid;//	String	唯一编号
    private String boxId;

    public String getRtk() {
        return rtk;
    }

    // the argument is ignored; the stored value is used instead
    public void setRtk(String rtk) {
        this.rtk = SPUtils.getInstance().getString("rtk");
    }

    public String getUn() {
        return un;
    }

    /**
     * As with setRtk, the argument is unused and un is taken from SPUtils.getInstance().getString("un").
     */
    public void setUn(String un) {
        this.un = SPUtils.getInstance().getString("un");
    }

    public String getUid() {
        return uid;
    }

    /**
     * Same for uid. Only boxId takes the value passed in.
     */
    public void setUid(String uid) {
        this.uid = SPUtils.getInstance().getString("uid");
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }
}
