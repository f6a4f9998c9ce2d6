/*
 * Holds one certificate as a Serializable bean. The name and the picture each come in two
 * versions, the accepted value and the value waiting for audit. An extra string array,
 * stringsImgs, lets a set of pictures be shown together. Every field is a plain property, so
 * choosing between the accepted and pending versions is left to the caller.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * 证书或荣誉: one certificate of a student's résumé (type 1 技能证书, 2 教学证书, 3 其他证书); the *Aduit fields are the values awaiting audit.
 */
public class StudentCertificate implements Serializable {
    private Integer id;
    private Integer studentUserId;
    /**
     * Boxed, so it is null when unset. The three codes in the trailing comment are not enforced,
     * so any other number is stored as given.
     */
    private Integer certificateType; // 1技能证书 2教学证书 3其他证书
    private String certificateName;
    /**
     * certificateName and certificateNameAduit are separate strings that can differ, or be null,
     * independently; nothing here copies one into the other.
     */
    private String certificateNameAduit;
    private String certificatePic; // 已通过审核的图片
    private String certificatePicAduit; // 待审核的图片
    private String createTime;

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

    public Integer getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(Integer certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificateNameAduit() {
        return certificateNameAduit;
    }

    public void setCertificateNameAduit(String certificateNameAduit) {
        this.certificateNameAduit = certificateNameAduit;
    }

    public String getCertificatePic() {
        return certificatePic;
    }

    public void setCertificatePic(String certificatePic) {
        this.certificatePic = certificatePic;
    }

    public String getCertificatePicAduit() {
        return certificatePicAduit;
    }

    public void setCertificatePicAduit(String certificatePicAduit) {
        this.certificatePicAduit = certificatePicAduit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /** All picture urls of the reply this picture belongs to, for the photo viewer. */
    private String[] stringsImgs;

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes this
     * object's array.
     */
    public String[] getStringsImgs() {
        return stringsImgs;
    }

    /**
     * Stores the given array by reference, so later changes the caller makes to it show through
     * here.
     */
    public void setStringsImgs(String[] stringsImgs) {
        this.stringsImgs = stringsImgs;
    }
}
