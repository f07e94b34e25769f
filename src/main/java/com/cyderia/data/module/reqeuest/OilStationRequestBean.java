/*
 * Collects query parameters: oilSourceCode, fuzzy keywords and a station name as Strings, plus
 * integer status, paging, client-type and flag fields, each with a direct getter and setter.
 * Nothing here combines or validates the fields, and every int field reads as 0 until set.
 */
package com.cyderia.data.module.reqeuest;

public class OilStationRequestBean {
    private String oilSourceCode;
    private String fuzzyQueryKeywords;
    private int status;
    /**
     * pageSize and curPage are unchecked ints, so zero or negative values are kept, and this class
     * does not fix whether curPage counts from 0 or from 1.
     */
    private int pageSize;
    private int curPage;
    private int clientType;
    /**
     * withOilPriceMsg is an int rather than a boolean, so any value can be set and nothing
     * restricts it to 0 or 1.
     */
    private int withOilPriceMsg;
    private String oilStationName;

    public String getFuzzyQueryKeywords() {
        return fuzzyQueryKeywords;
    }

    public void setFuzzyQueryKeywords(String fuzzyQueryKeywords) {
        this.fuzzyQueryKeywords = fuzzyQueryKeywords;
    }

    public String getOilSourceCode() {
        return oilSourceCode;
    }

    public void setOilSourceCode(String oilSourceCode) {
        this.oilSourceCode = oilSourceCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getWithOilPriceMsg() {
        return withOilPriceMsg;
    }

    public void setWithOilPriceMsg(int withOilPriceMsg) {
        this.withOilPriceMsg = withOilPriceMsg;
    }

    public String getOilStationName() {
        return oilStationName;
    }

    public void setOilStationName(String oilStationName) {
        this.oilStationName = oilStationName;
    }
}
