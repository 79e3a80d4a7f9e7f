/*
 * Returns nothing; the loaded account comes back through a callback, not a value.
 */
package com.calnelin.dadloan.mvp.account.model;

/**
 * Loads the account of a session.
 */
public interface AccountManagerModel {
    void getAccount(String SessionId);
}
