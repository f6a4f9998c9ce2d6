/*
 * Pairs one share with its comments, held as a list of lists; the class places no rule on how
 * comments are grouped into the inner lists.
 */
package com.quavovel.com.studentapp.bean;

import java.util.List;

public class StudentShareDetail {
    /**
     * Package-private with no modifier, so code in this package can read or replace it directly as
     * well as through the accessors.
     */
    List<List<StudentComment>> studentCommentList;

    public StudentShare getStudentShare() {
        return studentShare;
    }

    public void setStudentShare(StudentShare studentShare) {
        this.studentShare = studentShare;
    }

    private StudentShare studentShare;

    public List<List<StudentComment>> getStudentCommentList() {
        return studentCommentList;
    }

    public void setStudentCommentList(List<List<StudentComment>> studentCommentList) {
        this.studentCommentList = studentCommentList;
    }
}
