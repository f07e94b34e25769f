/*
 * Carries one signed-agreement record: names, phone, agreement and area identifiers, two file
 * references, signing and expiry times and a status, all as strings behind plain accessors.
 * Nothing is parsed or checked, so each value reaches callers exactly as it was set.
 */
package com.cyderia.data.module;

public class SignListBean {
    private String fullName;
    private String phone;
    private String agreementNumber;
    private String areaName;
    /**
     * Both file fields are plain strings; this class neither fetches nor verifies what they refer
     * to.
     */
    private String agreementFile;
    private String signatureFile;
    private String companyName;
    /**
     * Signing and expiry times are separate strings with no ordering check; comparisons need
     * parsing first.
     */
    private String signTime;
    private String expirationTime;
    /**
     * Status is free text rather than an int or enum, so callers compare it as a string and any
     * unexpected value is kept.
     */
    private String status;
    private String billAreaId;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAgreementFile() {
        return agreementFile;
    }

    public void setAgreementFile(String agreementFile) {
        this.agreementFile = agreementFile;
    }

    public String getSignatureFile() {
        return signatureFile;
    }

    public void setSignatureFile(String signatureFile) {
        this.signatureFile = signatureFile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBillAreaId() {
        return billAreaId;
    }

    public void setBillAreaId(String billAreaId) {
        this.billAreaId = billAreaId;
    }
}
