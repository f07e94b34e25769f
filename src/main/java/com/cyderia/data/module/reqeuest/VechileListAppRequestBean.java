/*
 * Queries the vehicle list with a plate number filter, plus rtk, uid and un.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 查询车辆列表
 */
public class VechileListAppRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 车牌号 */
    private String platenumber;

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUn(String un) {
        this.un = un;
    }

    /**
     * Lower-case field name, unlike the PlateNumber fields in the other beans.
     */
    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }
}
