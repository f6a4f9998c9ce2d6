/*
 * Holds the student account as one mutable object that the server's replies fill and that
 * registration and profile updates send back, together with its nested teacher, practice-site,
 * résumé, contact, rating, education and kindergarten records. Most fields are boxed or String and
 * read null when absent, but kinderId and attendanceGroupId are primitive int and read 0, and
 * getSchoolPracticeIdInt turns a missing practice id into the same 0. The avgOfStuEvaluate,
 * studentEducation and kindergartenDetail fields have getters only, so within this class only a
 * field-level write can fill them. Serializing an instance also writes every non-null nested
 * record, whose class must then be Serializable or the write fails.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * 学生用户: the student account as the server sends it (login, user lookups, nested in
 * other records) and as registration and profile updates send it back.
 */
public class StudentUser implements Serializable {
    private Integer id; // 学生用户id
    private String cellphone; // 手机号(登录账号)
    private String password;
    private String isPassword;
    private String verifyCode; // 注册时的短信验证码
    private String nickName;
    private String studentName;
    private String stuNumber; // 学号
    private String headPic; // 已通过审核的头像
    private String headPicAudit; // 待审核的头像
    private Integer schoolId;
    private String schoolName;
    private Integer schoolPracticeId; // 实习会场id
    private String projectName; // 实习会场名称
    private Integer majorId;
    private Integer facultyId;
    private Integer studentType;
    /**
     * Primitive, unlike the boxed ids above: a reply without this key leaves 0, and nothing can
     * tell that 0 from a real 0; passing a null Integer to setKinderId unboxes it and throws
     * NullPointerException.
     */
    private int kinderId; // 所在园所id
    private int attendanceGroupId; // 考勤组id
    private TeacherOfStudentData teacherOfStudentData;
    private SchoolPractice schoolPractice; // 实习会场

    /**
     * Integer ids must be compared with equals: two separately boxed 127s are == because of the
     * Integer cache, but two boxed 1000s usually are not.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIsPassword() {
        return isPassword;
    }

    public void setIsPassword(String isPassword) {
        this.isPassword = isPassword;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(String stuNumber) {
        this.stuNumber = stuNumber;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPicAudit() {
        return headPicAudit;
    }

    public void setHeadPicAudit(String headPicAudit) {
        this.headPicAudit = headPicAudit;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public Integer getSchoolPracticeId() {
        return schoolPracticeId;
    }

    public void setSchoolPracticeId(Integer schoolPracticeId) {
        this.schoolPracticeId = schoolPracticeId;
    }

    /** schoolPracticeId, 0 when there is none. */
    public int getSchoolPracticeIdInt() {
        // Unboxes only after the null test: null gives 0 and 12 gives 12, so callers can test for
        // 0 without a null check, at the cost of treating an id of 0 like no practice site.
        return schoolPracticeId == null ? 0 : schoolPracticeId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Integer getMajorId() {
        return majorId;
    }

    public void setMajorId(Integer majorId) {
        this.majorId = majorId;
    }

    public Integer getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(Integer facultyId) {
        this.facultyId = facultyId;
    }

    public Integer getStudentType() {
        return studentType;
    }

    public void setStudentType(Integer studentType) {
        this.studentType = studentType;
    }

    public int getKinderId() {
        return kinderId;
    }

    public void setKinderId(int kinderId) {
        this.kinderId = kinderId;
    }

    public int getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(int attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    public TeacherOfStudentData getTeacherOfStudentData() {
        return teacherOfStudentData;
    }

    public void setTeacherOfStudentData(TeacherOfStudentData teacherOfStudentData) {
        this.teacherOfStudentData = teacherOfStudentData;
    }

    public SchoolPractice getSchoolPractice() {
        return schoolPractice;
    }

    public void setSchoolPractice(SchoolPractice schoolPractice) {
        this.schoolPractice = schoolPractice;
    }

    private StudentInfo studentInfo; // 头像(pic)和待审核头像(picAduit)
    private StudentEvaluate studentEvaluate; // 学生对园所的评价(园所评价列表中)

    public StudentInfo getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(StudentInfo studentInfo) {
        this.studentInfo = studentInfo;
    }

    public StudentEvaluate getStudentEvaluate() {
        return studentEvaluate;
    }

    public void setStudentEvaluate(StudentEvaluate studentEvaluate) {
        this.studentEvaluate = studentEvaluate;
    }

    /** The student's contact ways and resume (companion lists, COMPMUTUNOTICESELECTINVITECOMPANIONSTULIST). */
    private StudentContact studentContact;
    /**
     * Nothing sets a default, so this and studentContact stay null unless a reply or a setter
     * supplies them.
     */
    private StudentResume studentResume;

    public StudentContact getStudentContact() {
        return studentContact;
    }

    public void setStudentContact(StudentContact studentContact) {
        this.studentContact = studentContact;
    }

    public StudentResume getStudentResume() {
        return studentResume;
    }

    public void setStudentResume(StudentResume studentResume) {
        this.studentResume = studentResume;
    }

    /** The enterprises' average ratings of the student and their count (KINDERGARTENEVALUATESELECTAVGOFEVALUATE). */
    private AvgOfStuEvaluate avgOfStuEvaluate;

    /**
     * Has no matching setter, so code that builds a StudentUser by hand cannot fill it and reads
     * null here.
     */
    public AvgOfStuEvaluate getAvgOfStuEvaluate() {
        return avgOfStuEvaluate;
    }

    /** The student's education (major) and internship kindergarten, as the certificate application info shows them. */
    private StudentEducation studentEducation;
    /**
     * Like studentEducation above, this has only a getter; both stay null unless something writes
     * the field directly, as reflective JSON mapping does.
     */
    private KindergartenDetail kindergartenDetail;

    public StudentEducation getStudentEducation() {
        return studentEducation;
    }

    public KindergartenDetail getKindergartenDetail() {
        return kindergartenDetail;
    }
}
