/*
 * Requests a withdrawal to the bank card given by userBankCard_Id, also carrying the amount not
 * yet due, plus rtk, uid and un.
 */
package com.cyderia.data.module.reqeuest;

import java.math.BigDecimal;

/**
 * 提现
 */
public class WithDrawalRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 提现金额 */
    private BigDecimal money;
    /** 银行卡编号 */
    private String userBankCard_Id;
    /** 未到期金额 */
    private BigDecimal unexpiredMoney;

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUn(String un) {
        this.un = un;
    }

    /**
     * Amounts use BigDecimal so values like 100.10 stay exact; the class does not compare money
     * with unexpiredMoney.
     */
    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setUserBankCard_Id(String userBankCard_Id) {
        this.userBankCard_Id = userBankCard_Id;
    }

    public void setUnexpiredMoney(BigDecimal unexpiredMoney) {
        this.unexpiredMoney = unexpiredMoney;
    }
}
