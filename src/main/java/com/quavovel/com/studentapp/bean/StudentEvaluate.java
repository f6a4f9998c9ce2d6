/*
 * Holds one evaluation as a Serializable bean. It has kinderId and studentUserId ids, a total and
 * seven sub-scores stored as strings, a free text, a string of pictures and a creation time. Every
 * field is a plain property with no computation, so any averaging or conversion to numbers happens
 * in the code that reads the object.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A student's evaluation of a kindergarten: the total and the sub-scores (numeric strings), the text and
 * the pictures (";" list). AvgOfKinderEvaluate extends it with the averages.
 */
public class StudentEvaluate implements Serializable {

    /**
     * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
     * removing a field then makes copies serialized earlier fail to read with
     * InvalidClassException.
     */
    private Integer id;
    private Integer kinderId;
    private Integer studentUserId;
    /**
     * Scores are strings. Float.parseFloat throws NullPointerException for null and
     * NumberFormatException for non-numeric text such as "". Comparing scores as strings orders
     * them by text, so "10" sorts before "9".
     */
    private String totalEvaluate;
    private String scale;
    private String position;
    private String hardware;
    private String traffic;
    private String crowdingDegree;
    private String hygieneStatus;
    private String startEndWork;
    private String evaluateContent;
    /**
     * One string for all pictures. If it is split with String.split(";"), trailing empty pieces
     * are dropped, so "a;b;" gives two items, not three.
     */
    private String kinderEvalPic;
    private String createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    public Integer getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(Integer studentUserId) {
        this.studentUserId = studentUserId;
    }

    public String getTotalEvaluate() {
        return totalEvaluate;
    }

    public void setTotalEvaluate(String totalEvaluate) {
        this.totalEvaluate = totalEvaluate;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getHardware() {
        return hardware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getCrowdingDegree() {
        return crowdingDegree;
    }

    public void setCrowdingDegree(String crowdingDegree) {
        this.crowdingDegree = crowdingDegree;
    }

    public String getHygieneStatus() {
        return hygieneStatus;
    }

    public void setHygieneStatus(String hygieneStatus) {
        this.hygieneStatus = hygieneStatus;
    }

    public String getStartEndWork() {
        return startEndWork;
    }

    public void setStartEndWork(String startEndWork) {
        this.startEndWork = startEndWork;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getKinderEvalPic() {
        return kinderEvalPic;
    }

    public void setKinderEvalPic(String kinderEvalPic) {
        this.kinderEvalPic = kinderEvalPic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
