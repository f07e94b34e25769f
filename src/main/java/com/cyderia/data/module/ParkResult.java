package com.cyderia.data.module;

import java.util.List;

/**
 * 物流园区列表
 */
public class ParkResult {
    /** 园区 */
    public List<Park> List;

    /**
     * 物流园区
     */
    public static class Park {
        /** 编号 */
        public String ID;
        /** 园区名称 */
        public String ParkName;
        /** 公司 */
        public String CompanyName;
        /** 点击数 */
        public int hits;
    }
}
