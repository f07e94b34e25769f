package com.cyderia.data.module;

import java.io.Serializable;

/**
 * 信息费支付的信息
 */
public class MessageInfo implements Serializable {
    /** 发布人用户名 */
    public String user;
}
