package com.cyderia.data.module;

/**
 * 实名认证资料（上传到认证服务器）
 */
public class AuthenticationInfo {
    /** 真实姓名 */
    public String realName;
    /** 身份证号 */
    public String id;
    /** 用户名 */
    public String userName;
    /** 用户唯一编号 */
    public String userIdentity;
    /** 车牌号 */
    public String carNo;
    /** 车型 */
    public String carType;
    /** 车长 */
    public String carLength;
    /** 载重 */
    public String carLoad;
    /** 照片1路径 */
    public String picture1;
    /** 照片2路径 */
    public String picture2;
    /** 照片3路径 */
    public String picture3;
}
