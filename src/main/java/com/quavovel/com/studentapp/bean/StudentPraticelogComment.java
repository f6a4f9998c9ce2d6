/*
 * Holds one comment on a practice log as plain fields with getters and setters. The commenter's
 * pictures travel in a loosely typed map, and no accessor checks or converts anything.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * A comment on a log; type 1 platform teacher, 2 school teacher, 3 student; commentMap holds the commenter's pictures (headPic, infoHeadPic).
 */
public class StudentPraticelogComment implements Serializable {
    private Integer id;
    private String modelName;
    private Integer studentUserId;
    /**
     * commentId and id are separate fields; nothing in this class links them.
     */
    private Integer commentId;
    private Integer practicelogInfoId;
    private Integer modelId;
    private String commentName;
    private String commentContent;
    /**
     * Boxed, so an unset type reads null rather than one of the codes 1 to 3. A caller that
     * unboxes it to an int for comparison must check for null first, or the unboxing throws a
     * NullPointerException.
     */
    private Integer type;
    /**
     * Text, not a date type, so any ordering by time needs parsing in the caller.
     */
    private String createTime;
    /**
     * Values are typed Object, so a caller reading headPic or infoHeadPic must cast or call
     * toString. Either key may be absent, in which case get returns null, and the map itself is
     * null until set.
     */
    private Map<String, Object> commentMap;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Integer getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(Integer studentUserId) {
        this.studentUserId = studentUserId;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public Integer getPracticelogInfoId() {
        return practicelogInfoId;
    }

    public void setPracticelogInfoId(Integer practicelogInfoId) {
        this.practicelogInfoId = practicelogInfoId;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Map<String, Object> getCommentMap() {
        return commentMap;
    }

    public void setCommentMap(Map<String, Object> commentMap) {
        this.commentMap = commentMap;
    }
}
