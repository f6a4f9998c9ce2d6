/*
 * One class serves many events. Each poster fills only the fields its event needs and leaves the
 * rest null, or 0 for the int fields. Receivers must therefore pick the event by its name first
 * and then read only that event's fields.
 */
package com.quavovel.com.studentapp.bean;

/**
 * The app-wide event posted on EventBus: cbString (or rbString) names the event, the other fields
 * carry its values.
 */
public class CommonBean {

    /**
     * Either cbString or rbString names the event. Check both when matching.
     */
    private String cbString;
    private String rbString;
    private String content;
    /**
     * The boxed fields stay null unless set, so check for null before unboxing.
     */
    private Integer studinfoid;
    /** WeChat auth result: 0 = cancelled, else code holds the auth code. */
    private int type;
    private String code;
    private Integer infoId;
    private Integer isPraise;
    private Integer praiseNum;
    private Integer applyStatus;
    /** An icon entry of a list (the discover tab's category strip): icon resource and name. */
    private int iconRes;
    private String name;

    /**
     * Declared because the two-argument constructor below would otherwise remove the implicit
     * no-argument one that event posters use.
     */
    public CommonBean() {
    }

    /**
     * Leaves every event field unset. iconRes and name have no setters, so this is their only way
     * in.
     */
    public CommonBean(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public String getCbString() {
        return cbString;
    }

    public void setCbString(String cbString) {
        this.cbString = cbString;
    }

    public String getRbString() {
        return rbString;
    }

    public void setRbString(String rbString) {
        this.rbString = rbString;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getStudinfoid() {
        return studinfoid;
    }

    public void setStudinfoid(Integer studinfoid) {
        this.studinfoid = studinfoid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getInfoId() {
        return infoId;
    }

    public void setInfoId(Integer infoId) {
        this.infoId = infoId;
    }

    public Integer getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(Integer isPraise) {
        this.isPraise = isPraise;
    }

    public Integer getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(Integer praiseNum) {
        this.praiseNum = praiseNum;
    }

    public Integer getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(Integer applyStatus) {
        this.applyStatus = applyStatus;
    }
}
