/*
 * Offers getters only, with no setters, for the status and message that every account reply
 * inherits.
 */
package com.calnelin.dadloan.mvp.account.entity;

/**
 * What every account reply holds: status 1 on success, else the reason in message.
 */
public class BaseEntity {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
