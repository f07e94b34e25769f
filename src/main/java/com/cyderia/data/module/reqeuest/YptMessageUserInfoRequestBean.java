/*
 * Wraps a list of YptMessageUserInfo whose getter and setter are named data, not after the field.
 */
package com.cyderia.data.module.reqeuest;

import java.util.List;

public class YptMessageUserInfoRequestBean {
    private List<YptMessageUserInfo> getUserInfoList;

    public List<YptMessageUserInfo> getData() {
        return getUserInfoList;
    }

    public void setData(List<YptMessageUserInfo> getUserInfoList) {
        this.getUserInfoList = getUserInfoList;
    }
}
