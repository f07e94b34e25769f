/*
 * Write-only paged query for a user's payment records; pageCurrent and pageSize are ints that
 * default to 0, and userId is a string.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 分页查询缴费记录
 */
public class PaymentRecorderRequestBean {
    /** 页码 */
    private int pageCurrent;
    /** 每页条数 */
    private int pageSize;
    /** 用户编号 */
    private String userId;

    public void setPageCurrent(int pageCurrent) {
        this.pageCurrent = pageCurrent;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
