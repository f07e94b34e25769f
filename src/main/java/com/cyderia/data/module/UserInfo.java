package com.cyderia.data.module;

/**
 * 用户资料（旧服务）
 */
public class UserInfo {
    /** 真实姓名 */
    public String realname;
    /** 公司 */
    public String company;
    /** 地址 */
    public String address;
    /** 手机号 */
    public String mobile;
    /** 电话1 */
    public String tel1;
    /** 电话2 */
    public String tel2;
}
