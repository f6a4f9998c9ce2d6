/*
 * Holds one record that links a kindergarten side and a student user through several Integer ids,
 * together with related objects that a caller attaches next to it. The class only stores values.
 * Each getter returns exactly what its setter last stored, and any field that was never set stays
 * null. It does not implement Serializable, so an instance cannot be written with Java object
 * serialization unless the class is changed.
 */
package com.quavovel.com.studentapp.bean;

import java.util.List;

public class KinderEnjoy {

    /**
     * All ids are boxed Integers, so an unset id reads as null rather than 0, and unboxing one
     * without a check throws NullPointerException.
     */
    private Integer id;
    private Integer recruitmentId;
    private Integer kinderNeedId;
    private Integer kinderId;
    private Integer kinderUserId;
    private Integer studentUserId;
    /**
     * isEnjoy is an Integer flag whose values are not checked here; any number, or null, is kept
     * exactly as given.
     */
    private Integer isEnjoy;
    /**
     * Timestamps are plain strings that are never parsed, so their format is whatever the supplier
     * sent.
     */
    private String createTime;
    private String updateTime;
    /**
     * The fields from here on hold related records; this class neither loads nor checks them
     * against the ids above, and each stays null until set.
     */
    private StudentInfo studentInfo;
    private StudentEducation studentEducation;
    private StudentResume studentResume;
    private SchoolMain schoolMain;
    /**
     * suKnList and suKn hold a list and a single item of the same type independently; setting one
     * does not update the other.
     */
    private List<StudentuserKinderneed> suKnList;
    private StudentUser studentUser;
    private StudentuserKinderneed suKn;

    public Integer getId() {
        return id;
    }

    public Integer getRecruitmentId() {
        return recruitmentId;
    }

    public void setRecruitmentId(Integer recruitmentId) {
        this.recruitmentId = recruitmentId;
    }

    public Integer getKinderNeedId() {
        return kinderNeedId;
    }

    public void setKinderNeedId(Integer kinderNeedId) {
        this.kinderNeedId = kinderNeedId;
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

    public Integer getKinderUserId() {
        return kinderUserId;
    }

    public void setKinderUserId(Integer kinderUserId) {
        this.kinderUserId = kinderUserId;
    }

    public Integer getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(Integer studentUserId) {
        this.studentUserId = studentUserId;
    }

    public Integer getIsEnjoy() {
        return isEnjoy;
    }

    public void setIsEnjoy(Integer isEnjoy) {
        this.isEnjoy = isEnjoy;
    }

    public StudentUser getStudentUser() {
        return studentUser;
    }

    public void setStudentUser(StudentUser studentUser) {
        this.studentUser = studentUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public StudentInfo getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(StudentInfo studentInfo) {
        this.studentInfo = studentInfo;
    }

    public StudentEducation getStudentEducation() {
        return studentEducation;
    }

    public void setStudentEducation(StudentEducation studentEducation) {
        this.studentEducation = studentEducation;
    }

    public StudentResume getStudentResume() {
        return studentResume;
    }

    public void setStudentResume(StudentResume studentResume) {
        this.studentResume = studentResume;
    }

    public SchoolMain getSchoolMain() {
        return schoolMain;
    }

    public void setSchoolMain(SchoolMain schoolMain) {
        this.schoolMain = schoolMain;
    }

    public List<StudentuserKinderneed> getSuKnList() {
        return suKnList;
    }

    public void setSuKnList(List<StudentuserKinderneed> suKnList) {
        this.suKnList = suKnList;
    }

    public StudentuserKinderneed getSuKn() {
        return suKn;
    }

    public void setSuKn(StudentuserKinderneed suKn) {
        this.suKn = suKn;
    }
}
