package com.cyderia.data.module.reqeuest;

/**
 * 标记消息已读
 */
public class UpdateReadMsgRequestBean {
}
