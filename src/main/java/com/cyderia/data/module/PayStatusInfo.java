/*
 * Holds a payment order's status as read-only data. The int status defaults to 0 when unset, and
 * the amount is a BigDecimal.
 */
package com.cyderia.data.module;

import java.math.BigDecimal;

/**
 * 支付订单状态
 */
public class PayStatusInfo {
    /** 订单状态：2 支付成功 */
    private int orderStatus;
    /** 支付订单号 */
    private String merchantOrderNo;
    /** 金额 */
    private BigDecimal orderAmount;

    /**
     * Only the value 2 means paid, so treat 0 from an unset field as not paid.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }
}
