/*
 * Write-only status change for a cargo message where 1 marks it done and 100 deletes it; the unset
 * default of 0 is neither.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 修改货源信息状态
 */
public class CargoUpdateOrderRequestBean {
    /** 信息编号 */
    private String orderId;
    /** 状态：1 成交，100 删除 */
    private int orderStatus;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
