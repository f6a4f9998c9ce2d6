package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * One entry of the student's footprint or collected posts (a kindergarten posting the student
 * browsed or collected): the kindergarten, the posting's demand, the student's delivery to it if
 * any, and when it was browsed (collected).
 */
public class StudentFootBean implements Serializable {

    /** Whether the row is checked in a list that selects entries. */
    public boolean isType;

    /** The collection or footmark record (what a removal names). */
    private Integer id;
    private Integer kinderId;
    private Integer kinderNeedId;
    private Integer recruitmentId;
    private String browseTime;
    private KindDetailBean kindDetail;
    private StudentuserKinderneed studentuserKinderneed;
    private Demand demand;
    private StudentDeliveryCooper deliveryCooper;

    public Integer getId() {
        return id;
    }

    public Integer getKinderId() {
        return kinderId;
    }

    public Integer getKinderNeedId() {
        return kinderNeedId;
    }

    public Integer getRecruitmentId() {
        return recruitmentId;
    }

    public String getBrowseTime() {
        return browseTime;
    }

    public KindDetailBean getKindDetail() {
        return kindDetail;
    }

    public StudentuserKinderneed getStudentuserKinderneed() {
        return studentuserKinderneed;
    }

    public Demand getDemand() {
        return demand;
    }

    public StudentDeliveryCooper getDeliveryCooper() {
        return deliveryCooper;
    }

    /** The browsed kindergarten. */
    public static class KindDetailBean implements Serializable {
        private String kindName;
        /** Picture keys of the kindergarten, joined by ";". */
        private String environment;
        private String kindType;
        private String region;
        private String eat;

        public String getKindName() {
            return kindName;
        }

        public String getEnvironment() {
            return environment;
        }

        public String getKindType() {
            return kindType;
        }

        public String getRegion() {
            return region;
        }

        public String getEat() {
            return eat;
        }
    }

    /** The student's delivery to the browsed posting. */
    public static class StudentuserKinderneed implements Serializable {
        private Integer id;
        private Integer status;

        public Integer getId() {
            return id;
        }

        public Integer getStatus() {
            return status;
        }
    }

    /** The browsed posting's demand. */
    public static class Demand implements Serializable {
        /** 1 when the posting has all the students it asked for. */
        private Integer isFull;
        private String salaryRange;

        public boolean isFilled() {
            return isFull != null && isFull == 1;
        }

        public String getSalaryRange() {
            return salaryRange;
        }
    }
}
