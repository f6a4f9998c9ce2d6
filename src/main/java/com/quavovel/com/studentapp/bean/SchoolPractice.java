package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * 实习会场 (a school's internship venue/project).
 */
public class SchoolPractice implements Serializable {
    private Integer id;
    /** 会场名称 */
    private String projectName;
    /** 实习地点; several places are joined with "、", "不限" means anywhere */
    private String practiceAddress;
    /** 是否开放学生投递: 0 = no */
    private Integer isOpenStudent;
    /** 收费类型: "2" = a charged project, where cancelling a delivery is an application to the school */
    private String chargeProjectType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPracticeAddress() {
        return practiceAddress;
    }

    public void setPracticeAddress(String practiceAddress) {
        this.practiceAddress = practiceAddress;
    }

    public Integer getIsOpenStudent() {
        return isOpenStudent;
    }

    public void setIsOpenStudent(Integer isOpenStudent) {
        this.isOpenStudent = isOpenStudent;
    }

    public String getChargeProjectType() {
        return chargeProjectType;
    }
}
