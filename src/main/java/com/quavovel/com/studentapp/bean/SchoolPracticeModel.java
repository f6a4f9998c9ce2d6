/*
 * Keeps a template's identity, display data and two flags as a Serializable bean of plain
 * properties, with no logic beyond getters and setters.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A log template (practice model) of a school's practice: name, icon, and whether a log of it needs real-time pictures or a location (1 = yes).
 */
public class SchoolPracticeModel implements Serializable {
    private Integer id;
    private String modelName;
    /**
     * Both flags are primitive ints, so an absent value reads as 0, the same as an explicit 0, and
     * the two cases cannot be told apart here.
     */
    private int isPicrealTime;
    private int isAddLocation;
    private String templateIcon;
    /**
     * schoolId is a primitive int that defaults to 0, while practiceId below is a boxed Integer
     * that can be null, so only practiceId needs a null check before unboxing.
     */
    private int schoolId;
    private Integer practiceId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getIsPicrealTime() {
        return isPicrealTime;
    }

    public void setIsPicrealTime(int isPicrealTime) {
        this.isPicrealTime = isPicrealTime;
    }

    public int getIsAddLocation() {
        return isAddLocation;
    }

    public void setIsAddLocation(int isAddLocation) {
        this.isAddLocation = isAddLocation;
    }

    public String getTemplateIcon() {
        return templateIcon;
    }

    public void setTemplateIcon(String templateIcon) {
        this.templateIcon = templateIcon;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public Integer getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(Integer practiceId) {
        this.practiceId = practiceId;
    }
}
