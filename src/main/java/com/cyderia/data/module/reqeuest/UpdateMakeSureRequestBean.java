/*
 * Lets the publisher confirm a deal: names the database and table, the application id and message
 * sequence number, and the agreed freight.
 */
package com.cyderia.data.module.reqeuest;

import java.math.BigDecimal;

/**
 * 发单方确认成交
 */
public class UpdateMakeSureRequestBean {
    /** 库名 */
    private String dbName;
    /** 表名 */
    private String tableName;
    /** 申请编号 */
    private String applyId;
    /** 信息序号 */
    private String sequenceNo;
    /** 运费 */
    private BigDecimal yunfei;

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    /**
     * BigDecimal keeps the freight amount exact, avoiding the binary rounding a double would add
     * to values such as 0.1.
     */
    public void setYunfei(BigDecimal yunfei) {
        this.yunfei = yunfei;
    }
}
