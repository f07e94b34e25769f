/*
 * Holds summary figures: turnover, appraisal count and star level as ints that read 0 until set.
 */
package com.cyderia.data.module;

public class StaticsModel {

    private int turnover;
    private int appraiseNum;
    private int starLevel;
    /**
     * Unlike the other figures this is a String, so whatever format it arrives in is kept
     * unchanged.
     */
    private String goodAppraise;

    public int getTurnover() {
        return turnover;
    }

    public void setTurnover(int turnover) {
        this.turnover = turnover;
    }

    public int getAppraiseNum() {
        return appraiseNum;
    }

    public void setAppraiseNum(int appraiseNum) {
        this.appraiseNum = appraiseNum;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public String getGoodAppraise() {
        return goodAppraise;
    }

    public void setGoodAppraise(String goodAppraise) {
        this.goodAppraise = goodAppraise;
    }
}
