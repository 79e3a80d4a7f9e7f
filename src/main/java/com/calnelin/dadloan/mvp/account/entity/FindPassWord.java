package com.calnelin.dadloan.mvp.account.entity;

/**
 * Reply of FindPwd: status 1 on success, else the reason in message.
 */
public class FindPassWord {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
