/*
 * Holds one recruitment notice as a mutable, serializable bean with plain getters and setters. The
 * current salary, welfare, education and major claim sit beside pre* fields for the same four
 * values. Nothing here fills the pre* fields from the current ones or compares them, so whoever
 * builds the object sets both sides. It may hold a KindergartenDetail, and a KindergartenNeed may
 * in turn hold this object.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A recruitment notice of a kindergarten (internship projects, projectType 3): position, salary,
 * numbers, requirements, welfare ("," list), status (1 open, 2 closed) and place.
 */
public class KindergartenRecruitment implements Serializable {

    /**
     * There is no equals or hashCode, so lists and sets compare recruitments by identity, not by
     * id.
     */
    private Integer id;
    private Integer kinderId;
    private Integer peopleNum;
    /**
     * Boxed, so null is possible besides the documented values. Use
     * Integer.valueOf(1).equals(status), or check for null before unboxing.
     */
    private Integer status;
    private String kindStrNum;
    private String position;
    private String salary;
    private String major;
    private String education;
    private String majorClaim;
    private String workYears;
    /**
     * split(",") drops trailing empty strings, so "a,b," gives two entries. Spaces next to the
     * commas stay inside the entries.
     */
    private String welfare;
    private String positionDesc;
    /**
     * Coordinates are kept as text and must be parsed before any distance math.
     */
    private String latitude;
    private String longitude;
    private String location;
    private String workPlace;
    private String createTime;
    private KindergartenDetail kindergartenDetail;
    // the values before a change request (the change notice shows old and new)
    private String preSalary;
    private String preWelfare;
    private String preEducation;
    private String preMajorClaim;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    public Integer getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(Integer peopleNum) {
        this.peopleNum = peopleNum;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * This getter has a lowercase k after get. Introspection still derives the property name
     * kindStrNum from it, which matches setKindStrNum.
     */
    public String getkindStrNum() {
        return kindStrNum;
    }

    public void setKindStrNum(String kindStrNum) {
        this.kindStrNum = kindStrNum;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getMajorClaim() {
        return majorClaim;
    }

    public void setMajorClaim(String majorClaim) {
        this.majorClaim = majorClaim;
    }

    public String getWorkYears() {
        return workYears;
    }

    public void setWorkYears(String workYears) {
        this.workYears = workYears;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public void setPositionDesc(String positionDesc) {
        this.positionDesc = positionDesc;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public KindergartenDetail getKindergartenDetail() {
        return kindergartenDetail;
    }

    public void setKindergartenDetail(KindergartenDetail kindergartenDetail) {
        this.kindergartenDetail = kindergartenDetail;
    }
    public String getPreSalary() {
        return preSalary;
    }

    public void setPreSalary(String preSalary) {
        this.preSalary = preSalary;
    }

    public String getPreWelfare() {
        return preWelfare;
    }

    public void setPreWelfare(String preWelfare) {
        this.preWelfare = preWelfare;
    }

    public String getPreEducation() {
        return preEducation;
    }

    public void setPreEducation(String preEducation) {
        this.preEducation = preEducation;
    }

    public String getPreMajorClaim() {
        return preMajorClaim;
    }

    public void setPreMajorClaim(String preMajorClaim) {
        this.preMajorClaim = preMajorClaim;
    }
}
