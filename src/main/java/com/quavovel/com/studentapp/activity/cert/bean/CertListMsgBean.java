/*
 * Serializable bean holding one certificate application record: applicant, submitter and reviewer
 * data, picture references, status, timestamps and amounts, with a nested order bean. Most members
 * are plain accessors. Four derived getters turn the integer codes certType, certLevel and
 * applyLevel into a display label or a price string, and return a default for any code they do not
 * know.
 */
package com.quavovel.com.studentapp.activity.cert.bean;

import java.io.Serializable;

public class CertListMsgBean implements Serializable {
    /**
     * Serialization checks this value when reading an instance back, so changing it makes
     * previously serialized instances unreadable.
     */
    protected static final long serialVersionUID = 704360173369489234L;
    private int id;
    private int submitterId;
    private int submitterType;
    private String applicantName;
    private String applicantCellphone;
    private String idCardPic;
    private String applicantPic;
    private int status;
    private int reviewerId;
    private String reviewerName;
    private String remarks;
    private String createTime;
    private String updateTime;
    private String otherPic;
    private String schoolName;
    private String majorName;
    private int certType;
    private int certLevel;
    private String idCardNum;
    /**
     * Both amounts are kept as strings as received. getCertLevelMoney never reads them; it derives
     * its price from certLevel alone.
     */
    private String costAmount;
    private String certAmount;
    private int assistApply;
    private int applyLevel;
    private String cancelTime;
    private String getCertTime;
    /**
     * This and studstatus use Integer, not int, so they can be null when no value was set.
     * Unboxing either into an int while it is null throws NullPointerException.
     */
    private Integer statebeforeabort;
    private Integer studstatus;

    public Integer getStudstatus() {
        return studstatus;
    }

    public void setStudstatus(Integer studstatus) {
        this.studstatus = studstatus;
    }

    public Integer getStatebeforeabort() {
        return statebeforeabort;
    }

    public void setStatebeforeabort(Integer statebeforeabort) {
        this.statebeforeabort = statebeforeabort;
    }

    /**
     * Java serialization writes this nested object as part of the bean, so serializing an instance
     * with a non-null order fails unless CertificateOrderBean is itself Serializable.
     */
    private CertificateOrderBean certificateOrder;



    public String getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(String costAmount) {
        this.costAmount = costAmount;
    }

    public String getCertAmount() {
        return certAmount;
    }

    public void setCertAmount(String certAmount) {
        this.certAmount = certAmount;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public int getAssistApply() {
        return assistApply;
    }

    public void setAssistApply(int assistApply) {
        this.assistApply = assistApply;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getGetCertTime() {
        return getCertTime;
    }

    public void setGetCertTime(String getCertTime) {
        this.getCertTime = getCertTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubmitterId() {
        return submitterId;
    }

    public void setSubmitterId(int submitterId) {
        this.submitterId = submitterId;
    }

    public int getSubmitterType() {
        return submitterType;
    }

    public void setSubmitterType(int submitterType) {
        this.submitterType = submitterType;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplicantCellphone() {
        return applicantCellphone;
    }

    public void setApplicantCellphone(String applicantCellphone) {
        this.applicantCellphone = applicantCellphone;
    }

    public String getIdCardPic() {
        return idCardPic;
    }

    public void setIdCardPic(String idCardPic) {
        this.idCardPic = idCardPic;
    }

    public String getApplicantPic() {
        return applicantPic;
    }

    public void setApplicantPic(String applicantPic) {
        this.applicantPic = applicantPic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReviewerId() {
        return reviewerId;
    }

    public void setReviewerId(int reviewerId) {
        this.reviewerId = reviewerId;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    public void setReviewerName(String reviewerName) {
        this.reviewerName = reviewerName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getOtherPic() {
        return otherPic;
    }

    public void setOtherPic(String otherPic) {
        this.otherPic = otherPic;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public int getCertType() {
        return certType;
    }

    /**
     * Returns a fixed label for codes 1, 2 and 3. Any other code, including the default 0, returns
     * an empty string rather than null.
     */
    public String getCertTypeName() {
        String certTypeName  ="";
        if (certType ==1){
            certTypeName="家庭教育指导证书";
        }else  if (certType ==2){
            certTypeName="保育员证书";
        }else  if (certType ==3){
            certTypeName="学历证书";
        }
        return certTypeName;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public int getCertLevel() {
        return certLevel;
    }

    /**
     * Levels 1 and 2 share the price "680", level 3 gives "800" and level 4 gives "1000". Any
     * other level, such as the unset 0, falls through to "0". Example: certLevel 2 matches the
     * first branch and returns "680".
     */
    public String getCertLevelMoney() {
        String money = "0";
        if (certLevel == 1 || certLevel ==2) {
            money = "680";
        } else if (certLevel == 3) {
            money = "800";
        } else if (certLevel == 4) {
            money = "1000";
        }
        return money;
    }

    /**
     * Gives a distinct label for each level from 1 to 4 and an empty string for any other value.
     * It uses the same level codes as getCertLevelMoney.
     */
    public String getCertLevelName() {
        String certLevelName  ="";
        if (certLevel ==1){
            certLevelName="保育员证书";
        }else  if (certLevel ==2){
            certLevelName="B保育员证书";
        }else  if (certLevel ==3){
            certLevelName="C保育员证书";
        }else  if (certLevel ==4){
            certLevelName="D保育员证书";
        }
        return certLevelName;
    }

    public void setCertLevel(int certLevel) {
        this.certLevel = certLevel;
    }

    public int getApplyLevel() {
        return applyLevel;
    }

    /**
     * Maps applyLevel 1–3 to a label and returns an empty string otherwise. The local is named
     * certLevelName, but it holds the apply-level label.
     */
    public String getApplyLevelStr() {
        String certLevelName  ="";
        if (applyLevel ==1){
            certLevelName="高起专";
        }else  if (applyLevel ==2){
            certLevelName="高起本";
        }else  if (applyLevel ==3){
            certLevelName="专升本";
        }
            return certLevelName;
    }

    public void setApplyLevel(int applyLevel) {
        this.applyLevel = applyLevel;
    }

    /**
     * Returns null until setCertificateOrder is called, so callers must check before
     * dereferencing.
     */
    public CertificateOrderBean getCertificateOrder() {
        return certificateOrder;
    }

    public void setCertificateOrder(CertificateOrderBean certificateOrder) {
        this.certificateOrder = certificateOrder;
    }
}
