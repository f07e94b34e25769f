/*
 * Holds a box id, an int inportState, and uid, un and rtk for one state-update request, all stored
 * and returned as set by plain accessors.
 */
package com.cyderia.data.module.reqeuest;

public class UpdateInportStateRequestBean {
    private String boxId;
    /**
     * A primitive int, so a request whose inportState was never set carries 0.
     */
    private int inportState;
    private String uid;
    private String un;
    private String rtk;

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

    public int getInportState() {
        return inportState;
    }

    public void setInportState(int inportState) {
        this.inportState = inportState;
    }
}
