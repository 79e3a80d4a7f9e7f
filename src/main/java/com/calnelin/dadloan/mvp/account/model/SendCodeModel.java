package com.calnelin.dadloan.mvp.account.model;

/**
 * Requests a verification code: type 0 to register, 1 to reset the password.
 */
public interface SendCodeModel {
    /**
     * The same call serves both flows; only the type value differs between them.
     */
    void sendCode(String mobile, int type);
}
