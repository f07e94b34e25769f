/*
 * Minimal withdrawal card entry, holding just its id and bank name, each read through a getter.
 */
package com.cyderia.data.module;

/**
 * 提现银行卡
 */
public class BankCardModel {
    /** 银行卡编号 */
    private String userBankCard_Id;
    /** 开户银行 */
    private String bankName;

    public String getUserBankCard_Id() {
        return userBankCard_Id;
    }

    public String getBankName() {
        return bankName;
    }
}
