/*
 * Carries one application record as a Serializable bean. Every field is a plain property with a
 * getter and setter, and the applicant's StudentUser is held as a nested object.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A nursery-nurse certificate application: the applicant, the ID card pictures (idCardPic holds
 * "front;back;") and the blue-background photo; status -1 nothing filed yet (prefill only),
 * 0 waiting for review, 1 passed, 2 rejected.
 */
public class NurseApplication implements Serializable {

    private Integer id;
    /**
     * Boxed, so a record without a status gives null. Comparing getStatus() with an int literal
     * unboxes it and throws NullPointerException in that case.
     */
    private Integer status;
    private String applicantName;
    private String applicantCellphone;
    private String idCardNum;
    private String idCardPic;
    private String applicantPic;
    /**
     * Held by reference: the setter stores the given object itself, so later changes made through
     * the caller's reference show through this record.
     */
    private StudentUser studentUser;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplicantCellphone() {
        return applicantCellphone;
    }

    public void setApplicantCellphone(String applicantCellphone) {
        this.applicantCellphone = applicantCellphone;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getIdCardPic() {
        return idCardPic;
    }

    public void setIdCardPic(String idCardPic) {
        this.idCardPic = idCardPic;
    }

    public String getApplicantPic() {
        return applicantPic;
    }

    public void setApplicantPic(String applicantPic) {
        this.applicantPic = applicantPic;
    }

    public StudentUser getStudentUser() {
        return studentUser;
    }

    public void setStudentUser(StudentUser studentUser) {
        this.studentUser = studentUser;
    }
}
