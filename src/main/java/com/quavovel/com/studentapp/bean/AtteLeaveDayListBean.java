/*
 * Holds one leave record as raw values with plain accessors. Nothing here checks that the fields
 * agree with the pattern.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A leave inside the month's statistics: pattern 0 by day (start/end with 上午/下午 in *TimeStr),
 * 1 by hour (startTime/endTime "HH:mm"); duration in days or hours.
 */
public class AtteLeaveDayListBean implements Serializable {
    /**
     * Fixed at 1 so that serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed, so it stays null when no value was set. Unboxing a null pattern in a switch or an int
     * comparison throws NullPointerException.
     */
    private Integer pattern;
    /**
     * Kept as text, so a fractional value stays exactly as given. Parse it before doing
     * arithmetic, and take its unit from pattern.
     */
    private String duration;
    private String startDate;
    /**
     * Each start and end has two representations. Choose which one to read by pattern, because the
     * other one is not described for that case.
     */
    private String startTimeStr;
    private String startTime;
    private String endDate;
    private String endTimeStr;
    private String endTime;

    public Integer getPattern() {
        return pattern;
    }

    public void setPattern(Integer pattern) {
        this.pattern = pattern;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

