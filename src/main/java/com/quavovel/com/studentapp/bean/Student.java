package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * 学校 chosen on the registration screens (id and name).
 */
public class Student implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
