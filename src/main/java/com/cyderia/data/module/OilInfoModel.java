/*
 * Links a vehicle id and plate to its fuel amount in litres; the amount is a String, so parse it
 * before any arithmetic.
 */
package com.cyderia.data.module;

/**
 * 车辆油卡信息
 */
public class OilInfoModel {
    /** 车辆编号 */
    private String vehicleId;
    /** 车牌号 */
    private String licensePlateNumber;
    /** 油量（升） */
    private String oilAmount;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public String getOilAmount() {
        return oilAmount;
    }
}
