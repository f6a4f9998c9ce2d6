package com.quavovel.com.studentapp.bean;

/**
 * A tag of a tag list (PostAdapter): its name, whether it is selected (isType) and its row kind
 * (nameType 1 a tag, 2 a separator row).
 */
public class TypeBean {

    public boolean isType;
    private String kindName;
    private int nameType = 1;

    public String getKindName() {
        return kindName;
    }

    public int getNameType() {
        return nameType;
    }
}
