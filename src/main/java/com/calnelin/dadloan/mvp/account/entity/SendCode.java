/*
 * Adds only resultCode to the status and message that every account reply carries.
 */
package com.calnelin.dadloan.mvp.account.entity;

/**
 * Reply of SendRegVCode and SendFindVCode: status 1 with the code in resultCode, else the reason.
 */
public class SendCode extends BaseEntity {
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }
}
