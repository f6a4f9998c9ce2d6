/*
 * One approval step of a leave, carried in Leave's approvalList as plain boxed fields with no
 * logic. Its kind and result are the integer codes in the class comment. The detail screen reuses
 * this class for its own steps with codes outside the server's range, so code that reads
 * approverType must allow for them.
 */
package com.quavovel.com.studentapp.bean.leave;

import java.io.Serializable;

/**
 * One step of a leave's approval: approverType 1 platform / 2 enterprise / 3 school (the detail screen adds
 * its own steps 100 "发起申请" and 103 "已撤销"), approvalStatus 0 待审批 / 1 已拒绝 / 2 已同意 / 3 未审批.
 */
public class Approval implements Serializable {
    /**
     * Fixed at 1, so streams written before a field change still read back, with any new field
     * left null.
     */
    private static final long serialVersionUID = 1L;
    private Integer approverId;
    private Integer approverType;
    private String approverName;
    private String headPic;
    /**
     * Boxed: switching on a missing status throws NullPointerException, so test for null before
     * the switch.
     */
    private Integer approvalStatus;
    private String approvalContent;
    /**
     * Server text; parse it before ordering steps by time.
     */
    private String updateTime;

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

    public Integer getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalContent() {
        return approvalContent;
    }

    public void setApprovalContent(String approvalContent) {
        this.approvalContent = approvalContent;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

