/*
 * Mutable holder for three plain string fields, two station ids, a vehicle id, a float amount and
 * a BigDecimal money value, each read and written directly without checks.
 */
package com.cyderia.data.module.reqeuest;

import java.math.BigDecimal;

public class DriverAddOilRequestBean {
    private String rtk;
    private String un;
    private String uid;
    private String oilStationId;
    private String oilStationInfoId;
    /**
     * A float is binary, so a decimal amount such as 0.1 is stored approximately, while money
     * keeps exact decimal digits.
     */
    private float oilAmount;
    private String vehicleId;
    private BigDecimal money;

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public String getRtk() {
        return rtk;
    }

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOilStationId() {
        return oilStationId;
    }

    public void setOilStationId(String oilStationId) {
        this.oilStationId = oilStationId;
    }

    public String getOilStationInfoId() {
        return oilStationInfoId;
    }

    public void setOilStationInfoId(String oilStationInfoId) {
        this.oilStationInfoId = oilStationInfoId;
    }

    /**
     * Autoboxes the primitive field into a Float, so the result is never null and reads 0.0 when
     * unset.
     */
    public Float getOilAmount() {
        return oilAmount;
    }

    public void setOilAmount(float oilAmount) {
        this.oilAmount = oilAmount;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }
}
