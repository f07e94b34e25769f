package com.cyderia.data.module;

/**
 * 按手机号查到的司机
 */
public class Driver {
    /** 用户唯一编号 */
    public String uniqueKey;
    /** 认证状态 */
    public int checkState;
    /** 姓名 */
    public String realName;
    /** 车长（米） */
    public String carLong;
    /** 车型 */
    public String carType;
    /** 载重（吨） */
    public String carWeight;
}
