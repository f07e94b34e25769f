/*
 * Holds one platform notice with its title, publisher name and creation time, all kept as Strings.
 */
package com.cyderia.data.module;

/**
 * 平台公告
 */
public class NoticeBean {
    /** 标题 */
    private String title;
    /** 发布人 */
    private String name;
    /** 发布时间 */
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }
}
