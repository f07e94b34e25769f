/*
 * Pages through platform reviews: rtk, un and uid go with a review type and a page number, all set
 * through setters.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 分页查询平台评价
 */
public class SystemListRequestBean {
    private String rtk;
    private String un;
    private String uid;
    /** 类型 */
    private int type;
    /** 页码 */
    private int page;

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * page is a primitive int, so it is 0 until set.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
