/*
 * Carries averaged kindergarten rating scores, one per rated aspect, together with the number of
 * evaluations behind them. It extends StudentEvaluate and so also carries all of that class's
 * fields; the averages are only stored and returned, never computed here.
 */
package com.quavovel.com.studentapp.bean;

/** 
 * 描述说明：幼儿园评价平均分
 */
public class AvgOfKinderEvaluate extends StudentEvaluate {

	/**
	 * Averages are strings, so their rounding and format come from whoever fills them; parse them
	 * before any arithmetic.
	 */
	private String avgHygieneStatus;// 平均卫生状况

	private String avgScale;// 平均幼儿园规模

	private String avgStartEndWork;// 平均幼儿园开收托时间

	private String avgPosition;// 平均幼儿园位置

	private String avgCrowdingDegree;// 平均幼儿园拥挤程度

	private String avgTraffic;// 平均幼儿园交通情况

	/**
	 * The overall score is stored alongside the per-aspect averages; nothing here derives it from
	 * them.
	 */
	private String avgTotalEvaluate;// 平均幼儿园总体评价

	private String avgHardware;// 平均硬件

	/**
	 * Boxed, so null means the count was not supplied, which differs from 0 evaluators.
	 */
	private Integer evaluateNum;// 评价人数

	public String getAvgScale() {
		return avgScale;
	}

	public void setAvgScale(String avgScale) {
		this.avgScale = avgScale;
	}

	public String getAvgPosition() {
		return avgPosition;
	}

	public void setAvgPosition(String avgPosition) {
		this.avgPosition = avgPosition;
	}

	public String getAvgHardware() {
		return avgHardware;
	}

	public void setAvgHardware(String avgHardware) {
		this.avgHardware = avgHardware;
	}

	public String getAvgTraffic() {
		return avgTraffic;
	}

	public void setAvgTraffic(String avgTraffic) {
		this.avgTraffic = avgTraffic;
	}

	public String getAvgTotalEvaluate() {
		return avgTotalEvaluate;
	}

	public void setAvgTotalEvaluate(String avgTotalEvaluate) {
		this.avgTotalEvaluate = avgTotalEvaluate;
	}

	public String getAvgCrowdingDegree() {
		return avgCrowdingDegree;
	}

	public void setAvgCrowdingDegree(String avgCrowdingDegree) {
		this.avgCrowdingDegree = avgCrowdingDegree;
	}

	public String getAvgHygieneStatus() {
		return avgHygieneStatus;
	}

	public void setAvgHygieneStatus(String avgHygieneStatus) {
		this.avgHygieneStatus = avgHygieneStatus;
	}

	public String getAvgStartEndWork() {
		return avgStartEndWork;
	}

	public void setAvgStartEndWork(String avgStartEndWork) {
		this.avgStartEndWork = avgStartEndWork;
	}

	public Integer getEvaluateNum() {
		return evaluateNum;
	}

	public void setEvaluateNum(Integer evaluateNum) {
		this.evaluateNum = evaluateNum;
	}

}
