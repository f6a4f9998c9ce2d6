/*
 * Pairs a notice id with a user id and a read flag in a serializable bean; its three fields are
 * read and written only through plain getters and setters.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * One receiver's receipt of a notice; whetherHaveRead 1 = read.
 */
public class NoticeReceivers implements Serializable {
    private Integer noticeId;
    private Integer userId;
    /**
     * A primitive int, so it reads 0 when never set, while the two Integer ids above stay null
     * until assigned.
     */
    private int whetherHaveRead;

    public Integer getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Integer noticeId) {
        this.noticeId = noticeId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public int getWhetherHaveRead() {
        return whetherHaveRead;
    }

    public void setWhetherHaveRead(int whetherHaveRead) {
        this.whetherHaveRead = whetherHaveRead;
    }
}
