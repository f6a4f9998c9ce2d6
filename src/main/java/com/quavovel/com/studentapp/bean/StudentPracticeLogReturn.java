/*
 * Groups the data returned for a practice log view: the plain log list, the detail record and a
 * list of expanded logs. The accessors store and return references unchanged. The class does not
 * implement Serializable itself.
 */
package com.quavovel.com.studentapp.bean;

import java.util.List;

public class StudentPracticeLogReturn {

    public List<StudentPracticeLog> getPracticeLogs() {
        return practiceLogs;
    }

    public void setPracticeLogs(List<StudentPracticeLog> practiceLogs) {
        this.practiceLogs = practiceLogs;
    }

    private List<StudentPracticeLog> practiceLogs;

    public StudentPracticeLogInfo getPracticeLogInfo() {
        return practiceLogInfo;
    }

    public void setPracticeLogInfo(StudentPracticeLogInfo practiceLogInfo) {
        this.practiceLogInfo = practiceLogInfo;
    }

    private StudentPracticeLogInfo practiceLogInfo;

    public List<StudentPracticeLogExpansion> getStudentPracticeLogExpansions() {
        return studentPracticeLogExpansions;
    }

    public void setStudentPracticeLogExpansions(List<StudentPracticeLogExpansion> studentPracticeLogExpansions) {
        this.studentPracticeLogExpansions = studentPracticeLogExpansions;
    }

    /**
     * Kept apart from practiceLogs; each expanded entry already carries its inherited log fields,
     * and nothing here keeps the two lists in step.
     */
    private List<StudentPracticeLogExpansion> studentPracticeLogExpansions;


}
