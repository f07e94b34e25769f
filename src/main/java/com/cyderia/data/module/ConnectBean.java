/*
 * Contact entry whose type code and number are fixed by the constructor; there are no setters, so
 * neither changes afterwards.
 */
package com.cyderia.data.module;

/**
 * 联系方式
 */
public class ConnectBean {
    /** 类型：0 电话，1 QQ */
    private int type;
    /** 号码 */
    private String content;

    public ConnectBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
