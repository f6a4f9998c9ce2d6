/*
 * Holds the four string fields of one comment. With setters only, its values leave the object only
 * by being serialized, and the ids and userType travel as strings.
 */
package com.quavovel.com.studentapp.activity.discover;

/**
 * Body of INFOCOMMENTSAVE: a comment on a knowledge-base article.
 */
public class CommPostBean {

    private String content;
    private String infoId;
    private String userId;
    private String userType;

    public void setContent(String content) {
        this.content = content;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
