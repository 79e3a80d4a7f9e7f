package com.calnelin.dadloan.mvp.account.model;

/**
 * Registers a mobile with its password and verification code.
 */
public interface RegisterModel {
    /**
     * Sends the channel and app name along with the credentials and code.
     */
    void appRegister(String mobile, String pwd, String code, String channel, String appName);
}
