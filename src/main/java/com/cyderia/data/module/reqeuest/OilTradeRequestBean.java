/*
 * Write-only paged query for oil card income and spending, filtered by change type and a
 * year-month string.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 分页查询油卡收支
 */
public class OilTradeRequestBean {
    /** 页码 */
    private int currentPage;
    /** 每页条数 */
    private int pageSize;
    /** 收支类型：0 收入，1 支出 */
    private String changeType;
    /** 年月 */
    private String yearMonth;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * changeType is a string, "0" for income and "1" for spending; it stays null when not set.
     */
    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
