/*
 * Holds the basic fields of a complaint entry: a name, a source type, a creator id, and a
 * kindergarten id and name, each null until set.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

public class ComplaintsBean implements Serializable {

    private String compName;
    /**
     * The source type is a bare Integer code with no values defined in this class.
     */
    private Integer sourceType;
    private Integer createId;
    private  Integer kinderId;
    private  String kindName;

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getCreateId() {
        return createId;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    @Override
    public String toString() {
        // Prints only compName, sourceType and createId; kinderId and kindName are left out, so
        // logs from it will not show the kindergarten.
        return "ComplaintsBean{" +
                "compName='" + compName + '\'' +
                ", sourceType=" + sourceType +
                ", createId=" + createId +
                '}';
    }
}
