/*
 * Write-only request to take an order that locates the message and names the vehicle by plate
 * number and vehicle id.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 抢单
 */
public class ApplyOrderRequestBean {
    /** 库名 */
    private String dbName;
    /** 表名 */
    private String tableName;
    /** 信息序号 */
    private String sequenceNo;
    /** 车牌号 */
    private String plateNumber;
    /** 车辆编号 */
    private String vehicleId;

    /**
     * dbName, tableName and sequenceNo together locate the message, the same trio that several
     * other requests in this package carry.
     */
    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
