/*
 * Holds three BigDecimal unit prices for a day, a month and a year, each set independently.
 */
package com.cyderia.data.module;

import java.math.BigDecimal;

/**
 * 发车区域地区价格
 */

public class UnitPriceInfo {

    /**
     * No price is derived from another, so a year price need not equal twelve months; each stays
     * null until set, and BigDecimal keeps exact decimal values.
     */
    private BigDecimal goodsUnitPriceDay;
    private BigDecimal goodsUnitPriceYear;

    private BigDecimal goodsUnitPriceMonth;

    public BigDecimal getGoodsUnitPriceDay() {
        return goodsUnitPriceDay;
    }

    public void setGoodsUnitPriceDay(BigDecimal goodsUnitPriceDay) {
        this.goodsUnitPriceDay = goodsUnitPriceDay;
    }

    public BigDecimal getGoodsUnitPriceMonth() {
        return goodsUnitPriceMonth;
    }

    public void setGoodsUnitPriceMonth(BigDecimal goodsUnitPriceMonth) {
        this.goodsUnitPriceMonth = goodsUnitPriceMonth;
    }

    public BigDecimal getGoodsUnitPriceYear() {
        return goodsUnitPriceYear;
    }

    public void setGoodsUnitPriceYear(BigDecimal goodsUnitPriceYear) {
        this.goodsUnitPriceYear = goodsUnitPriceYear;
    }
}
