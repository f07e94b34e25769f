/*
 * Filter option with a name and a selected flag; the name has a setter but the flag has only a
 * getter.
 */
package com.cyderia.data.module;

/**
 * 筛选条件选项
 */
public class ItemModel {
    /** 选项名称 */
    private String name;
    /** 是否选中 */
    private boolean slected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSlected() {
        return slected;
    }
}
