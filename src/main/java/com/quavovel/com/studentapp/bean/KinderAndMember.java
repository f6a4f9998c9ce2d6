/*
 * Pairs a KindUser with a KindergartenMember so both travel together. Each reference is null until
 * set, and the fixed serialVersionUID keeps serialized copies compatible across compatible field
 * changes.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/** 
 * 描述说明：拓展一个普通用户和其持有幼儿园成员的信息
 */
public class KinderAndMember implements Serializable {

	private static final long serialVersionUID = 136270029473195783L;

	private KindUser kindUser;

	private KindergartenMember kindMember;

	public KindUser getKindUser() {
		return kindUser;
	}

	public void setKindUser(KindUser kindUser) {
		this.kindUser = kindUser;
	}

	public KindergartenMember getKindMember() {
		return kindMember;
	}

	public void setKindMember(KindergartenMember kindMember) {
		this.kindMember = kindMember;
	}

}
