/*
 * Mutable holder for three plain string fields, a waybill number and an int id, each with a direct
 * getter and setter.
 */
package com.cyderia.data.module.reqeuest;

public class DeleteItemRequestBean {
    private String rtk;
    private String un;
    private String uid;
    private String waybillNo;
    /**
     * A primitive int, so it reads 0 when never set and cannot be null.
     */
    private int id;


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



    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
