/*
 * Plain holder of a certificate order's values, with a getter and a setter per field and no logic;
 * being Serializable, it can travel in an Intent extra or a Bundle.
 */
package com.quavovel.com.studentapp.activity.cert.bean;

import java.io.Serializable;

/**
 * The order of a certificate application: its number, amounts due and paid, how and when it was
 * paid (paymentTypeStr names the way).
 */
public class CertificateOrderBean implements Serializable {

    /**
     * Only id is numeric. The order number, the amounts and the times are strings, so they are
     * shown as given and nothing here computes with them.
     */
    private Long id;
    private String orderNo;
    private String createTime;
    private String realAmount;
    private String shouldAmount;
    /**
     * Text, not a code as in CertOrderBean's paymentType, so it can be shown as it is.
     */
    private String paymentTypeStr;
    /**
     * Times are kept as text as received; nothing here parses them.
     */
    private String payTime;
    private String updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getShouldAmount() {
        return shouldAmount;
    }

    public void setShouldAmount(String shouldAmount) {
        this.shouldAmount = shouldAmount;
    }

    public String getPaymentTypeStr() {
        return paymentTypeStr;
    }

    public void setPaymentTypeStr(String paymentTypeStr) {
        this.paymentTypeStr = paymentTypeStr;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
