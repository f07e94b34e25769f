/*
 * Saves the cargo-search tab layout: a settings key and the list of MarketTabSettingInfo entries
 * stored under it.
 */
package com.cyderia.data.module.reqeuest;

import com.cyderia.data.module.MarketTabSettingInfo;

import java.util.List;

/**
 * 保存找货页签设置
 */
public class SaveMarketTabRequestBean {
    /** 设置键 */
    private String pageDefKey;
    /** 页签设置 */
    private List<MarketTabSettingInfo> pageDefPros;

    public void setPageDefKey(String pageDefKey) {
        this.pageDefKey = pageDefKey;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setPageDefPros(List<MarketTabSettingInfo> pageDefPros) {
        this.pageDefPros = pageDefPros;
    }
}
