package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A platform user named in comments, likes and notices (the server's user record).
 */
public class User implements Serializable {

    private Integer id;
    private String realName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
