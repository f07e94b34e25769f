package com.cyderia.data.module;

import java.io.Serializable;

/**
 * 用户详情（定位服务返回）
 */
public class UserDetail implements Serializable {
    /** 用户唯一编号 */
    public String ident;
    /** 用户名 */
    public String username;
    /** 是否实名认证：1 已认证 */
    public int usridchecked;
    /** 手机号 */
    public String mobile;
    /** 车牌号 */
    public String carno;
    /** 车型 */
    public String carname;
    /** 车长（米） */
    public float carlen;
    /** 载重（吨） */
    public float carload;
    /** 最后定位时间（毫秒） */
    public long time;
    /** 经度 */
    public double xlng;
    /** 纬度 */
    public double ylat;
    /** 地址 */
    public String address;
}
