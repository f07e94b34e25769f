/*
 * Holds one vehicle listing the user published, with its text, time and storage location. It is
 * Serializable, and all its fields are Strings.
 */
package com.cyderia.data.module;

import java.io.Serializable;

/**
 * 我发布的车源
 */
public class PublishResourceBean implements Serializable {
    /** 内容 */
    private String msg;
    /** 时间 */
    private String getTime;
    /** 信息序号 */
    private String sequenceNo;
    /** 库名 */
    private String dbName;
    /** 表名 */
    private String tableName;

    public String getMsg() {
        return msg;
    }

    /**
     * The field is named getTime, so its getter becomes getGetTime.
     */
    public String getGetTime() {
        return getTime;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public String getDbName() {
        return dbName;
    }

    public String getTableName() {
        return tableName;
    }
}
