/*
 * Holds a driver's summary: id, name, phone, plate number and rating counters, all as Strings with
 * plain getters and setters.
 */
package com.cyderia.data.module;

/**
 * 司机信息
 */
public class DriverInfo {


    /**
     * receiptBillNum : 0
     * praiseRate : 87
     * dealNum : 22
     * fullName : 姓名
     * starLevel : 3
     * mobile1 : 13111111111
     * driverId : 1015011
     */
    private String platerNumber;

    /**
     * platerNumber sits apart from the sample fields above and is set and read on its own.
     */
    public String getPlaterNumber() {
        return platerNumber;
    }

    public void setPlaterNumber(String platerNumber) {
        this.platerNumber = platerNumber;
    }

    /**
     * Counts and rates are Strings, so arithmetic or ordering needs parsing first: compared as
     * text, a praiseRate of "87" sorts before "9".
     */
    private String receiptBillNum;
    private String praiseRate;
    private String dealNum;
    private String fullName;
    private String starLevel;
    private String mobile1;
    /**
     * Kept as text, so ids must be matched with equals rather than ==.
     */
    private String driverId;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getReceiptBillNum() {
        return receiptBillNum;
    }

    public void setReceiptBillNum(String receiptBillNum) {
        this.receiptBillNum = receiptBillNum;
    }

    public String getDealNum() {
        return dealNum;
    }

    public void setDealNum(String dealNum) {
        this.dealNum = dealNum;
    }

    public String getPraiseRate() {
        return praiseRate;
    }

    public void setPraiseRate(String praiseRate) {
        this.praiseRate = praiseRate;
    }
}
