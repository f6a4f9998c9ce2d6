/*
 * Represents one submitted problem or complaint, with the ids of the users and kindergarten
 * involved, type and handling codes, text, a picture string, timestamps and related objects. Extra
 * fields sit next to these and are read and written the same way: an expand flag, an item type, an
 * image list and a public unread-counter object. The class implements Serializable, so every
 * non-null object reachable from it must also be serializable for Java serialization to work. That
 * includes StudentUser, KindergartenDetail, each NineGridTestModel and PhuCount.
 */
package com.quavovel.com.studentapp.bean;

import com.quavovel.com.studentapp.view.ninegrid.NineGridTestModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ProblemSub implements Serializable {

    private Integer id;
    private Integer studentUserId;

    private Integer kindUserId;

    /**
     * pushUserIds and studentIds are single strings, not lists; any separator format is left to
     * the code that builds and reads them.
     */
    private String pushUserIds;
    /**
     * The type and status codes are boxed Integers stored without range checks, so they read null
     * when unset.
     */
    private Integer probType;
    private Integer handleType;
    private Integer handStatus;
    private String createTime;
    private String updateTime;
    private StudentUser studentUser;
    private KindergartenDetail kindergartenDetail;
    /**
     * phuCount is public and has no accessor. Because PhuCount is an inner class, creating one
     * needs an existing ProblemSub, as in sub.new PhuCount().
     */
    public PhuCount phuCount;
    /**
     * The accessors for this flag are named isExpend and setExpend, so bean-based tools see the
     * property as expend rather than isExpend.
     */
    private boolean isExpend;

    /**
     * itemType is a primitive int, so it defaults to 0 rather than null when never set.
     */
    private int itemType;



    public String getSubmitName() {
        return submitName;
    }

    public void setSubmitName(String submitName) {
        this.submitName = submitName;
    }

    public String getSubmitType() {
        return submitType;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    private String submitName;//问题类型
    private String submitType;//投诉类型

    public boolean isExpend() {
        return isExpend;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Integer getProcessResult() {
        return processResult;
    }

    public void setProcessResult(Integer processResult) {
        this.processResult = processResult;
    }

    /**
     * processResult is an Integer, null until set, with no range check on its value.
     */
    private Integer processResult;      // 处理结果


    /**
     * As a non-static inner class, each PhuCount keeps a hidden reference to the ProblemSub that
     * created it, so serializing a PhuCount also serializes that ProblemSub.
     */
    public class PhuCount implements Serializable{
        /**
         * Both counters are public boxed Integers with no accessors and are null until assigned.
         */
        public Integer haveUnread;
        public Integer unreadNum;

    }



    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    private Integer kinderId;           // 投诉幼儿园

    public ArrayList<NineGridTestModel> getList() {
        return list;
    }

    public void setList(ArrayList<NineGridTestModel> list) {
        this.list = list;
    }
    /**
     * The list is returned by reference, so changes made through the getter alter this object's
     * own list; it is null until set.
     */
    private ArrayList<NineGridTestModel> list;

    private String studentIds;
    private String kinderSuggest;
    private String probDesc;
    private String probPic;

    private String expHandWay;

    public String getKinderSuggest() {
        return kinderSuggest;
    }

    public void setKinderSuggest(String kinderSuggest) {
        this.kinderSuggest = kinderSuggest;
    }

    public String getProbDesc() {
        return probDesc;
    }

    public void setProbDesc(String probDesc) {
        this.probDesc = probDesc;
    }

    public String getProbPic() {
        return probPic;
    }

    public void setProbPic(String probPic) {
        this.probPic = probPic;
    }

    public String getExpHandWay() {
        return expHandWay;
    }

    public void setExpHandWay(String expHandWay) {
        this.expHandWay = expHandWay;
    }

    public String getStudentIds() {
        return studentIds;
    }

    public void setStudentIds(String studentIds) {
        this.studentIds = studentIds;
    }

    public StudentUser getStudentUser() {
        return studentUser;
    }

    public void setStudentUser(StudentUser studentUser) {
        this.studentUser = studentUser;
    }

    public KindergartenDetail getKindergartenDetail() {
        return kindergartenDetail;
    }

    public void setKindergartenDetail(KindergartenDetail kindergartenDetail) {
        this.kindergartenDetail = kindergartenDetail;
    }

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

    public Integer getKindUserId() {
        return kindUserId;
    }

    public void setKindUserId(Integer kindUserId) {
        this.kindUserId = kindUserId;
    }

    public String getPushUserIds() {
        return pushUserIds;
    }

    public void setPushUserIds(String pushUserIds) {
        this.pushUserIds = pushUserIds;
    }

    public Integer getProbType() {
        return probType;
    }

    public void setProbType(Integer probType) {
        this.probType = probType;
    }

    public Integer getHandleType() {
        return handleType;
    }

    public void setHandleType(Integer handleType) {
        this.handleType = handleType;
    }

    public Integer getHandStatus() {
        return handStatus;
    }

    public void setHandStatus(Integer handStatus) {
        this.handStatus = handStatus;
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
