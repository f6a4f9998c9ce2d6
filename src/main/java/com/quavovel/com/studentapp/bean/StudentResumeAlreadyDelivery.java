/*
 * Holds one past delivery as plain fields with getters and setters. StudentResumeDetail keeps
 * these records in a list.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * One delivery the résumé has already made (listed with the résumé detail).
 */
public class StudentResumeAlreadyDelivery implements Serializable {

    private Integer id;
    private Integer studentUserId;
    /**
     * kinderNeedId and kinderId are stored separately; nothing here checks that they belong
     * together.
     */
    private Integer kinderNeedId;
    private Integer kinderId;
    /**
     * A boxed code whose values this class does not define; it reads null when unset.
     */
    private Integer status;
    /**
     * Text, not a date type, so any ordering by time needs parsing in the caller.
     */
    private String createTime;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
