/*
 * Models a three-level tree. A ProvBean holds a list of CityBean, each CityBean holds a list of
 * AreaBean, and each AreaBean holds one name string. All three types are Serializable, so the tree
 * serializes as a unit when its lists are serializable ones such as ArrayList.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.util.List;

/** A province with its cities and their districts (the three-level area picker). */
public class ProvBean implements Serializable {

    private String province;
    /**
     * The setter stores the caller's list itself, not a copy, so adding to that list later changes
     * this province's cities.
     */
    private List<CityBean> cityList;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * Static nested, so a CityBean needs no enclosing ProvBean instance and can be built or
     * deserialized on its own.
     */
    public static class CityBean implements Serializable {

        private String city;
        private List<AreaBean> areaList;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<AreaBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaBean> areaList) {
            this.areaList = areaList;
        }
    }

    public static class AreaBean implements Serializable {

        private String area;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
