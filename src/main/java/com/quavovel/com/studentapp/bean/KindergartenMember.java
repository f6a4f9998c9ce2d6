/*
 * Collects the sign-up form as plain strings, one setter per input, with no checks of its own.
 * Nothing here compares password with isPassword, and each field stays null until its step sets
 * it.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * The account being registered, filled step by step: phone, SMS code, password and its
 * confirmation and name (step 1), then the school (step 2).
 */
public class KindergartenMember implements Serializable {
    private String cellphone; // 手机号
    private String password; // 密码
    /**
     * This is a String with getIsPassword and setIsPassword, not a boolean isPassword() accessor.
     */
    private String isPassword; // 确认密码
    private String verifyCode; // 短信验证码
    private String stuName; // 学生姓名
    /**
     * Both ids are text. Integer.parseInt converts them where a number is needed and throws
     * NumberFormatException on non-digits or null.
     */
    private String schoolId; // 学校id
    private String schoolName; // 学校名称
    private String schoolPracticeId; // 实习会场id

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIsPassword() {
        return isPassword;
    }

    public void setIsPassword(String isPassword) {
        this.isPassword = isPassword;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolPracticeId() {
        return schoolPracticeId;
    }

    public void setSchoolPracticeId(String schoolPracticeId) {
        this.schoolPracticeId = schoolPracticeId;
    }
}
