package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * One banner picture: name holds its address.
 */
public class SchoolAdress implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
