/*
 * Mutable holder for order query values: four date strings named as start and end pairs, several
 * string filters, and int fields for status, num, page and driverName. Each accessor is a direct
 * field read or write, so no range is checked and no date is parsed.
 */
package com.cyderia.data.module.reqeuest;

public class CargoOrderRequestBean {
    /**
     * Date bounds are plain strings, and nothing here checks their format or that a start comes
     * before its end.
     */
    private String sendEndDate;
    /**
     * orderStatus defaults to 0, so an unset status cannot be told apart from status 0.
     */
    private int orderStatus;
    private String dealEndDate;
    private String plateNumber;
    private String serialNum;
    private int num;
    private String dealStartDate;
    /**
     * Declared as an int, so its getter and setter take and return an int, and it reads 0 until
     * set.
     */
    private int driverName;
    private String sendStartDate;
    private String recordId;
    private String jobId;
    /**
     * page and num default to 0, and no lower bound or page-size rule is applied here.
     */
    private int page;

    public String getDealEndDate() {
        return dealEndDate;
    }

    public void setDealEndDate(String dealEndDate) {
        this.dealEndDate = dealEndDate;
    }

    public String getDealStartDate() {
        return dealStartDate;
    }

    public void setDealStartDate(String dealStartDate) {
        this.dealStartDate = dealStartDate;
    }

    public int getDriverName() {
        return driverName;
    }

    public void setDriverName(int driverName) {
        this.driverName = driverName;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getSendEndDate() {
        return sendEndDate;
    }

    public void setSendEndDate(String sendEndDate) {
        this.sendEndDate = sendEndDate;
    }

    public String getSendStartDate() {
        return sendStartDate;
    }

    public void setSendStartDate(String sendStartDate) {
        this.sendStartDate = sendStartDate;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

}
