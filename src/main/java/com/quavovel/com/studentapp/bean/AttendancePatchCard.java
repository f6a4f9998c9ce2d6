/*
 * Serializable make-up clock-in request for one student: ids of the student, kindergarten and
 * punch, the requested time, description, image URL, review status, reviewer and rejection text,
 * who to remind or copy, and optionally the linked AttendancePunch, uploaded files and grouped
 * approvers. Each method reads or writes a single field with no checks, so null in any boxed field
 * or reference means not set, and callers fill in whatever a request needs.
 */
package com.quavovel.com.studentapp.bean;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AttendancePatchCard implements Serializable {
    /**
     * Fixed at 1L, so adding or removing fields does not by itself make streams written by another
     * build of this class unreadable; incompatible field type changes still fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 补卡表主键
     */
    private Integer id;

    /**
     * 学生id
     */
    private Integer studentUserId;

    /**
     * 幼儿园id
     */
    private Integer kinderId;


    /**
     * 打卡ID
     */
    private Integer attendPunchId;

    /**
     * 补卡时间
     */
    private String patchCardTime;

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
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * File objects serialize as their path names only, so a deserialized list names paths on the
     * receiving device, not file contents; the list's own runtime type must be serializable too.
     */
    private List<File> uploadFile;

    //提醒老师
    private String selfUserIds;

    //抄送幼儿园人员
    private String kinderUserIds;

    //补卡班次（上下班）
    private String patchCardShift;

    //补卡申请类型
    private Integer patchType;

    //考勤审批表主键
    private Integer kinderUserId;

    //上下班类型
    private Integer startEndWorkType;

    //学生姓名
    private String studentName;

    /**
     * Stored independently of attendPunchId; neither setter updates the other, so a caller setting
     * both must keep them matching.
     */
    private AttendancePunch attendancePunch;
    /**
     * The outer list holds groups and each inner list holds persons; the setter stores the
     * caller's reference, so later changes to those lists show through, and serializing requires
     * every inner list and element to be serializable.
     */
    private List<List<ApprovalAndSendPerson>> approvalAndSendPersonList;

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

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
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

    public Integer getPatchCardStatus() {
        return patchCardStatus;
    }

    public void setPatchCardStatus(Integer patchCardStatus) {
        this.patchCardStatus = patchCardStatus;
    }

    /**
     * Returns the stored mutable Date itself, so a caller that changes it changes this object's
     * createTime too; the same holds for updateTime below.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the live list, not a copy; adding or removing files through it alters this request.
     */
    public List<File> getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(List<File> uploadFile) {
        this.uploadFile = uploadFile;
    }

    /**
     * All ids go in one String; nothing in this class splits or validates them, so the format is
     * up to the code that fills it.
     */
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

    public String getPatchCardShift() {
        return patchCardShift;
    }

    public void setPatchCardShift(String patchCardShift) {
        this.patchCardShift = patchCardShift;
    }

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

    /**
     * A boxed Integer like patchType and patchCardStatus, so unboxing an unset value throws
     * NullPointerException.
     */
    public Integer getStartEndWorkType() {
        return startEndWorkType;
    }

    public void setStartEndWorkType(Integer startEndWorkType) {
        this.startEndWorkType = startEndWorkType;
    }

    public AttendancePunch getAttendancePunch() {
        return attendancePunch;
    }

    public void setAttendancePunch(AttendancePunch attendancePunch) {
        this.attendancePunch = attendancePunch;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public List<List<ApprovalAndSendPerson>> getApprovalAndSendPersonList() {
        return approvalAndSendPersonList;
    }

    public void setApprovalAndSendPersonList(List<List<ApprovalAndSendPerson>> approvalAndSendPersonList) {
        this.approvalAndSendPersonList = approvalAndSendPersonList;
    }
}
