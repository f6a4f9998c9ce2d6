/*
 * For one year, lists legal holiday dates and weekend dates that are worked, as strings.
 */
package com.quavovel.com.studentapp.bean;

import java.util.List;

public class HolidayYearBean {
	private Integer year;
	//日期
	private List<String> legalHolidays;
	//日期
	private List<String> weekendWorkDays;
	
	
	public Integer getYear() {
		return year;
	}
	public void setYear(Integer year) {
		this.year = year;
	}
	public List<String> getLegalHolidays() {
		return legalHolidays;
	}
	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through the
	 * getter.
	 */
	public void setLegalHolidays(List<String> legalHolidays) {
		this.legalHolidays = legalHolidays;
	}
	public List<String> getWeekendWorkDays() {
		return weekendWorkDays;
	}
	public void setWeekendWorkDays(List<String> weekendWorkDays) {
		this.weekendWorkDays = weekendWorkDays;
	}
	
	
}
