/*
 * Marks one of a user's bank cards as the default.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 设置默认银行卡
 */
public class SetDeFaultBankRequestBean {
    /** 用户编号 */
    private String userId;
    /** 是否默认：1 默认 */
    private String defaultAccount;
    /** 银行卡编号 */
    private String userBankCardId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A text flag rather than a boolean; the field comment gives "1" as default, and other values
     * are not defined here.
     */
    public void setDefaultAccount(String defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public void setUserBankCardId(String userBankCardId) {
        this.userBankCardId = userBankCardId;
    }
}
