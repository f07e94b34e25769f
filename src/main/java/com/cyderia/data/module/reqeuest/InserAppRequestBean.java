/*
 * Holds seven String fields, uid, rtk, un, waybillNo, dbBoxName, lat and lon, each with a getter
 * and setter that assign and return the value unchanged.
 */
package com.cyderia.data.module.reqeuest;

public class InserAppRequestBean {
    private String uid;
    private String rtk;
    private String un;
    private String waybillNo;
    private String dbBoxName;
    /**
     * lat and lon are Strings, so no numeric parsing or range check happens here, and the caller
     * decides their text format.
     */
    private String lat;
    private String lon;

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

    public String getDbBoxName() {
        return dbBoxName;
    }

    public void setDbBoxName(String dbBoxName) {
        this.dbBoxName = dbBoxName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
