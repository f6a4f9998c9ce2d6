/*
 * Holds one message summary as a Serializable bean: a type code, an unread count, the latest
 * title, content and time, and a set of fields about two students and the state of a relation
 * between them. Every field has a plain getter and setter and no logic ties them together. Which
 * fields matter for a given discoveryType is therefore left to the code that reads the object.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * One group of the student's messages (SELECTSTUDENTDISCOVERY, GETALLCOUNT): its discoveryType
 * (which screen lists it), the newest title and content and the unread count; companion
 * messages (type 4) also carry the two students, the status and who ended the relation.
 */
public class SelfDiscovery implements Serializable {

    /**
     * Primitive int, so it is 0 when unset; code that switches on it sees 0 for a record whose
     * type never arrived.
     */
    private int discoveryType;
    /**
     * Boxed, so it is null when absent. Adding it to a total or showing it as a number unboxes it
     * and throws NullPointerException if it is null.
     */
    private Integer unreadCount;
    private String discoveryTitle;
    private String discoveryContent;
    /**
     * Kept as text, not as a date. Sorting by it compares strings, which matches time order only
     * when every value uses the same zero-padded, fixed-width format.
     */
    private String createTime;
    private Integer studentUserId;
    private Integer companionId;
    private String studentName;
    private String companionName;
    /**
     * A String, unlike the Integer flags around it, so compare it with equals against a string
     * value, not with == or against a number.
     */
    private String isSplit;
    /**
     * These four are boxed and may be null whenever the value is not sent, so guard them before
     * unboxing.
     */
    private Integer status;
    private Integer relievePersonId;
    private Integer flagAgree;
    private Integer isAgree;

    public int getDiscoveryType() {
        return discoveryType;
    }

    public void setDiscoveryType(int discoveryType) {
        this.discoveryType = discoveryType;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getDiscoveryTitle() {
        return discoveryTitle;
    }

    public void setDiscoveryTitle(String discoveryTitle) {
        this.discoveryTitle = discoveryTitle;
    }

    public String getDiscoveryContent() {
        return discoveryContent;
    }

    public void setDiscoveryContent(String discoveryContent) {
        this.discoveryContent = discoveryContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(Integer studentUserId) {
        this.studentUserId = studentUserId;
    }

    public Integer getCompanionId() {
        return companionId;
    }

    public void setCompanionId(Integer companionId) {
        this.companionId = companionId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getCompanionName() {
        return companionName;
    }

    public void setCompanionName(String companionName) {
        this.companionName = companionName;
    }

    public String getIsSplit() {
        return isSplit;
    }

    public void setIsSplit(String isSplit) {
        this.isSplit = isSplit;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getRelievePersonId() {
        return relievePersonId;
    }

    public void setRelievePersonId(Integer relievePersonId) {
        this.relievePersonId = relievePersonId;
    }

    public Integer getFlagAgree() {
        return flagAgree;
    }

    public void setFlagAgree(Integer flagAgree) {
        this.flagAgree = flagAgree;
    }

    public Integer getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(Integer isAgree) {
        this.isAgree = isAgree;
    }

}
