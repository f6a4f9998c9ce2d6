/*
 * Serializable bean that holds an id named studentSalaryGrantId and a creation-time string. Both
 * values are stored and returned unchanged and stay null until set.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

public class SalaryMainDetail implements Serializable {

    private Integer studentSalaryGrantId;

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getStudentSalaryGrantId() {
        return studentSalaryGrantId;
    }

    public void setStudentSalaryGrantId(Integer studentSalaryGrantId) {
        this.studentSalaryGrantId = studentSalaryGrantId;
    }
}
