/*
 * One work entry of a résumé, held as plain state in StudentUserInfoBean's studentWorkDue list.
 * Company and description each come as a pair of fields, and the period is a single free-text
 * string. Nothing here chooses which field of a pair to show.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * 工作经历: one work entry of a résumé.
 */
public class StudentWorkDue implements Serializable {
    private Integer id;
    private Integer studentUserId;
    private String companyName; // 已通过审核的单位
    private String companyNameAduit; // 填写的单位
    /**
     * One string for the whole period, not two dates, so sorting or checking entries by time means
     * parsing whatever text it holds.
     */
    private String workDue; // 在职时间段
    private String description;
    /**
     * Paired with description the same way companyNameAduit is paired with companyName above.
     */
    private String descriptionAduit;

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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyNameAduit() {
        return companyNameAduit;
    }

    public void setCompanyNameAduit(String companyNameAduit) {
        this.companyNameAduit = companyNameAduit;
    }

    public String getWorkDue() {
        return workDue;
    }

    public void setWorkDue(String workDue) {
        this.workDue = workDue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionAduit() {
        return descriptionAduit;
    }

    public void setDescriptionAduit(String descriptionAduit) {
        this.descriptionAduit = descriptionAduit;
    }
}
