/*
 * Records one delivery as a Serializable bean. It holds the student id, the kinderId, a status
 * code, the creation time as text, and a nested KindergartenDetail object.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A student's delivery to a cooperating enterprise (the résumé library), not to one need.
 */
public class StudentDeliveryCooper implements Serializable {

    private Integer id;
    private Integer studentUserId;
    private Integer kinderId;
    /**
     * Boxed, so it is null when unset. The codes it can take are not defined in this class.
     */
    private Integer status;
    private String createTime;
    /**
     * A field of a Serializable class, so writing this object with Java serialization also writes
     * kindDetail. That fails with NotSerializableException unless KindergartenDetail is
     * serializable too.
     */
    private KindergartenDetail kindDetail;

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

    public KindergartenDetail getKindDetail() {
        return kindDetail;
    }

    public void setKindDetail(KindergartenDetail kindDetail) {
        this.kindDetail = kindDetail;
    }
}
