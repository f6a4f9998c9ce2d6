/*
 * Holds one notice about an invitation between a student user and a companion. It records who is
 * involved, the invitation and refusal reasons, two separate agreement flags, and status, split
 * and validity codes with two event timestamps. All fields are boxed or strings, so each reads
 * null until set, and the getters and setters only store and return values.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * 通知消息表
 *
 */
public class CompMutuNotice implements Serializable {
	/**
	 * Fixed at 1L, so serialized copies keep deserializing across compatible field changes; change
	 * it only when old copies must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The companion's agreement and the student's agreement are kept in two separate fields;
	 * neither is derived from the other or from status.
	 */
	private Integer flagAgree;//陪同人是否同意

	private Integer isAgree;//学生用户是否同意邀请

	private Integer id;//主键id
	
	private Integer studentUserId;//学生user
	
	/**
	 * Keyed differently from companionId (row key versus user id), so the two are not
	 * interchangeable.
	 */
	private Integer relievePersonId;//解绑人(物理主键)
	
	private String studentName;//解绑人学生名字
	
	private Integer companionId;//陪同人(user id)
	
	private String companionName;//陪同人姓名
	
	private String inviteResons;//邀请理由
	
	private String refusal;//拒绝理由
	
	private Integer isSplit;//是否解绑
	
	private Integer status;//接种状态 0已邀请，待确认，1拒绝，2同意,未到院
	
	private Integer isInvalid;//是否有效
	
	/**
	 * Both timestamps are strings tied to status codes in their comments, and nothing here checks
	 * that they match status.
	 */
	private String receiveTime;//陪同(0)/回收(1)收到提示信息日期时间
	
	private String recoveryTime;//接种完成(2),过期(3),无效(4)的信息生成日期时间

	public Integer getFlagAgree() {
		return flagAgree;
	}

	public void setFlagAgree(Integer flagAgree) {
		this.flagAgree = flagAgree;
	}

	public Integer getIsAgree() {
		return isAgree;
	}

	public void setIsAgree(Integer isAgree) {
		this.isAgree = isAgree;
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

	public Integer getRelievePersonId() {
		return relievePersonId;
	}

	public void setRelievePersonId(Integer relievePersonId) {
		this.relievePersonId = relievePersonId;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public Integer getCompanionId() {
		return companionId;
	}

	public void setCompanionId(Integer companionId) {
		this.companionId = companionId;
	}

	public String getCompanionName() {
		return companionName;
	}

	public void setCompanionName(String companionName) {
		this.companionName = companionName;
	}

	public String getInviteResons() {
		return inviteResons;
	}

	public void setInviteResons(String inviteResons) {
		this.inviteResons = inviteResons;
	}

	public String getRefusal() {
		return refusal;
	}

	public void setRefusal(String refusal) {
		this.refusal = refusal;
	}

	public Integer getIsSplit() {
		return isSplit;
	}

	public void setIsSplit(Integer isSplit) {
		this.isSplit = isSplit;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getIsInvalid() {
		return isInvalid;
	}

	public void setIsInvalid(Integer isInvalid) {
		this.isInvalid = isInvalid;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}

	public String getRecoveryTime() {
		return recoveryTime;
	}

	public void setRecoveryTime(String recoveryTime) {
		this.recoveryTime = recoveryTime;
	}
}
