/*
 * Write-only request to adjust a fee on an order, holding sender and receiver ids, message
 * identifiers, a cost type, a BigDecimal amount, remarks and a direction flag, each with its own
 * setter.
 */
package com.cyderia.data.module.reqeuest;

import java.math.BigDecimal;

/**
 * 申请调整费用
 */
public class ApplyFeeRequestBean {
    /** 发单人编号 */
    private String senderId;
    /** 接单人编号 */
    private String receiptId;
    /** 信息编号 */
    private String msgId;
    /** 信息序号 */
    private String sequenceNo;
    /** 费用类型编号 */
    private String costTypeId;
    /** 费用（元） */
    private BigDecimal fee;
    /** 备注 */
    private String remarks;
    /** 信息编号 */
    private String messageId;
    /** 库名 */
    private String dbName;
    /** 表名 */
    private String tableName;
    /** 类型：1 增加，0 减少 */
    private int status;

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setCostTypeId(String costTypeId) {
        this.costTypeId = costTypeId;
    }

    /**
     * fee is a BigDecimal so yuan amounts keep exact decimal places; the direction of the change
     * is given separately by status.
     */
    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * msgId and messageId are separate fields with the same field note; each must be set on its
     * own, since neither setter fills the other.
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * 1 means increase and 0 means decrease; since the int default is 0, an unset status reads as
     * a decrease.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
