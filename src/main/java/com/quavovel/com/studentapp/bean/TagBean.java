package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A picked category entry (a major): id and name; type tells which picker sent it (1 = major).
 */
public class TagBean implements Serializable {
    private Integer id;
    private String cateName;
    private int type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
