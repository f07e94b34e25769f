/*
 * Holds the account holder's identity, contact and address as read-only data. Each place is kept
 * twice, as a display name and as a code. Nothing here assigns the fields, so every getter returns
 * null until the fields are filled from outside.
 */
package com.cyderia.data.module;

/**
 * 开户负责人信息
 */
public class OpenUserInfo {
    /** 负责人姓名 */
    private String principalPerson;
    /** 负责人手机号 */
    private String principalMobile;
    /** 负责人身份证号 */
    private String principalCertNo;
    /** 详细地址 */
    private String address;
    /** 省 */
    private String provinceName;
    /** 市 */
    private String cityName;
    /** 区县 */
    private String countyName;
    /** 省编号 */
    private String province;
    /** 市编号 */
    private String city;
    /** 区县编号 */
    private String district;

    public String getPrincipalPerson() {
        return principalPerson;
    }

    public String getPrincipalMobile() {
        return principalMobile;
    }

    public String getPrincipalCertNo() {
        return principalCertNo;
    }

    public String getAddress() {
        return address;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    /**
     * The codes are Strings, so a code such as "010" keeps its leading zero, which an int would
     * drop. Nothing in this class checks that a code matches the name held beside it.
     */
    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
