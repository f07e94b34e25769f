/*
 * Write-only paged query for vehicle listings, filtered by a time window given as strings and by a
 * payment status.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 分页查询车源
 */
public class GetCarResourceRequestBean {
    /** 开始时间 */
    private String startTime;
    /** 结束时间 */
    private String endTime;
    /** 页码 */
    private int curpage;
    /** 支付状态 */
    private int paymentStatus;
    /** 每页条数 */
    private int pageSize;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * curpage, paymentStatus and pageSize are ints that default to 0, so the page size stays 0
     * unless setPageSize is called.
     */
    public void setCurpage(int curpage) {
        this.curpage = curpage;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
