/*
 * Write-only user lookup by id and client type, where 2 is documented as the shipper client.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 查询用户信息
 */
public class GetUserInfoForAppRequestBean {
    /** 用户编号 */
    private String userId;
    /** 客户端类型：2 货主端 */
    private int clientType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }
}
