/*
 * Extends AttendanceGroup with three String fields; stuIds and workingTime have getters and
 * setters and are kept as raw text, with no parsing here.
 */
package com.quavovel.com.studentapp.bean;

public class AttendanceGroupExpansion extends AttendanceGroup {
    private String attendanceDates;
    private String stuIds;
    /**
     * 上下班时间
     */
    private String workingTime;

    public String getWorkingTime() {
        return workingTime;
    }

    public void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }

    public String getStuIds() {
        return stuIds;
    }

    public void setStuIds(String stuIds) {
        this.stuIds = stuIds;
    }
}
