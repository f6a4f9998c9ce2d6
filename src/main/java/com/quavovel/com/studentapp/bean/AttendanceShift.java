package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * An attendance shift: firstTime is the shift as "HH:mm-HH:mm" (start-end), shiftName its label.
 * AttendancePunch extends it, so it declares no field that AttendancePunch has (Gson rejects duplicate names).
 */
public class AttendanceShift implements Serializable {
    private static final long serialVersionUID = 1L;
    private String shiftName;
    private String firstTime;

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }
}

