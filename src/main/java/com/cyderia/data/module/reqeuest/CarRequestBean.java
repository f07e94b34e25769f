/*
 * Write-only per-vehicle query that bundles rtk, uid and un with a vehicle id; each string is set
 * through its own setter and none is checked.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 按车辆查询
 */
public class CarRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 车辆编号 */
    private String vehicleId;

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
