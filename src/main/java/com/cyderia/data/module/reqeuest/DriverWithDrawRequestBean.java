/*
 * Holds four String fields, boxId, uid, rtk and un, each read and written directly by its own
 * getter and setter, and all null until they are set.
 */
package com.cyderia.data.module.reqeuest;

public class DriverWithDrawRequestBean {
    private String boxId;//菜鸟箱子id
    private String uid;
    private String rtk;
    private String un;

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public String getRtk() {
        return rtk;
    }

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }
}
