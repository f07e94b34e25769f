package com.cyderia.data.module;

/**
 * 运单的定位信息
 */
public class LocationInfoBean {
}
