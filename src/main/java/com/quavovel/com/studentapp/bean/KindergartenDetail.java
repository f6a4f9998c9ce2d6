/*
 * Holds one kindergarten record as a mutable, serializable bean. Each field has a plain getter and
 * setter, nested objects carry a need, an evaluation, a cooperation delivery and a contact person,
 * and equality is decided by id alone. Nothing is validated or computed, and each setter stores
 * what it is given, so null is a normal value for every field. A KindergartenNeed can point back
 * to a KindergartenDetail, so an object graph may hold cycles. Java serialization writes a shared
 * object once and restores the back reference, but code that walks the graph recursively must
 * track what it has visited.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A kindergarten (enterprise) as the server describes it: name, address, scale, conditions,
 * pictures (";"-separated lists), whether the student collected it, and what the reply attaches
 * (one need, the newest evaluation, the student's cooperation delivery). Equal by id.
 */
public class KindergartenDetail implements Serializable {

    /**
     * Boxed, so it is null until set. equals and hashCode read only this field, and two details
     * that both have a null id count as equal.
     */
    private Integer id;
    /**
     * These counts and flags are Integer, not int, so a missing value stays null. Auto-unboxing a
     * null one, as in getHoliday() == 1 or an assignment to an int, throws NullPointerException,
     * so check for null first.
     */
    private Integer clothesDeposit;
    private Integer firstTestFee;
    private Integer fullType;
    private Integer childrenNum;
    private Integer teacherNum;
    private Integer classNum;
    private Integer holiday;
    private Integer isCollect;
    /**
     * Compare ids with equals, not ==. The Integer cache only makes == reliable from -128 to 127,
     * so two separately boxed 200s are unequal under == but equal under equals.
     */
    private Integer studentUserId;
    /**
     * This field has a getter but no setter, so it can only be filled by code that writes the
     * field directly, such as Java deserialization of a serialized copy.
     */
    private Integer auditStatus;
    private String kindName;
    /** The enterprise name as the platform audited it. */
    private String kindNameAduit;
    private String kindAddress;
    private String kindDetailAddress;
    private String province;
    private String city;
    private String eat;
    /**
     * Each *Aduit field sits beside a field with the same stem (eat, summary, kindLevel,
     * formalWelfare, kindName, environment). The bean stores both and never copies one into the
     * other.
     */
    private String eatAduit;
    private String stay;
    private String area;
    private String subsidy;
    private String region;
    private String tradeName;
    private String scaleTypeStr;
    private String summary;
    private String summaryAduit;
    private String fullContent;
    private String classSet;
    private String featureCourse;
    private String kindType;
    private String businessType;
    private String kindLevel;
    private String kindLevelAduit;
    private String certificate;
    private String businessLicence;
    private String environment;
    private String attachment;
    private String buildGardenDate;
    private String holidayOther;
    private String holidayStr;
    private String workDesc;
    private String workTime;
    private String nuseryFee;
    private String salaryGrantDate;
    private String formalWelfare;
    private String formalWelfareAduit;
    /**
     * For ";"-joined values, String.split(";") drops trailing empty pieces, so "a;b;" yields two
     * items.
     */
    private String gardenPic;
    private String headPic;
    /**
     * Latitude and longitude are kept as text. Double.parseDouble throws NumberFormatException on
     * non-numeric text and NullPointerException on null, so guard before parsing.
     */
    private String latitude;
    private String longitude;
    private String wholeEvaluate;
    private String kindMapStrNum;
    /**
     * Nested objects arrive whole, not as ids. Each non-null one must itself be Serializable, or
     * writing this bean with ObjectOutputStream throws NotSerializableException.
     */
    private KindergartenNeed kindergartenNeed;
    private KindergartenEvaluate kindergartenEvaluate;
    /**
     * Null unless set. The nested getters return the stored reference itself, so changes made
     * through a returned object show up in this detail too.
     */
    private StudentDeliveryCooper studentDeliveryCooper;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getClothesDeposit() {
        return clothesDeposit;
    }

    public void setClothesDeposit(Integer clothesDeposit) {
        this.clothesDeposit = clothesDeposit;
    }

    public Integer getFirstTestFee() {
        return firstTestFee;
    }

    public void setFirstTestFee(Integer firstTestFee) {
        this.firstTestFee = firstTestFee;
    }

    public Integer getFullType() {
        return fullType;
    }

    public void setFullType(Integer fullType) {
        this.fullType = fullType;
    }

    public Integer getChildrenNum() {
        return childrenNum;
    }

    public void setChildrenNum(Integer childrenNum) {
        this.childrenNum = childrenNum;
    }

    public Integer getTeacherNum() {
        return teacherNum;
    }

    public void setTeacherNum(Integer teacherNum) {
        this.teacherNum = teacherNum;
    }

    public Integer getClassNum() {
        return classNum;
    }

    public void setClassNum(Integer classNum) {
        this.classNum = classNum;
    }

    public Integer getHoliday() {
        return holiday;
    }

    public void setHoliday(Integer holiday) {
        this.holiday = holiday;
    }

