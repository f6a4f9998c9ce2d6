/*
 * Holds one change request as before-and-after pairs, namely schoolId/changeSchoolId,
 * schoolPracticeId/changeSchoolPracticeId and majorId/changeMajorId, each with its name, plus the
 * review fields. Every field has a plain getter and setter. Nothing here keeps an id in step with
 * its name or checks that the requested value differs from the current one.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A student's request to change school, venue (practice) or major; the change-notice rows read it back with its status (0 待审核, 1 已通过, 2 已拒绝), operator and refusal reason.
 */
public class StudentSchoolProjectChange implements Serializable {
    private Integer id;
    private Integer studentUserId;
    /**
     * The school id and name are stored separately, so a caller that sets one must set the other,
     * or they can disagree.
     */
    private Integer schoolId;
    private String schoolName;
    /**
     * The change fields hold the requested target. Any of them can be null, since nothing here
     * requires all three pairs to be filled.
     */
    private Integer changeSchoolId;
    private String changeSchoolName;
    private Integer schoolPracticeId;
    private String projectName;
    private Integer changeSchoolPracticeId;
    private String changeProjectName;
    private String major;
    /**
     * majorId and changeMajorId are Long, while the school and practice ids are Integer. Code that
     * compares across these must not mix the boxed types; for example,
     * Long.valueOf(5).equals(Integer.valueOf(5)) is false.
     */
    private Long majorId;
    private String changeMajor;
    private Long changeMajorId;
    /**
     * A boxed code separate from status; this class does not define its values.
     */
    private Integer reProjectStatus;
    /**
     * Boxed, so an unset status reads null, which is distinct from the code 0.
     */
    private Integer status;
    /**
     * operatorName and refusalReason are plain text, and nothing here ties refusalReason to the
     * refused status.
     */
    private String operatorName;
    private String refusalReason;
    /**
     * createTime and updateTime are text, so comparing them as times requires parsing in the
     * caller.
     */
    private String createTime;
    private String updateTime;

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

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public Integer getChangeSchoolId() {
        return changeSchoolId;
    }

    public void setChangeSchoolId(Integer changeSchoolId) {
        this.changeSchoolId = changeSchoolId;
    }

    public String getChangeSchoolName() {
        return changeSchoolName;
    }

    public void setChangeSchoolName(String changeSchoolName) {
        this.changeSchoolName = changeSchoolName;
    }

    public Integer getSchoolPracticeId() {
        return schoolPracticeId;
    }

    public void setSchoolPracticeId(Integer schoolPracticeId) {
        this.schoolPracticeId = schoolPracticeId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Integer getChangeSchoolPracticeId() {
        return changeSchoolPracticeId;
    }

    public void setChangeSchoolPracticeId(Integer changeSchoolPracticeId) {
        this.changeSchoolPracticeId = changeSchoolPracticeId;
    }

    public String getChangeProjectName() {
        return changeProjectName;
    }

    public void setChangeProjectName(String changeProjectName) {
        this.changeProjectName = changeProjectName;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public Long getMajorId() {
        return majorId;
    }

    public void setMajorId(Long majorId) {
        this.majorId = majorId;
    }

    public String getChangeMajor() {
        return changeMajor;
    }

    public void setChangeMajor(String changeMajor) {
        this.changeMajor = changeMajor;
    }

    public Long getChangeMajorId() {
        return changeMajorId;
    }

    public void setChangeMajorId(Long changeMajorId) {
        this.changeMajorId = changeMajorId;
    }

    public Integer getReProjectStatus() {
        return reProjectStatus;
    }

    public void setReProjectStatus(Integer reProjectStatus) {
        this.reProjectStatus = reProjectStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getRefusalReason() {
        return refusalReason;
    }

    public void setRefusalReason(String refusalReason) {
        this.refusalReason = refusalReason;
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
}
