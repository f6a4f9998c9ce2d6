/*
 * Pairs two int codes for a punch: isLateType for the late or early classification and isRetreat
 * as a before/after flag. Because both are primitives, they read 0 on a fresh object.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * 迟到，撤退VO
 */
public class AttendanceVo implements Serializable {


	private int isLateType;//是否迟到0:无迟到，正常打卡，1:上班迟到，2:下班早退，3:出差迟到，4：出差早退，5:审批通过迟到，6:审批通过早退
	private int isRetreat;//撤退 0:撤退前，1:撤退后


	public int getIsLateType() {
		return isLateType;
	}

	public void setIsLateType(int isLateType) {
		this.isLateType = isLateType;
	}

	public int getIsRetreat() {
		return isRetreat;
	}

	public void setIsRetreat(int isRetreat) {
		this.isRetreat = isRetreat;
	}
}
