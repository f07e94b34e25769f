/*
 * Holds one update request of jsz_-prefixed fields plus uid, un and rtk, each read and written
 * through a direct getter and setter. Every value is kept exactly as set, with no parsing or
 * cross-checks. A caller may set any combination of fields, and an unset String reads null.
 */
package com.cyderia.data.module.reqeuest;

public class UpdateDriverFrontRequestBean {
    private String jsz_Holder;
    private String jsz_Sex;
    private String jsz_Nationality;
    private String jsz_HolderAddress;
    /**
     * The birth date and the validity fields are plain Strings, so no date format is enforced and
     * no ordering between jsz_StartValidity and jsz_EndValidity is checked.
     */
    private String jsz_BirthDate;
    private String jsz_FirstGetLicence;
    private String jsz_QuasiDrivingType;
    private String jsz_IssuingOrganizations;
    private String jsz_StartValidity;
    /**
     * jsz_Deadline is the only int here, and an unset value reads 0. It is stored independently of
     * the two validity strings, so changing one never recomputes the others.
     */
    private int jsz_Deadline;
    private String jsz_EndValidity;
    private String uid;
    private String un;
    private String rtk;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * JavaBeans introspection derives the property name jsz_Holder from this getter because only
     * the first character of Jsz_Holder is lowercased.
     */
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

    public String getJsz_BirthDate() {
        return jsz_BirthDate;
    }

    public void setJsz_BirthDate(String jsz_BirthDate) {
        this.jsz_BirthDate = jsz_BirthDate;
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

    public int getJsz_Deadline() {
        return jsz_Deadline;
    }

    public void setJsz_Deadline(int jsz_Deadline) {
        this.jsz_Deadline = jsz_Deadline;
    }

    public String getJsz_EndValidity() {
        return jsz_EndValidity;
    }

    public void setJsz_EndValidity(String jsz_EndValidity) {
        this.jsz_EndValidity = jsz_EndValidity;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public String getRtk() {
        return rtk;
    }

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }
}
