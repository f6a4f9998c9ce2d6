/*
 * Bundles a practice log's detail record with its related log entries and comments for one
 * response; the accessors store and return the lists as given, so each is null until set.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.util.List;

public class StudentPracticeLogDetail implements Serializable {

    /**
     * 详情信息
     */
    private StudentPracticeLogInfo practiceLogInfo;

    /**
     * 评论日志
     */
    private List<StudentPracticeLog> practiceLogs;

    public StudentPracticeLogInfo getPracticeLogInfo() {
        return practiceLogInfo;
    }

    public void setPracticeLogInfo(StudentPracticeLogInfo practiceLogInfo) {
        this.practiceLogInfo = practiceLogInfo;
    }

    public List<StudentPracticeLog> getPracticeLogs() {
        return practiceLogs;
    }

    public void setPracticeLogs(List<StudentPracticeLog> practiceLogs) {
        this.practiceLogs = practiceLogs;
    }

    public List<StudentPraticelogComment> getStudentPracticeLogComment() {
        return studentPracticeLogComment;
    }

    public void setStudentPracticeLogComment(List<StudentPraticelogComment> studentPracticeLogComment) {
        this.studentPracticeLogComment = studentPracticeLogComment;
    }

    /**
     * Held independently of practiceLogs, so nothing here ties a comment to a particular log
     * entry.
     */
    private List<StudentPraticelogComment> studentPracticeLogComment;

}
