/*
 * Lists one of the user's vehicles by id, plate and type. carCertification is a String, so the
 * certified state is checked against the text "1" rather than the number 1.
 */
package com.cyderia.data.module;

/**
 * 我的车辆
 */
public class CarModel {
    /** 车辆编号 */
    private String vehicleId;
    /** 车牌号 */
    private String licensePlateNumber;
    /** 车辆类型 */
    private String type;
    /** 认证状态：1 已认证 */
    private String carCertification;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public String getType() {
        return type;
    }

    public String getCarCertification() {
        return carCertification;
    }
}
