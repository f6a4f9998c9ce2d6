package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the recruitment list's city filter with its cities. isType marks the chosen
 * province (or city), isList the province whose cities are shown.
 */
public class CitypcBean implements Serializable {

    public boolean isType;
    public boolean isList;
    private String province;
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

    public static class CityBean implements Serializable {

        public boolean isType;
        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
