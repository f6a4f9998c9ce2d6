package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A like of a student share (praiseType 0) or of a comment (praiseType 1; studentShareId then
 * holds the comment id). praiseStatus 1 is liked, 0 withdrawn.
 */
public class StudentPraise implements Serializable {

    private Integer id;
    private Integer studentShareId;
    private Integer userId;
    private Integer praiseType;
    private Integer praiseStatus;
    private Integer userType;
    private String createTime;

    public void setStudentShareId(Integer studentShareId) {
        this.studentShareId = studentShareId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setPraiseType(Integer praiseType) {
        this.praiseType = praiseType;
    }

    public int getPraiseStatus() {
        return praiseStatus == null ? 0 : praiseStatus;
    }

    public void setPraiseStatus(Integer praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
