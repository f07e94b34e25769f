/*
 * A plain bean holding values labelled with an xsz_ prefix: end date, the two id numbers, plate
 * number, tonnage, curb weight, gross mass, overall dimensions, traction mass, remark and
 * inspection record. It also holds an imageB string and a type string. It has no constructor and
 * no logic, only a getter and setter for each field.
 */
package com.cyderia.data.module;

public class XsCarBackInfoBean {

    /**
     * Every value, including tonnage, weights and dimensions, is a String stored exactly as given.
     * Units or formatting stay in the text, and no arithmetic or validation happens here. Fields
     * that were never set remain null.
     */
    private String xsz_EndDate;
    private String xsz_ArchivesNumber;
    private String xsz_APCNumber;
    private String xsz_PlateNumber;
    private String xsz_Tonnage;
    private String xsz_CurbWeight;
    private String xsz_GrossMass;
    private String xsz_OverallDimensions;
    private String xsz_QuasiTractionMass;


    private String xsz_Remark;
    private String xsz_InspectionRecord;

    /**
     * imageB and type are outside the xsz_ group. The class gives them no meaning beyond storing
     * their text.
     */
    private String imageB;

    private String type;

    /**
     * The accessors come in a different order from the fields but pair with them one to one:
     * thirteen fields, each with exactly one getter and one setter.
     */
    public String getXsz_EndDate() {
        return xsz_EndDate;
    }

    public void setXsz_EndDate(String xsz_EndDate) {
        this.xsz_EndDate = xsz_EndDate;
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

    public String getXsz_APCNumber() {
        return xsz_APCNumber;
    }

    public void setXsz_APCNumber(String xsz_APCNumber) {
        this.xsz_APCNumber = xsz_APCNumber;
    }

    public String getXsz_Tonnage() {
        return xsz_Tonnage;
    }

    public void setXsz_Tonnage(String xsz_Tonnage) {
        this.xsz_Tonnage = xsz_Tonnage;
    }

    public String getXsz_CurbWeight() {
        return xsz_CurbWeight;
    }

    public void setXsz_CurbWeight(String xsz_CurbWeight) {
        this.xsz_CurbWeight = xsz_CurbWeight;
    }

    public String getXsz_GrossMass() {
        return xsz_GrossMass;
    }

    public void setXsz_GrossMass(String xsz_GrossMass) {
        this.xsz_GrossMass = xsz_GrossMass;
    }

    public String getXsz_OverallDimensions() {
        return xsz_OverallDimensions;
    }

    public void setXsz_OverallDimensions(String xsz_OverallDimensions) {
        this.xsz_OverallDimensions = xsz_OverallDimensions;
    }

    public String getXsz_QuasiTractionMass() {
        return xsz_QuasiTractionMass;
    }

    public void setXsz_QuasiTractionMass(String xsz_QuasiTractionMass) {
        this.xsz_QuasiTractionMass = xsz_QuasiTractionMass;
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

    public String getImageB() {
        return imageB;
    }

    public void setImageB(String imageB) {
        this.imageB = imageB;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
