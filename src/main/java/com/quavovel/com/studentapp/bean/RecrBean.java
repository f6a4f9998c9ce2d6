/*
 * Bundles seven filter values as plain properties. Unlike most beans here it does not implement
 * Serializable, so writing it with Java object serialization throws NotSerializableException.
 */
package com.quavovel.com.studentapp.bean;


/**
 * The recruitment list's filter, sent as JSON in "filter".
 */
public class RecrBean {

    /**
     * All text fields default to null, so a filter built with new RecrBean() where only some
     * setters are called leaves the rest null.
     */
    private String province;
    private String city;
    private String district;
    private String post;
    private String major;
    private String tradeName;
    /**
     * The only non-string field. It is boxed, so it stays null rather than 0 when unset.
     */
    private Integer listType;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public Integer getListType() {
        return listType;
    }

    public void setListType(Integer listType) {
        this.listType = listType;
    }
}
