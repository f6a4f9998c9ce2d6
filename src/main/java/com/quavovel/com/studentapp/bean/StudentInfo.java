/*
 * Holds one student's personal details as plain fields, each read and written through a matching
 * getter and setter with no checks or conversion, and is Serializable so a whole instance can be
 * passed around as one value. Setters store whatever they are given, nulls included, and getters
 * hand it back unchanged.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * 个人信息 as last approved (part of the résumé detail).
 */
public class StudentInfo implements Serializable {
    /**
     * Own record id, separate from studentUserId below; both are boxed and stay null until set.
     */
    private Integer id;
    private Integer studentUserId;
    private String sex;
    private String stuNumber;
    /**
     * Height and weight are kept as text, so any unit or format is whatever the source supplied,
     * and a caller that computes with them must parse them first.
     */
    private String height;
    private String weight;
    private String nation;
    private String place; // 籍贯
    /**
     * Province, city, region and address are four separate fields; nothing here joins them into
     * one line or checks that they match.
     */
    private String province;
    private String city;
    private String region;
    private String address;
    /**
     * Stored exactly as given, with no format or length check.
     */
    private String idCard;
    private String pic; // 个人图片
    /**
     * picAduit is held next to pic, but nothing in this class links the two values or keeps them
     * in step.
     */
    private String picAduit;
    private String videoSrc; // 自我介绍视频

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(Integer studentUserId) {
        this.studentUserId = studentUserId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(String stuNumber) {
        this.stuNumber = stuNumber;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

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

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicAduit() {
        return picAduit;
    }

    public void setPicAduit(String picAduit) {
        this.picAduit = picAduit;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public void setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
    }
}
