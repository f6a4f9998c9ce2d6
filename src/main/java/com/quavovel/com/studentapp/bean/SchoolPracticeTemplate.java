/*
 * Groups one SchoolPracticeModel with a list of SchoolPracticeContent entries into a single
 * Serializable object. Both are stored by reference, so caller changes show through, and both stay
 * null until set.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolPracticeTemplate implements Serializable {


    private SchoolPracticeModel models;
    private List<SchoolPracticeContent> contents;

    public SchoolPracticeModel getModels() {
        return models;
    }

    public void setModels(SchoolPracticeModel models) {
        this.models = models;
    }

    public List<SchoolPracticeContent> getContents() {
        return contents;
    }

    public void setContents(List<SchoolPracticeContent> contents) {
        this.contents = contents;
    }

}
