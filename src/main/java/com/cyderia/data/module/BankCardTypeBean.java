/*
 * Pairs a bank type id with the bank's name, keeping the id as a String.
 */
package com.cyderia.data.module;

/**
 * 银行（开户行类型）
 */
public class BankCardTypeBean {
    /** 银行编号 */
    private String bankTypeId;
    /** 银行名称 */
    private String bankName;

    public String getBankTypeId() {
        return bankTypeId;
    }

    public String getBankName() {
        return bankName;
    }
}
