/*
 * Summarises one delivery entry in a student's list. It holds the target kindergarten's name,
 * picture, address and salary text, the delivery's status and read flag, and the ids of the
 * position it refers to. It also carries the notices attached to the delivery. All fields are
 * private, and the accessors store and return values without checks, so each field is null until
 * set and holds whichever ids the caller chose to fill.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.util.List;

public class StudentMyDelivery  implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 幼儿园名
     */
    private String projectName;

    /**
     * 幼儿园id
     */
    private Integer kinderId;

    /**
     * 幼儿园头像
     */
    private String headPic;
    /**
     * headPic and headPicQuote are two independent strings; setting one does not fill the other.
     */
    private String headPicQuote;
    private String kindName;
    /**
     * salary and kinderSalarySet are both free text and are stored separately; nothing here
     * derives one from the other.
     */
    private String salary;
    /**
     * 地址
     */
    private String kindAddress;
    private String kinderSalarySet;
    private String createTime;
    /**
     * status and isRead are Integer codes with no range check; null means not set, which is
     * distinct from 0.
     */
    private Integer status;
    private Integer studentDeliveryCooperId;

    private Integer isRead;

    private String location;
    public void setStudentDeliveryCooperId(Integer studentDeliveryCooperId) {
        this.studentDeliveryCooperId = studentDeliveryCooperId;
    }

    public Integer getStudentDeliveryCooperId() {

        return studentDeliveryCooperId;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * studentUserId is only declared at the end of the class, but Java resolves fields regardless
     * of declaration order, so this getter reads it normally.
     */
    public Integer getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(Integer studentUserId) {
        this.studentUserId = studentUserId;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getKinderSalarySet() {
        return kinderSalarySet;
    }

    public void setKinderSalarySet(String kinderSalarySet) {
        this.kinderSalarySet = kinderSalarySet;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 投递通知
     */
    private List<StudentDeliveryNotice> studentDeliveryNotices;

    /**
     * The getter returns the same list reference the setter received, so callers share it and can
     * modify it; it is null, not empty, until set.
     */
    public List<StudentDeliveryNotice> getStudentDeliveryNotices() {
        return studentDeliveryNotices;
    }

    public void setStudentDeliveryNotices(List<StudentDeliveryNotice> studentDeliveryNotices) {
        this.studentDeliveryNotices = studentDeliveryNotices;
    }

    /**
     * 毕业岗位id
     */
    private Integer kinderNeedId;
    /**
     * 实习岗位id
     */
    private Integer studentuserKinderneedId;
    /**
     * 学校实习岗位id
     */
    private Integer schoolPracticeId;
    /**
     * 实习搭子id
     */
    private Integer companionId;

    /**
     * 是否拆分
     */
    private Integer isSplit;
    /**
     * 实习搭子状态
     */
    private Integer compaStatus;

    /**
     * 退回原因
     */
    private String cancelResons;
    /**
     * Which of kinderNeedId, studentuserKinderneedId, schoolPracticeId and companionId are filled
     * depends on the caller; the class holds them side by side and does not require exactly one.
     */
    public Integer getKinderNeedId() {
        return kinderNeedId;
    }

    public void setKinderNeedId(Integer kinderNeedId) {
        this.kinderNeedId = kinderNeedId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getKindAddress() {
        return kindAddress;
    }

    public void setKindAddress(String kindAddress) {
        this.kindAddress = kindAddress;
    }

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    public String getHeadPicQuote() {
        return headPicQuote;
    }

    public void setHeadPicQuote(String headPicQuote) {
        this.headPicQuote = headPicQuote;
    }

    public Integer getStudentuserKinderneedId() {
        return studentuserKinderneedId;
    }

    public void setStudentuserKinderneedId(Integer studentuserKinderneedId) {
        this.studentuserKinderneedId = studentuserKinderneedId;
    }

    public Integer getSchoolPracticeId() {
        return schoolPracticeId;
    }

    public void setSchoolPracticeId(Integer schoolPracticeId) {
        this.schoolPracticeId = schoolPracticeId;
    }

    public Integer getCompanionId() {
        return companionId;
    }

    public void setCompanionId(Integer companionId) {
        this.companionId = companionId;
    }

    /**
     * isSplit and compaStatus are Integer flags with no checked range, null until set.
     */
    public Integer getIsSplit() {
        return isSplit;
    }

    public void setIsSplit(Integer isSplit) {
        this.isSplit = isSplit;
    }

    public Integer getCompaStatus() {
        return compaStatus;
    }

    public void setCompaStatus(Integer compaStatus) {
        this.compaStatus = compaStatus;
    }

    /**
     * The accessors keep the field's spelling, so bean-property readers see this property as
     * cancelResons.
     */
    public String getCancelResons() {
        return cancelResons;
    }

    public void setCancelResons(String cancelResons) {
        this.cancelResons = cancelResons;
    }

    /**
     * 学生id
     */
    private Integer studentUserId;

}
