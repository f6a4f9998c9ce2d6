/*
 * Serializable value holder pairing a user name with a cellphone string for each of three people,
 * with no logic beyond plain getters and setters, so every field starts null and accepts any
 * value, including null or empty, without checks.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances pass through Java serialization; with no
 * serialVersionUID declared, the runtime computes one from the class shape.
 */
public class TeacherOfStudentData implements Serializable {
    private String kindUserName;            //老师1
    private String schoolUserName;          //老师2
    private String selfUserName;            //自己
    /**
     * Going by the trailing labels, this number belongs to the same person as kindUserName, and
     * the next two numbers follow the same order as the three names.
     */
    private String instructorCellphone;     //老师1
    private String enterpriseCellphone;     //老师2
    private String selfCellphone;           //自己

    public String getKindUserName() {
        return kindUserName;
    }

    public void setKindUserName(String kindUserName) {
        this.kindUserName = kindUserName;
    }

    public String getSchoolUserName() {
        return schoolUserName;
    }

    public void setSchoolUserName(String schoolUserName) {
        this.schoolUserName = schoolUserName;
    }

    public String getSelfUserName() {
        return selfUserName;
    }

    public void setSelfUserName(String selfUserName) {
        this.selfUserName = selfUserName;
    }

    public String getInstructorCellphone() {
        return instructorCellphone;
    }

    public void setInstructorCellphone(String instructorCellphone) {
        this.instructorCellphone = instructorCellphone;
    }

    public String getEnterpriseCellphone() {
        return enterpriseCellphone;
    }

    public void setEnterpriseCellphone(String enterpriseCellphone) {
        this.enterpriseCellphone = enterpriseCellphone;
    }

    public String getSelfCellphone() {
        return selfCellphone;
    }

    public void setSelfCellphone(String selfCellphone) {
        this.selfCellphone = selfCellphone;
    }
}
