/*
 * Write-only request that confirms a deal with one receiver, carrying the message location,
 * message id, application id, receiver user id and freight.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 确认接单人成交
 */
public class ConfirmReceiveRequestBean {
    /** 库名 */
    private String dbName;
    /** 表名 */
    private String tableName;
    /** 信息序号 */
    private String sequenceNo;
    /** 信息编号 */
    private String msgId;
    /** 接单申请编号 */
    private String applyId;
    /** 接单人编号 */
    private String userId;
    /** 运费 */
    private String yunfei;

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * applyId picks the specific application being accepted, while userId names its receiver.
     */
    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Freight is a String here, unlike the BigDecimal freight in OrderDetailRequestBean, so format
     * it before setting.
     */
    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }
}
