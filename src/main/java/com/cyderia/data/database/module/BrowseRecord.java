/*
 * Stores one saved record per information item, keyed by the item's id, with an optional dialed
 * number and a view time. The empty and all-field constructors and the getter/setter pairs let the
 * database layer create, read and update each column.
 */
package com.cyderia.data.database.module;

/**
 * 找货浏览/通话记录（greenDAO 实体，表 BROWSE_RECORD）。
 * id 为信息的编号；拨打过电话的记录带 mobile，只浏览的记录 mobile 为空。
 */
public class BrowseRecord {

    /**
     * id is a boxed Long, so it stays null after the empty constructor until something sets it.
     */
    private Long id;
    /** 拨打的电话 */
    private String mobile;
    /** 浏览时间（毫秒） */
    private long browseTime;

    public BrowseRecord() {
    }

    public BrowseRecord(Long id, String mobile, long browseTime) {
        this.id = id;
        this.mobile = mobile;
        this.browseTime = browseTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getBrowseTime() {
        return browseTime;
    }

    public void setBrowseTime(long browseTime) {
        this.browseTime = browseTime;
    }

}
