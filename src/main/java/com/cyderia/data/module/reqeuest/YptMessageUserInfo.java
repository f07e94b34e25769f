package com.cyderia.data.module.reqeuest;

/**
 * 一拼通信息的用户
 */
public class YptMessageUserInfo {
}
