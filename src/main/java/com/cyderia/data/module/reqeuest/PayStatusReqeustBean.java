/*
 * Write-only query for a payment order's status, keyed by its id.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 查询支付订单状态
 */
public class PayStatusReqeustBean {
    /** 订单编号 */
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
