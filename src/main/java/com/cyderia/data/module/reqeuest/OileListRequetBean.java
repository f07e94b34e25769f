/*
 * Write-only paged query for fueling orders: rtk, uid and un strings, paging ints, a consume
 * status, a time window, and vehicle and station filters.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 分页查询加油订单
 */
public class OileListRequetBean {
    private String rtk;
    private String uid;
    private String un;
    /** 页码 */
    private int page;
    /** 每页条数 */
    private int num;
    /** 消费状态 */
    private int consumeStatus;
    /** 开始时间 */
    private String startTime;
    /** 结束时间 */
    private String endTime;
    /** 车辆编号 */
    private String vehicleId;
    /** 加油站编号 */
    private String oilStationId;

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUn(String un) {
        this.un = un;
    }

    /**
     * page and num are the page index and the page size; like consumeStatus, they are ints that
     * default to 0 if not set.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setConsumeStatus(int consumeStatus) {
        this.consumeStatus = consumeStatus;
    }

    /**
     * The times are strings with no format check here, and the vehicle and station ids stay null
     * when not set.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setOilStationId(String oilStationId) {
        this.oilStationId = oilStationId;
    }
}
