/*
 * Builds the request for a box's waybill details. It has setters only and no getters or
 * constructor arguments, so the values it holds can be read back only from outside the class, for
 * example by reflection during serialization.
 */
package com.cyderia.data.module;

/**
 * 查询箱子的运单信息
 */
public class OrderItemDetailRequestBean {
    /**
     * These three are set like the other fields; nothing in the class relates them to each other.
     */
    private String rtk;
    private String uid;
    private String un;
    /** 箱号 */
    private String boxId;
    /** 库名 */
    private String dbName;
    /** 表名 */
    private String tableName;
    /** 信息编号 */
    private String msgid;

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

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
