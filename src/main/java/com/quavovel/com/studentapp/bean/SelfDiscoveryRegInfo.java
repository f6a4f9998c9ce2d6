/*
 * Holds one self-discovery record together with the related objects a caller loads alongside it,
 * as a plain serializable data carrier. Every field is private and is reached only through a
 * matching getter and setter. These store or return the reference unchanged, with no checks,
 * copying or defaults, so each field stays null until it is set. Callers fill the id fields and
 * attach whichever related beans a given view needs, and nothing in the class keeps the ids and
 * the attached objects in step.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

public class SelfDiscoveryRegInfo implements Serializable {

    /**
     * Fixed at 1L, so a stream written by one build still reads into another as long as the field
     * layout stays compatible; changing fields incompatibly without raising this number breaks
     * reading older data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A wrapper Integer rather than int, so an unset id stays null instead of reading as 0.
     */
    private Integer id;


    private Integer userId;


    private Integer kinderId;


    private Integer selfDiscoveryId;
    /**
     * Two fields of the same type, studentuserKinderneed and stuKneed, are held independently;
     * setting one leaves the other untouched, so a reader must use the same accessor the writer
     * used.
     */
    private StudentuserKinderneed studentuserKinderneed;
    private String discoveryContent;
    private StudentuserKinderneed stuKneed;
    private StudentDeliveryCooper studentDeliveryCooper;

    /**
     * type and isRead are bare Integer codes; the class does not restrict their values, and both
     * are null until set.
     */
    private Integer type;

    private Integer selfUserId;

    private Integer isRead;
    /**
     * Timestamps are kept as strings, so no format is parsed or checked here, and ordering by them
     * depends on the text format the caller supplies.
     */
    private String createTime;

    private String updateTime;
    /**
     * Serializing an instance requires every non-null related object held here, from this field
     * down, to be serializable too; otherwise writing fails with NotSerializableException.
     */
    private KindergartenDetail kinderDeail;
    private User user;

    private StudentUser studentUser;

    private KindUser kindUser;
    private SchoolMain schoolMain;

    private SchoolPractice schoolPractice;



    /**
     * recruitment, kinderEnjoy and need are declared between the accessors, but field order in a
     * Java class has no effect on how they are stored or reached.
     */
    private KindergartenRecruitment recruitment;
    private KinderEnjoy kinderEnjoy;

    public KindergartenRecruitment getRecruitment() {
        return recruitment;
    }

    public void setRecruitment(KindergartenRecruitment recruitment) {
        this.recruitment = recruitment;
    }

    public KinderEnjoy getKinderEnjoy() {
        return kinderEnjoy;
    }

    public void setKinderEnjoy(KinderEnjoy kinderEnjoy) {
        this.kinderEnjoy = kinderEnjoy;
    }

    private KindergartenNeed need;

    public KindergartenNeed getNeed() {
        return need;
    }

    public void setNeed(KindergartenNeed need) {
        this.need = need;
    }



    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    public Integer getSelfDiscoveryId() {
        return selfDiscoveryId;
    }

    public void setSelfDiscoveryId(Integer selfDiscoveryId) {
        this.selfDiscoveryId = selfDiscoveryId;
    }

    public StudentuserKinderneed getStudentuserKinderneed() {
        return studentuserKinderneed;
    }

    public void setStudentuserKinderneed(StudentuserKinderneed studentuserKinderneed) {
        this.studentuserKinderneed = studentuserKinderneed;
    }

    public String getDiscoveryContent() {
        return discoveryContent;
    }

    public void setDiscoveryContent(String discoveryContent) {
        this.discoveryContent = discoveryContent;
    }

    public StudentuserKinderneed getStuKneed() {
        return stuKneed;
    }

    public void setStuKneed(StudentuserKinderneed stuKneed) {
        this.stuKneed = stuKneed;
    }

    public StudentDeliveryCooper getStudentDeliveryCooper() {
        return studentDeliveryCooper;
    }

    public void setStudentDeliveryCooper(StudentDeliveryCooper studentDeliveryCooper) {
        this.studentDeliveryCooper = studentDeliveryCooper;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSelfUserId() {
        return selfUserId;
    }

    public void setSelfUserId(Integer selfUserId) {
        this.selfUserId = selfUserId;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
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

    public KindergartenDetail getKinderDeail() {
        return kinderDeail;
    }

    public void setKinderDeail(KindergartenDetail kinderDeail) {
        this.kinderDeail = kinderDeail;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public StudentUser getStudentUser() {
        return studentUser;
    }

    public void setStudentUser(StudentUser studentUser) {
        this.studentUser = studentUser;
    }

    public KindUser getKindUser() {
        return kindUser;
    }

    public void setKindUser(KindUser kindUser) {
        this.kindUser = kindUser;
    }

    public SchoolMain getSchoolMain() {
        return schoolMain;
    }

    public void setSchoolMain(SchoolMain schoolMain) {
        this.schoolMain = schoolMain;
    }

    public SchoolPractice getSchoolPractice() {
        return schoolPractice;
    }

    public void setSchoolPractice(SchoolPractice schoolPractice) {
        this.schoolPractice = schoolPractice;
    }
}
