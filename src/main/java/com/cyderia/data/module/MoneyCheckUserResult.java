package com.cyderia.data.module;

/**
 * 资金服务查到的收款用户
 */
public class MoneyCheckUserResult {
    /** 用户名 */
    public String UserName;
    /** 真实姓名 */
    public String RealName;
    /** 用户唯一编号 */
    public String UniKeyTo;
}
