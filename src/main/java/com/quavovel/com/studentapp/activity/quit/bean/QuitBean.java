/*
 * Plain data holder for one resignation letter, serializable so it can be passed as an Intent
 * extra. Every field is boxed or a String and is null when unset, and the accessors neither check
 * nor convert anything, so formats such as the date text and the ";"-joined picture keys are kept
 * only by the code that fills them.
 */
package com.quavovel.com.studentapp.activity.quit.bean;

import java.io.Serializable;

/**
 * A resignation letter: status 0 待审批, 1 已通过, 2 未通过; the expected leaving date
 * "yyyy-MM-dd", the reason and the pictures (stored keys joined by ";"). QuitApprovalAddActivity
 * sends one with the student and the enterprise filled in.
 */
public class QuitBean implements Serializable {
    private Integer id;
    private Integer studentUserId;
    /**
     * Id of the enterprise side, which the sending screen fills in together with studentUserId.
     */
    private Integer kinderId;
    private Integer status;
    private String reason;
    /**
     * Fixed-width yyyy-MM-dd text, so two values compare as strings in the same order as the dates
     * they name.
     */
    private String expectResignTime;
    /**
     * Several keys in one string: splitting "a.jpg;b.jpg" on ";" gives two keys.
     */
    private String picture;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getExpectResignTime() {
        return expectResignTime;
    }

    public void setExpectResignTime(String expectResignTime) {
        this.expectResignTime = expectResignTime;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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
