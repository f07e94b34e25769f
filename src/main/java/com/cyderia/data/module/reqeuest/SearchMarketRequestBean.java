/*
 * Bundles filter, highlight, type, paging and keyword settings, each with a getter and setter that
 * store and return the value as given. Most settings are primitive ints that read as 0 until set,
 * but three category fields are Integer objects.
 */
package com.cyderia.data.module.reqeuest;

import java.util.List;

/**
 * 搜索请求参数
 */
public class SearchMarketRequestBean {

    private int customFilter;

    /**
     * makeBoxTimeType, storageType and boxSizeType are Integer objects, so null passes through
     * their getters unchanged and can stand for a filter that was left out, which a primitive 0
     * could not express.
     */
    private Integer makeBoxTimeType;

    private Integer storageType;

    private Integer boxSizeType;

    private int customHighLight;

    private int customHighLightFontWeight;

    /**
     * The font colour is a free String, and no colour format is checked.
     */
    private String customHighLightFontColor;

    private String keywordMatchLink;

    private int type;

    /**
     * pageNumber and pageSize are unchecked ints, so zero or negative values are stored as given.
     */
    private int pageNumber;

    private int pageSize;

    /**
     * setKeywordList stores the caller's list reference, not a copy, so later changes to that list
     * show through getKeywordList; null is also accepted.
     */
    private List<String> keywordList;

    public int getCustomFilter() {
        return customFilter;
    }

    public void setCustomFilter(int customFilter) {
        this.customFilter = customFilter;
    }

    public Integer getMakeBoxTimeType() {
        return makeBoxTimeType;
    }

    public void setMakeBoxTimeType(Integer makeBoxTimeType) {
        this.makeBoxTimeType = makeBoxTimeType;
    }

    public Integer getStorageType() {
        return storageType;
    }

    public void setStorageType(Integer storageType) {
        this.storageType = storageType;
    }

    public Integer getBoxSizeType() {
        return boxSizeType;
    }

    public void setBoxSizeType(Integer boxSizeType) {
        this.boxSizeType = boxSizeType;
    }

    public int getCustomHighLight() {
        return customHighLight;
    }

    public void setCustomHighLight(int customHighLight) {
        this.customHighLight = customHighLight;
    }

    public int getCustomHighLightFontWeight() {
        return customHighLightFontWeight;
    }

    public void setCustomHighLightFontWeight(int customHighLightFontWeight) {
        this.customHighLightFontWeight = customHighLightFontWeight;
    }

    public String getCustomHighLightFontColor() {
        return customHighLightFontColor;
    }

    public void setCustomHighLightFontColor(String customHighLightFontColor) {
        this.customHighLightFontColor = customHighLightFontColor;
    }

    public String getKeywordMatchLink() {
        return keywordMatchLink;
    }

    public void setKeywordMatchLink(String keywordMatchLink) {
        this.keywordMatchLink = keywordMatchLink;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }
}
