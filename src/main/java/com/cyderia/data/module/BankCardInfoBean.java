/*
 * Represents one bank card bound to the user: its card id, the ids of its bank and branch, the
 * bank name, card number and reserved phone. defaultAccount is an int rather than a boolean, and
 * only the value 1 marks the default card. Being Serializable, a card can be passed between
 * components as one object.
 */
package com.cyderia.data.module;

import java.io.Serializable;

/**
 * 我的银行卡
 */
public class BankCardInfoBean implements Serializable {
    /** 银行卡编号 */
    private String userBankCardId;
    /** 开户银行编号 */
    private String bankTypeId;
    /** 开户支行编号 */
    private String bankBranchId;
    /** 开户银行 */
    private String bankName;
    /** 卡号 */
    private String certNo;
    /** 预留手机号 */
    private String phone;
    /** 是否默认卡：1 默认 */
    private int defaultAccount;

    public String getUserBankCardId() {
        return userBankCardId;
    }

    public String getBankTypeId() {
        return bankTypeId;
    }

    public String getBankBranchId() {
        return bankBranchId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getPhone() {
        return phone;
    }

    public int getDefaultAccount() {
        return defaultAccount;
    }
}
