/*
 * Combines a scanned fuel station's data with the user's own fuel: station name, price list, user
 * id, truck plate and litres held for two grades. The 0# and B5# litres are separate BigDecimal
 * fields, so each grade's balance is read from its own getter. Prices are per litre, so an order's
 * cost is price times litres; for example, 7.50 multiplied by 100 with BigDecimal.multiply gives
 * 750.00.
 */
package com.cyderia.data.module;

import java.math.BigDecimal;
import java.util.List;

/**
 * 扫码加油：加油站与我的油量
 */
public class OilStationInfoBean {
    /** 加油站名称 */
    private String oilStationName;
    /** 油价 */
    private List<OilPriceDataListBean> oilPriceDataList;
    /** 用户编号 */
    private String userId;
    /** 0# 油量（升） */
    private BigDecimal oilNumber;
    /** B5# 油量（升） */
    private BigDecimal oilNumberB5;
    /** 车牌号 */
    private String truckNo;

    public String getOilStationName() {
        return oilStationName;
    }

    public List<OilPriceDataListBean> getOilPriceDataList() {
        return oilPriceDataList;
    }

    public String getUserId() {
        return userId;
    }

    public BigDecimal getOilNumber() {
        return oilNumber;
    }

    public BigDecimal getOilNumberB5() {
        return oilNumberB5;
    }

    public String getTruckNo() {
        return truckNo;
    }

    /**
     * 油品价格
     */
    public static class OilPriceDataListBean {
        /** 油品 */
        private String oilType;
        /** 单价（元/升） */
        private BigDecimal oilPrice;

        public String getOilType() {
            return oilType;
        }

        public BigDecimal getOilPrice() {
            return oilPrice;
        }
    }
}
