/*
 * Carries one province, city and county together as three nested beans, each with getters and
 * setters. The nested beans link upward by id: a city holds its ProvinceId and a county its
 * CityId. In a consistent record, cities.getProvinceId() equals provinces.getProvinceId(), and
 * counties.getCityId() equals cities.getCityId(). The setters accept any values without checking
 * these links.
 */
package com.cyderia.data.module;

public class CarAreaInfoBean {
    /**
     * Each part is null until set, so callers reading a name must check the part first.
     */
    private ProvincesBean provinces;
    private CitiesBean cities;
    private CountiesBean counties;

    public ProvincesBean getProvinces() {
        return provinces;
    }

    public void setProvinces(ProvincesBean provinces) {
        this.provinces = provinces;
    }

    public CitiesBean getCities() {
        return cities;
    }

    public void setCities(CitiesBean cities) {
        this.cities = cities;
    }

    public CountiesBean getCounties() {
        return counties;
    }

    public void setCounties(CountiesBean counties) {
        this.counties = counties;
    }

    public static class ProvincesBean {
        /**
         * Ids are ints here, while CityInfo and CountyInfo keep the same ids as Strings, so moving
         * between them needs parsing or formatting. An int id left unset reads 0.
         */
        private int ProvinceId;
        private String ProvinceName;

        public int getProvinceId() {
            return ProvinceId;
        }

        public void setProvinceId(int ProvinceId) {
            this.ProvinceId = ProvinceId;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }
    }

    public static class CitiesBean {
        private int CityId;
        private String CityName;
        /**
         * Id of the parent province, the link back to ProvincesBean.ProvinceId.
         */
        private int ProvinceId;

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public int getProvinceId() {
            return ProvinceId;
        }

        public void setProvinceId(int ProvinceId) {
            this.ProvinceId = ProvinceId;
        }
    }

    public static class CountiesBean {
        private int CountyId;
        private String CountyName;
        /**
         * Id of the parent city, matching CitiesBean.CityId.
         */
        private int CityId;

        public int getCountyId() {
            return CountyId;
        }

        public void setCountyId(int CountyId) {
            this.CountyId = CountyId;
        }

        public String getCountyName() {
            return CountyName;
        }

        public void setCountyName(String CountyName) {
            this.CountyName = CountyName;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }
    }
}
