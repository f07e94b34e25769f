/*
 * Updates a waybill's packing data (container number, seal number, piece count and volume) for the
 * message identified by msgid in the named database and table.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 更新运单的箱号、封号等装箱信息
 */
public class UpdateCartonRequestBean {
    /** 信息编号 */
    private String msgid;
    /** 库名 */
    private String dbName;
    /** 表名 */
    private String tableName;
    /** 箱号 */
    private String carton;
    /** 封号 */
    private String title;
    /** 件数 */
    private String number;
    /** 体积 */
    private String volume;

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setCarton(String carton) {
        this.carton = carton;
    }

    /**
     * The seal number is held in the field named title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Count and volume are text, so units and decimals stay exactly as the caller wrote them.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
