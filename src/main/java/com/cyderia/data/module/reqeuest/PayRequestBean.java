/*
 * Holds payment request fields, each with its own getter and setter that store and return the
 * value as given: buyerId, payWayCode, goods name, count and unit, payDataType, and two further
 * Strings, terminalService and orderChannelCode.
 */
package com.cyderia.data.module.reqeuest;

public class PayRequestBean {
    private String buyerId;
    private String payWayCode;
    private String goodsName;
    /**
     * goodsNumber is a primitive int, so it reads as 0 until set and accepts zero or negative
     * counts without any check.
     */
    private int goodsNumber;
    private String goodsUnit;
    /**
     * payDataType is a free String, and no allowed values are defined in this class.
     */
    private String payDataType;
    private String terminalService;//终端设备相关数据源
    private String orderChannelCode;//电子发票开具渠道

    public String getOrderChannelCode() {
        return orderChannelCode;
    }

    public void setOrderChannelCode(String orderChannelCode) {
        this.orderChannelCode = orderChannelCode;
    }

    public String getTerminalService() {
        return terminalService;
    }

    public void setTerminalService(String terminalService) {
        this.terminalService = terminalService;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getPayWayCode() {
        return payWayCode;
    }

    public void setPayWayCode(String payWayCode) {
        this.payWayCode = payWayCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getPayDataType() {
        return payDataType;
    }

    public void setPayDataType(String payDataType) {
        this.payDataType = payDataType;
    }
}
