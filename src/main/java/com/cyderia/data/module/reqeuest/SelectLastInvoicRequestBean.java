/*
 * Asks for the most recent invoice details of one user on one invoicing channel; the channel is an
 * int and is 0 when unset.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 查询最近一次开票信息
 */
public class SelectLastInvoicRequestBean {
    /** 开票渠道 */
    private int invoiceChannel;
    /** 用户编号 */
    private String userId;

    public void setInvoiceChannel(int invoiceChannel) {
        this.invoiceChannel = invoiceChannel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
