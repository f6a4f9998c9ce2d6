/*
 * Holds one person's name, user type label and head-picture string, set through plain getters and
 * setters.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * An approver or copy-to person of a patch card.
 */
public class ApprovalAndSendPerson implements Serializable {
    /**
     * Fixed at 1 so that serialized copies stay readable after compatible field changes. Changing
     * it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;
    private String userName;
    private String userTypeName;
    private String userHeadPic;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }
}

