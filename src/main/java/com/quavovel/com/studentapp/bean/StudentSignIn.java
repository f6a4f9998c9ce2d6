/*
 * Carries one sign-in record or one punch-day row as plain state: every field is boxed or a String
 * with a matching getter and setter, and nothing is computed or checked here. Dates, times and
 * coordinates stay as the server's text, so any comparison or distance math must parse them first.
 * An instance can be written whole with Java serialization.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * One sign-in record (safety sign-in), and one row of a punch day: signTime is when it was punched,
 * puchTime the shift time of the row, puchStatus 0 none / 1 normal / 3 late / 4 early (leave on the start row) / 5 leave,
 * workAuditStatus the patch-card state of the row (0 none, 1 in audit, 2 passed).
 */
public class StudentSignIn implements Serializable {
    /**
     * Fixed at 1 so a stream written before a field is added or removed still reads back, with any
     * new field left null; a computed value would change with the fields and make old streams fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private Integer id;
    private Integer studentUserId;
    private Integer kinderId;
    private String signinDate;
    /**
     * Times are text, so comparing them as strings is right only when both share one zero-padded
     * form: "09:05" sorts before "10:00", but "9:05" sorts after it.
     */
    private String signinTime;
    private Integer signInTimes;
    private String kindDetailAddress;
    /**
     * Latitude and longitude are strings: Double.parseDouble throws NullPointerException on null
     * and NumberFormatException on text that is not a number, so check before any distance math.
     */
    private String latitude;
    private String longitude;
    private String signinPic;
    private String signTime;
    private String puchTime;
    /**
     * Boxed, so a row without a status holds null, and unboxing it in a switch or an int
     * comparison throws NullPointerException; test for null first.
     */
    private Integer puchStatus;
    private Integer puchStatusNew;
    private Integer workAuditStatus;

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

    public String getSigninDate() {
        return signinDate;
    }

    public void setSigninDate(String signinDate) {
        this.signinDate = signinDate;
    }

    public String getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(String signinTime) {
        this.signinTime = signinTime;
    }

    public Integer getSignInTimes() {
        return signInTimes;
    }

    public void setSignInTimes(Integer signInTimes) {
        this.signInTimes = signInTimes;
    }

    public String getKindDetailAddress() {
        return kindDetailAddress;
    }

    public void setKindDetailAddress(String kindDetailAddress) {
        this.kindDetailAddress = kindDetailAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSigninPic() {
        return signinPic;
    }

    public void setSigninPic(String signinPic) {
        this.signinPic = signinPic;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getPuchTime() {
        return puchTime;
    }

    public void setPuchTime(String puchTime) {
        this.puchTime = puchTime;
    }

    public Integer getPuchStatus() {
        return puchStatus;
    }

    public void setPuchStatus(Integer puchStatus) {
        this.puchStatus = puchStatus;
    }

    public Integer getPuchStatusNew() {
        return puchStatusNew;
    }

    public void setPuchStatusNew(Integer puchStatusNew) {
        this.puchStatusNew = puchStatusNew;
    }

    public Integer getWorkAuditStatus() {
        return workAuditStatus;
    }

    public void setWorkAuditStatus(Integer workAuditStatus) {
        this.workAuditStatus = workAuditStatus;
    }
}

