/*
 * Both values go as plain strings, and the reply comes back through LoginView.
 */
package com.calnelin.dadloan.mvp.account.model;

/**
 * Logs in with mobile and password.
 */
public interface LoginModel {
    void appLogin(String mobile, String pwd);
}
