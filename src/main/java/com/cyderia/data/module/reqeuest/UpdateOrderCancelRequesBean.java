/*
 * Cancels a waybill by box id and message database name, with a status value and rtk, uid and un.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 取消运单
 */
public class UpdateOrderCancelRequesBean {
    private String rtk;
    private String uid;
    private String un;
    /** 箱号/运单编号 */
    private String boxId;
    /** 信息库名 */
    private String msgdbName;
    /** 状态 */
    private int status;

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

    public void setMsgdbName(String msgdbName) {
        this.msgdbName = msgdbName;
    }

    /**
     * status is an int and stays 0 until set; the fields mirror UpdateOrderStatueRequesBean
     * without the coordinates.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
