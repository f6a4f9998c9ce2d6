/*
 * Extends the resignation record from QuitBean with the data a detail screen needs next to it: one
 * approval, a list of approvals and the applying student. Each is a plain field with a getter and
 * setter that store and return the value unchanged, with no checks, so anything left unset reads
 * back as null.
 */
package com.quavovel.com.studentapp.activity.quit.bean;

import com.quavovel.com.studentapp.bean.StudentUser;

import java.util.List;

public class QuitExpansion extends QuitBean {
    QuitApprovalBean letterApproval;
    List<QuitApprovalBean> letterApprovals;
    private StudentUser studentUser;

    public QuitApprovalBean getLetterApproval() {
        return letterApproval;
    }

    public void setLetterApproval(QuitApprovalBean letterApproval) {
        this.letterApproval = letterApproval;
    }

    public StudentUser getStudentUser() {
        return studentUser;
    }

    public void setStudentUser(StudentUser studentUser) {
        this.studentUser = studentUser;
    }

    public List<QuitApprovalBean> getLetterApprovals() {
        return letterApprovals;
    }

    public void setLetterApprovals(List<QuitApprovalBean> letterApprovals) {
        this.letterApprovals = letterApprovals;
    }
}
