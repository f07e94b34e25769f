/*
 * Records the annual review of a road transport permit for one vehicle, giving its id, plate
 * number and review date, plus rtk, uid and un.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 修改道路运输证年审
 */
public class UpdateRoadYearRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 车辆编号 */
    private String vehicleId;
    /** 车牌号 */
    private String dlys_PlateNumber;
    /** 年审日期 */
    private String dlys_AnnualReviewDate;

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

    /**
     * Both the vehicle id and the plate number are carried; the class does not check that they
     * match.
     */
    public void setDlys_PlateNumber(String dlys_PlateNumber) {
        this.dlys_PlateNumber = dlys_PlateNumber;
    }

    public void setDlys_AnnualReviewDate(String dlys_AnnualReviewDate) {
        this.dlys_AnnualReviewDate = dlys_AnnualReviewDate;
    }
}
