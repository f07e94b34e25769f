/*
 * Write-only request that assigns an order, by its id, to the vehicle with a given plate number.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 指派运单给司机
 */
public class AssignOrderRequestBean {
    /** 运单编号 */
    private String orderId;
    /** 车牌号 */
    private String plateNumber;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
