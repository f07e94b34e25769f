/*
 * Updates the back page of a vehicle's road transport permit: vehicle id, business scope, remark
 * and validity start and end dates, with rtk, uid and un.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 修改道路运输证副页
 */
public class UpdateRoadBackRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 车辆编号 */
    private String vehicleId;
    /** 经营范围 */
    private String dlys_BusinessScope;
    /** 备注 */
    private String dlys_Remark;
    /** 有效期起 */
    private String dlys_ValidStartTime;
    /** 有效期止 */
    private String dlys_ValidEndTime;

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
     * The vehicle id picks which vehicle's permit changes; the dlys_ fields describe that permit.
     */
    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setDlys_BusinessScope(String dlys_BusinessScope) {
        this.dlys_BusinessScope = dlys_BusinessScope;
    }

    public void setDlys_Remark(String dlys_Remark) {
        this.dlys_Remark = dlys_Remark;
    }

    /**
     * Start and end are independent text fields, and their order is not checked here.
     */
    public void setDlys_ValidStartTime(String dlys_ValidStartTime) {
        this.dlys_ValidStartTime = dlys_ValidStartTime;
    }

    public void setDlys_ValidEndTime(String dlys_ValidEndTime) {
        this.dlys_ValidEndTime = dlys_ValidEndTime;
    }
}
