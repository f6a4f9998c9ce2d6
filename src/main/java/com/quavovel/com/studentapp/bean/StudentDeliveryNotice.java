package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A notice of a delivery's timeline (status change, time, reason), as StudentMyDelivery holds
 * them in studentDeliveryNotices.
 */
public class StudentDeliveryNotice implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer status;
    private String createTime;
    private String cancelResons;

    public Integer getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCancelResons() {
        return cancelResons;
    }
}
