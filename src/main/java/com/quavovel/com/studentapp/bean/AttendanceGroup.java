/*
 * Holds one attendance group: its ids, name, place, allowed range and the list of its week days.
 * Values are kept as text and are not parsed or checked here.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A student's attendance group: the kindergarten, the place (GCJ-02 latitude/longitude as text), the
 * allowed range as text with its unit ("500m") and the week days with their shifts (dateList).
 */
public class AttendanceGroup implements Serializable {
    /**
     * Fixed at 1 so that serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private Integer id;
    private Integer kinderId;
    private String groupName;
    /**
     * Kept as text, so the precision stays exactly as given. Parse it, for example with
     * Double.parseDouble, before computing distances.
     */
    private String attendLatitude;
    private String attendLongitude;
    /**
     * The unit is part of the text, so it has to be stripped before any numeric comparison: "500m"
     * gives 500.
     */
    private String attendRange;
    /**
     * Each AttendanceDate must also be Serializable. Otherwise writing the group throws
     * NotSerializableException.
     */
    private ArrayList<AttendanceDate> dateList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAttendLatitude() {
        return attendLatitude;
    }

    public void setAttendLatitude(String attendLatitude) {
        this.attendLatitude = attendLatitude;
    }

    public String getAttendLongitude() {
        return attendLongitude;
    }

    public void setAttendLongitude(String attendLongitude) {
        this.attendLongitude = attendLongitude;
    }

    public String getAttendRange() {
        return attendRange;
    }

    public void setAttendRange(String attendRange) {
        this.attendRange = attendRange;
    }

    public ArrayList<AttendanceDate> getDateList() {
        return dateList;
    }

    public void setDateList(ArrayList<AttendanceDate> dateList) {
        this.dateList = dateList;
    }
}

