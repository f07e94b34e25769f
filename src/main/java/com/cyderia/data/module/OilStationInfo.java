/*
 * Describes one fuel station: its name, hours, phone, address and a list of fuel prices. Each
 * price entry gives a fuel grade with its selling price and listed price as BigDecimal. A
 * difference between the two prices is therefore exact; for example, 7.45 minus 7.20 gives exactly
 * 0.25.
 */
package com.cyderia.data.module;

import java.math.BigDecimal;
import java.util.List;

/**
 * 加油站
 */
public class OilStationInfo {
    /** 名称 */
    private String name;
    /** 营业时间 */
    private String businessTime;
    /** 电话 */
    private String mobile;
    /** 地址 */
    private String address;
    /** 油价 */
    private List<OilPriceBean> oilPrice;

    public String getName() {
        return name;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the list itself, not a copy; it is null if no prices were filled.
     */
    public List<OilPriceBean> getOilPrice() {
        return oilPrice;
    }

    /**
     * 油品价格
     */
    public static class OilPriceBean {
        /** 油品 */
        private String oilType;
        /** 单价 */
        private BigDecimal oilPrice;
        /** 挂牌价 */
        private BigDecimal listedOilPrice;

        public String getOilType() {
            return oilType;
        }

        public BigDecimal getOilPrice() {
            return oilPrice;
        }

        public BigDecimal getListedOilPrice() {
            return listedOilPrice;
        }
    }
}
