/*
 * Carries one update request whose holder, sex, birthday, nationality, address, licence-number and
 * driving-type fields are prefixed dlyscy_, together with uid, un and rtk. All are Strings with
 * direct getters and setters. No field is parsed or checked, so each value passes through in
 * whatever text form the caller set, and any unset field is null.
 */
package com.cyderia.data.module.reqeuest;

public class UpdateCyFrontRequestBean {
    private String dlyscy_Holder;
    private String dlyscy_Sex;
    /**
     * The birthday is a String, not a date type, so no format or range is enforced and any text is
     * kept as given.
     */
    private String dlyscy_Birthday;
    private String dlyscy_Nationality;
    private String dlyscy_HolderAddress;
    private String dlyscy_LicenseNum;
    private String dlyscy_QuasiDrivingType;
    /**
     * uid, un and rtk appear with the same names and String type in every other Update request
     * bean. Being private, they are set and read only through their accessors.
     */
    private String uid;
    private String un;
    private String rtk;

    /**
     * Accessor names keep the underscore, so JavaBeans introspection names this property
     * dlyscy_Holder, matching the field.
     */
    public String getDlyscy_Holder() {
        return dlyscy_Holder;
    }

    public void setDlyscy_Holder(String dlyscy_Holder) {
        this.dlyscy_Holder = dlyscy_Holder;
    }

    public String getDlyscy_Sex() {
        return dlyscy_Sex;
    }

    public void setDlyscy_Sex(String dlyscy_Sex) {
        this.dlyscy_Sex = dlyscy_Sex;
    }

    public String getDlyscy_Birthday() {
        return dlyscy_Birthday;
    }

    public void setDlyscy_Birthday(String dlyscy_Birthday) {
        this.dlyscy_Birthday = dlyscy_Birthday;
    }

    public String getDlyscy_Nationality() {
        return dlyscy_Nationality;
    }

    public void setDlyscy_Nationality(String dlyscy_Nationality) {
        this.dlyscy_Nationality = dlyscy_Nationality;
    }

    public String getDlyscy_HolderAddress() {
        return dlyscy_HolderAddress;
    }

    public void setDlyscy_HolderAddress(String dlyscy_HolderAddress) {
        this.dlyscy_HolderAddress = dlyscy_HolderAddress;
    }

    public String getDlyscy_LicenseNum() {
        return dlyscy_LicenseNum;
    }

    public void setDlyscy_LicenseNum(String dlyscy_LicenseNum) {
        this.dlyscy_LicenseNum = dlyscy_LicenseNum;
    }

    public String getDlyscy_QuasiDrivingType() {
        return dlyscy_QuasiDrivingType;
    }

    public void setDlyscy_QuasiDrivingType(String dlyscy_QuasiDrivingType) {
        this.dlyscy_QuasiDrivingType = dlyscy_QuasiDrivingType;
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
}
