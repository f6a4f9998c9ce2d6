/*
 * Carries one cancellation record as a Serializable bean. It holds the student, school, project,
 * kinderId and delivery ids, the apply and reject reasons, the auditor's name, two timestamps, and
 * a nested CancelDeliveryDto that holds a single name. All fields are plain properties with
 * getters and setters. Nothing here checks that auditStatus and the reason fields agree, so
 * readers decide which of them to show.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A request to cancel a résumé delivery, sent to the school (CANCELDEIVMSG) and listed back with
 * its review (auditStatus 1 pending, 2 passed, 3 refused; CANCELDEIVERYMSGFINDCANCEL).
 */
public class StudDeliRetuBean implements Serializable {

    private Integer id;
    /**
     * Both timestamps are plain strings, passed through as received with no parsing or ordering
     * check here.
     */
    private String createTime;
    private String updateTime;
    /**
     * Boxed, so a record may carry null here. Guard it before unboxing it or switching on it.
     */
    private Integer auditStatus;
    /**
     * applyResons and rejectResons are independent strings; a record can hold both, either or
     * neither.
     */
    private String applyResons;
    private String rejectResons;
    private String auditorName;
    private String majorName;
    private Integer projectId;
    private Integer schoolId;
    private String studentName;
    private Integer studentId;
    private Integer kinderId;
    /**
     * An id only; the delivery itself is not embedded here, apart from the name carried in
     * cancelDeliveryDto.
     */
    private Integer deliveryId;
    /**
     * Null until set, so getCancelDeliveryDto().getEnterpriseName() throws NullPointerException
     * when a record arrives without it.
     */
    private CancelDeliveryDto cancelDeliveryDto;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getApplyResons() {
        return applyResons;
    }

    public void setApplyResons(String applyResons) {
        this.applyResons = applyResons;
    }

    public String getRejectResons() {
        return rejectResons;
    }

    public void setRejectResons(String rejectResons) {
        this.rejectResons = rejectResons;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    public Integer getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(Integer deliveryId) {
        this.deliveryId = deliveryId;
    }

    public CancelDeliveryDto getCancelDeliveryDto() {
        return cancelDeliveryDto;
    }

    public void setCancelDeliveryDto(CancelDeliveryDto cancelDeliveryDto) {
        this.cancelDeliveryDto = cancelDeliveryDto;
    }

    /** The company the cancelled delivery went to. */
    public static class CancelDeliveryDto implements Serializable {
        /**
         * The enclosing type is static, so it needs no outer StudDeliRetuBean and can be built or
         * deserialized on its own; this string is its only state.
         */
        private String enterpriseName;

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }
    }
}
