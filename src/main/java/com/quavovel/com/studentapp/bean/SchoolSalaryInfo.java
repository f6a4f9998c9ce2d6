/*
 * Stores the pay and fee figures tied to the record referenced by schoolPracticeId, along with a
 * project type code and timestamps. Only salary and manageFee are BigDecimal; every other amount
 * is a String. As a result, this class does no arithmetic, and any totals must be worked out and
 * formatted by whoever fills it. Getters return exactly what the setters stored, and anything
 * unset is null.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class SchoolSalaryInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after compatible
	 * changes to the class. Changing the value makes old serialized data fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;


	private Integer id;

	private Integer schoolPracticeId;

	private String salarySet;

	/**
	 * BigDecimal keeps amounts exact, but equals also compares scale, so 5.0 and 5.00 are not
	 * equal; compareTo returns 0 for them.
	 */
	private BigDecimal salary;

	private BigDecimal manageFee;

	/**
	 * The remaining amounts are strings, so adding them means parsing each first, for example new
	 * BigDecimal("12.50"). A non-numeric string throws NumberFormatException, and null throws
	 * NullPointerException.
	 */
	private String disposFee;

	private String monthPayFee;

	private String donationTotal;

	private String donationDiposFee;

	private String donationMonthFee;



	private String payTotal;

	private String recruitFeeTotal;

	private String wipeProjeFee;


	private String serviceFee;

	private String serviceFeeTotal;

	private String kindDeposit;

	private String mustPayMonth;

	private String actualPayMonth;

	private String stuPayIncome;

	private String stuPayTotal;

	private String recomFee;

    /**
     * projectType is a boxed Integer code with no range check; it is null when unset.
     */
    private Integer projectType;

	/**
	 * Both timestamps are strings and are never parsed here.
	 */
	private String createTime;

	private String updateTime;


	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSchoolPracticeId() {
		return schoolPracticeId;
	}

	public void setSchoolPracticeId(Integer schoolPracticeId) {
		this.schoolPracticeId = schoolPracticeId;
	}

	public String getSalarySet() {
		return salarySet;
	}

	public void setSalarySet(String salarySet) {
		this.salarySet = salarySet;
	}

	public BigDecimal getSalary() {
		return salary;
	}

	public void setSalary(BigDecimal salary) {
		this.salary = salary;
	}

	public BigDecimal getManageFee() {
		return manageFee;
	}

	public void setManageFee(BigDecimal manageFee) {
		this.manageFee = manageFee;
	}

	public String getDisposFee() {
		return disposFee;
	}

	public void setDisposFee(String disposFee) {
		this.disposFee = disposFee;
	}

	public String getMonthPayFee() {
		return monthPayFee;
	}

	public void setMonthPayFee(String monthPayFee) {
		this.monthPayFee = monthPayFee;
	}

	public String getDonationTotal() {
		return donationTotal;
	}

	public void setDonationTotal(String donationTotal) {
		this.donationTotal = donationTotal;
	}

	public String getDonationDiposFee() {
		return donationDiposFee;
	}

	public void setDonationDiposFee(String donationDiposFee) {
		this.donationDiposFee = donationDiposFee;
	}

	public String getDonationMonthFee() {
		return donationMonthFee;
	}

	public void setDonationMonthFee(String donationMonthFee) {
		this.donationMonthFee = donationMonthFee;
	}

	public String getPayTotal() {
		return payTotal;
	}

	public void setPayTotal(String payTotal) {
		this.payTotal = payTotal;
	}

	public String getRecruitFeeTotal() {
		return recruitFeeTotal;
	}

	public void setRecruitFeeTotal(String recruitFeeTotal) {
		this.recruitFeeTotal = recruitFeeTotal;
	}

	public String getWipeProjeFee() {
		return wipeProjeFee;
	}

	public void setWipeProjeFee(String wipeProjeFee) {
		this.wipeProjeFee = wipeProjeFee;
	}

	public String getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}

	public String getServiceFeeTotal() {
		return serviceFeeTotal;
	}

	public void setServiceFeeTotal(String serviceFeeTotal) {
		this.serviceFeeTotal = serviceFeeTotal;
	}

	public String getKindDeposit() {
		return kindDeposit;
	}

	public void setKindDeposit(String kindDeposit) {
		this.kindDeposit = kindDeposit;
	}

	public String getMustPayMonth() {
		return mustPayMonth;
	}

	public void setMustPayMonth(String mustPayMonth) {
		this.mustPayMonth = mustPayMonth;
	}

	public String getActualPayMonth() {
		return actualPayMonth;
	}

	public void setActualPayMonth(String actualPayMonth) {
		this.actualPayMonth = actualPayMonth;
	}

	public String getStuPayIncome() {
		return stuPayIncome;
	}

	public void setStuPayIncome(String stuPayIncome) {
		this.stuPayIncome = stuPayIncome;
	}

	public String getStuPayTotal() {
		return stuPayTotal;
	}

	public void setStuPayTotal(String stuPayTotal) {
		this.stuPayTotal = stuPayTotal;
	}

	public String getRecomFee() {
		return recomFee;
	}

	public void setRecomFee(String recomFee) {
		this.recomFee = recomFee;
	}

	public Integer getProjectType() {
		return projectType;
	}

	public void setProjectType(Integer projectType) {
		this.projectType = projectType;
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
}
