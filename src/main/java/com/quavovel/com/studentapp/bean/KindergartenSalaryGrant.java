/*
 * Records one month's salary payment for an enterprise: the planned date, a whetherExtension flag,
 * and the postponed date and reason. The month and the dates are kept as text exactly as received,
 * and none of them is parsed or compared. Nothing ties the extension date and reason to the flag,
 * so they may be null or stale whatever its value.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * An enterprise's salary grant of one month: the grant date, and whether and why it is postponed.
 */
public class KindergartenSalaryGrant implements Serializable {
    private Integer id;
    private String salaryMonth;
    /**
     * Date strings compare lexicographically. That matches date order only when every value uses
     * the same fixed-width, year-first layout.
     */
    private String salaryGrantDate;
    /**
     * An Integer rather than a boolean, so it can be null. Unboxing it without a check throws
     * NullPointerException.
     */
    private Integer whetherExtension;
    private String extensionGrantDate;
    private String extensionReason;
    private String updateTime;
    private KindergartenDetail kindergartenDetail;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSalaryMonth() {
        return salaryMonth;
    }

    public void setSalaryMonth(String salaryMonth) {
        this.salaryMonth = salaryMonth;
    }

    public String getSalaryGrantDate() {
        return salaryGrantDate;
    }

    public void setSalaryGrantDate(String salaryGrantDate) {
        this.salaryGrantDate = salaryGrantDate;
    }

    public Integer getWhetherExtension() {
        return whetherExtension;
    }

    public void setWhetherExtension(Integer whetherExtension) {
        this.whetherExtension = whetherExtension;
    }

    public String getExtensionGrantDate() {
        return extensionGrantDate;
    }

    public void setExtensionGrantDate(String extensionGrantDate) {
        this.extensionGrantDate = extensionGrantDate;
    }

    public String getExtensionReason() {
        return extensionReason;
    }

    public void setExtensionReason(String extensionReason) {
        this.extensionReason = extensionReason;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public KindergartenDetail getKindergartenDetail() {
        return kindergartenDetail;
    }

    public void setKindergartenDetail(KindergartenDetail kindergartenDetail) {
        this.kindergartenDetail = kindergartenDetail;
    }
}
