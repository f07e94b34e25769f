/*
 * One selectable region entry: the id and name are read-only, and selected is the single mutable
 * flag, false by default and changed through setSelected.
 */
package com.cyderia.data.module;

/**
 * 注册时可选的所属地区
 */
public class SiteBean {
    /** 地区编号 */
    private String siteId;
    /** 地区名称 */
    private String siteName;
    /** 是否选中 */
    private boolean selected;

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
