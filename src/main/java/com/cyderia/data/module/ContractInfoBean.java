/*
 * Holds the other party's profile: company, phone, mobile, full name and userCode. It also holds
 * praiseRate, deal and bill counts and a star level, all with plain getters and setters.
 */
package com.cyderia.data.module;

/**
 * 约车对话框对方信息
 */

public class ContractInfoBean {


    /**
     * praiseRate is text while starLevel is a double, so only the star level can be compared or
     * averaged without parsing.
     */
    private String praiseRate;
    /**
     * dealNum and billNum are ints that read 0 when absent, which looks the same as a real count
     * of zero.
     */
    private int dealNum;
    private int billNum;
    private String otherCompany;
    /**
     * otherPhone and otherMobile are separate fields, so a dial action must choose one and handle
     * either being null.
     */
    private String otherPhone;
    private String otherMobile;
    private String otherFullName;
    //对方userCode
    private String otherUserCode;
    /**
     * A double allows fractional values such as 4.5, unlike the int starLevel in CommentInfoModel.
     */
    private double starLevel;

    public String getOtherUserCode() {
        return otherUserCode;
    }

    public void setOtherUserCode(String otherUserCode) {
        this.otherUserCode = otherUserCode;
    }

    public String getOtherFullName() {
        return otherFullName;
    }

    public void setOtherFullName(String otherFullName) {
        this.otherFullName = otherFullName;
    }

    public String getOtherCompany() {
        return otherCompany;
    }

    public void setOtherCompany(String otherCompany) {
        this.otherCompany = otherCompany;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public String getOtherMobile() {
        return otherMobile;
    }

    public void setOtherMobile(String otherMobile) {
        this.otherMobile = otherMobile;
    }

    public int getBillNum() {
        return billNum;
    }

    public void setBillNum(int billNum) {
        this.billNum = billNum;
    }

    public int getDealNum() {
        return dealNum;
    }

    public void setDealNum(int dealNum) {
        this.dealNum = dealNum;
    }

    public String getPraiseRate() {
        return praiseRate;
    }

    public void setPraiseRate(String praiseRate) {
        this.praiseRate = praiseRate;
    }

    public double getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(double starLevel) {
        this.starLevel = starLevel;
    }
}
