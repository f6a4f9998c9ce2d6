/*
 * Serializable record of one selected attendance date within an attendance group, linking a shift
 * by id and optionally carrying the full AttendanceShift object. It only stores values; every
 * number is a boxed Integer, so an unset field reads back as null rather than zero and must be
 * checked before unboxing.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

public class AttendanceDate implements Serializable {

    protected static final long serialVersionUID = 4814630623547430030L;
    /**
     * 考勤班次详情
     */
    private AttendanceShift attendanceShift;
    /**
     * 考勤时间ID
     */
    private Integer id;

    /**
     * 考勤组id
     */
    private Integer attendanceGroupId;

    /**
     * 考勤选择id
     */
    private Integer attendanceDate;

    /**
     * 考勤班次ID
     */
    private Integer attendanceShiftId;

    /**
     * 是否勾选
     */
    private Integer isSelected;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 修改时间
     */
    private String updateTime;

    /**
     * AttendanceDateExpansion overrides this pair with its own field, so on such an instance this
     * private field stays null and these two methods are not reached.
     */
    public AttendanceShift getAttendanceShift() {
        return attendanceShift;
    }

    public void setAttendanceShift(AttendanceShift attendanceShift) {
        this.attendanceShift = attendanceShift;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(Integer attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    public Integer getAttendanceShiftId() {
        return attendanceShiftId;
    }

    public void setAttendanceShiftId(Integer attendanceShiftId) {
        this.attendanceShiftId = attendanceShiftId;
    }

    /**
     * An Integer value, not a date string like createTime; it is null until set.
     */
    public Integer getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(Integer attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public Integer getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Integer isSelected) {
        this.isSelected = isSelected;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Static, so calling it through a subclass still returns this class's constant, not any serial
     * identity of AttendanceDateExpansion.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
