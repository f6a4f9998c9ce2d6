package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A notice about the review of the student's resume (home message group 2): the resume's review
 * status when the notice was sent (1 submitted, 2 passed, 4 rejected), when it was submitted, and
 * the reason of a rejection.
 */
public class StudentResexamNotice implements Serializable {

    private Integer id;
    private Integer status;
    private String submitTime;
    private String rejectReason;

    public Integer getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getRejectReason() {
        return rejectReason;
    }
}
