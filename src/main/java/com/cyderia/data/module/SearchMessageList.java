/*
 * Wraps one list of push message items in the field ds, stored and returned by reference.
 */
package com.cyderia.data.module;

import java.util.List;

public class SearchMessageList {
    private List<SearchPushMessageItem> ds;

    public List<SearchPushMessageItem> getDs() {
        return ds;
    }

    public void setDs(List<SearchPushMessageItem> ds) {
        this.ds = ds;
    }
}
