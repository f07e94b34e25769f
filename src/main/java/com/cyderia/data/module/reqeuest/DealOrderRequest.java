package com.cyderia.data.module.reqeuest;

/**
 * 处理运单
 */
public class DealOrderRequest {
}
