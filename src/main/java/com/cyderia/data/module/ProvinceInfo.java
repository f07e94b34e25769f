/*
 * Holds a province's id, name and orderBy value, all Strings with plain accessors.
 */
package com.cyderia.data.module;

public class ProvinceInfo {

    private String ProvinceId;
    private String ProvinceName;
    /**
     * orderBy is text, so sorting by it with String comparison puts 10 before 9.
     */
    private String orderBy;

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String ProvinceId) {
        this.ProvinceId = ProvinceId;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
