/*
 * Wraps a single String, pageDefKey, with a plain getter and setter; it stays null until set.
 */
package com.cyderia.data.module.reqeuest;

public class MarketTabRequestBean {

    private String pageDefKey;

    public String getPageDefKey() {
        return pageDefKey;
    }

    public void setPageDefKey(String pageDefKey) {
        this.pageDefKey = pageDefKey;
    }
}
