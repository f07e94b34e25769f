/*
 * Write-only paged query for orders that holds uid, un and rtk strings, a time window, an int
 * status and paging ints.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 分页查询运单
 */
public class OrderListRequestBean {
    private String uid;
    private String un;
    private String rtk;
    /** 开始时间 */
    private String startTime;
    /** 结束时间 */
    private String endTime;
    /** 运单状态 */
    private int status;
    /** 页码 */
    private int page;
    /** 每页条数 */
    private int num;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * status, page and num are ints that default to 0; set each one, because a 0 cannot be told
     * apart from an unset value.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
