/*
 * Takes the password twice, as typed and as confirmed, along with the code.
 */
package com.calnelin.dadloan.mvp.account.model;

/**
 * Resets a password with a verification code.
 */
public interface FindPasswordModel {
    void upPassward(String Mobile, String Pwd, String ConfirmPwd, String VCode);
}
