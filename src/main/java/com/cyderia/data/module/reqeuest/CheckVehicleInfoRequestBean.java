/*
 * Write-only request that asks for a vehicle's verification status by its plate number.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 查询车辆认证情况
 */
public class CheckVehicleInfoRequestBean {
    /** 车牌号 */
    private String plateNumber;

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
