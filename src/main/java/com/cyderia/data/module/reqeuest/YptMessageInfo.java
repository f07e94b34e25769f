package com.cyderia.data.module.reqeuest;

/**
 * 一拼通信息
 */
public class YptMessageInfo {
}
