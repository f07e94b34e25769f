/*
 * Holds the bank card used for account opening and settlement as read-only data. Nothing here
 * assigns the fields, so the String getters return null and the int getters return 0 until the
 * fields are set from outside the class.
 */
package com.cyderia.data.module;

/**
 * 开户结算银行卡
 */
public class OpenBankInfo {
    /** 开户名 */
    private String bankCertName;
    /** 卡号 */
    private String certNo;
    /** 开户银行 */
    private String bankName;
    /** 开户支行 */
    private String bankFullName;
    /** 开户省份 */
    private String provinceName;
    /** 开户城市 */
    private String cityName;
    /** 城市编号 */
    private int cityId;
    /** 支行编号 */
    private int bankBranchId;
    /** 银行编号 */
    private int bankTypeId;

    public String getBankCertName() {
        return bankCertName;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankFullName() {
        return bankFullName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * The three numeric ids are primitive ints, so an id that was never set reads as 0, not null,
     * and cannot be told apart from a real 0.
     */
    public int getCityId() {
        return cityId;
    }

    public int getBankBranchId() {
        return bankBranchId;
    }

    public int getBankTypeId() {
        return bankTypeId;
    }
}
