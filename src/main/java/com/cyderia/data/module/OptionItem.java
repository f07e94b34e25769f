/*
 * Represents one selectable option: item is fixed at construction, while the selected and delete
 * flags can be toggled through their setters.
 */
package com.cyderia.data.module;

public class OptionItem {
    private String item;
    private boolean isSelected;

    /**
     * isDelete is declared below its accessors; Java lets a method use a field declared later in
     * the class.
     */
    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    private boolean isDelete;//是否是删除 用于判断是否显示删除标识 和执行删除操作

    /**
     * Leaves isSelected and isDelete false, the boolean defaults.
     */
    public OptionItem(String item) {
        this.item = item;
    }

    public OptionItem(String item, boolean isSelected, boolean isDelete) {
        this.item = item;
        this.isSelected = isSelected;
        this.isDelete = isDelete;
    }

    public String getItem() {
        return item;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
