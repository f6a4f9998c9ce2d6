/*
 * Models one message entry with its owner, read flag, text, creation time and an association id
 * and type, plus one slot for each kind of related record. Only the letter slot has a concrete
 * type, LetterBean, which in turn nests a single typed LetterApprovalBean. Every other related
 * slot is declared Object, so the reader must check and cast whatever was stored there. Most
 * accessors store and return values unchanged; the int accessors are the exception, because they
 * unbox Integer fields.
 */
package com.quavovel.com.studentapp.activity.quit.bean;

import java.io.Serializable;

public class QuitListMessage implements Serializable {
    private Integer ownerId;
    private Integer ownerType;
    /**
     * id, ownerId, ownerType and haveRead are boxed Integers that stay null until set, and their
     * getters return that null as is.
     */
    private Integer id;
    private Integer haveRead;
    private String content;
    /**
     * createTime is kept as a raw string and is neither parsed nor format-checked in this class.
     */
    private String createTime;
    /**
     * Pins the serialization version of the outer class only. The nested LetterBean and
     * LetterApprovalBean declare none, so their version is computed from their members and changes
     * whenever those members change.
     */
    protected static final long serialVersionUID = 704360173369489234L;
    private Integer associationId;
    private Integer associationType;
    /**
     * These related-record slots are declared Object, so no shape is enforced when they are set. A
     * caller must test the value with instanceof before casting, or a mismatched value fails with
     * ClassCastException at the cast.
     */
    private Object selectedResult;
    private Object leave;
    private Object remind;
    private Object ta;
    private Object sysRecord;
    private Object projectChange;
    private Object nurse;
    private Object schoolMemoInfo;
    private Object transfer;
    private Object kinderSalaryGrant;
    private Object studentUser;
    private Object information;
    private Object recruitment;
    private Object deliveryCooper;
    /**
     * This is the only related record with a concrete type, and getLetter returns null when no
     * letter was stored.
     */
    private LetterBean letter;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Integer ownerType) {
        this.ownerType = ownerType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Unboxes the Integer field, so this throws NullPointerException while associationId has never
     * been set. Read it only once a value is present.
     */
    public int getAssociationId() {
        return associationId;
    }

    /**
     * Takes a primitive int that is boxed on assignment, so once a value is stored this setter
     * cannot put the field back to null.
     */
    public void setAssociationId(int associationId) {
        this.associationId = associationId;
    }

    /**
     * Follows the same unboxing rule as getAssociationId, throwing NullPointerException while
     * associationType is still null.
     */
    public int getAssociationType() {
        return associationType;
    }

    public void setAssociationType(int associationType) {
        this.associationType = associationType;
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(Integer haveRead) {
        this.haveRead = haveRead;
    }

    public Object getSelectedResult() {
        return selectedResult;
    }

    public void setSelectedResult(Object selectedResult) {
        this.selectedResult = selectedResult;
    }

    public Object getLeave() {
        return leave;
    }

    public void setLeave(Object leave) {
        this.leave = leave;
    }

    public Object getRemind() {
        return remind;
    }

    public void setRemind(Object remind) {
        this.remind = remind;
    }

    public Object getTa() {
        return ta;
    }

    public void setTa(Object ta) {
        this.ta = ta;
    }

    public Object getSysRecord() {
        return sysRecord;
    }

    public void setSysRecord(Object sysRecord) {
        this.sysRecord = sysRecord;
    }

    public Object getProjectChange() {
        return projectChange;
    }

    public void setProjectChange(Object projectChange) {
        this.projectChange = projectChange;
    }

    public Object getNurse() {
        return nurse;
    }

    public void setNurse(Object nurse) {
        this.nurse = nurse;
    }

    public Object getSchoolMemoInfo() {
        return schoolMemoInfo;
    }

    public void setSchoolMemoInfo(Object schoolMemoInfo) {
        this.schoolMemoInfo = schoolMemoInfo;
    }

    public Object getTransfer() {
        return transfer;
    }

    public void setTransfer(Object transfer) {
        this.transfer = transfer;
    }

    public Object getKinderSalaryGrant() {
        return kinderSalaryGrant;
    }

    public void setKinderSalaryGrant(Object kinderSalaryGrant) {
        this.kinderSalaryGrant = kinderSalaryGrant;
    }

    public Object getStudentUser() {
        return studentUser;
    }

    public void setStudentUser(Object studentUser) {
        this.studentUser = studentUser;
    }

    public Object getInformation() {
        return information;
    }

    public void setInformation(Object information) {
        this.information = information;
    }

    public Object getRecruitment() {
        return recruitment;
    }

    public void setRecruitment(Object recruitment) {
        this.recruitment = recruitment;
    }

    public Object getDeliveryCooper() {
        return deliveryCooper;
    }

    public void setDeliveryCooper(Object deliveryCooper) {
        this.deliveryCooper = deliveryCooper;
    }

    public LetterBean getLetter() {
        return letter;
    }

    public void setLetter(LetterBean letter) {
        this.letter = letter;
    }

    /**
     * A static nested type, so instances exist and serialize without an enclosing QuitListMessage.
     * It describes one resignation letter with its reason, applicant, status and timestamps.
     */
    public static class LetterBean implements Serializable {
        private Integer id;
        /**
         * kinderId and schoolPracticeId are declared Object rather than Integer, so their runtime
         * type is whatever was stored.
         */
        private Object kinderId;
        private Object schoolPracticeId;
        private String reason;
        /**
         * reason and reasonType are strings, while their list counterparts are untyped Object
         * slots, and nothing here keeps each pair in step.
         */
        private Object reasonList;
        private String reasonType;
        private Object reasonTypeList;
        private Integer applicantId;
        private Integer status;
        private String createTime;
        private String updateTime;
        /**
         * Approvals are held here untyped as Object, while the single approval below is typed
         * LetterApprovalBean. Only letterApproval can therefore be read without a cast.
         */
        private Object letterApprovals;
        private Object studentUser;
        private LetterApprovalBean letterApproval;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Object getKinderId() {
            return kinderId;
        }

        public void setKinderId(Object kinderId) {
            this.kinderId = kinderId;
        }

        public Object getSchoolPracticeId() {
            return schoolPracticeId;
        }

        public void setSchoolPracticeId(Object schoolPracticeId) {
            this.schoolPracticeId = schoolPracticeId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public Object getReasonList() {
            return reasonList;
        }

        public void setReasonList(Object reasonList) {
            this.reasonList = reasonList;
        }

        public String getReasonType() {
            return reasonType;
        }

        public void setReasonType(String reasonType) {
            this.reasonType = reasonType;
        }

        public Object getReasonTypeList() {
            return reasonTypeList;
        }

        public void setReasonTypeList(Object reasonTypeList) {
            this.reasonTypeList = reasonTypeList;
        }

        public Integer getApplicantId() {
            return applicantId;
        }

        public void setApplicantId(Integer applicantId) {
            this.applicantId = applicantId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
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

        public Object getLetterApprovals() {
            return letterApprovals;
        }

        public void setLetterApprovals(Object letterApprovals) {
            this.letterApprovals = letterApprovals;
        }

        public LetterApprovalBean getLetterApproval() {
            return letterApproval;
        }

        public void setLetterApproval(LetterApprovalBean letterApproval) {
            this.letterApproval = letterApproval;
        }

        public Object getStudentUser() {
            return studentUser;
        }

        public void setStudentUser(Object studentUser) {
            this.studentUser = studentUser;
        }
    }

    /**
     * A static nested type describing one approval: approver id, name and type, opinion, picture,
     * status and string timestamps, alongside a resignationLetterId.
     */
    public static class LetterApprovalBean implements Serializable {
        private Integer id;
        private Integer resignationLetterId;
        private Integer approverId;
        private String approverName;
        private Integer approverType;
        private String approvalOpinion;
        private String approvalPicture;
        private Integer status;
        private String createTime;
        private String updateTime;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getResignationLetterId() {
            return resignationLetterId;
        }

        public void setResignationLetterId(Integer resignationLetterId) {
            this.resignationLetterId = resignationLetterId;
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

        /**
         * Returns int by unboxing approverType, so it throws NullPointerException while that field
         * is null. The other getters in this class return null instead.
         */
        public int getApproverType() {
            return approverType;
        }

        /**
         * Accepts an Integer, so null can be stored here even though getApproverType cannot hand
         * it back.
         */
        public void setApproverType(Integer approverType) {
            this.approverType = approverType;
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

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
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
    }
}
