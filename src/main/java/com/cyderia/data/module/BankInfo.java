/*
 * Holds the same pair as BankCardTypeBean, but the bank type id here is an int.
 */
package com.cyderia.data.module;

/**
 * 银行（开户行类型）
 */
public class BankInfo {
    /** 银行编号 */
    private int bankTypeId;
    /** 银行名称 */
    private String bankName;

    public int getBankTypeId() {
        return bankTypeId;
    }

    public String getBankName() {
        return bankName;
    }
}
