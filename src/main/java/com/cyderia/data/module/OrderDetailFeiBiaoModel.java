package com.cyderia.data.module;

/**
 * 运单费用明细
 */
public class OrderDetailFeiBiaoModel {
}
