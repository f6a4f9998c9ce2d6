/*
 * Holds one notice as a mutable, serializable bean: its text and picture keys, its creator, three
 * time stamps kept as text, read and unread counts, and the user's receipt. No field is derived
 * from another. isDel is a boxed Integer that may be null, so test it with
 * Integer.valueOf(2).equals(isDel) rather than by unboxing.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A notice: title, content, pictures (keys joined by ";"), sender, read/unread counts; isDel 2 = revoked. receiver is this user's own receipt.
 */
public class Notice implements Serializable {
    private Integer id;
    private String noticeTitle;
    private String noticeContent;
    /**
     * split(";") on a value that ends in ";" drops the trailing empty piece, so "k1;k2;" yields
     * two keys.
     */
    private String noticePic;
    private Integer isDel;
    private String createTime;
    private String updateTime;
    private String releaseTime;
    private String creatorName;
    private Integer creatorType;
    private String creatorCompanyName;
    /**
     * Primitive ints, so an absent count reads as 0 rather than null. The two counts are stored as
     * sent and never checked against each other.
     */
    private int unreadNums;
    private int haveReadNums;
    /**
     * Null unless set. Read its fields only after a null check.
     */
    private NoticeReceivers receiver;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticePic() {
        return noticePic;
    }

    public void setNoticePic(String noticePic) {
        this.noticePic = noticePic;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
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

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Integer getCreatorType() {
        return creatorType;
    }

    public void setCreatorType(Integer creatorType) {
        this.creatorType = creatorType;
    }

    public String getCreatorCompanyName() {
        return creatorCompanyName;
    }

    public void setCreatorCompanyName(String creatorCompanyName) {
        this.creatorCompanyName = creatorCompanyName;
    }

    public int getUnreadNums() {
        return unreadNums;
    }

    public void setUnreadNums(int unreadNums) {
        this.unreadNums = unreadNums;
    }

    public int getHaveReadNums() {
        return haveReadNums;
    }

    public void setHaveReadNums(int haveReadNums) {
        this.haveReadNums = haveReadNums;
    }

    public NoticeReceivers getReceiver() {
        return receiver;
    }

    public void setReceiver(NoticeReceivers receiver) {
        this.receiver = receiver;
    }
}
