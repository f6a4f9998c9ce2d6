/*
 * Holds one intern's clock-in record for a day. It has a start punch and an end punch, each with
 * its own date, time, status, punch type, audit status, photo string and coordinate strings, plus
 * text durations for lateness, early leaving, overtime and hours attended. It extends
 * AttendanceShift, so it inherits the shift fields, and it also links a separate AttendanceShift,
 * an AttendanceGroup, a StudentUser and an AttendanceVo. Nothing is computed here: every getter
 * returns its field as last set, and every field starts as null.
 */
package com.quavovel.com.studentapp.bean;

import java.io.File;
import java.io.Serializable;

/**
 * 描述说明：实习生打卡对象
 *
 */
public class AttendancePunch extends AttendanceShift implements Serializable {

	/**
	 * Boxed like the other ids, so null means not yet assigned rather than 0.
	 */
	private Integer id;

	private Integer studentUserId;//用户id

	private Integer attendanceGroupId;//考勤组id

	/**
	 * The date and time of each punch are kept as separate strings; nothing here parses or checks
	 * them, so their format is whatever the producer writes.
	 */
	private String startSignDate;//上班打卡日期

	private String startSignTime;//上班打卡时间

	private String endSignDate;//下班打卡日期

	private String endSignTime;//下班打卡时间

    /**
     * Summary status for the day, kept apart from startSignStatus and endSignStatus; nothing here
     * derives one from the others, so callers must keep them consistent.
     */
    private Integer signStatus;// 打卡状态（0：未完成，1：正常，2：异常，3：迟到，4：早退）

    private Integer kinderId;

    /**
     * Its codes follow the day's progress across both punches rather than the start punch alone;
     * read it together with endSignStatus.
     */
    private Integer startSignStatus;//上班打卡状态（0：未上班打卡，1：未打卡下班，2：下班打卡）

    private Integer endSignStatus;//下班打卡状态（0:正常，1:旷工半天，2:上班时间旷工,3旷工一天,4:已补签）

	/**
	 * Durations are text, so callers must parse them before comparing or summing.
	 */
	private String lateArrival;// 迟到时长（如果不迟到就是0）

	private String earlyDepartureTime;// 早退时长（如果不早退就是0）

	private String overtimeHours;// 加班小时

	/**
	 * A local file handle, separate from the picture strings startAttendPic and endAttendPic;
	 * nothing here ties it to either punch.
	 */
	private File uploadFile;

	private String startAttendPic;// 上班打开考勤拍照

	private String endAttendPic;// 下班打卡考勤拍照

	/**
	 * Coordinates are strings, not numbers, so any arithmetic on them needs a parse first.
	 */
	private String startLongitude;//上班打卡经度

	private String startLatitude;//上班打卡纬度

	private String startAttendAddress;//上班打卡地址

	private String endLongitude;//下班打卡经度

	private String endLatitude;//下班打卡纬度

	private String endAttendAddress;//下班打卡地址

	/**
	 * Attended duration as text; it is not derived here from the sign times.
	 */
	private String attendHour;//考勤时长

	/**
	 * Full user object kept next to studentUserId; setting one does not update the other.
	 */
	private StudentUser studentUser;

	/**
	 * Audit status of the start punch; its codes are not defined in this class.
	 */
	private Integer startWorkAuditStatus;

	private Integer endWorkAuditStatus;
	
	/**
	 * Boxed count, so null (not set) differs from 0.
	 */
	private Integer attendCardNum;//当日打卡次数
	
	/**
	 * Punch types for each side; their codes are not defined in this class.
	 */
	private Integer startPunchCardType;//上班打卡类型
	
	private Integer endPunchCardType;//下班打卡类型
	
	/**
	 * Linked group object, set independently of attendanceGroupId.
	 */
	private AttendanceGroup attendanceGroup;
	
	/**
	 * Separate from the shift fields this class inherits from AttendanceShift; changing one leaves
	 * the other as it was.
	 */
	private AttendanceShift attendanceShift;

	/**
	 * Late/early classification for this punch, held in its own object with int codes.
	 */
	private AttendanceVo attendanceVo;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public StudentUser getStudentUser() {
		return studentUser;
	}

	public void setStudentUser(StudentUser studentUser) {
		this.studentUser = studentUser;
	}

	public Integer getStartWorkAuditStatus() {
		return startWorkAuditStatus;
	}

	public void setStartWorkAuditStatus(Integer startWorkAuditStatus) {
		this.startWorkAuditStatus = startWorkAuditStatus;
	}

	public Integer getEndWorkAuditStatus() {
		return endWorkAuditStatus;
	}

	public void setEndWorkAuditStatus(Integer endWorkAuditStatus) {
		this.endWorkAuditStatus = endWorkAuditStatus;
	}

	public Integer getStudentUserId() {
		return studentUserId;
	}

	public void setStudentUserId(Integer studentUserId) {
		this.studentUserId = studentUserId;
	}

