/*
 * Holds one recruiting need as a mutable, serializable bean with a getter and setter per field. It
 * has no equals or hashCode, so two needs with the same id are equal only when they are the same
 * object. kindergartenDetail points to a KindergartenDetail, which can hold a need again.
 * recruitment points to a KindergartenRecruitment, which can also hold a KindergartenDetail.
 * studentuserKinderneed carries the student's own record. The boxed Integer fields can be null,
 * whereas filled, recommend and projectIdInt are primitives that read as false or 0 when absent.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A kindergarten's need (a post it recruits students for): post, salary, numbers, requirements,
 * the skills it asks for ("1" = wanted), its kindergarten and recruitment, and the student's own
 * delivery to it (studentuserKinderneed, null when none).
 */
public class KindergartenNeed implements Serializable {

    /**
     * id and kindNeedId are separate fields, and the bean never keeps them in step, so read the
     * one the source filled.
     */
    private Integer id;
    private Integer kindNeedId;
    private Integer kinderId;
    private Integer projectType;
    private Integer schoolPracticeId;
    /**
     * These counts are stored as given. Nothing here keeps surplusNum equal to studentNum minus
     * the other counts, so a screen that shows them cannot assume they add up.
     */
    private Integer studentNum;
    private Integer formulateType;
    private Integer deliveryResNum;
    private Integer choiceResNum;
    private Integer surplusNum;
    private Integer needStatus;
    /**
     * Primitive, unlike the Integer fields above, so a missing value reads as false rather than
     * null. A false here cannot tell an unset flag from a real false.
     */
    private boolean filled;
    private boolean recommend;
    /**
     * Defaults to 0, so a need whose project id was never set looks the same as one with id 0.
     */
    private int projectIdInt;
    /**
     * Kept as display text. The bean does not parse it into numbers.
     */
    private String salaryRange;
    /**
     * A time stamp held as text. The bean neither parses it nor compares it.
     */
    private String createTime;
    private String position;
    private String post;
    private String education;
    private String major;
    private String postDesc;
    private String other;
    private String jobRequire;
    /**
     * The skill flags are Strings. Test them with "1".equals(getDance()), which is simply false
     * for null, instead of getDance().equals("1"), which throws NullPointerException on null.
     */
    private String dance;
    private String arts;
    private String english;
    private String skidding;
    private String piano;
    private String electronicOrgan;
    private String nurse;
    private String teacherQualification;
    /**
     * This detail may hold this need again in its kindergartenNeed, forming a cycle. Serialization
     * handles the shared reference, but recursive printing or copying has to stop at objects
     * already seen.
     */
    private KindergartenDetail kindergartenDetail;
    private KindergartenRecruitment recruitment;
    private StudentuserKinderneed studentuserKinderneed;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getKindNeedId() {
        return kindNeedId;
    }

    public void setKindNeedId(Integer kindNeedId) {
        this.kindNeedId = kindNeedId;
    }

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    public Integer getProjectType() {
        return projectType;
    }

    public void setProjectType(Integer projectType) {
        this.projectType = projectType;
    }

    public Integer getSchoolPracticeId() {
        return schoolPracticeId;
    }

    public void setSchoolPracticeId(Integer schoolPracticeId) {
        this.schoolPracticeId = schoolPracticeId;
    }

    public Integer getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(Integer studentNum) {
        this.studentNum = studentNum;
    }

    public Integer getFormulateType() {
        return formulateType;
    }

    public void setFormulateType(Integer formulateType) {
        this.formulateType = formulateType;
    }

    public Integer getDeliveryResNum() {
        return deliveryResNum;
    }

    public void setDeliveryResNum(Integer deliveryResNum) {
        this.deliveryResNum = deliveryResNum;
    }

    public Integer getChoiceResNum() {
        return choiceResNum;
    }

    public void setChoiceResNum(Integer choiceResNum) {
        this.choiceResNum = choiceResNum;
    }

    public Integer getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(Integer surplusNum) {
        this.surplusNum = surplusNum;
    }

    public Integer getNeedStatus() {
        return needStatus;
    }

    public void setNeedStatus(Integer needStatus) {
        this.needStatus = needStatus;
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public int getProjectIdInt() {
        return projectIdInt;
    }

    public void setProjectIdInt(int projectIdInt) {
        this.projectIdInt = projectIdInt;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public void setSalaryRange(String salaryRange) {
        this.salaryRange = salaryRange;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getPostDesc() {
        return postDesc;
    }

    public void setPostDesc(String postDesc) {
        this.postDesc = postDesc;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getJobRequire() {
        return jobRequire;
    }

    public void setJobRequire(String jobRequire) {
        this.jobRequire = jobRequire;
    }

    public String getDance() {
        return dance;
    }

    public void setDance(String dance) {
        this.dance = dance;
    }

    public String getArts() {
        return arts;
    }

    public void setArts(String arts) {
        this.arts = arts;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getSkidding() {
        return skidding;
    }

    public void setSkidding(String skidding) {
        this.skidding = skidding;
    }

    public String getPiano() {
        return piano;
    }

    public void setPiano(String piano) {
        this.piano = piano;
    }

    public String getElectronicOrgan() {
        return electronicOrgan;
    }

    public void setElectronicOrgan(String electronicOrgan) {
        this.electronicOrgan = electronicOrgan;
    }

    public String getNurse() {
        return nurse;
    }

    public void setNurse(String nurse) {
        this.nurse = nurse;
    }

    public String getTeacherQualification() {
        return teacherQualification;
    }

    public void setTeacherQualification(String teacherQualification) {
        this.teacherQualification = teacherQualification;
    }

    public KindergartenDetail getKindergartenDetail() {
        return kindergartenDetail;
    }

    public void setKindergartenDetail(KindergartenDetail kindergartenDetail) {
        this.kindergartenDetail = kindergartenDetail;
    }

    public KindergartenRecruitment getRecruitment() {
        return recruitment;
    }

    public void setRecruitment(KindergartenRecruitment recruitment) {
        this.recruitment = recruitment;
    }

    public StudentuserKinderneed getStudentuserKinderneed() {
        return studentuserKinderneed;
    }

    public void setStudentuserKinderneed(StudentuserKinderneed studentuserKinderneed) {
        this.studentuserKinderneed = studentuserKinderneed;
    }
}
