/*
 * The constructor used decides which fields are sent; the others stay null, and Gson leaves null
 * fields out of the JSON by default.
 */
package com.tellevia.finecontrol.bean;

/**
 * Login body: account and password, or phone and SMS code.
 */
public class LoginPostBean {
    private String username;
    private String password;
    private String phone;
    private String verifyCode;

    public LoginPostBean(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public LoginPostBean(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
