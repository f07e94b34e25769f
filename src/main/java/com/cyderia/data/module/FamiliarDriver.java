package com.cyderia.data.module;

import java.io.Serializable;

/**
 * 熟车（常用司机）
 */
public class FamiliarDriver implements Serializable {
    /** 所属用户唯一编号 */
    public String unique;
    /** 司机唯一编号 */
    public String driveruni;
    /** 认证状态 */
    public int checkState;
    /** 手机号 */
    public String phone;
    /** 姓名 */
    public String uname;
    /** 车长 */
    public String carlen;
    /** 车型 */
    public String cartype;
    /** 载重 */
    public String carload;
    /** 常跑路线 */
    public String carline;
    /** 备注 */
    public String remark;
}
