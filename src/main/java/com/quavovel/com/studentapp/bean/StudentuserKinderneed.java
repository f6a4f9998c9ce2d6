/*
 * One delivery row that joins a student to a kindergarten's need or recruitment, kept as boxed
 * ids, integer codes and text timestamps, with no logic of its own. Every field is boxed, so any
 * absent value reads null. The codes in status, state, compaStatus and isInvalid are not defined
 * here, so their meaning has to come from the server.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A student's delivery to a need (or a recruitment): the row that says "delivered".
 */
public class StudentuserKinderneed implements Serializable {

    private Integer id;
    private Integer studentUserId;
    /**
     * kinderNeedId and kinderRecruitmentId name the two kinds of target a delivery can have; check
     * each for null before use, since a row for one kind need not fill the other.
     */
    private Integer kinderNeedId;
    private Integer kinderId;
    private Integer kinderRecruitmentId;
    private Integer status;
    private Integer state;
    private Integer compaStatus;
    /**
     * Integer rather than boolean, so test it with equals against a value; unboxing a null here
     * throws NullPointerException.
     */
    private Integer isInvalid;
    /**
     * Timestamps are kept as server text; parse them before comparing, unless both share one
     * zero-padded format.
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

    public Integer getKinderNeedId() {
        return kinderNeedId;
    }

    public void setKinderNeedId(Integer kinderNeedId) {
        this.kinderNeedId = kinderNeedId;
    }

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    public Integer getKinderRecruitmentId() {
        return kinderRecruitmentId;
    }

    public void setKinderRecruitmentId(Integer kinderRecruitmentId) {
        this.kinderRecruitmentId = kinderRecruitmentId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getCompaStatus() {
        return compaStatus;
    }

    public void setCompaStatus(Integer compaStatus) {
        this.compaStatus = compaStatus;
    }

    public Integer getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(Integer isInvalid) {
        this.isInvalid = isInvalid;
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
