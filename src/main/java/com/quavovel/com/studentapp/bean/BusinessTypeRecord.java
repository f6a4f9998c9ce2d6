/*
 * Holds one id and display-name pair with plain accessors.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * One trade (kind of enterprise) of the recruitment filter.
 */
public class BusinessTypeRecord implements Serializable {

    /**
     * Boxed, so an unset id reads as null rather than 0.
     */
    private Integer id;
    private String businessTypeName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }
}
