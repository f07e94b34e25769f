/*
 * Write-only request for a freight withdrawal that carries an order id and a withdrawal type, both
 * strings set through their own setters.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 司机申请运费提现
 */
public class AddApllyWithdrawRequestBean {
    /** 运单编号 */
    private String orderId;
    /** 提现方式 */
    private String driverWithdrawType;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setDriverWithdrawType(String driverWithdrawType) {
        this.driverWithdrawType = driverWithdrawType;
    }
}