    public Integer getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }

    public Integer getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(Integer studentUserId) {
        this.studentUserId = studentUserId;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getKindNameAduit() {
        return kindNameAduit;
    }

    public void setKindNameAduit(String kindNameAduit) {
        this.kindNameAduit = kindNameAduit;
    }

    public String getKindAddress() {
        return kindAddress;
    }

    public void setKindAddress(String kindAddress) {
        this.kindAddress = kindAddress;
    }

    public String getKindDetailAddress() {
        return kindDetailAddress;
    }

    public void setKindDetailAddress(String kindDetailAddress) {
        this.kindDetailAddress = kindDetailAddress;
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

    public String getEat() {
        return eat;
    }

    public void setEat(String eat) {
        this.eat = eat;
    }

    public String getEatAduit() {
        return eatAduit;
    }

    public void setEatAduit(String eatAduit) {
        this.eatAduit = eatAduit;
    }

    public String getStay() {
        return stay;
    }

    public void setStay(String stay) {
        this.stay = stay;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getScaleTypeStr() {
        return scaleTypeStr;
    }

    public void setScaleTypeStr(String scaleTypeStr) {
        this.scaleTypeStr = scaleTypeStr;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummaryAduit() {
        return summaryAduit;
    }

    public void setSummaryAduit(String summaryAduit) {
        this.summaryAduit = summaryAduit;
    }

    public String getFullContent() {
        return fullContent;
    }

    public void setFullContent(String fullContent) {
        this.fullContent = fullContent;
    }

    public String getClassSet() {
        return classSet;
    }

    public void setClassSet(String classSet) {
        this.classSet = classSet;
    }

    public String getFeatureCourse() {
        return featureCourse;
    }

    public void setFeatureCourse(String featureCourse) {
        this.featureCourse = featureCourse;
    }

    public String getKindType() {
        return kindType;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getKindLevel() {
        return kindLevel;
    }

    public void setKindLevel(String kindLevel) {
        this.kindLevel = kindLevel;
    }

    public String getKindLevelAduit() {
        return kindLevelAduit;
    }

    public void setKindLevelAduit(String kindLevelAduit) {
        this.kindLevelAduit = kindLevelAduit;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getBuildGardenDate() {
        return buildGardenDate;
    }

    public void setBuildGardenDate(String buildGardenDate) {
        this.buildGardenDate = buildGardenDate;
    }

    public String getHolidayOther() {
        return holidayOther;
    }

    public void setHolidayOther(String holidayOther) {
        this.holidayOther = holidayOther;
    }

    public String getHolidayStr() {
        return holidayStr;
    }

    public void setHolidayStr(String holidayStr) {
        this.holidayStr = holidayStr;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getNuseryFee() {
        return nuseryFee;
    }

    public void setNuseryFee(String nuseryFee) {
        this.nuseryFee = nuseryFee;
    }

    public String getSalaryGrantDate() {
        return salaryGrantDate;
    }

    public void setSalaryGrantDate(String salaryGrantDate) {
        this.salaryGrantDate = salaryGrantDate;
    }

    public String getFormalWelfare() {
        return formalWelfare;
    }

    public void setFormalWelfare(String formalWelfare) {
        this.formalWelfare = formalWelfare;
    }

    public String getFormalWelfareAduit() {
        return formalWelfareAduit;
    }

    public void setFormalWelfareAduit(String formalWelfareAduit) {
        this.formalWelfareAduit = formalWelfareAduit;
    }

    public String getGardenPic() {
        return gardenPic;
    }

    public void setGardenPic(String gardenPic) {
        this.gardenPic = gardenPic;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getWholeEvaluate() {
        return wholeEvaluate;
    }

    public void setWholeEvaluate(String wholeEvaluate) {
        this.wholeEvaluate = wholeEvaluate;
    }

    /**
     * This getter has a lowercase k after get. JavaBeans introspection still derives the property
     * name kindMapStrNum from it, which matches setKindMapStrNum.
     */
    public String getkindMapStrNum() {
        return kindMapStrNum;
    }

    public void setKindMapStrNum(String kindMapStrNum) {
        this.kindMapStrNum = kindMapStrNum;
    }

    public KindergartenNeed getKindergartenNeed() {
        return kindergartenNeed;
    }

    public void setKindergartenNeed(KindergartenNeed kindergartenNeed) {
        this.kindergartenNeed = kindergartenNeed;
    }

    public KindergartenEvaluate getKindergartenEvaluate() {
        return kindergartenEvaluate;
    }

    public void setKindergartenEvaluate(KindergartenEvaluate kindergartenEvaluate) {
        this.kindergartenEvaluate = kindergartenEvaluate;
    }

    public StudentDeliveryCooper getStudentDeliveryCooper() {
        return studentDeliveryCooper;
    }

    public void setStudentDeliveryCooper(StudentDeliveryCooper studentDeliveryCooper) {
        this.studentDeliveryCooper = studentDeliveryCooper;
    }

    /**
     * Identity is checked first, then type. instanceof also rejects null and accepts subclasses,
     * so a subclass instance with the same id compares equal. Details with ids 7 and 7 are equal
     * even if every other field differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KindergartenDetail)) {
            return false;
        }
        KindergartenDetail other = (KindergartenDetail) o;
        // A null id matches only another null id. A non-null id uses Integer.equals, which
        // compares values, so two separately boxed 300s match.
        return id == null ? other.id == null : id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id and otherwise the id's int value, so equal objects always get
        // equal hashes. Because id has a setter, changing it while the object sits in a HashSet or
        // as a HashMap key leaves the entry under its old hash, and lookups miss it.
        return id == null ? 0 : id.hashCode();
    }

    /** The environment picture as the platform audited it (a stored key). */
    private String environmentAduit;
    /** The enterprise's contact person. */
    private KindUser kindUser;

    public String getEnvironmentAduit() {
        return environmentAduit;
    }

    public void setEnvironmentAduit(String environmentAduit) {
        this.environmentAduit = environmentAduit;
    }

    public KindUser getKindUser() {
        return kindUser;
    }

    public void setKindUser(KindUser kindUser) {
        this.kindUser = kindUser;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }
}
