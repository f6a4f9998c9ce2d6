package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * One log of the log list as the detail screen pages through it: model, log id and the student's name.
 */
public class LogBean implements Serializable {
    private int modleId;
    private String modleName;
    private int practicelogInfoId;
    private String stuName;

    public int getModleId() {
        return modleId;
    }

    public void setModleId(int modleId) {
        this.modleId = modleId;
    }

    public String getModleName() {
        return modleName;
    }

    public void setModleName(String modleName) {
        this.modleName = modleName;
    }

    public int getPracticelogInfoId() {
        return practicelogInfoId;
    }

    public void setPracticelogInfoId(int practicelogInfoId) {
        this.practicelogInfoId = practicelogInfoId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }
}
