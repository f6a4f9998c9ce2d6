package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 专业: an entry of the major library (id, name) or of a school's major list, where each group
 * carries its majors in majorList (id, parentId, cateName).
 */
public class MagorScreBean implements Serializable {
    private int id;
    private int parentId;
    private String name;
    private String cateName;
    private List<MagorScreBean> majorList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public List<MagorScreBean> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<MagorScreBean> majorList) {
        this.majorList = majorList;
    }
}
