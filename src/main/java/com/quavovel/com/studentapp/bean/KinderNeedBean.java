/*
 * Wraps a list of requirement entries so the whole set can be passed around as one Serializable
 * object. The outer class stores only the list reference. Each entry is a static nested bean of
 * ids, status codes, text for location and pay, and a creation time. Because the entry class is
 * static, an entry can be created on its own, without an outer instance, so a list can be built
 * first and then attached with setKinderNeedListBeans. Neither class checks or copies anything:
 * the getters return the same references and values the setters received.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.util.List;

public class KinderNeedBean implements Serializable{

    /**
     * The list is stored by reference, so later changes a caller makes to it show through the
     * getter; it is null until set.
     */
    private List<KinderNeedListBean> kinderNeedListBeans;
    public List<KinderNeedListBean> getKinderNeedListBeans() {
        return kinderNeedListBeans;
    }
    public void setKinderNeedListBeans(List<KinderNeedListBean> kinderNeedListBeans) {
        this.kinderNeedListBeans = kinderNeedListBeans;
    }

    /**
     * Serializing the outer object with a non-null list needs every entry to be Serializable,
     * which this class declares.
     */
    public static class KinderNeedListBean implements Serializable {
        private Integer needId;
        private Integer kinderId;
        private Integer projectType;
        /**
         * Both pay values are strings, not numbers, so any arithmetic or comparison on them needs
         * parsing by the caller first.
         */
        private String salaryRange;
        private String releaseSalary;
        /**
         * postId is the only Long id here while the other ids are Integers, and
         * Long.equals(Integer) is always false, so compare them after converting to a common type.
         */
        private Long postId;
        private String post;
        private Integer studentNum;
        private String kindName;
        private String environment;
        private String province;
        private String city;
        private String region;
        /**
         * The status and type codes below are Integers stored as given, with no range check, and
         * they read null when absent.
         */
        private Integer deliveryStatus;
        private Integer needStatus;
        private Integer formulateType;
        private Integer filled;
        /**
         * createTime is kept as a string and is not parsed or checked.
         */
        private String createTime;
        private Integer projectId;
        public Integer getNeedId() {
            return needId;
        }

        public void setNeedId(Integer needId) {
            this.needId = needId;
        }

        public Integer getKinderId() {
            return kinderId;
        }

        public void setKinderId(Integer kinderId) {
            this.kinderId = kinderId;
        }

        public Integer getProjectType() {
            return projectType;
        }

        public void setProjectType(Integer projectType) {
            this.projectType = projectType;
        }

        public String getSalaryRange() {
            return salaryRange;
        }

        public void setSalaryRange(String salaryRange) {
            this.salaryRange = salaryRange;
        }

        public String getReleaseSalary() {
            return releaseSalary;
        }

        public void setReleaseSalary(String releaseSalary) {
            this.releaseSalary = releaseSalary;
        }

        public Long getPostId() {
            return postId;
        }

        public void setPostId(Long postId) {
            this.postId = postId;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public Integer getStudentNum() {
            return studentNum;
        }

        public void setStudentNum(Integer studentNum) {
            this.studentNum = studentNum;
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

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public Integer getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(Integer deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public Integer getNeedStatus() {
            return needStatus;
        }

        public void setNeedStatus(Integer needStatus) {
            this.needStatus = needStatus;
        }

        public Integer getFormulateType() {
            return formulateType;
        }

        public void setFormulateType(Integer formulateType) {
            this.formulateType = formulateType;
        }

        public Integer getFilled() {
            return filled;
        }

        public void setFilled(Integer filled) {
            this.filled = filled;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getProjectId() {
            return projectId;
        }

        public void setProjectId(Integer projectId) {
            this.projectId = projectId;
        }
    }
}
