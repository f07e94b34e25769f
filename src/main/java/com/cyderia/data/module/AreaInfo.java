/*
 * Models the province, city and county hierarchy as three nested list levels: the root holds
 * provinces, each province holds its cities and each city holds its counties. Every level carries
 * an int id and a name. Walking the tree means calling getProvince(), then getCity() on a
 * province, then getCounty() on a city. Only the city and county levels have setters for id and
 * name.
 */
package com.cyderia.data.module;

import java.util.List;

/**
 * 省市区三级地区
 */
public class AreaInfo {
    /** 省份列表 */
    private List<ProvinceBean> province;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * object; it is null if nothing filled it.
     */
    public List<ProvinceBean> getProvince() {
        return province;
    }

    /**
     * 省
     */
    public static class ProvinceBean {
        /** 编号 */
        private int id;
        /** 名称 */
        private String name;
        /** 下属城市 */
        private List<CityBean> city;

        /**
         * 市
         */
        public static class CityBean {
            /** 编号 */
            private int id;
            /** 名称 */
            private String name;
            /** 下属区县 */
            private List<CountyBean> county;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Null when no county list was filled, so code walking the tree should check it before
             * iterating.
             */
            public List<CountyBean> getCounty() {
                return county;
            }

            /**
             * 区县
             */
            public static class CountyBean {
                /** 编号 */
                private int id;
                /** 名称 */
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }
    }
}
