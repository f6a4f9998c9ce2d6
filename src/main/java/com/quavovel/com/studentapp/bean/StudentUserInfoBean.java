/*
 * Holds a résumé as one mutable object: scalar fields for personal data, joined strings for
 * pictures and hobbies, and three lists for education, work entries and certificates. The same
 * shape serves both reading the filled-in résumé and saving it, so what a save sends is whatever
 * each field holds at that moment. Getters and setters pass the stored references, so a list taken
 * from one instance and changed in place changes that instance too. No list is created here, so
 * each starts null until a reply or a setter supplies it.
 */
package com.quavovel.com.studentapp.bean;

import java.util.List;
import java.io.Serializable;

/**
 * The résumé as the student filled it in (studentUserInfoBean of STUDENTRESUMEDETAILTWO); also what STUDENTUSREINFOSAVEORUPDATE saves.
 */
public class StudentUserInfoBean implements Serializable {
    private Integer id; // studentBasicinfoId
    private Integer studentUserId;
    private String stuName;
    private String headPic;
    private String sex;
    private String stuNumber;
    /**
     * Height and weight are strings, not numbers, so a value such as "165" must be parsed before
     * any arithmetic and may hold text that does not parse.
     */
    private String height;
    private String weight;
    private String nation;
    private String place; // 籍贯
    private String province; // 户口所在地
    private String city;
    private String region;
    private String address;
    private String idCard;
    /**
     * Splitting "a.jpg;b.jpg" on ";" gives two names, "a.jpg;" gives one because split drops
     * trailing empties, and an empty string gives one empty element, so skip blank parts when
     * counting pictures.
     */
    private String pic; // 个人图片, ';'-joined
    private String cellphone;
    private String urgentContact;
    private String urgentCellphone;
    private String wechat;
    private String qq;
    private String selfEvaluate;
    /**
     * Same rule with ",": "a,b,c" gives three entries, and an empty string still gives one empty
     * entry.
     */
    private String hobby; // 特长爱好, ','-joined
    /**
     * Boxed, so an unset value is null, which is neither 1 nor 2; compare with
     * Integer.valueOf(1).equals(isViewHobby) or check for null rather than unboxing.
     */
    private Integer isViewHobby; // 1 显示特长爱好与证书, 2 兴趣爱好
    private String videoSrc;
    /**
     * status and statusAduit are separate fields; statusAduit follows the audit steps listed on
     * its line, while status has no codes defined here.
     */
    private Integer status;
    private Integer statusAduit; // 0 待提交审核 1 待审核 2 已通过 …
    /**
     * Loop over these lists only after a null check, since an absent list is null rather than
     * empty.
     */
    private List<StudentEducation> studentEducation;
    private List<StudentWorkDue> studentWorkDue;
    private List<StudentCertificate> studentCertificates;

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

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(String stuNumber) {
        this.stuNumber = stuNumber;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getUrgentContact() {
        return urgentContact;
    }

    public void setUrgentContact(String urgentContact) {
        this.urgentContact = urgentContact;
    }

    public String getUrgentCellphone() {
        return urgentCellphone;
    }

    public void setUrgentCellphone(String urgentCellphone) {
        this.urgentCellphone = urgentCellphone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSelfEvaluate() {
        return selfEvaluate;
    }

    public void setSelfEvaluate(String selfEvaluate) {
        this.selfEvaluate = selfEvaluate;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public Integer getIsViewHobby() {
        return isViewHobby;
    }

    public void setIsViewHobby(Integer isViewHobby) {
        this.isViewHobby = isViewHobby;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public void setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatusAduit() {
        return statusAduit;
    }

    public void setStatusAduit(Integer statusAduit) {
        this.statusAduit = statusAduit;
    }

    public List<StudentEducation> getStudentEducation() {
        // Returns the stored list itself, not a copy, so adding or removing items through it edits
        // this résumé.
        return studentEducation;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list also
     * show here.
     */
    public void setStudentEducation(List<StudentEducation> studentEducation) {
        this.studentEducation = studentEducation;
    }

    public List<StudentWorkDue> getStudentWorkDue() {
        return studentWorkDue;
    }

    public void setStudentWorkDue(List<StudentWorkDue> studentWorkDue) {
        this.studentWorkDue = studentWorkDue;
    }

    public List<StudentCertificate> getStudentCertificates() {
        return studentCertificates;
    }

    public void setStudentCertificates(List<StudentCertificate> studentCertificates) {
        this.studentCertificates = studentCertificates;
    }
}
