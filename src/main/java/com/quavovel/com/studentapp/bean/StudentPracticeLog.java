/*
 * Holds one answered entry of a practice log as plain fields with getters and setters. Ids tie the
 * answer text to its log head and its template entry.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * One filled-in entry of a student's log: the template entry it answers and the text.
 */
public class StudentPracticeLog implements Serializable {
    private Integer id;
    /**
     * These are ids only; this class does not load the records they name.
     */
    private Integer modelId;
    private Integer practicelogInfoId;
    /**
     * contentId names the template entry by id, while schoolPracticeContent carries that entry
     * itself. The two are set separately, so nothing keeps them in step.
     */
    private Integer contentId;
    /**
     * Free-form answer text; null when unset.
     */
    private String contentValue;
    private SchoolPracticeContent schoolPracticeContent;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public Integer getPracticelogInfoId() {
        return practicelogInfoId;
    }

    public void setPracticelogInfoId(Integer practicelogInfoId) {
        this.practicelogInfoId = practicelogInfoId;
    }

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public String getContentValue() {
        return contentValue;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }

    public SchoolPracticeContent getSchoolPracticeContent() {
        return schoolPracticeContent;
    }

    public void setSchoolPracticeContent(SchoolPracticeContent schoolPracticeContent) {
        this.schoolPracticeContent = schoolPracticeContent;
    }
}
