/*
 * Write-only query for a fuel station's fueling info that holds rtk, un and uid alongside the
 * station id, all strings set through setters.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 查询加油站下的加油信息
 */
public class AddOilInfoRequestBean {
    private String un;
    private String uid;
    private String rtk;
    /** 加油站编号 */
    private String oilStationId;

    public void setUn(String un) {
        this.un = un;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setOilStationId(String oilStationId) {
        this.oilStationId = oilStationId;
    }
}
