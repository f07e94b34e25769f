/*
 * Holds the wallet's balances and its page address as read-only data. Every getter returns null
 * until the fields are set from outside.
 */
package com.cyderia.data.module;

import java.math.BigDecimal;

/**
 * 我的钱包
 */
public class PersonalWalletInfo {
    /** 可提现余额 */
    private BigDecimal cashBalance;
    /** 余额 */
    private BigDecimal balance;
    /** 冻结金额 */
    private BigDecimal freezeBalance;
    /** 钱包页面地址 */
    private String url;

    /**
     * The three balances are independent BigDecimal values, and nothing here keeps them consistent
     * with each other. Each may be null.
     */
    public BigDecimal getCashBalance() {
        return cashBalance;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public BigDecimal getFreezeBalance() {
        return freezeBalance;
    }

    public String getUrl() {
        return url;
    }
}
