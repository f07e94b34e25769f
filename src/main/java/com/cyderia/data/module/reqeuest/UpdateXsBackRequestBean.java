/*
 * Holds one update request of xsz_-prefixed fields together with type, vehicleId, uid, un and rtk.
 * Strings carry identifiers, dimensions, remarks and dates; ints carry xsz_APCNumber and type;
 * BigDecimal carries tonnage and the three mass values. Each accessor reads or writes its field
 * directly, so the bean does no parsing, unit handling or validation.
 */
package com.cyderia.data.module.reqeuest;

import java.math.BigDecimal;

public class UpdateXsBackRequestBean {
    private String xsz_PlateNumber;
    private String xsz_ArchivesNumber;
    /**
     * xsz_APCNumber and type are primitive ints, so unset values read 0 and cannot be told apart
     * from an explicit 0. The BigDecimal fields below are objects and read null instead.
     */
    private int xsz_APCNumber;
    /**
     * Overall dimensions are one String rather than separate numbers, unlike the BigDecimal
     * length, width and height in UpdateRoatFrontRequestBean, so no numeric parsing happens here.
     */
    private String xsz_OverallDimensions;
    private String xsz_Remark;
    private String xsz_InspectionRecord;
    private String xsz_EndDate;
    private int type;
    private String un;
    private String uid;
    private String rtk;
    /**
     * Tonnage and the three masses are independent fields and nothing computes one from another.
     * For example, setting xsz_CurbWeight to 3.2 and xsz_GrossMass to 8.0 leaves xsz_Tonnage
     * unchanged.
     */
    private BigDecimal xsz_Tonnage;
    private BigDecimal xsz_CurbWeight;
    private BigDecimal xsz_GrossMass;
    private BigDecimal xsz_QuasiTractionMass;

    private String vehicleId;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getXsz_PlateNumber() {
        return xsz_PlateNumber;
    }

    public void setXsz_PlateNumber(String xsz_PlateNumber) {
        this.xsz_PlateNumber = xsz_PlateNumber;
    }

    public String getXsz_ArchivesNumber() {
        return xsz_ArchivesNumber;
    }

    public void setXsz_ArchivesNumber(String xsz_ArchivesNumber) {
        this.xsz_ArchivesNumber = xsz_ArchivesNumber;
    }

    /**
     * Under JavaBeans introspection this getter yields the property name xsz_APCNumber, because
     * only the leading X of Xsz_APCNumber is lowercased.
     */
    public int getXsz_APCNumber() {
        return xsz_APCNumber;
    }

    public void setXsz_APCNumber(int xsz_APCNumber) {
        this.xsz_APCNumber = xsz_APCNumber;
    }

    public String getXsz_OverallDimensions() {
        return xsz_OverallDimensions;
    }

    public void setXsz_OverallDimensions(String xsz_OverallDimensions) {
        this.xsz_OverallDimensions = xsz_OverallDimensions;
    }

    public String getXsz_Remark() {
        return xsz_Remark;
    }

    public void setXsz_Remark(String xsz_Remark) {
        this.xsz_Remark = xsz_Remark;
    }

    public String getXsz_InspectionRecord() {
        return xsz_InspectionRecord;
    }

    public void setXsz_InspectionRecord(String xsz_InspectionRecord) {
        this.xsz_InspectionRecord = xsz_InspectionRecord;
    }

    public String getXsz_EndDate() {
        return xsz_EndDate;
    }

    public void setXsz_EndDate(String xsz_EndDate) {
        this.xsz_EndDate = xsz_EndDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRtk() {
        return rtk;
    }

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public BigDecimal getXsz_Tonnage() {
        return xsz_Tonnage;
    }

    public void setXsz_Tonnage(BigDecimal xsz_Tonnage) {
        this.xsz_Tonnage = xsz_Tonnage;
    }

    public BigDecimal getXsz_CurbWeight() {
        return xsz_CurbWeight;
    }

    public void setXsz_CurbWeight(BigDecimal xsz_CurbWeight) {
        this.xsz_CurbWeight = xsz_CurbWeight;
    }

    public BigDecimal getXsz_GrossMass() {
        return xsz_GrossMass;
    }

    public void setXsz_GrossMass(BigDecimal xsz_GrossMass) {
        this.xsz_GrossMass = xsz_GrossMass;
    }

    public BigDecimal getXsz_QuasiTractionMass() {
        return xsz_QuasiTractionMass;
    }

    public void setXsz_QuasiTractionMass(BigDecimal xsz_QuasiTractionMass) {
        this.xsz_QuasiTractionMass = xsz_QuasiTractionMass;
    }
}
