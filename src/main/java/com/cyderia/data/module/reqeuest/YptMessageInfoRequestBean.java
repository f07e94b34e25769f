/*
 * Wraps a list of YptMessageInfo under the property data; the list may be null or empty.
 */
package com.cyderia.data.module.reqeuest;

import java.util.List;

public class YptMessageInfoRequestBean {
    private List<YptMessageInfo> data;

    public List<YptMessageInfo> getData() {
        return data;
    }

    public void setData(List<YptMessageInfo> data) {
        this.data = data;
    }
}
