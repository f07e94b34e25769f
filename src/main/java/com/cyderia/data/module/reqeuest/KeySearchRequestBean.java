package com.cyderia.data.module.reqeuest;

/**
 * 关键字搜索信息
 */
public class KeySearchRequestBean {
}
