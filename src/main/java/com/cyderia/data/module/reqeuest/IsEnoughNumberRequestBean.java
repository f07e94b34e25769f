package com.cyderia.data.module.reqeuest;

/**
 * 查询提单数量是否足够
 */
public class IsEnoughNumberRequestBean {
}
