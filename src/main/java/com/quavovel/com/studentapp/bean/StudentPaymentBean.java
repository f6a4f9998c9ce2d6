/*
 * Carries one student's payout account as plain fields with matching getters and setters. Nothing
 * here validates the account or checks that the method picked as default is actually filled in.
 */
package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A student's payout account: bank card (number, holder, bank, branch, province and city), the
 * WeChat and Alipay payment-code images, and which of them is the default (1 bank card, 2
 * WeChat, 3 Alipay).
 */
public class StudentPaymentBean implements Serializable {

    private Integer id;
    private Integer studentUserId;
    /**
     * Primitive int, so an instance where it was never set reads 0, which is none of the three
     * default codes. The id fields are boxed and read null instead.
     */
    private int defaultPayment;
    /**
     * The card number is text, not a number, so leading zeros and long digit strings are kept
     * exactly as given.
     */
    private String bankCardNumber;
    private String accountName;
    private String bankName;
    private String branchName;
    private String province;
    private String city;
    /**
     * Each image field holds one payment-code image value and may be null regardless of
     * defaultPayment. For example, a default of 2 with wechatImage unset is not rejected by this
     * class.
     */
    private String wechatImage;
    private String alipayImage;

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

    public int getDefaultPayment() {
        return defaultPayment;
    }

    public void setDefaultPayment(int defaultPayment) {
        this.defaultPayment = defaultPayment;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWechatImage() {
        return wechatImage;
    }

    public void setWechatImage(String wechatImage) {
        this.wechatImage = wechatImage;
    }

    public String getAlipayImage() {
        return alipayImage;
    }

    public void setAlipayImage(String alipayImage) {
        this.alipayImage = alipayImage;
    }
}
