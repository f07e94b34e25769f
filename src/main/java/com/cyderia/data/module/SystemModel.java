/*
 * Read-only platform review with content, star level and creation time, all strings, so parse the
 * star level before doing arithmetic on it.
 */
package com.cyderia.data.module;

/**
 * 平台评价
 */
public class SystemModel {
    /** 内容 */
    private String content;
    /** 星级 */
    private String starLevel;
    /** 时间 */
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public String getCreateTime() {
        return createTime;
    }
}
