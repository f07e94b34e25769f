/*
 * Write-only request that adds a platform review: rtk, un and uid strings, an int star level, an
 * anonymity flag and the review text.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 添加平台评价
 */
public class AddSysCommRequestBean {
    private String rtk;
    private String un;
    private String uid;
    /** 星级 */
    private int starLevel;
    /** 是否匿名：0 匿名，1 不匿名 */
    private int isAnonymous;
    /** 评价内容 */
    private String content;

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    /**
     * The sense is inverted, with 0 meaning anonymous and 1 meaning named, and because the int
     * default is 0, an unset flag reads as anonymous.
     */
    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
