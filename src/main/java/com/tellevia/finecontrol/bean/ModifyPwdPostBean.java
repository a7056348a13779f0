/*
 * Request body for a password change, holding the old and the new password as sent.
 */
package com.tellevia.finecontrol.bean;

public class ModifyPwdPostBean {
    private String oldPassword;
    private String newPassword;

    public ModifyPwdPostBean(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
