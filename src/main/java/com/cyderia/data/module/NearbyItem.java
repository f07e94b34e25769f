package com.cyderia.data.module;

/**
 * 附近的车辆/货站
 */
public class NearbyItem {
    /** 用户唯一编号 */
    public String ident;
    /** 名称 */
    public String name;
    /** 是否实名认证：1 已认证 */
    public int nameauth;
    /** 距离（米） */
    public int distance;
    /** 最后定位时间（秒） */
    public long time;
    /** 常跑地区编号 */
    public int[] extdir;
    /** 车长（米） */
    public float len;
    /** 载重（吨） */
    public float load;
}
