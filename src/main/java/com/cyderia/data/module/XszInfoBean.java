/*
 * Mutable holder that declares the xsz_ fields of XsCardFrontInfoBean together with further page
 * fields, including masses, dimensions, archive number, inspection data and energy type. It also
 * holds three image strings, a boolean flag, and province and city codes beside
 * administrativeCode. Each accessor simply stores or returns its own field; none validates,
 * converts or links fields, so numbers such as masses and passenger counts stay as the text
 * supplied. Plate number and annual review date also appear in XsYearInfoBean, and nothing here
 * copies values between these classes.
 */
package com.cyderia.data.module;

public class XszInfoBean {

    private String xsz_PlateNumber;//号牌号码
    private String xsz_CarType;//车辆类型
    private String xsz_Holder;//所有人
    private String xsz_issuingOrganizations;//签发机关
    private String xsz_HolderAddress;//住址
    private String xsz_Function;//使用性质
    private String xsz_CarBrand;//品牌型号
    private String xsz_RegDate;//注册日期
    private String xsz_IssuingDate;//发证时间
    /**
     * Stored as text, so a count of 5 arrives as "5" and no arithmetic or range check is done
     * here.
     */
    private String xsz_APCNumber;//核定载人数
    private String xsz_IdentificationCode;//车辆识别代号
    private String xsz_EngineNum;//发动机号
    /**
     * This mass field and the two that follow are independent strings. Nothing checks that curb
     * weight plus load matches gross mass, or that any unit is present.
     */
    private String xsz_Tonnage;//核定载质量
    private String xsz_CurbWeight;//整备质量
    private String xsz_GrossMass;//总质量
    /**
     * Free text, so whatever separators or units the source used are kept as they are.
     */
    private String xsz_OverallDimensions;//外廓尺寸
    private String xsz_ArchivesNumber;//档案编号
    private String xsz_QuasiTractionMass;//准牵引总质量
    /**
     * This date and the annual review date below are separate strings; setting one never updates
     * the other, and no order between them is checked.
     */
    private String xsz_EndDate;//检验有效期止
    private String xsz_AnnualReviewDate;//年检日期
    private String xsz_InspectionRecord;//检验记录
    private String xsz_energyType;//能源类型
    /**
     * The three image strings are kept apart, so setting one leaves the other two as they were.
     */
    private String imageN;//副页背面图片
    private String image;//副页背面损坏重照后用于展示的照片
    private String imageB;//图片
    /**
     * Primitive boolean, so unlike the string fields it starts false and can never be null. Its
     * getter uses the is- prefix, isBtnDisplayBool, rather than get-.
     */
    private boolean btnDisplayBool;


    /**
     * Reads a field declared further down. Java allows fields after the methods that use them, so
     * their position has no effect.
     */
    public String getAdministrativeProvinceCode() {
        return administrativeProvinceCode;
    }

    public void setAdministrativeProvinceCode(String administrativeProvinceCode) {
        this.administrativeProvinceCode = administrativeProvinceCode;
    }

    public String getAdministrativeCityCode() {
        return administrativeCityCode;
    }

    public void setAdministrativeCityCode(String administrativeCityCode) {
        this.administrativeCityCode = administrativeCityCode;
    }

    /**
     * Declared after the accessors that use them; like the other String fields they start as null.
     */
    private String administrativeProvinceCode;//省
    private String administrativeCityCode;//市
    /**
     * Held apart from the province and city codes; no method derives any one of the three from the
     * others.
     */
    private String administrativeCode;


    public String getImageB() {
        return imageB;
    }

    public void setImageB(String imageB) {
        this.imageB = imageB;
    }

    /**
     * Returns false until setBtnDisplayBool(true) is called.
     */
    public boolean isBtnDisplayBool() {
        return btnDisplayBool;
    }

    public void setBtnDisplayBool(boolean btnDisplayBool) {
        this.btnDisplayBool = btnDisplayBool;
    }

    public String getXsz_issuingOrganizations() {
        return xsz_issuingOrganizations;
    }

    public void setXsz_issuingOrganizations(String xsz_issuingOrganizations) {
        this.xsz_issuingOrganizations = xsz_issuingOrganizations;
    }


