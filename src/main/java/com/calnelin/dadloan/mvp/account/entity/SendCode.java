package com.calnelin.dadloan.mvp.account.entity;

/**
 * Reply of SendRegVCode and SendFindVCode: status 1 with the code in resultCode, else the reason.
 */
public class SendCode {
    private int status;
    private String message;
    private String resultCode;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getResultCode() {
        return resultCode;
    }
}
