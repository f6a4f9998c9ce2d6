package com.quavovel.com.studentapp.bean;

import java.util.ArrayList;

/**
 * One page of a list: the rows of the page and the number of rows in all.
 */
public class PageInfo<T> {

    private Integer total;
    private ArrayList<T> list;

    public Integer getTotal() {
        return total;
    }

    public ArrayList<T> getList() {
        return list;
    }
}
