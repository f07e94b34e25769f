package com.cyderia.data.module.reqeuest;

/**
 * 拒绝/取消运单
 */
public class RefuseAndCancelOrderRequestBean {
}
