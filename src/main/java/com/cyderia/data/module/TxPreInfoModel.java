/*
 * Read-only result of a withdrawal request, exposing just its order number.
 */
package com.cyderia.data.module;

/**
 * 提现申请单
 */
public class TxPreInfoModel {
    /** 提现单号 */
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