	public Integer getAttendanceGroupId() {
		return attendanceGroupId;
	}

	public void setAttendanceGroupId(Integer attendanceGroupId) {
		this.attendanceGroupId = attendanceGroupId;
	}

	public String getStartSignDate() {
		return startSignDate;
	}

	public void setStartSignDate(String startSignDate) {
		this.startSignDate = startSignDate;
	}

	public String getStartSignTime() {
		return startSignTime;
	}

	public void setStartSignTime(String startSignTime) {
		this.startSignTime = startSignTime;
	}

	public String getEndSignDate() {
		return endSignDate;
	}

	public void setEndSignDate(String endSignDate) {
		this.endSignDate = endSignDate;
	}

	public String getEndSignTime() {
		return endSignTime;
	}

	public void setEndSignTime(String endSignTime) {
		this.endSignTime = endSignTime;
	}

	public Integer getSignStatus() {
		return signStatus;
	}

	public void setSignStatus(Integer signStatus) {
		this.signStatus = signStatus;
	}

	public Integer getKinderId() {
		return kinderId;
	}

	public void setKinderId(Integer kinderId) {
		this.kinderId = kinderId;
	}

	public Integer getStartSignStatus() {
		return startSignStatus;
	}

	public void setStartSignStatus(Integer startSignStatus) {
		this.startSignStatus = startSignStatus;
	}

	public Integer getEndSignStatus() {
		return endSignStatus;
	}

	public void setEndSignStatus(Integer endSignStatus) {
		this.endSignStatus = endSignStatus;
	}

	public String getLateArrival() {
		return lateArrival;
	}

	public void setLateArrival(String lateArrival) {
		this.lateArrival = lateArrival;
	}

	public String getEarlyDepartureTime() {
		return earlyDepartureTime;
	}

	public void setEarlyDepartureTime(String earlyDepartureTime) {
		this.earlyDepartureTime = earlyDepartureTime;
	}

	public String getOvertimeHours() {
		return overtimeHours;
	}

	public void setOvertimeHours(String overtimeHours) {
		this.overtimeHours = overtimeHours;
	}

	public File getUploadFile() {
		return uploadFile;
	}

	public void setUploadFile(File uploadFile) {
		this.uploadFile = uploadFile;
	}

	public String getStartAttendPic() {
		return startAttendPic;
	}

	public void setStartAttendPic(String startAttendPic) {
		this.startAttendPic = startAttendPic;
	}

	public String getEndAttendPic() {
		return endAttendPic;
	}

	public void setEndAttendPic(String endAttendPic) {
		this.endAttendPic = endAttendPic;
	}

	public String getStartLongitude() {
		return startLongitude;
	}

	public void setStartLongitude(String startLongitude) {
		this.startLongitude = startLongitude;
	}

	public String getStartLatitude() {
		return startLatitude;
	}

	public void setStartLatitude(String startLatitude) {
		this.startLatitude = startLatitude;
	}

	public String getStartAttendAddress() {
		return startAttendAddress;
	}

	public void setStartAttendAddress(String startAttendAddress) {
		this.startAttendAddress = startAttendAddress;
	}

	public String getEndLongitude() {
		return endLongitude;
	}

	public void setEndLongitude(String endLongitude) {
		this.endLongitude = endLongitude;
	}

	public String getEndLatitude() {
		return endLatitude;
	}

	public void setEndLatitude(String endLatitude) {
		this.endLatitude = endLatitude;
	}

	public String getEndAttendAddress() {
		return endAttendAddress;
	}

	public void setEndAttendAddress(String endAttendAddress) {
		this.endAttendAddress = endAttendAddress;
	}

	public String getAttendHour() {
		return attendHour;
	}

	public void setAttendHour(String attendHour) {
		this.attendHour = attendHour;
	}

	public Integer getAttendCardNum() {
		return attendCardNum;
	}

	public void setAttendCardNum(Integer attendCardNum) {
		this.attendCardNum = attendCardNum;
	}

	public Integer getStartPunchCardType() {
		return startPunchCardType;
	}

	public void setStartPunchCardType(Integer startPunchCardType) {
		this.startPunchCardType = startPunchCardType;
	}

	public Integer getEndPunchCardType() {
		return endPunchCardType;
	}

	public void setEndPunchCardType(Integer endPunchCardType) {
		this.endPunchCardType = endPunchCardType;
	}

	public AttendanceGroup getAttendanceGroup() {
		return attendanceGroup;
	}

	public void setAttendanceGroup(AttendanceGroup attendanceGroup) {
		this.attendanceGroup = attendanceGroup;
	}

	public AttendanceShift getAttendanceShift() {
		return attendanceShift;
	}

	public void setAttendanceShift(AttendanceShift attendanceShift) {
		this.attendanceShift = attendanceShift;
	}

	public AttendanceVo getAttendanceVo() {
		return attendanceVo;
	}

	public void setAttendanceVo(AttendanceVo attendanceVo) {
		this.attendanceVo = attendanceVo;
	}
}
