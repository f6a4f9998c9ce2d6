/*
 * Plain data holder for one approval step of a resignation letter; every field is a boxed Integer
 * or a String, so an absent value stays null instead of 0, and each accessor only reads or writes
 * its own field with no check or default.
 */
package com.quavovel.com.studentapp.activity.quit.bean;

import java.io.Serializable;

/**
 * One step of a resignation letter's approval: status 0 待审批, 1 已同意, 2 不同意, 3 未审批;
 * approverType 1 platform, 3 enterprise, 4 school (100 = the applicant, added by the detail
 * screen).
 */
public class QuitApprovalBean implements Serializable {
    private Integer id;
    /**
     * Null when unset; unboxing it, for example in a switch or in a comparison with an int, throws
     * NullPointerException, so check for null first.
     */
    private Integer status;
    private Integer approverType;
    private Integer approverId;
    private String approverName;
    private String headPic;
    private String approvalOpinion;
    /**
     * Kept as the text it was given; nothing here parses or formats it.
     */
    private String updateTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getApproverType() {
        return approverType;
    }

    public void setApproverType(Integer approverType) {
        this.approverType = approverType;
    }

    public Integer getApproverId() {
        return approverId;
    }

    public void setApproverId(Integer approverId) {
        this.approverId = approverId;
    }

    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getApprovalOpinion() {
        return approvalOpinion;
    }

    public void setApprovalOpinion(String approvalOpinion) {
        this.approvalOpinion = approvalOpinion;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
