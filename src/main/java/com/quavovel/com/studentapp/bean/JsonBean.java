/*
 * Holds one province parsed from data, with its nested cities, and gives the picker its display
 * text.
 */
package com.quavovel.com.studentapp.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/** A province of the asset province_citydata.json with its cities; the picker shows its name. */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * Returns name unchanged, so a null name gives the picker a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Static nested, so a city can be created without a JsonBean instance.
     */
    public static class CityBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
