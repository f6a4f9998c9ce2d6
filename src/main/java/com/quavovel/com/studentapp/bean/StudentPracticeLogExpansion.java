/*
 * Extends StudentPracticeLog, so one object carries a log's inherited fields plus the student,
 * detail record, comments, practice model and student info attached to it. The added accessors
 * only store and return references, so each extra field is null until a caller fills it.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.util.List;

public class StudentPracticeLogExpansion extends StudentPracticeLog implements Serializable {

    private StudentUser studentUser;
    private StudentPracticeLogInfo studentPracticeLogInfo;
    /**
     * The getter returns the same list reference the setter received; it is null rather than empty
     * until set.
     */
    private List<StudentPraticelogComment> studentPraticelogComments;

    private SchoolPracticeModel schoolPracticeModel ;
    public StudentUser getStudentUser() {
        return studentUser;
    }

    public void setStudentUser(StudentUser studentUser) {
        this.studentUser = studentUser;
    }

    public StudentPracticeLogInfo getStudentPracticeLogInfo() {
        return studentPracticeLogInfo;
    }

    public void setStudentPracticeLogInfo(StudentPracticeLogInfo studentPracticeLogInfo) {
        this.studentPracticeLogInfo = studentPracticeLogInfo;
    }

    public List<StudentPraticelogComment> getStudentPraticelogComments() {
        return studentPraticelogComments;
    }

    public void setStudentPraticelogComments(List<StudentPraticelogComment> studentPraticelogComments) {
        this.studentPraticelogComments = studentPraticelogComments;
    }

    public SchoolPracticeModel getSchoolPracticeModel() {
        return schoolPracticeModel;
    }

    public void setSchoolPracticeModel(SchoolPracticeModel schoolPracticeModel) {
        this.schoolPracticeModel = schoolPracticeModel;
    }

    /**
     * studentInfo is declared below these accessors, but Java field order does not affect them.
     */
    public StudentInfo getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(StudentInfo studentInfo) {
        this.studentInfo = studentInfo;
    }

    // 学生详情
    private StudentInfo studentInfo;

}
