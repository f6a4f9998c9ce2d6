/*
 * Describes one new delivery shown to a student, with status codes, position and school ids, a
 * nested cooperation record, kindergarten details, posting info and notices. Many fields start
 * with defaults: 0 for the numeric codes and an empty string for createTime and id, so a fresh
 * instance reports those values instead of null. The only logic is getKindDetail(), which falls
 * back to the kindergarten details on the nested StudentDeliveryCooper when none were set
 * directly. The nested static classes are plain serializable holders that can be created without
 * an outer instance.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.util.List;

public class StudentNewDelivery implements Serializable {

    /**
     * 学生id
     */
    private Integer studentUserId;

    /**
     * 1=收到投递 2=可约面试 3=可查看面试 6=双方匹配 7=不合适
     * 8取消,9是第一个状态，点击投递后微信提醒，双方都能看到，点击查看后就看不到了
     *
     */
    private Integer status = 0;
    /**
     * 0不用处理，1待处理
     * 取消状态访显示,状态应该是 , 70 81 82  其中 81 是班级拒绝 82是学生拒绝
     */
    private Integer applyStatus = 0;
    /**
     *实习岗位
     */
    private Integer schoolPracticeId = 0;

    /**
     * 学校id
     */
    private Integer schoolId = 0;

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public Integer getSchoolPracticeId() {
        return schoolPracticeId;
    }

    public void setSchoolPracticeId(Integer schoolPracticeId) {
        this.schoolPracticeId = schoolPracticeId;
    }

    /**
     * applyStatus, schoolPracticeId and schoolId start at 0 like status, so a 0 set on purpose
     * cannot be told from one never set; the setters still accept null.
     */
    public Integer getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(Integer applyStatus) {
        this.applyStatus = applyStatus;
    }

    public Integer getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(Integer studentUserId) {
        this.studentUserId = studentUserId;
    }

    /**
     * A fresh instance returns 0 here until setStatus is called; no value is checked against the
     * codes listed on the field.
     */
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

    /**
     * 创建时间
     */
    private String createTime = "";

    /**
     * 岗位id
     */
    private Integer kinderNeedId ;

    /**
     * Unlike the numeric fields above, kinderNeedId has no default and stays null until set.
     */
    public Integer getKinderNeedId() {
        return kinderNeedId;
    }

    public void setKinderNeedId(Integer kinderNeedId) {
        this.kinderNeedId = kinderNeedId;
    }

    /***
     * 投递中间表
     */
    private String id = "";

    /**
     * This id is a String starting as "", while the nested StudentDeliveryCooper.getId() returns
     * an Integer; they are separate fields, and nothing copies one into the other.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getStudentDeliveryCooperId() {
        return studentDeliveryCooperId;
    }

    public void setStudentDeliveryCooperId(Integer studentDeliveryCooperId) {
        this.studentDeliveryCooperId = studentDeliveryCooperId;
    }

    public Integer getKinderRecruitmentId() {
        return kinderRecruitmentId;
    }

    public void setKinderRecruitmentId(Integer kinderRecruitmentId) {
        this.kinderRecruitmentId = kinderRecruitmentId;
    }

    /**
     * Declared after their accessors; field order has no effect here, and both stay null until
     * set.
     */
    private Integer studentDeliveryCooperId;
    private Integer kinderRecruitmentId;

    /**
     * 投递信息
     */
    private StudentDeliveryCooper studentDeliveryCooper = null;

    public StudentDeliveryCooper getStudentDeliveryCooper() {
        return studentDeliveryCooper;
    }

    public void setStudentDeliveryCooper(StudentDeliveryCooper studentDeliveryCooper) {
        this.studentDeliveryCooper = studentDeliveryCooper;
    }

    /**
     * 岗位信息
     */
    private Need need ;

    public Need getNeed() {
        return need;
    }

    public void setNeed(Need need) {
        this.need = need;
    }

    /**
     * 投递岗位信息(一般岗位)
     */
    public static class Need implements Serializable{
        /**
         * 薪资范围(传到详情页)
         */
        private String salaryRange = "";
        /**
         * Starts as an empty string, so a new Need returns "" rather than null;
         * setSalaryRange(null) can still store null.
         */
        public String getSalaryRange() {
            return salaryRange;
        }
        public void setSalaryRange(String salaryRange) {
            this.salaryRange = salaryRange;
        }
    }

    /**
     * 幼儿园信息
     */
    private KindDetail kindDetail ;

    /**
     * Resolves the kindergarten in two steps. A directly set kindDetail wins; otherwise, if a
     * cooperation record is attached, that record's kindDetail is returned, and it may itself be
     * null. With neither set, the result is null. For example, with kindDetail null and a
     * cooperation holding details K, this returns K. After setKindDetail(D) it returns D whatever
     * the cooperation holds, and setKindDetail(null) restores the fallback.
     */
    public KindDetail getKindDetail() {
        if(kindDetail == null && studentDeliveryCooper != null){
            return studentDeliveryCooper.getKindDetail();
        }
        return kindDetail;
    }

    public void setKindDetail(KindDetail kindDetail) {
        this.kindDetail = kindDetail;
    }

    /**
     * 投递通知,有就显示，没有就不显示 。 有多少条就显示多少条，可约面试，可查看面试
     */
    private List<StudentDeliveryNotices> studentDeliveryNotices;

    /**
     * Null until set rather than an empty list, so a caller must check for null before counting
     * the notices to show.
     */
    public List<StudentDeliveryNotices> getStudentDeliveryNotices() {
        return studentDeliveryNotices;
    }

    public void setStudentDeliveryNotices(List<StudentDeliveryNotices> studentDeliveryNotices) {
        this.studentDeliveryNotices = studentDeliveryNotices;
    }

    /**
     * 是否为搭子投递 true = 投递 false = 聘用邀请
     */
    public boolean isType = false ;
    /**
     * Static, so it holds no reference to an outer StudentNewDelivery and can be built and
     * serialized on its own; the outer getKindDetail() reads its kindDetail as a fallback.
     */
    public static class StudentDeliveryCooper implements Serializable{
        /**
         * 投递主键id
         */
        private Integer id ;

        /**
         * 被投递人
         */
        private Integer kinderId ;

        private Integer status;

        public Integer getStudentUserId() {
            return studentUserId;
        }

        public void setStudentUserId(Integer studentUserId) {
            this.studentUserId = studentUserId;
        }

        private Integer studentUserId;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getKinderId() {
            return kinderId;
        }

        public void setKinderId(Integer kinderId) {
            this.kinderId = kinderId;
        }

        public KindDetail getKindDetail() {
            return kindDetail;
        }

        public void setKindDetail(KindDetail kindDetail) {
            this.kindDetail = kindDetail;
        }

        /**
         * Starts null; this is the value the outer getKindDetail() returns when the outer
         * kindDetail has not been set.
         */
        private KindDetail kindDetail = null ;


        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }

    /**
     * 幼儿园信息
     */
    public static class KindDetail implements Serializable{
        /**
         * 主键id
         */
        private Integer id ;
        /**
         * 幼儿园id
         */
        private String kindDetailId = "";

        /**
         * 幼儿园名称
         */
        private String kindName = "" ;

        /**
         * 幼儿园环境
         */
        private String environment = "" ;

        /**
         * 幼儿园位置
         */
        private String region = "";

        /**
         * id is an Integer that stays null until set, while the string fields all start as empty
         * strings, so a new KindDetail shows blank text rather than null.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getKindDetailId() {
            return kindDetailId;
        }

        public void setKindDetailId(String kindDetailId) {
            this.kindDetailId = kindDetailId;
        }

        public String getKindName() {
            return kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }

        public String getEnvironment() {
            return environment;
        }

        public void setEnvironment(String environment) {
            this.environment = environment;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }

    /**
     * 通知信息
     */
    public static class StudentDeliveryNotices implements Serializable{

        /**
         * cancelResons and createTime start empty, and status starts at 0, which is neither of the
         * two codes listed on it, until a setter is called.
         */
        public String getCancelResons() {
            return cancelResons;
        }

        public void setCancelResons(String cancelResons) {
            this.cancelResons = cancelResons;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * 撤回理由(不通过理由)
         */
        private String cancelResons = "" ;
        /**
         * 通知创建时间
         */
        private String createTime = "";

        /**
         * 1 可约面试 2 可查看面试
         */
        private Integer status = 0;

    }

}
