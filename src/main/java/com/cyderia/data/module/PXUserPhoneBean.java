package com.cyderia.data.module;

/**
 * 用户联系电话
 */
public class PXUserPhoneBean {
}
