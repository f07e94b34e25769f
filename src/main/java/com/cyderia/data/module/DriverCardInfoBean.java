/*
 * Holds the values of a driving licence, per the field comments: sixteen String fields plus a
 * boolean flag, each reached only through its own getter and setter. No method parses, trims or
 * checks anything, so a null or empty value is stored and handed back unchanged, and every date
 * stays in whatever text form it was set in. The fields never update one another, so callers that
 * need the dates or images to agree must keep them consistent themselves.
 */
package com.cyderia.data.module;

/**
 * 驾驶证信息
 */
public class DriverCardInfoBean {


    /**
     * First of two image slots; imageB is independent, so setting one leaves the other untouched
     * and either may be null.
     */
    private String image;
    private String imageB;
    private String jsz_Holder;//持证人
    private String jsz_Sex;//性别
    private String jsz_Nationality;//国籍
    private String jsz_HolderAddress;//住址
    /**
     * Kept as raw text like the other dates, so comparing two dates means parsing them first; a
     * plain string compare only orders them correctly if every value uses one fixed-width format.
     */
    private String jsz_FirstGetLicence;//初次领证日期
    private String jsz_QuasiDrivingType;//准驾车型
    private String jsz_StartValidity;//有效期开始
    /**
     * Stored apart from jsz_StartValidity and jsz_EndValidity; nothing derives this value from
     * those two or checks that the three agree.
     */
    private String jsz_Deadline;//有效期限
    private String jsz_EndValidity;//结束有效期
    private String jsz_BirthDate;//生日
    private String jsz_IssuingOrganizations;//发证机关
    private String jsz_LicenceNum;//证号
    private String jsz_FileNo;//档案号
    private String jsz_Record;//记录


    /**
     * Flag with no link to the licence fields; as a primitive it reads false until
     * setBtnDisplayBool(true) is called.
     */
    private boolean btnDisplayBool;

    public boolean isBtnDisplayBool() {
        return btnDisplayBool;
    }

    public void setBtnDisplayBool(boolean btnDisplayBool) {
        this.btnDisplayBool = btnDisplayBool;
    }

    public String getJsz_Holder() {
        return jsz_Holder;
    }

    public void setJsz_Holder(String jsz_Holder) {
        this.jsz_Holder = jsz_Holder;
    }

    public String getJsz_Sex() {
        return jsz_Sex;
    }

    public void setJsz_Sex(String jsz_Sex) {
        this.jsz_Sex = jsz_Sex;
    }

    public String getJsz_Nationality() {
        return jsz_Nationality;
    }

    public void setJsz_Nationality(String jsz_Nationality) {
        this.jsz_Nationality = jsz_Nationality;
    }

    public String getJsz_HolderAddress() {
        return jsz_HolderAddress;
    }

    public void setJsz_HolderAddress(String jsz_HolderAddress) {
        this.jsz_HolderAddress = jsz_HolderAddress;
    }

    public String getJsz_FirstGetLicence() {
        return jsz_FirstGetLicence;
    }

    public void setJsz_FirstGetLicence(String jsz_FirstGetLicence) {
        this.jsz_FirstGetLicence = jsz_FirstGetLicence;
    }

    public String getJsz_QuasiDrivingType() {
        return jsz_QuasiDrivingType;
    }

    public void setJsz_QuasiDrivingType(String jsz_QuasiDrivingType) {
        this.jsz_QuasiDrivingType = jsz_QuasiDrivingType;
    }

    public String getJsz_StartValidity() {
        return jsz_StartValidity;
    }

    public void setJsz_StartValidity(String jsz_StartValidity) {
        this.jsz_StartValidity = jsz_StartValidity;
    }

    public String getJsz_Deadline() {
        return jsz_Deadline;
    }

    public void setJsz_Deadline(String jsz_Deadline) {
        this.jsz_Deadline = jsz_Deadline;
    }

    public String getJsz_EndValidity() {
        return jsz_EndValidity;
    }

    public void setJsz_EndValidity(String jsz_EndValidity) {
        this.jsz_EndValidity = jsz_EndValidity;
    }

    public String getJsz_BirthDate() {
        return jsz_BirthDate;
    }

    public void setJsz_BirthDate(String jsz_BirthDate) {
        this.jsz_BirthDate = jsz_BirthDate;
    }

    public String getJsz_IssuingOrganizations() {
        return jsz_IssuingOrganizations;
    }

    public void setJsz_IssuingOrganizations(String jsz_IssuingOrganizations) {
        this.jsz_IssuingOrganizations = jsz_IssuingOrganizations;
    }

    /**
     * Returned as text, so any letters or leading zeros in the number are kept exactly as set.
     */
    public String getJsz_LicenceNum() {
        return jsz_LicenceNum;
    }

    public void setJsz_LicenceNum(String jsz_LicenceNum) {
        this.jsz_LicenceNum = jsz_LicenceNum;
    }

    public String getJsz_FileNo() {
        return jsz_FileNo;
    }

    public void setJsz_FileNo(String jsz_FileNo) {
        this.jsz_FileNo = jsz_FileNo;
    }

    public String getJsz_Record() {
        return jsz_Record;
    }

    public void setJsz_Record(String jsz_Record) {
        this.jsz_Record = jsz_Record;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageB() {
        return imageB;
    }

    public void setImageB(String imageB) {
        this.imageB = imageB;
    }
}
