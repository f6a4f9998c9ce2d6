/*
 * Holds one résumé record as plain fields with getters and setters. StudentResumeDetail nests it
 * as its studentResume.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * 简历: the résumé record (delivery count, status, companion, approved evaluation and hobby).
 */
public class StudentResume implements Serializable {
    private Integer id;
    private Integer studentUserId;
    /**
     * Boxed, so besides the marker value it can also be null when unset. A check for no companion
     * may need to handle both cases.
     */
    private Integer companionId; // Integer.MAX_VALUE = none
    /**
     * Boxed count; it reads null, not 0, when never set.
     */
    private Integer resumeCount;
    /**
     * The status codes are not defined in this class; the accessors pass through whatever number
     * was stored.
     */
    private Integer status;
    /**
     * An Integer rather than a boolean, passed through unchanged, so any value beyond 0 and 1 is
     * kept as given.
     */
    private Integer isSplit;
    private String selfEvaluate;
    private String hobby;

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

    public Integer getCompanionId() {
        return companionId;
    }

    public void setCompanionId(Integer companionId) {
        this.companionId = companionId;
    }

    public Integer getResumeCount() {
        return resumeCount;
    }

    public void setResumeCount(Integer resumeCount) {
        this.resumeCount = resumeCount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsSplit() {
        return isSplit;
    }

    public void setIsSplit(Integer isSplit) {
        this.isSplit = isSplit;
    }

    public String getSelfEvaluate() {
        return selfEvaluate;
    }

    public void setSelfEvaluate(String selfEvaluate) {
        this.selfEvaluate = selfEvaluate;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }
}