    public String getAdministrativeCode() {
        return administrativeCode;
    }

    public void setAdministrativeCode(String administrativeCode) {
        this.administrativeCode = administrativeCode;
    }


    //副页信息
    public String getXsz_energyType() {
        return xsz_energyType;
    }

    public void setXsz_energyType(String xsz_energyType) {
        this.xsz_energyType = xsz_energyType;
    }

    public String getImageN() {
        return imageN;
    }

    public void setImageN(String imageN) {
        this.imageN = imageN;
    }

    /**
     * Returns the end-date string as set, with no comparison to today or to the review date.
     */
    public String getXsz_EndDate() {
        return xsz_EndDate;
    }

    public void setXsz_EndDate(String xsz_EndDate) {
        this.xsz_EndDate = xsz_EndDate;
    }

    public String getXsz_AnnualReviewDate() {
        return xsz_AnnualReviewDate;
    }

    public void setXsz_AnnualReviewDate(String xsz_AnnualReviewDate) {
        this.xsz_AnnualReviewDate = xsz_AnnualReviewDate;
    }

    //主页信息
    public String getImage() {
        // Returns only the image field; it does not fall back to imageN or imageB when image is
        // null.
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getXsz_PlateNumber() {
        return xsz_PlateNumber;
    }

    public void setXsz_PlateNumber(String xsz_PlateNumber) {
        this.xsz_PlateNumber = xsz_PlateNumber;
    }

    public String getXsz_CarType() {
        return xsz_CarType;
    }

    public void setXsz_CarType(String xsz_CarType) {
        this.xsz_CarType = xsz_CarType;
    }

    public String getXsz_Holder() {
        return xsz_Holder;
    }

    public void setXsz_Holder(String xsz_Holder) {
        this.xsz_Holder = xsz_Holder;
    }

    public String getXsz_HolderAddress() {
        return xsz_HolderAddress;
    }

    public void setXsz_HolderAddress(String xsz_HolderAddress) {
        this.xsz_HolderAddress = xsz_HolderAddress;
    }

    public String getXsz_Function() {
        return xsz_Function;
    }

    public void setXsz_Function(String xsz_Function) {
        this.xsz_Function = xsz_Function;
    }

    public String getXsz_CarBrand() {
        return xsz_CarBrand;
    }

    public void setXsz_CarBrand(String xsz_CarBrand) {
        this.xsz_CarBrand = xsz_CarBrand;
    }

    public String getXsz_IdentificationCode() {
        return xsz_IdentificationCode;
    }

    public void setXsz_IdentificationCode(String xsz_IdentificationCode) {
        this.xsz_IdentificationCode = xsz_IdentificationCode;
    }

    public String getXsz_RegDate() {
        return xsz_RegDate;
    }

    public void setXsz_RegDate(String xsz_RegDate) {
        this.xsz_RegDate = xsz_RegDate;
    }

    public String getXsz_IssuingDate() {
        return xsz_IssuingDate;
    }

    public void setXsz_IssuingDate(String xsz_IssuingDate) {
        this.xsz_IssuingDate = xsz_IssuingDate;
    }

    public String getXsz_APCNumber() {
        // The text as stored, so "5" and "5人" would both be returned unchanged.
        return xsz_APCNumber;
    }

    public void setXsz_APCNumber(String xsz_APCNumber) {
        this.xsz_APCNumber = xsz_APCNumber;
    }

    public String getXsz_ArchivesNumber() {
        return xsz_ArchivesNumber;
    }

    public void setXsz_ArchivesNumber(String xsz_ArchivesNumber) {
        this.xsz_ArchivesNumber = xsz_ArchivesNumber;
    }

    public String getXsz_Tonnage() {
        // Returned as text; callers that need a number must parse it and handle failure
        // themselves.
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

    public String getXsz_InspectionRecord() {
        // A single string; any structure inside it is left to the caller.
        return xsz_InspectionRecord;
    }

    public void setXsz_InspectionRecord(String xsz_InspectionRecord) {
        this.xsz_InspectionRecord = xsz_InspectionRecord;
    }
}
