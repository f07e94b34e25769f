/*
 * Reports a placed fuel order: fuel grade, truck plate, order time and litres ordered. The litres
 * are a BigDecimal, so a fractional volume keeps its exact decimal value instead of being rounded
 * as a double.
 */
package com.cyderia.data.module;

import java.math.BigDecimal;

/**
 * 油站加油下单结果
 */
public class CreateOilOrderResponse {
    /** 油品 */
    private String oilName;
    /** 加油升数 */
    private BigDecimal oilNumber;
    /** 车牌号 */
    private String truckNo;
    /** 下单时间 */
    private String orderTime;

    public String getOilName() {
        return oilName;
    }

    public BigDecimal getOilNumber() {
        return oilNumber;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
