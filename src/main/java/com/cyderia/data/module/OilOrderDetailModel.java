/*
 * Holds one consumption record: plate number, a Row id, consume amount and status, station name
 * and creation time, all Strings with plain accessors and no parsing.
 */
package com.cyderia.data.module;

/**
 * 油卡充值详情
 */

public class OilOrderDetailModel {

    private String licensePlateNumber;//车牌号
    /**
     * This field name starts with a capital R, unlike the others, while its accessors are named
     * getRow and setRow.
     */
    private String Row;//ID
    private String consumeRecord;//消费金额
    private String consumeStatus;
    private String oilStationName;
    private String createTime;

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getRow() {
        return Row;
    }

    public void setRow(String row) {
        // Assigns without this because Java is case-sensitive: the parameter row does not shadow
        // the field Row, so the bare name refers to the field.
        Row = row;
    }

    public String getConsumeRecord() {
        return consumeRecord;
    }

    public void setConsumeRecord(String consumeRecord) {
        this.consumeRecord = consumeRecord;
    }

    public String getConsumeStatus() {
        return consumeStatus;
    }

    public void setConsumeStatus(String consumeStatus) {
        this.consumeStatus = consumeStatus;
    }

    public String getOilStationName() {
        return oilStationName;
    }

    public void setOilStationName(String oilStationName) {
        this.oilStationName = oilStationName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
