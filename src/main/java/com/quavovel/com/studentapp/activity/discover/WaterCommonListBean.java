package com.quavovel.com.studentapp.activity.discover;

import com.quavovel.com.studentapp.bean.User;

/**
 * A comment under a knowledge-base article (INFOCOMMENTLIST): text, time and its author (userName
 * and headPic, or the user record).
 */
public class WaterCommonListBean {

    private Integer id;
    private String content;
    private String userName;
    private String headPic;
    private String createTime;
    private User user;

    public String getContent() {
        return content;
    }

    public String getUserName() {
        if ((userName == null || userName.isEmpty()) && user != null) {
            return user.getRealName();
        }
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getCreateTime() {
        return createTime;
    }
}
