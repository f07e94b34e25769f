/*
 * Records the annual review of a vehicle's registration certificate: vehicle id, review date and
 * plate number, plus rtk, uid and un.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 修改行驶证年审
 */
public class UpdateXsYearRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 车辆编号 */
    private String vehicleId;
    /** 年审日期 */
    private String xsz_AnnualReviewDate;
    /** 车牌号 */
    private String xsz_PlateNumber;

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
     * Same shape as UpdateRoadYearRequestBean, but the xsz_ fields belong to the registration
     * certificate.
     */
    public void setXsz_AnnualReviewDate(String xsz_AnnualReviewDate) {
        this.xsz_AnnualReviewDate = xsz_AnnualReviewDate;
    }

    public void setXsz_PlateNumber(String xsz_PlateNumber) {
        this.xsz_PlateNumber = xsz_PlateNumber;
    }
}
