/*
 * Wraps a list of MessageBoxInfo items read through a single getter; the list is null if nothing
 * filled it.
 */
package com.cyderia.data.module;

import java.util.List;

/**
 * 找货信息列表
 */
public class MessageBoxItemInfo {
    /** 信息列表 */
    private List<MessageBoxInfo> list;

    public List<MessageBoxInfo> getList() {
        return list;
    }
}
