package com.cyderia.data.module;

import com.blankj.utilcode.util.SPUtils;

/**
 * The setters for rtk, un and uid ignore their argument and read SPUtils.getInstance().getString with the matching key
 * instead. The getters therefore never return a value that was passed in.
 */
public class ReceiveOrderRequestBean {

    private String rtk;
    private String un;
    private String uid;
    private int type;
    private String driverId;
    private String boxId;

    public String getRtk() {
        return rtk;
    }

    // 忽略参数,取已保存的值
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

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public int getType() {
        return type;
    }

    /**
     * Whatever is passed, type becomes 1. It stays 0 until this setter is called.
     */
    public void setType(int type) {
        this.type = 1;
    }
}
