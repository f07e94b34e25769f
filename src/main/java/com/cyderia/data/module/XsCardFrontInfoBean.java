/*
 * Mutable holder for one card-front record: eleven xsz_ prefixed strings plus image, type and
 * administrativeCode, each with a getter and setter that store and return the value exactly as
 * given. No method validates, trims, parses or copies anything, and null stays null. Nothing ties
 * the fields together, so each setter changes only its own field and callers may fill them in any
 * order.
 */
package com.cyderia.data.module;

public class XsCardFrontInfoBean {

    private String xsz_PlateNumber;//号牌号码
    private String xsz_CarType;//车辆类型
    private String xsz_Holder;//所有人
    private String xsz_issuingOrganizations;//签发机关
    private String xsz_HolderAddress;//住址
    private String xsz_Function;//使用性质
    private String xsz_CarBrand;//品牌型号
    /**
     * Held as free text rather than a date type, so any format, or a value that would not parse as
     * a date, passes through untouched.
     */
    private String xsz_RegDate;//注册日期
    /**
     * Independent of xsz_RegDate; nothing checks that one date comes before the other.
     */
    private String xsz_IssuingDate;//发证时间
    private String xsz_IdentificationCode;//车辆识别代号
    private String xsz_EngineNum;//发动机号
    /**
     * A plain String; the class puts no rule on its format or length.
     */
    private String image;//图片

    /**
     * No set of allowed values is enforced. Any string, null included, is stored, so code that
     * compares it must agree on the values itself.
     */
    private String type;//图片正反面确定
    /**
     * Has no field comment and no check. Like every other field here, it reads null until
     * setAdministrativeCode is called.
     */
    private String administrativeCode;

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

    public String getXsz_issuingOrganizations() {
        return xsz_issuingOrganizations;
    }

    public void setXsz_issuingOrganizations(String xsz_issuingOrganizations) {
        this.xsz_issuingOrganizations = xsz_issuingOrganizations;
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

    public String getXsz_IdentificationCode() {
        return xsz_IdentificationCode;
    }

    public void setXsz_IdentificationCode(String xsz_IdentificationCode) {
        this.xsz_IdentificationCode = xsz_IdentificationCode;
    }

    public String getXsz_EngineNum() {
        return xsz_EngineNum;
    }

    public void setXsz_EngineNum(String xsz_EngineNum) {
        this.xsz_EngineNum = xsz_EngineNum;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdministrativeCode() {
        return administrativeCode;
    }

    public void setAdministrativeCode(String administrativeCode) {
        this.administrativeCode = administrativeCode;
    }
}
