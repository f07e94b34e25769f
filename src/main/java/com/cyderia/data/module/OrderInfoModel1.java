/*
 * Holds the contact names and phone numbers of a waybill's sender and driver as read-only Strings.
 * Every getter returns null until the fields are set from outside the class.
 */
package com.cyderia.data.module;

/**
 * 运单详情（发单方与司机）
 */
public class OrderInfoModel1 {
    /** 司机姓名 */
    private String driverName;
    /** 公司 */
    private String companyName;
    /** 联系人 */
    private String fullName;
    /** 司机电话 */
    private String driverTelephone;
    /** 联系电话 */
    private String mobile1;

    public String getDriverName() {
        return driverName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDriverTelephone() {
        return driverTelephone;
    }

    public String getMobile1() {
        return mobile1;
    }
}
