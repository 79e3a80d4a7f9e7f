/*
 * Interface for asking the server to change a session's password, with the old password and the
 * new one entered twice.
 */
package com.calnelin.dadloan.mvp.account.model;

/**
 * Changes the password of a session.
 */
public interface UpdatePasswordModel {
    void upPassward(String sessionId, String oldPsw, String newPsw, String newPswAgain);
}
