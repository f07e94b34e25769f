/*
 * Write-only request to publish a vehicle listing with a category, repeat timing, the vehicle's id
 * and plate, the content text and contact text.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 发布车源
 */
public class PublisCarRequesBean {
    /** 类别 */
    private int cat;
    /** 重发间隔（分钟） */
    private int repeatInterva;
    /** 重发次数 */
    private int repeatCount;
    /** 车辆编号 */
    private String vehicleId;
    /** 车牌号 */
    private String plateNumber;
    /** 内容 */
    private String content;
    /** 联系方式 */
    private String telMsg;

    public void setCat(int cat) {
        this.cat = cat;
    }

    /**
     * The field and its setter are both spelled repeatInterva; the value is the repost interval in
     * minutes, paired with repeatCount.
     */
    public void setRepeatInterva(int repeatInterva) {
        this.repeatInterva = repeatInterva;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTelMsg(String telMsg) {
        this.telMsg = telMsg;
    }
}
