/*
 * Represents one notification for an owner, an intern or a manager by ownerType, with its text,
 * creation time and a leave id. It also holds optional links to the business record it concerns: a
 * leave, recruitment, project change, salary grant, nurse application or student user. A generic
 * associationId with associationType covers other kinds of linked data. The six-argument
 * constructor fills only the core fields, leaving every link null until its setter runs.
 */
package com.quavovel.com.studentapp.bean;

import com.quavovel.com.studentapp.bean.leave.Leave;

import java.io.Serializable;

/** 
 * 发现请假信息
 */
public class DiscoveryLeaveMessage implements Serializable{
	/**
	 * Any access level works for serialization as long as the field stays static, final and long;
	 * keep the value when fields change compatibly.
	 */
	protected static final long serialVersionUID = 704360173369489234L;
	//拥有者Id
	private Integer ownerId;
	//拥有者类型，参照<b>OwnerType</b>,实习生0，管理者1
	private Integer ownerType;
	//内容
	private String content;
	//请假id
	private Integer leaveId;
	//通知时间
	private String createTime;

	private Integer id;//主键id
	
	/**
	 * The linked leave object is set separately from leaveId; nothing here keeps the two in step.
	 */
	private Leave leave;//外键请假消息
	private KindergartenRecruitment recruitment;//外键 招聘离职消息

	private StudentSchoolProjectChange projectChange;// 项目人员消息

	/**
	 * Boxed, so null means no choice recorded; the meaning of each code is not defined in this
	 * class.
	 */
	private Integer selectedResult;// 选择的结果(即系是同意还是拒绝)

	private KindergartenSalaryGrant kinderSalaryGrant;// 外键 公资造册 忽略type 实习生

	private NurseApplication nurse;// 营养配餐实习生端

	// 用于某些业务消息的相关id，例如在动态消息中的动态Id。
	// associationType表示相关Id的类型，0-无意义,1-动态，后期可根据需求在新建业务数据类型
	private Integer associationId;

	private Integer associationType;

	private StudentUser studentUser;//外键 取消岗位变动发起人自己的消息

	public StudentUser getStudentUser() {
		return studentUser;
	}

	public void setStudentUser(StudentUser studentUser) {
		this.studentUser = studentUser;
	}

	public KindergartenSalaryGrant getKinderSalaryGrant() {
		return kinderSalaryGrant;
	}

	public void setKinderSalaryGrant(KindergartenSalaryGrant kinderSalaryGrant) {
		this.kinderSalaryGrant = kinderSalaryGrant;
	}

	public Integer getSelectedResult() {
		return selectedResult;
	}

	public void setSelectedResult(Integer selectedResult) {
		this.selectedResult = selectedResult;
	}

	public StudentSchoolProjectChange getProjectChange() {
		return projectChange;
	}

	public void setProjectChange(StudentSchoolProjectChange projectChange) {
		this.projectChange = projectChange;
	}

	public KindergartenRecruitment getRecruitment() {
		return recruitment;
	}

	public void setRecruitment(KindergartenRecruitment recruitment) {
		this.recruitment = recruitment;
	}

	/**
	 * Leaves every field null, for code that builds the object and fills it through setters.
	 */
	public DiscoveryLeaveMessage() {
	}

	public Integer getAssociationId() {
		return associationId;
	}

	public NurseApplication getNurse() {
		return nurse;
	}

	public void setNurse(NurseApplication nurse) {
		this.nurse = nurse;
	}

	public void setAssociationId(Integer associationId) {
		this.associationId = associationId;
	}

	public Integer getAssociationType() {
		return associationType;
	}

	public void setAssociationType(Integer associationType) {
		this.associationType = associationType;
	}

	/**
	 * Takes id first, then owner, content, leaveId and createTime; leave, the other links,
	 * selectedResult and the association fields stay null.
	 */
	public DiscoveryLeaveMessage(Integer id,Integer ownerId, Integer ownerType, String content, Integer leaveId,
			String createTime) {
		super();
		this.id = id;
		this.ownerId = ownerId;
		this.ownerType = ownerType;
		this.content = content;
		this.leaveId = leaveId;
		this.createTime = createTime;
	}
	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}

	public Integer getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(Integer ownerType) {
		this.ownerType = ownerType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getLeaveId() {
		return leaveId;
	}

	public void setLeaveId(Integer leaveId) {
		this.leaveId = leaveId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}


	public Leave getLeave() {
		return leave;
	}


	public void setLeave(Leave leave) {
		this.leave = leave;
	}
}
