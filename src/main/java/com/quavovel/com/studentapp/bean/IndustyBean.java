/*
 * Pairs a kindergarten id with a trade name, with a two-argument constructor for building both at
 * once.
 */
package com.quavovel.com.studentapp.bean;

public class IndustyBean {
    private Integer kinderId;
    private String tradeName;
    /**
     * Public with no accessors and defaulting to false; neither constructor sets it.
     */
    public boolean isType;

    public IndustyBean() {
    }

    public IndustyBean(Integer kinderId, String tradeName) {
        this.kinderId = kinderId;
        this.tradeName = tradeName;
    }

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }
}
