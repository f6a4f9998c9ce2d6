/*
 * Holds one practice log head together with the related records a detail screen shows, as plain
 * fields with getters and setters. The plain ids and the nested objects (studentUser, studentInfo,
 * studentEducation, schoolUser, kindDetail, schoolPractice) are set independently. An id and its
 * nested record can therefore disagree, or one can be null while the other is set. No logic runs
 * in any accessor.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * The head of one written log: who wrote it, for which model, pictures (keys joined by ';'), place, receivers and time, with the student's school data for the detail screen.
 */
public class StudentPracticeLogInfo implements Serializable {
    private Integer id;
    private Integer modelId;
    private Integer studentUserId;
    /**
     * One string holds all the pictures. Splitting on ';' yields the keys; for example, a value of
     * a;b gives a and b.
     */
    private String logPic;
    private String address;
    /**
     * Latitude and longitude are strings, so they must be parsed before they can be used as
     * numbers. They are stored alongside address but are not derived from it.
     */
    private String latitude;
    private String longitude;
    /**
     * One string, not a list; any splitting into separate receivers happens in the caller.
     */
    private String receiverIds;
    /**
     * Text, not a date type, so sorting or reformatting it is left to the caller.
     */
    private String createTime;
    private StudentUser studentUser;
    /**
     * studentInfo and studentEducation are single objects here, unlike StudentResumeDetail, which
     * keeps education as a list.
     */
    private StudentInfo studentInfo;
    private StudentEducation studentEducation;
    private SchoolUser schoolUser;
    private KindergartenDetail kindDetail;
    private SchoolPractice schoolPractice;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public Integer getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(Integer studentUserId) {
        this.studentUserId = studentUserId;
    }

    public String getLogPic() {
        return logPic;
    }

    public void setLogPic(String logPic) {
        this.logPic = logPic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getReceiverIds() {
        return receiverIds;
    }

    public void setReceiverIds(String receiverIds) {
        this.receiverIds = receiverIds;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public StudentUser getStudentUser() {
        return studentUser;
    }

    public void setStudentUser(StudentUser studentUser) {
        this.studentUser = studentUser;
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

    public SchoolUser getSchoolUser() {
        return schoolUser;
    }

    public void setSchoolUser(SchoolUser schoolUser) {
        this.schoolUser = schoolUser;
    }

    public KindergartenDetail getKindDetail() {
        return kindDetail;
    }

    public void setKindDetail(KindergartenDetail kindDetail) {
        this.kindDetail = kindDetail;
    }

    public SchoolPractice getSchoolPractice() {
        return schoolPractice;
    }

    public void setSchoolPractice(SchoolPractice schoolPractice) {
        this.schoolPractice = schoolPractice;
    }
}
