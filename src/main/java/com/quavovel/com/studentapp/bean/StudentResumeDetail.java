/*
 * Groups the parts of one résumé into a single Serializable value. The user, personal info,
 * contact and résumé are single records, while education, work, certificates and past deliveries
 * are lists. Every accessor just stores or returns the reference it is given, so a caller holding
 * a list from a getter shares it with this object.
 */
package com.quavovel.com.studentapp.bean;

import java.util.List;
import java.io.Serializable;

/**
 * The approved résumé (STUDENTRESUMEDETAIL, and studentResumeDetail of STUDENTRESUMEDETAILTWO).
 */
public class StudentResumeDetail implements Serializable {
    private StudentUser studentUser;
    private StudentInfo studentInfo;
    private StudentContact studentContact;
    private StudentResume studentResume;
    /**
     * The list fields are null until set, not empty, so callers should check for null before
     * iterating.
     */
    private List<StudentEducation> studentEducation;
    private List<StudentWorkDue> studentWorkDue;
    private List<StudentCertificate> studentCertificates;

    public StudentUser getStudentUser() {
        return studentUser;
    }

    public void setStudentUser(StudentUser studentUser) {
        this.studentUser = studentUser;
    }

    public StudentInfo getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(StudentInfo studentInfo) {
        this.studentInfo = studentInfo;
    }

    public StudentContact getStudentContact() {
        return studentContact;
    }

    public void setStudentContact(StudentContact studentContact) {
        this.studentContact = studentContact;
    }

    public StudentResume getStudentResume() {
        return studentResume;
    }

    public void setStudentResume(StudentResume studentResume) {
        this.studentResume = studentResume;
    }

    public List<StudentEducation> getStudentEducation() {
        return studentEducation;
    }

    public void setStudentEducation(List<StudentEducation> studentEducation) {
        this.studentEducation = studentEducation;
    }

    public List<StudentWorkDue> getStudentWorkDue() {
        return studentWorkDue;
    }

    public void setStudentWorkDue(List<StudentWorkDue> studentWorkDue) {
        this.studentWorkDue = studentWorkDue;
    }

    public List<StudentCertificate> getStudentCertificates() {
        return studentCertificates;
    }

    public void setStudentCertificates(List<StudentCertificate> studentCertificates) {
        this.studentCertificates = studentCertificates;
    }

    /**
     * Declared below the other accessors but is an ordinary field like the rest, with the same
     * pass-through getter and setter.
     */
    private List<StudentResumeAlreadyDelivery> studentResumeAlreadyDelivery; // 已投递的简历

    public List<StudentResumeAlreadyDelivery> getStudentResumeAlreadyDelivery() {
        return studentResumeAlreadyDelivery;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getStudentResumeAlreadyDelivery.
     */
    public void setStudentResumeAlreadyDelivery(List<StudentResumeAlreadyDelivery> studentResumeAlreadyDelivery) {
        this.studentResumeAlreadyDelivery = studentResumeAlreadyDelivery;
    }
}
