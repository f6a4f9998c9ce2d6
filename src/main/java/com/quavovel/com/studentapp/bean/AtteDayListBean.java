/*
 * Serializable data holder with paired getters and setters and no logic; currDate, week and dayNum
 * are Strings while studentUserId, kinderId and attShiftTime are typed Object, so callers must
 * check or cast what they get back.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

public class AtteDayListBean implements Serializable {
    /**
     * Java serialization reads this value from each class separately, so matching AttendanceDate's
     * value does not tie the two classes together.
     */
    protected static final long serialVersionUID = 4814630623547430030L;

    private Object studentUserId;
    private Object kinderId;
    private String currDate;
    private String week;
    private String dayNum;
    private Object attShiftTime;

    public Object getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(Object studentUserId) {
        this.studentUserId = studentUserId;
    }

    public Object getKinderId() {
        return kinderId;
    }

    public void setKinderId(Object kinderId) {
        this.kinderId = kinderId;
    }

    public String getCurrDate() {
        return currDate;
    }

    public void setCurrDate(String currDate) {
        this.currDate = currDate;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public Object getAttShiftTime() {
        return attShiftTime;
    }

    public void setAttShiftTime(Object attShiftTime) {
        this.attShiftTime = attShiftTime;
    }
}
