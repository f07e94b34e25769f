/*
 * Holds the data for a driver certification request as plain mutable fields: a user id, fields
 * grouped under the prefixes sfz_, jsz_ and dlyscy_, plus sex and nation, five image strings and
 * an integer politicalIdentity. Every field has exactly one getter and one setter, and each reads
 * or writes that field directly, with no validation or conversion. Callers can therefore fill the
 * bean with setters in any order and read the values back unchanged. String fields stay null and
 * politicalIdentity stays 0 until they are set.
 */
package com.cyderia.data.module.reqeuest;

/**
 * There is no declared constructor, so the implicit no-argument one is used and every field starts
 * at its default until a setter runs.
 */
public class DriverCerRequestBean {
    /**
     * The setter accepts any String, including null or empty, so callers must check presence
     * before relying on this id.
     */
    private String userId ;//用户id（云端唯一标识）
    private String sfz_IDNumber ;//身份证号码 String 是
    private String sex ;//性别
    private String nation ;//民族
    private String sfz_Name ;//身份证姓名
    private String sfz_Address ;//身份证住址
    /**
     * Kept as a String, so the yyyy-MM-dd pattern noted here is not enforced: a value in any other
     * shape is stored and returned exactly as given.
     */
    private String sfz_IssuingDate ;//出生日期/签发日期 yyyy-MM-dd
    private String sfz_IssueAt ;//签发机关
    private String sfz_ExpiryDate ;//有效期限
    /**
     * No field in this class is checked for presence or format, so any value that must be filled
     * in has to be checked by the caller.
     */
    private String jsz_LicenceNum ;//驾驶证编号 是
    private String jsz_FileNo ;//档案编号
    private String jsz_QuasiDrivingType ;//准驾车型
    private String jsz_IssuingOrganizations ;//发证机关
    /**
     * The start and end dates are separate strings and nothing compares them, so an end date
     * earlier than the start is kept as is.
     */
    private String jsz_StartValidity ;//证有效期起始日期 yyyy-MM-dd
    private String jsz_EndValidity ;//证有效期终止日期 yyyy-MM-dd
    private String jsz_Record;//记录
    private String dlyscy_LicenseNum ;//从业资格证号码
    /**
     * Unlike the date-only sfz_ and jsz_ fields, both dlyscy_ bounds carry a time of day as well,
     * so code that formats or parses them needs a different pattern from the other date fields.
     */
    private String dlyscy_ValidStartTime ;//签发日期  yyyy-MM-dd HH:mm:ss
    private String dlyscy_ValidEndTime ;//有效期结束日期 yyyy-MM-dd HH:mm:ss
    /*******照片*********/
    private String iDCardImage1 ;//身份证正面照片 Base64 位图
    /**
     * The image fields are plain Strings with no length limit, and nothing in this class encodes
     * or decodes image data; the value is held exactly as the caller set it.
     */
    private String iDCardImage2 ;//身份证反面照片
    private String drivingLlicenseImage ;//驾驶证照片
    private String qualificationLicenseImage1;//从业资格证照片正面照片
    private String qualificationLicenseImage2;//从业资格证照片反面照片
    /**
     * Because this is a primitive int, an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int politicalIdentity;  //政治身份

    public int getPoliticalIdentity() {
        return politicalIdentity;
    }

    public void setPoliticalIdentity(int politicalIdentity) {
        this.politicalIdentity = politicalIdentity;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSfz_IDNumber() {
        return sfz_IDNumber;
    }

    public void setSfz_IDNumber(String sfz_IDNumber) {
        this.sfz_IDNumber = sfz_IDNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getSfz_Name() {
        return sfz_Name;
    }

    public void setSfz_Name(String sfz_Name) {
        this.sfz_Name = sfz_Name;
    }

    public String getSfz_Address() {
        return sfz_Address;
    }

    public void setSfz_Address(String sfz_Address) {
        this.sfz_Address = sfz_Address;
    }

    public String getSfz_IssuingDate() {
        return sfz_IssuingDate;
    }

    public void setSfz_IssuingDate(String sfz_IssuingDate) {
        this.sfz_IssuingDate = sfz_IssuingDate;
    }

    public String getSfz_IssueAt() {
        return sfz_IssueAt;
    }

    public void setSfz_IssueAt(String sfz_IssueAt) {
        this.sfz_IssueAt = sfz_IssueAt;
    }

    public String getSfz_ExpiryDate() {
        return sfz_ExpiryDate;
    }

    public void setSfz_ExpiryDate(String sfz_ExpiryDate) {
        this.sfz_ExpiryDate = sfz_ExpiryDate;
    }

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

    public String getJsz_QuasiDrivingType() {
        return jsz_QuasiDrivingType;
    }

    public void setJsz_QuasiDrivingType(String jsz_QuasiDrivingType) {
        this.jsz_QuasiDrivingType = jsz_QuasiDrivingType;
    }

    public String getJsz_IssuingOrganizations() {
        return jsz_IssuingOrganizations;
    }

    public void setJsz_IssuingOrganizations(String jsz_IssuingOrganizations) {
        this.jsz_IssuingOrganizations = jsz_IssuingOrganizations;
    }

    public String getJsz_StartValidity() {
        return jsz_StartValidity;
    }

    public void setJsz_StartValidity(String jsz_StartValidity) {
        this.jsz_StartValidity = jsz_StartValidity;
    }

    public String getJsz_EndValidity() {
        return jsz_EndValidity;
    }

    public void setJsz_EndValidity(String jsz_EndValidity) {
        this.jsz_EndValidity = jsz_EndValidity;
    }

    public String getJsz_Record() {
        return jsz_Record;
    }

    public void setJsz_Record(String jsz_Record) {
        this.jsz_Record = jsz_Record;
    }

    public String getDlyscy_LicenseNum() {
        return dlyscy_LicenseNum;
    }

    public void setDlyscy_LicenseNum(String dlyscy_LicenseNum) {
        this.dlyscy_LicenseNum = dlyscy_LicenseNum;
    }

    public String getDlyscy_ValidStartTime() {
        return dlyscy_ValidStartTime;
    }

    public void setDlyscy_ValidStartTime(String dlyscy_ValidStartTime) {
        this.dlyscy_ValidStartTime = dlyscy_ValidStartTime;
    }

    public String getDlyscy_ValidEndTime() {
        return dlyscy_ValidEndTime;
    }

    public void setDlyscy_ValidEndTime(String dlyscy_ValidEndTime) {
        this.dlyscy_ValidEndTime = dlyscy_ValidEndTime;
    }

    /**
     * The accessor names capitalise the leading lowercase i of iDCardImage1, which gives
     * getIDCardImage1 and setIDCardImage1.
     */
    public String getIDCardImage1() {
        return iDCardImage1;
    }

    public void setIDCardImage1(String iDCardImage1) {
        this.iDCardImage1 = iDCardImage1;
    }

    public String getIDCardImage2() {
        return iDCardImage2;
    }

    public void setIDCardImage2(String iDCardImage2) {
        this.iDCardImage2 = iDCardImage2;
    }

    public String getDrivingLlicenseImage() {
        return drivingLlicenseImage;
    }

    public void setDrivingLlicenseImage(String drivingLlicenseImage) {
        this.drivingLlicenseImage = drivingLlicenseImage;
    }

    public String getQualificationLicenseImage1() {
        return qualificationLicenseImage1;
    }

    public void setQualificationLicenseImage1(String qualificationLicenseImage1) {
        this.qualificationLicenseImage1 = qualificationLicenseImage1;
    }

    public String getQualificationLicenseImage2() {
        return qualificationLicenseImage2;
    }

    public void setQualificationLicenseImage2(String qualificationLicenseImage2) {
        this.qualificationLicenseImage2 = qualificationLicenseImage2;
    }
}
