/*
 * Serializable, detailed view of one make-up clock-in request: the request fields of
 * AttendancePatchCard plus attendPatchCardId and the related KindergartenDetail, StudentInfo and
 * StudentUser objects. Unlike AttendancePatchCard, its timestamps are Strings and it carries no
 * file list, punch object or approver lists. Every method only reads or writes one field.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

public class AttendancePatchCardDetail implements Serializable {
    /**
     * A fixed 1L that governs only this class's streams; it being equal to AttendancePatchCard's
     * value has no effect, since each class's serial identity is checked separately.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 补卡表主键
     */
    private Integer id;

    /**
     * 补卡表主键
     */
    private Integer attendPatchCardId;

    /**
     * 学生id
     */
    private Integer studentUserId;

    /**
     * 幼儿园id
     */
    private Integer kinderId;

    /**
     * 补卡时间
     */
    private String patchCardTime;

    /**
     * 打卡ID
     */
    private Integer attendPunchId;

    //补卡班次（上下班）
    private String patchCardShift;

    /**
     * 补卡描述
     */
    private String patchCardDescription;

    /**
     * 审核描述
     */
    private String rejectDescription;

    /**
     * 审核人
     */
    private String auditorName;

    /**
     * 补卡申请图片展示
     */
    private String patchCardImageUrl;

    /**
     * 审核状态
     */
    private Integer patchCardStatus;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * Each of these packs several ids into one String; they sit between createTime and updateTime
     * in the field order, and nothing here parses them.
     */
    private String selfUserIds;
    private String kinderUserIds;

    /**
     * 修改时间
     */
    private String updateTime;
    //补卡申请类型
    private Integer patchType;

    //考勤审批主键
    private Integer kinderUserId;

    //上下班类型
    private Integer startEndWorkType;

    //幼儿园信息
    private KindergartenDetail kindDetail;

    //学生信息
    private StudentInfo studentInfo;
    /**
     * Kept beside studentInfo and studentName with no code linking them, so each may be set or
     * null independently; when non-null, its runtime type must be serializable for this object to
     * serialize.
     */
    private StudentUser studentUser;

    public StudentUser getStudentUser() {
        return studentUser;
    }

    public void setStudentUser(StudentUser studentUser) {
        this.studentUser = studentUser;
    }

    /**
     * Holds the caller's object by reference, so changes made after setting show up here too.
     */
    public StudentInfo getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(StudentInfo studentInfo) {
        this.studentInfo = studentInfo;
    }

    //学生姓名
    private String studentName;

    /**
     * Returns the KindergartenDetail as stored; it is null until set, and it must be serializable
     * when this object is written.
     */
    public KindergartenDetail getKindDetail() {
        return kindDetail;
    }

    public void setKindDetail(KindergartenDetail kindDetail) {
        this.kindDetail = kindDetail;
    }

    /**
     * Separate from attendPatchCardId; no accessor copies one into the other, so each must be set
     * on its own.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAttendPatchCardId() {
        return attendPatchCardId;
    }

    public void setAttendPatchCardId(Integer attendPatchCardId) {
        this.attendPatchCardId = attendPatchCardId;
    }

    public Integer getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(Integer studentUserId) {
        this.studentUserId = studentUserId;
    }

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    public String getSelfUserIds() {
        return selfUserIds;
    }

    public void setSelfUserIds(String selfUserIds) {
        this.selfUserIds = selfUserIds;
    }

    public String getKinderUserIds() {
        return kinderUserIds;
    }

    public void setKinderUserIds(String kinderUserIds) {
        this.kinderUserIds = kinderUserIds;
    }

    public Integer getAttendPunchId() {
        return attendPunchId;
    }

    public void setAttendPunchId(Integer attendPunchId) {
        this.attendPunchId = attendPunchId;
    }

    public String getPatchCardTime() {
        return patchCardTime;
    }

    public void setPatchCardTime(String patchCardTime) {
        this.patchCardTime = patchCardTime;
    }

    public String getPatchCardDescription() {
        return patchCardDescription;
    }

    public void setPatchCardDescription(String patchCardDescription) {
        this.patchCardDescription = patchCardDescription;
    }

    public String getRejectDescription() {
        return rejectDescription;
    }

    public void setRejectDescription(String rejectDescription) {
        this.rejectDescription = rejectDescription;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public String getPatchCardImageUrl() {
        return patchCardImageUrl;
    }

    public void setPatchCardImageUrl(String patchCardImageUrl) {
        this.patchCardImageUrl = patchCardImageUrl;
    }

    /**
     * Boxed, so an unset status reads back null; compare with equals, or check for null before
     * unboxing into an int.
     */
    public Integer getPatchCardStatus() {
        return patchCardStatus;
    }

    public void setPatchCardStatus(Integer patchCardStatus) {
        this.patchCardStatus = patchCardStatus;
    }

    /**
     * A String here while AttendancePatchCard keeps a Date, so copying between the two means
     * formatting or parsing in the caller; the same applies to updateTime.
     */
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

    public String getPatchCardShift() {
        return patchCardShift;
    }

    public void setPatchCardShift(String patchCardShift) {
        this.patchCardShift = patchCardShift;
    }

    /**
     * patchType, kinderUserId and startEndWorkType match AttendancePatchCard's fields of the same
     * names and types, so they can be copied across directly.
     */
    public Integer getPatchType() {
        return patchType;
    }

    public void setPatchType(Integer patchType) {
        this.patchType = patchType;
    }

    public Integer getKinderUserId() {
        return kinderUserId;
    }

    public void setKinderUserId(Integer kinderUserId) {
        this.kinderUserId = kinderUserId;
    }

    public Integer getStartEndWorkType() {
        return startEndWorkType;
    }

    public void setStartEndWorkType(Integer startEndWorkType) {
        this.startEndWorkType = startEndWorkType;
    }

    /**
     * studentName is declared after the student accessors but is an ordinary field; it is set only
     * through this setter and is never derived from studentInfo or studentUser.
     */
    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }


}
