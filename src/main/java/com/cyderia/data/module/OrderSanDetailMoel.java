/*
 * Holds the detail of a bulk-cargo waybill as read-only data: when it moves, shipper and consignee
 * contacts, driver and vehicle, freight, piece count, weight, volume, and two image lists. Nothing
 * here assigns a field, so the getters return null, or 0 for the piece count, until the fields are
 * set from outside.
 */
package com.cyderia.data.module;

import java.util.List;

/**
 * 散货运单详情
 */
public class OrderSanDetailMoel {
    /** 运输时间 */
    private String transTime;
    /** 发货人 */
    private String fullName;
    /** 发货人电话 */
    private String mobile1;
    /** 发货地址 */
    private String shippingAddress;
    /** 收货人 */
    private String consignee;
    /** 收货人电话 */
    private String contactMobile;
    /** 收货地址 */
    private String detailAddress;
    /** 司机姓名 */
    private String driverName;
    /** 司机电话 */
    private String driverMobile;
    /** 车牌号 */
    private String plateNumber;
    /** 运费 */
    private String basicFreight;
    /** 件数 */
    private int number;
    /** 毛重 */
    private String weight;
    /** 体积 */
    private String volume;
    /** 回单图片 */
    private List<String> receiptList;
    /** 签收图片 */
    private List<String> signList;

    public String getTransTime() {
        return transTime;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile1() {
        return mobile1;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    /**
     * Freight, weight and volume are Strings. Convert them with new BigDecimal(text) before any
     * arithmetic; for example, "3.5" tonnes becomes 3.5.
     */
    public String getBasicFreight() {
        return basicFreight;
    }

    /**
     * The piece count is a primitive int, so an unset count reads as 0, the same as an empty
     * shipment.
     */
    public int getNumber() {
        return number;
    }

    public String getWeight() {
        return weight;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Each list holds image entries as Strings. The getter returns the field itself, so a caller
     * that changes the list changes this object's list. When no list was set the getter returns
     * null, so check before iterating.
     */
    public List<String> getReceiptList() {
        return receiptList;
    }

    public List<String> getSignList() {
        return signList;
    }
}
