package com.quavovel.com.studentapp.view.slidecontact.bean;

import java.io.Serializable;

/**
 * 列表项: a school, major or other entry of the letter-indexed lists, also posted on the EventBus
 * as a picker result (pinyin "fromRegist"/"school", url "专业") or a refresh signal (id, name).
 * Sorted by pinyin; the list's letter headers and side bar use getFirstChar().
 */
public class Contact implements Comparable<Contact>, Serializable {
    private int id;
    private String name;
    private String pinyin;
    private int schoolId;
    private String url;
    private String address;
    private String stuNumber;
    public boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(String stuNumber) {
        this.stuNumber = stuNumber;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** 首字母: the upper-case first letter of the pinyin, '#' when there is none. */
    public char getFirstChar() {
        if (pinyin == null || pinyin.length() == 0) {
            return '#';
        }
        return Character.toUpperCase(pinyin.charAt(0));
    }

    @Override
    public int compareTo(Contact another) {
        String me = pinyin == null ? "" : pinyin.toUpperCase();
        String other = another.pinyin == null ? "" : another.pinyin.toUpperCase();
        return me.compareTo(other);
    }
}
