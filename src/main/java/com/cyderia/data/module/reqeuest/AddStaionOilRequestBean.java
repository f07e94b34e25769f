/*
 * Mutable holder for three strings and a BigDecimal quantity, read and written only through direct
 * getters and setters.
 */
package com.cyderia.data.module.reqeuest;

import java.math.BigDecimal;

public class AddStaionOilRequestBean {
    private String oilStationId;
    private String userId;
    private String oilName;
    /**
     * BigDecimal keeps the caller's exact decimal value and scale, is null until set, and is never
     * rounded here.
     */
    private BigDecimal oilNumber;

    public String getOilStationId() {
        return oilStationId;
    }

    public void setOilStationId(String oilStationId) {
        this.oilStationId = oilStationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public BigDecimal getOilNumber() {
        return oilNumber;
    }

    public void setOilNumber(BigDecimal oilNumber) {
        this.oilNumber = oilNumber;
    }
}
