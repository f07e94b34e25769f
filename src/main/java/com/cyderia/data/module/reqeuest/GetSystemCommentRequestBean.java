/*
 * Write-only paged query for feedback entries: rtk, un and uid strings plus an int page and an int
 * num that gives the page size.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 分页查询意见反馈
 */
public class GetSystemCommentRequestBean {
    private String rtk;
    private String un;
    private String uid;
    /** 页码 */
    private int page;
    /** 每页条数 */
    private int num;

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Both ints default to 0 when unset.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
