/*
 * Subclass of NurseApplication that keeps its own StudentUser and overrides both accessors, so
 * calls made through the parent type use this field.
 */
package com.quavovel.com.studentapp.bean;

public class NurseApplicationExpansion extends NurseApplication {

	private static final long serialVersionUID = -6305067175804585385L;

    private StudentUser studentUser;

    @Override
    public StudentUser getStudentUser() {
        return studentUser;
    }

    @Override
    public void setStudentUser(StudentUser studentUser) {
        this.studentUser = studentUser;
    }
}
