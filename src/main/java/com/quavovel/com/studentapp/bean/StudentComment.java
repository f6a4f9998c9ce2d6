/*
 * Carries one comment on a shared item, with its author ids, text, type code, parent link, praise
 * count and timestamps, plus related user beans and a per-caller like flag filled in for display.
 * The accessors only store and return values. Nothing enforces the commentType codes or the
 * parent-child rule described on the fields, so a caller building a thread must group comments by
 * parentId itself.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.util.Map;

public class StudentComment implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Integer, null until assigned, so a comment not yet stored can be told apart from one whose
     * id is 0.
     */
    private Integer id;

    /**
     * 学生用户id，如果commenttype是1的话，就代表这个学校发给这个学生的。如果是2和3的话代表这个学生评论的用户
     **/
    private Integer studentUserId;

    /**
     * 分享id
     **/
    private Integer studentShareId;

    /**
     * 用户id
     **/
    private Integer commentId;

    private String content;

    /**
     * 评论名字
     **/
    private String commentName;

    /**
     * 1老师评论，2是其他位用户评论，3是老师回复用户
     **/
    private Integer commentType;

    /**
     * 如果有父级表示是子评论，如果没有表示是父级评论
     **/
    private Integer parentId;

    /**
     * 点赞数
     **/
    private Integer commentPraiseNum;

    private String createTime;

    private String updateTime;
    /**
     * A primitive boolean, so it starts as false rather than null; its accessors follow bean
     * naming for a property called like, isLike() and setLike(), not isIsLike().
     */
    private boolean isLike;
    /**
     * The setter keeps the map it is given, so later changes the caller makes to that map show
     * through getReplayCommentNum(); keys and values are not checked, and null is allowed.
     */
    private Map<String, Long> replayCommentNum;
    /**
     * Four author beans sit side by side: schoolUser, kindUser, user and studentUser. None is
     * derived from commentType, and the class does not require that only one of them be set.
     */
    private SchoolUser schoolUser;

    private KindUser kindUser;
    private User user;
    private StudentUser studentUser;

    /**
     * studentPraise is set independently of isLike and commentPraiseNum; the class does not derive
     * any one of them from the others.
     */
    private StudentPraise studentPraise;

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public SchoolUser getSchoolUser() {
        return schoolUser;
    }

    public void setSchoolUser(SchoolUser schoolUser) {
        this.schoolUser = schoolUser;
    }

    public KindUser getKindUser() {
        return kindUser;
    }

    public void setKindUser(KindUser kindUser) {
        this.kindUser = kindUser;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public StudentUser getStudentUser() {
        return studentUser;
    }

    public void setStudentUser(StudentUser studentUser) {
        this.studentUser = studentUser;
    }

    public StudentPraise getStudentPraise() {
        return studentPraise;
    }

    public void setStudentPraise(StudentPraise studentPraise) {
        this.studentPraise = studentPraise;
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

    public Integer getStudentShareId() {
        return studentShareId;
    }

    public void setStudentShareId(Integer studentShareId) {
        this.studentShareId = studentShareId;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public Integer getCommentType() {
        return commentType;
    }

    public void setCommentType(Integer commentType) {
        this.commentType = commentType;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getCommentPraiseNum() {
        return commentPraiseNum;
    }

    public void setCommentPraiseNum(Integer commentPraiseNum) {
        this.commentPraiseNum = commentPraiseNum;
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

    public Map<String, Long> getReplayCommentNum() {
        return replayCommentNum;
    }

    public void setReplayCommentNum(Map<String, Long> replayCommentNum) {
        this.replayCommentNum = replayCommentNum;
    }
}
