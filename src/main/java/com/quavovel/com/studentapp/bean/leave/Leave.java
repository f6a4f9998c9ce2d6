/*
 * Holds a leave request and everything its detail screen shows: the request's own fields, the
 * approval steps and the applicant's profile. The value of pattern decides how startTime and
 * endTime read, either as a half-day marker or as a clock time, so code that formats or checks
 * them must look at pattern first. All fields are boxed or String and read null when absent.
 * Serializing a leave writes its approvals and applicant too, so Approval, StudentUserData and the
 * types they nest must all be Serializable for the write to succeed.
 */
package com.quavovel.com.studentapp.bean.leave;

import java.io.Serializable;
import java.util.List;

import com.quavovel.com.studentapp.bean.StudentEducation;
import com.quavovel.com.studentapp.bean.TeacherOfStudentData;

/**
 * A leave request: leaveType 1 事假 / 2 病假 / 3 其他; pattern 0 by day (startTime/endTime "0" 上午, "1" 下午)
 * or 1 by hour ("HH:mm"); leaveStatus 0 待审批 / 1 未通过 / 2 已通过 / 3 已撤销; leavePic image keys joined by ";".
 */
public class Leave implements Serializable {
    /**
     * Fixed at 1, as in Approval, so older streams still read back after fields are added.
     */
    private static final long serialVersionUID = 1L;
    private Integer id;
    private Integer studentUserId;
    private Integer kinderId;
    private Integer attendanceGroupId;
    private Integer leaveType;
    private Integer pattern;
    /**
     * Boxed Double, null when absent; format it before display, since 0.5 prints as "0.5" but 1.0
     * prints as "1.0".
     */
    private Double duration;
    private String leaveDay;
    private String startDate;
    /**
     * With pattern 0 this holds "0" or "1", and Integer.parseInt works on it; with pattern 1 it
     * holds a time such as "09:30", and parseInt throws NumberFormatException.
     */
    private String startTime;
    private String startTimeStr;
    private String endDate;
    private String endTime;
    private String endTimeStr;
    private String leaveContent;
    /**
     * Split on ";" to get the image keys: "k1;k2" gives two, while an empty string gives one empty
     * key, so drop blanks.
     */
    private String leavePic;
    /**
     * Boxed, so compare with equals, or check for null before unboxing it into a switch.
     */
    private Integer leaveStatus;
    private String createTime;
    private String updateTime;
    /**
     * No list is created here, so this is null until set, and the getter returns this same list,
     * not a copy.
     */
    private List<Approval> approvalList;
    /**
     * The applicant's profile for display, separate from studentUserId above, which holds only the
     * id.
     */
    private StudentUserData studentUserData;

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

    public Integer getKinderId() {
        return kinderId;
    }

    public void setKinderId(Integer kinderId) {
        this.kinderId = kinderId;
    }

    public Integer getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(Integer attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    public Integer getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(Integer leaveType) {
        this.leaveType = leaveType;
    }

    public Integer getPattern() {
        return pattern;
    }

    public void setPattern(Integer pattern) {
        this.pattern = pattern;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public String getLeaveDay() {
        return leaveDay;
    }

    public void setLeaveDay(String leaveDay) {
        this.leaveDay = leaveDay;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getLeaveContent() {
        return leaveContent;
    }

    public void setLeaveContent(String leaveContent) {
        this.leaveContent = leaveContent;
    }

    public String getLeavePic() {
        return leavePic;
    }

    public void setLeavePic(String leavePic) {
        this.leavePic = leavePic;
    }

    public Integer getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(Integer leaveStatus) {
        this.leaveStatus = leaveStatus;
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

    public List<Approval> getApprovalList() {
        return approvalList;
    }

    public void setApprovalList(List<Approval> approvalList) {
        this.approvalList = approvalList;
    }

    public StudentUserData getStudentUserData() {
        return studentUserData;
    }

    public void setStudentUserData(StudentUserData studentUserData) {
        this.studentUserData = studentUserData;
    }

    /** The applicant as the leave detail shows it. */
    public static class StudentUserData implements Serializable {
        /**
         * The class is static, so an instance holds no reference to an enclosing Leave and
         * serializes on its own. It has getters only, so its fields stay null unless written
         * directly, as field-based JSON mapping does.
         */
        private Integer id;
        private String studentName;
        private String studentHeadPic;
        private String schoolName;
        private String projectName;
        private String kindName;
        /**
         * Both nested records are written when this object is serialized, so their classes must be
         * Serializable as well.
         */
        private StudentEducation studentEducation;
        private TeacherOfStudentData teacherOfStudentData;

        public Integer getId() {
            return id;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentHeadPic() {
            return studentHeadPic;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getKindName() {
            return kindName;
        }

        public StudentEducation getStudentEducation() {
            return studentEducation;
        }

        public TeacherOfStudentData getTeacherOfStudentData() {
            return teacherOfStudentData;
        }
    }
}
