/*
 * Carries the account-opening principal's details: street address, name, ID number, mobile, and
 * the province, city and district codes, each written by a plain setter. Every field is a String,
 * so the region codes are kept as text and an unset field stays null.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 保存开户负责人信息
 */
public class SaveEnterPriseUserInfoRequest {
    /** 详细地址 */
    private String address;
    /** 负责人姓名 */
    private String principalPerson;
    /** 负责人身份证号 */
    private String principalCertNo;
    /** 负责人手机号 */
    private String principalMobile;
    /** 省编号 */
    private String province;
    /** 市编号 */
    private String city;
    /** 区县编号 */
    private String district;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPrincipalPerson(String principalPerson) {
        this.principalPerson = principalPerson;
    }

    public void setPrincipalCertNo(String principalCertNo) {
        this.principalCertNo = principalCertNo;
    }

    public void setPrincipalMobile(String principalMobile) {
        this.principalMobile = principalMobile;
    }

    /**
     * Province, city and district are separate codes set independently; the class does not check
     * that they belong together.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
