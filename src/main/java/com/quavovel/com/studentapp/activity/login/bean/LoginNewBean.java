package com.quavovel.com.studentapp.activity.login.bean;

import java.io.Serializable;

/**
 * Body of the login request (LOGINURL): the account and either its password or, for the SMS-code
 * login, the code sent to it (the field left null is not sent).
 */
public class LoginNewBean implements Serializable {
    private String username;
    private String password;
    private String verifyCode;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
