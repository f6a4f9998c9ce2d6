/*
 * Carries one evaluation record: the ids of the student user and the kindergarten, an overall
 * text, several rated aspects, free-form detail, a picture string, an anonymity flag and
 * timestamps. All values are plain fields with matching getters and setters and no checks, so
 * whatever the caller sets comes back unchanged. The class is Serializable, so an attached
 * KindergartenDetail must also be Serializable for Java serialization of a filled instance to
 * succeed.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * 幼儿园对实习生评价
 */

public class KindergartenEvaluate implements Serializable {

    private Integer id;
    /**
     * evalPic is a single string; nothing here splits, checks or loads it.
     */
    private String evalPic;
    /**
     * isAnonymous is an Integer flag whose values are not checked; it reads null when unset, so
     * unboxing it needs a null check.
     */
    private Integer isAnonymous;
    private Integer studentUserId;
    private Integer kinderId;
    /**
     * The overall result and the per-aspect ratings are strings rather than numbers, so callers
     * must parse them before comparing or averaging.
     */
    private String totalEvaluate;
    private String personalHygiene;
    private String abilityToWork;
    private String learningAttitude;
    private String evaluateContent;              // 详细评价
    private String createTime;
    private String updateTime;

    /**
     * The related kindergarten record is held by reference and stays null until set; kinderId is
     * never checked against it.
     */
    private KindergartenDetail kindergartenDetail;

    /** 分项评价==========================*/
    protected String educationalLevel;           //  文化水平
    /**
     * The sub-item fields are protected rather than private, so subclasses and classes in this
     * package can read or change them directly without going through the setters.
     */
    protected String jobResponsibility;          // 工作责任心
    protected String healthCareSkills;           // 保健技能
    protected String interpersonalCommunication; // 人际沟通
    protected String languageExpression;         // 语言表达


    public KindergartenDetail getKindergartenDetail() {
        return kindergartenDetail;
    }

    public void setKindergartenDetail(KindergartenDetail kindergartenDetail) {
        this.kindergartenDetail = kindergartenDetail;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(Integer studentUserId) {
        this.studentUserId = studentUserId;
    }

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    public String getTotalEvaluate() {
        return totalEvaluate;
    }

    public void setTotalEvaluate(String totalEvaluate) {
        this.totalEvaluate = totalEvaluate;
    }

    public String getPersonalHygiene() {
        return personalHygiene;
    }

    public void setPersonalHygiene(String personalHygiene) {
        this.personalHygiene = personalHygiene;
    }

    public String getAbilityToWork() {
        return abilityToWork;
    }

    public void setAbilityToWork(String abilityToWork) {
        this.abilityToWork = abilityToWork;
    }

    public String getLearningAttitude() {
        return learningAttitude;
    }

    public void setLearningAttitude(String learningAttitude) {
        this.learningAttitude = learningAttitude;
    }

    public String getEvalPic() {
        return evalPic;
    }

    public void setEvalPic(String evalPic) {
        this.evalPic = evalPic;
    }

    public Integer getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
/*
* 幼儿园详情评价
* */

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getLanguageExpression() {
        return languageExpression;
    }

    public void setLanguageExpression(String languageExpression) {
        this.languageExpression = languageExpression;
    }

    public String getInterpersonalCommunication() {
        return interpersonalCommunication;
    }

    public void setInterpersonalCommunication(String interpersonalCommunication) {
        this.interpersonalCommunication = interpersonalCommunication;
    }

    public String getJobResponsibility() {
        return jobResponsibility;
    }

    public void setJobResponsibility(String jobResponsibility) {
        this.jobResponsibility = jobResponsibility;
    }

    public String getEducationalLevel() {
        return educationalLevel;
    }

    public void setEducationalLevel(String educationalLevel) {
        this.educationalLevel = educationalLevel;
    }

    public String getHealthCareSkills() {
        return healthCareSkills;
    }

    public void setHealthCareSkills(String healthCareSkills) {
        this.healthCareSkills = healthCareSkills;
    }
}
