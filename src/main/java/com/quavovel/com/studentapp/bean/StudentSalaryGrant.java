package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * The student's share of a kindergarten's monthly salary grant: whetherGrant 0 not paid / 1 paid,
 * isUrge 1 once the student has urged it.
 */
public class StudentSalaryGrant implements Serializable {
    private Integer id;
    private Integer whetherGrant;
    private int isUrge;
    private KindergartenSalaryGrant kinderSalaryGrant;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getWhetherGrant() {
        return whetherGrant;
    }

    public void setWhetherGrant(Integer whetherGrant) {
        this.whetherGrant = whetherGrant;
    }

    public int getIsUrge() {
        return isUrge;
    }

    public void setIsUrge(int isUrge) {
        this.isUrge = isUrge;
    }

    public KindergartenSalaryGrant getKinderSalaryGrant() {
        return kinderSalaryGrant;
    }

    public void setKinderSalaryGrant(KindergartenSalaryGrant kinderSalaryGrant) {
        this.kinderSalaryGrant = kinderSalaryGrant;
    }
}
