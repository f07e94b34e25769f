/*
 * Write-only reply to an application such as a fee change or a refund, carrying the message
 * location, a fee, the application id, the decision, a type and a push message id.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 确认/拒绝费用调整、退单等申请
 */
public class MakeSureRequestBean {
    /** 信息编号 */
    private String msgId;
    /** 表名 */
    private String tableName;
    /** 库名 */
    private String dbName;
    /** 费用 */
    private String fee;
    /** 申请编号 */
    private String id;
    /** 处理结果：1 同意，2 拒绝 */
    private String applyStatus;
    /** 类型 */
    private int type;
    /** 推送消息编号 */
    private String pushMessageId;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    /**
     * fee is a String here, while ApplyFeeRequestBean sends its amount as a BigDecimal.
     */
    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * applyStatus is a string; the field note uses "1" to accept and "2" to reject, so set those
     * strings rather than ints.
     */
    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPushMessageId(String pushMessageId) {
        this.pushMessageId = pushMessageId;
    }
}
