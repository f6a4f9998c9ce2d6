/*
 * Carries a user id and unread counts for merchant posts and kindergarten news, plus two free-text
 * fields.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * 图标后台管理使用
 */

public class CountBean implements Serializable{	
	/**
	 * Strings start empty rather than null and the counts start at 0; getters return null only if
	 * a setter stored it.
	 */
	private String userid="";//传递给服务端的用户id
	private int discover;//商家发布信息，未读
	private int kinder;//园所信息，未读
	private String cbString="";
	private String content="";

	public String getCbString() {
		return cbString;
	}

	public void setCbString(String cbString) {
		this.cbString = cbString;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public int getDiscover() {
		return discover;
	}

	public void setDiscover(int discover) {
		this.discover = discover;
	}

	public int getKinder() {
		return kinder;
	}

	public void setKinder(int kinder) {
		this.kinder = kinder;
	}
}
