package com.cyderia.data.module;

/**
 * 物流园区详情
 */
public class ParkDetail {
    /** 园区名称 */
    public String ParkName;
    /** 公司 */
    public String CompanyName;
    /** 电话 */
    public String Telephone;
    /** 地址 */
    public String Address;
    /** 路线 */
    public String RoadLine;
    /** 简介 */
    public String CompanyContent;
}
