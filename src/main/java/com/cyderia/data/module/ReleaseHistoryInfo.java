/*
 * Holds one entry of the publish history as read-only data, a record id and its content.
 */
package com.cyderia.data.module;

/**
 * 发布历史
 */
public class ReleaseHistoryInfo {
    /** 记录编号 */
    private String row;
    /** 内容 */
    private String content;

    public String getRow() {
        return row;
    }

    public String getContent() {
        return content;
    }
}
