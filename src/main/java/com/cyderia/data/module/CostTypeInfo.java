/*
 * Holds a fee type id and name plus a local selected flag. Only selected has a setter, so a list
 * can mark the user's choice without touching the other data.
 */
package com.cyderia.data.module;

/**
 * 费用类型
 */
public class CostTypeInfo {
    /** 费用类型编号 */
    private String costTypeId;
    /** 费用名称 */
    private String costName;
    /** 是否选中 */
    private boolean selected;

    public String getCostTypeId() {
        return costTypeId;
    }

    public String getCostName() {
        return costName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
