/*
 * Redeclares attendanceShift over AttendanceDate and overrides both accessors, so the shift lives
 * in this class's field and the parent's copy is left null.
 */
package com.quavovel.com.studentapp.bean;

public class AttendanceDateExpansion extends AttendanceDate {
    /**
     * 考勤班次详情
     */
    private AttendanceShift attendanceShift;

    @Override
    public AttendanceShift getAttendanceShift() {
        return attendanceShift;
    }

    @Override
    public void setAttendanceShift(AttendanceShift attendanceShift) {
        this.attendanceShift = attendanceShift;
    }
}
