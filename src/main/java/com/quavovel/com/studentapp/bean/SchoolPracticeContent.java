/*
 * Holds an entry's own id, the id of the template it belongs to, and its label text, as a
 * Serializable bean of plain properties.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * One labelled entry of a log template.
 */
public class SchoolPracticeContent implements Serializable {
    private Integer id;
    /**
     * Links this entry to its template by id only; no template object is held.
     */
    private Integer modelId;
    private String modelLabel;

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

    public String getModelLabel() {
        return modelLabel;
    }

    public void setModelLabel(String modelLabel) {
        this.modelLabel = modelLabel;
    }
}
