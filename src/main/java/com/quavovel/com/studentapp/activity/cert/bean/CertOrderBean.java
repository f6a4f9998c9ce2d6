package com.quavovel.com.studentapp.activity.cert.bean;

import java.io.Serializable;

/**
 * The body of a certificate order status change: which order (id) of which certificate
 * application (certificateId) gets orderStatus 2 (paid) or 3 (cancelled), who changes it
 * (userId, userType, sourceType) and, for a payment, the paymentType.
 */
public class CertOrderBean implements Serializable {

    private Long id;
    private Integer certificateId;
    private Integer orderStatus;
    private Integer paymentType;
    private Integer sourceType;
    private Integer userId;
    private Integer userType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(Integer certificateId) {
        this.certificateId = certificateId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
