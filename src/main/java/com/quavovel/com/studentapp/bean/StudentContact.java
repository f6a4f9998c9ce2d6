/*
 * Holds a student's phone, an urgent contact's name and phone, and the wechat and qq strings, as a
 * Serializable bean of plain properties with no validation.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * 联系方式 as last approved.
 */
public class StudentContact implements Serializable {
    private Integer id;
    private Integer studentUserId;
    /**
     * Phone numbers are kept as strings, so leading zeros and a plus sign survive. No format check
     * is made here.
     */
    private String cellphone;
    /**
     * urgentContact and urgentCellphone are set separately and nothing ties them together, so one
     * can be filled while the other is null.
     */
    private String urgentContact;
    private String urgentCellphone;
    private String wechat;
    private String qq;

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
}
