package com.cyderia.data.module;

/**
 * 浏览过我发布信息的用户
 */
public class VisitedItem {
    /** 用户名 */
    public String username;
    /** 电话 */
    public String tel;
    /** 浏览时间 */
    public long time;
    /** 位置（地区编号） */
    public int userloc;
    /** 经度 */
    public double userxlng;
    /** 纬度 */
    public double userylat;
}
