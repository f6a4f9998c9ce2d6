/*
 * Generic envelope whose data is a list, with getters only.
 */
package com.quavovel.com.studentapp.bean;

import java.util.ArrayList;

/**
 * A reply whose data is a list.
 */
public class JsonListResponse<T> {

    private String rescode;
    private String resMessage;
    /**
     * May be null, since it has no default. Check it before iterating.
     */
    private ArrayList<T> data;

    public String getRescode() {
        return rescode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public ArrayList<T> getData() {
        return data;
    }
}
