/*
 * Holds one month's attendance confirmation, with a nested ConfirmMap for derived values. All
 * fields are boxed or objects, so any of them may be null.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A month's attendance confirmation: attendMonth "yyyy-MM", stuConfirmStatus 0 = waiting for the student;
 * map.confirmMonth is the month as the statistics tab opens it.
 */
public class AttendanceConfirm implements Serializable {
    /**
     * Fixed at 1 so that serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private Integer id;
    private Integer kinderId;
    /**
     * Uses a different month format from map.confirmMonth. Compare months only within one format.
     */
    private String attendMonth;
    /**
     * Boxed, so compare it with equals or check for null first. Comparing a null status with == 0
     * unboxes it and throws NullPointerException.
     */
    private Integer stuConfirmStatus;
    private String updateTime;
    private String discoveryContent;
    /**
     * A non-transient field, so ConfirmMap has to stay Serializable or serializing the
     * confirmation throws NotSerializableException. It may be null, so check it before reading
     * confirmMonth.
     */
    private ConfirmMap map;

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

    public String getAttendMonth() {
        return attendMonth;
    }

    public void setAttendMonth(String attendMonth) {
        this.attendMonth = attendMonth;
    }

    public Integer getStuConfirmStatus() {
        return stuConfirmStatus;
    }

    public void setStuConfirmStatus(Integer stuConfirmStatus) {
        this.stuConfirmStatus = stuConfirmStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDiscoveryContent() {
        return discoveryContent;
    }

    public void setDiscoveryContent(String discoveryContent) {
        this.discoveryContent = discoveryContent;
    }

    public ConfirmMap getMap() {
        return map;
    }

    public void setMap(ConfirmMap map) {
        this.map = map;
    }

    /** The extra values of a confirmation: confirmMonth, the month as "yy年MM月". */
    public static class ConfirmMap implements Serializable {
        private String confirmMonth;

        public String getConfirmMonth() {
            return confirmMonth;
        }

        public void setConfirmMonth(String confirmMonth) {
            this.confirmMonth = confirmMonth;
        }
    }
}
