/*
 * Holds the values for one approval action on a resignation letter: the approver and their type,
 * the user and letter ids, a status, opinion text and a picture string. Every field is a boxed
 * Integer or a String with a plain getter and setter, so a field that was never set reads back as
 * null rather than 0 or an empty string.
 */
package com.quavovel.com.studentapp.activity.quit.bean;

import java.io.Serializable;

public class QuitJsonBean implements Serializable {
    /**
     * Fixes the serialization version for this class. Changing the number makes instances
     * serialized under the old value fail to deserialize with InvalidClassException.
     */
    protected static final long serialVersionUID = 6143846188587317705L;
    private Integer approverId;
    private Integer approverType;
    private Integer userId;
    private Integer resignationLetterId;
    private Integer status;
    private String approvalOpinion;
    private String approvalPicture;

    public Integer getApproverId() {
        return approverId;
    }

    public void setApproverId(Integer approverId) {
        this.approverId = approverId;
    }

    public Integer getApproverType() {
        return approverType;
    }

    public void setApproverType(Integer approverType) {
        this.approverType = approverType;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getResignationLetterId() {
        return resignationLetterId;
    }

    public void setResignationLetterId(Integer resignationLetterId) {
        this.resignationLetterId = resignationLetterId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getApprovalOpinion() {
        return approvalOpinion;
    }

    public void setApprovalOpinion(String approvalOpinion) {
        this.approvalOpinion = approvalOpinion;
    }

    public String getApprovalPicture() {
        return approvalPicture;
    }

    public void setApprovalPicture(String approvalPicture) {
        this.approvalPicture = approvalPicture;
    }
}
