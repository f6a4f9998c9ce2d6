/*
 * Carries averaged scores given to a student across eight rated aspects, plus an overall average
 * and the number of evaluations they come from. It extends KindergartenEvaluate, not
 * StudentEvaluate, so it inherits that class's fields, while AvgOfKinderEvaluate takes the
 * opposite parent. Every average is a string set from outside; no getter or setter computes,
 * rounds or validates a score.
 */
package com.quavovel.com.studentapp.bean;

/** 
 * 描述说明：学生评价平均分
 */
public class AvgOfStuEvaluate extends KindergartenEvaluate {

	/**
	 * The overall average is held independently of the eight aspect averages; nothing here keeps
	 * it consistent with them.
	 */
	private String avgTotalEvaluate;// 平均总体评价

	/**
	 * Averages are text; parse them before comparing or computing with them.
	 */
	private String avgEducationalLevel;// 平均教育水平

	private String avgLanguageExpression;// 平均语言表达

	private String avgInterpersonalCommunication;// 平均人际交往

	private String avgHealthCareSkills;// 平均保健技能

	private String avgLearningAttitude;// 平均学习态度

	private String avgPersonalHygiene;// 平均个人卫生

	private String avgJobResponsibility;// 平均岗位责任

	private String avgAbilityToWork;// 平均工作能力

	/**
	 * Named evaluateCount here but evaluateNum in AvgOfKinderEvaluate, so code mapping either
	 * class must use that class's own name; null means not supplied.
	 */
	private Integer evaluateCount;// 评价人数

	public String getAvgLanguageExpression() {
		return avgLanguageExpression;
	}

	public void setAvgLanguageExpression(String avgLanguageExpression) {
		this.avgLanguageExpression = avgLanguageExpression;
	}

	public String getAvgInterpersonalCommunication() {
		return avgInterpersonalCommunication;
	}

	public void setAvgInterpersonalCommunication(String avgInterpersonalCommunication) {
		this.avgInterpersonalCommunication = avgInterpersonalCommunication;
	}

	public String getAvgJobResponsibility() {
		return avgJobResponsibility;
	}

	public void setAvgJobResponsibility(String avgJobResponsibility) {
		this.avgJobResponsibility = avgJobResponsibility;
	}

	public String getAvgEducationalLevel() {
		return avgEducationalLevel;
	}

	public void setAvgEducationalLevel(String avgEducationalLevel) {
		this.avgEducationalLevel = avgEducationalLevel;
	}

	public String getAvgHealthCareSkills() {
		return avgHealthCareSkills;
	}

	public void setAvgHealthCareSkills(String avgHealthCareSkills) {
		this.avgHealthCareSkills = avgHealthCareSkills;
	}

	public String getAvgTotalEvaluate() {
		return avgTotalEvaluate;
	}

	public void setAvgTotalEvaluate(String avgTotalEvaluate) {
		this.avgTotalEvaluate = avgTotalEvaluate;
	}

	public String getAvgPersonalHygiene() {
		return avgPersonalHygiene;
	}

	public void setAvgPersonalHygiene(String avgPersonalHygiene) {
		this.avgPersonalHygiene = avgPersonalHygiene;
	}

	public String getAvgAbilityToWork() {
		return avgAbilityToWork;
	}

	public void setAvgAbilityToWork(String avgAbilityToWork) {
		this.avgAbilityToWork = avgAbilityToWork;
	}

	public String getAvgLearningAttitude() {
		return avgLearningAttitude;
	}

	public void setAvgLearningAttitude(String avgLearningAttitude) {
		this.avgLearningAttitude = avgLearningAttitude;
	}

	public Integer getEvaluateCount() {
		return evaluateCount;
	}

	public void setEvaluateCount(Integer evaluateCount) {
		this.evaluateCount = evaluateCount;
	}

}
