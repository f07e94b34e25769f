/*
 * Read-only wrapper around one phone string; getPhone returns null until filled.
 */
package com.cyderia.data.module;

/**
 * 平台客服电话
 */
public class ServerPhone {
    /** 电话 */
    private String phone;

    public String getPhone() {
        return phone;
    }
}
