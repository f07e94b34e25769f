/*
 * Write-only query for an order's cost details with rtk, uid and un strings, the box id and an int
 * type.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 查询运单费用明细
 */
public class DriverCostRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 箱号/运单编号 */
    private String boxId;
    /** 类型 */
    private int type;

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    /**
     * type is a plain int with no documented values, and it defaults to 0 when not set.
     */
    public void setType(int type) {
        this.type = type;
    }
}
