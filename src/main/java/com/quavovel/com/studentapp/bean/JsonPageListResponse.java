package com.quavovel.com.studentapp.bean;

/**
 * A reply whose data is a page: {"total":N,"list":[…]}.
 */
public class JsonPageListResponse<T> {

    private String rescode;
    private String resMessage;
    private PageInfo<T> data;

    public String getRescode() {
        return rescode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public PageInfo<T> getData() {
        return data;
    }
}
