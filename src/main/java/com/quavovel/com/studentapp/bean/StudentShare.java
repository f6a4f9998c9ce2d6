/*
 * Holds one share mostly as read-only fields: the data fields have only getters. sharePraiseNum,
 * nineGridTestModel and like also have setters so screens can update them, and getSharePraiseNum
 * turns a null count into 0.
 */
package com.quavovel.com.studentapp.bean;

import com.quavovel.com.studentapp.view.ninegrid.NineGridTestModel;

import java.io.Serializable;
import java.util.Map;

/**
 * A student's share: text, address and pictures (sharePic, names joined with ";"), its author,
 * the current user's like (studentPraise, null when none) and counts (countMap "commentNum").
 * nineGridTestModel and like are filled in by the screens.
 */
public class StudentShare implements Serializable {

    private Integer id;
    private Integer studentUserId;
    private StudentUser studentUser;
    private StudentPraise studentPraise;
    /**
     * Boxed, so the count can be unset, but the getter hides that from callers.
     */
    private Integer sharePraiseNum;
    private String shareContent;
    private String shareAddress;
    private String sharePic;
    private String createTime;
    private String updateTime;
    /**
     * The map itself may be null or may lack "commentNum". In that case get returns null, and
     * unboxing that to an int throws.
     */
    private Map<String, Integer> countMap;
    private NineGridTestModel nineGridTestModel;
    /**
     * Primitive, so it is false until set. Unlike studentPraise, it is not read from the share's
     * data but set through setLike.
     */
    private boolean like;

    public Integer getId() {
        return id;
    }

    public Integer getStudentUserId() {
        return studentUserId;
    }

    public StudentUser getStudentUser() {
        return studentUser;
    }

    public StudentPraise getStudentPraise() {
        return studentPraise;
    }

    /**
     * Returns 0 when unset, so arithmetic on it is safe from unboxing. For example, a caller
     * computing getSharePraiseNum() + 1 on a fresh share gets 1 instead of a NullPointerException.
     */
    public Integer getSharePraiseNum() {
        return sharePraiseNum == null ? 0 : sharePraiseNum;
    }

    public void setSharePraiseNum(Integer sharePraiseNum) {
        this.sharePraiseNum = sharePraiseNum;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareAddress() {
        return shareAddress;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Map<String, Integer> getCountMap() {
        return countMap;
    }

    public NineGridTestModel getNineGridTestModel() {
        return nineGridTestModel;
    }

    public void setNineGridTestModel(NineGridTestModel nineGridTestModel) {
        this.nineGridTestModel = nineGridTestModel;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
