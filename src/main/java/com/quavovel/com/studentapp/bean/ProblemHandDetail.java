/*
 * Describes one message in a thread as a Serializable bean. The first seven fields have getters
 * and setters. headPic, picAduit, createTime and leaveList have getters only, so nothing in this
 * class writes them; they carry only what is filled in from outside, for example by reflection.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One reply in a feedback problem's handling thread. replyContentType 1 = text in replayInfo,
 * 2 = pictures (replayInfo holds the uploaded keys, leaveList the pictures to show); replayType
 * 1 platform, 2 student, 3 enterprise, 4 school.
 */
public class ProblemHandDetail implements Serializable {
    private Integer id;
    private Integer probSubId;
    private Integer replayId;
    private String replayName;
    private String replayInfo;
    /**
     * Boxed like the ids above, so a missing value is null. A switch on it, or an == comparison
     * with an int literal, unboxes it and throws NullPointerException when it is null.
     */
    private Integer replyContentType;
    private Integer replayType;
    /**
     * From here down the fields have no setters, so app code cannot change them after the object
     * is built.
     */
    private String headPic;
    private String picAduit;
    private String createTime;
    /**
     * Null until filled, so iterate it only after a null check; a null list and an empty list are
     * different states here.
     */
    private List<StudentCertificate> leaveList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProbSubId() {
        return probSubId;
    }

    public void setProbSubId(Integer probSubId) {
        this.probSubId = probSubId;
    }

    public Integer getReplayId() {
        return replayId;
    }

    public void setReplayId(Integer replayId) {
        this.replayId = replayId;
    }

    public String getReplayName() {
        return replayName;
    }

    public void setReplayName(String replayName) {
        this.replayName = replayName;
    }

    public String getReplayInfo() {
        return replayInfo;
    }

    public void setReplayInfo(String replayInfo) {
        this.replayInfo = replayInfo;
    }

    public Integer getReplyContentType() {
        return replyContentType;
    }

    public void setReplyContentType(Integer replyContentType) {
        this.replyContentType = replyContentType;
    }

    public Integer getReplayType() {
        return replayType;
    }

    public void setReplayType(Integer replayType) {
        this.replayType = replayType;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getPicAduit() {
        return picAduit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<StudentCertificate> getLeaveList() {
        return leaveList;
    }
}
