/*
 * Holds one fuel-card transaction as read-only data: seven private fields, each with a getter.
 * Nothing in the class assigns them, so every getter returns null until the fields are filled from
 * outside the class, for example by reflection.
 */
package com.cyderia.data.module;

import java.math.BigDecimal;

/**
 * 油卡收支记录
 */
public class OilTradeInfo {
    /** 交易类型 */
    private String tradeTypeName;
    /** 金额 */
    private BigDecimal tradeAmount;
    /** 时间 */
    private String createTime;
    /** 车牌号 */
    private String truckNo;
    /** 油品 */
    private String oilName;
    /** 升数 */
    private BigDecimal oilNumber;
    /** 单价 */
    private BigDecimal oilPrice;

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    /**
     * The amount, litres and unit price are BigDecimal, so compare them with compareTo rather than
     * equals; for example, 1.0 and 1.00 differ under equals.
     */
    public BigDecimal getTradeAmount() {
        return tradeAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getOilName() {
        return oilName;
    }

    public BigDecimal getOilNumber() {
        return oilNumber;
    }

    public BigDecimal getOilPrice() {
        return oilPrice;
    }
}
