/*
 * Holds one education entry as a Serializable bean of plain id and string properties. The college
 * is kept twice: the accepted value and the value the student entered.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * 教育背景: one education entry of a résumé.
 */
public class StudentEducation implements Serializable {
    private Integer id;
    private Integer studentUserId;
    /**
     * Only the college has a second copy here. Major, education and the two times each exist once.
     */
    private String college; // 已通过审核的院校
    private String collegeAduit; // 填写的院校
    private String major;
    private String education; // 学历
    /**
     * startTime and graduateTime are plain strings, so nothing here checks their format or that
     * the start comes before graduation.
     */
    private String startTime; // 入学时间
    private String graduateTime; // 毕业时间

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

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getCollegeAduit() {
        return collegeAduit;
    }

    public void setCollegeAduit(String collegeAduit) {
        this.collegeAduit = collegeAduit;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getGraduateTime() {
        return graduateTime;
    }

    public void setGraduateTime(String graduateTime) {
        this.graduateTime = graduateTime;
    }
}
