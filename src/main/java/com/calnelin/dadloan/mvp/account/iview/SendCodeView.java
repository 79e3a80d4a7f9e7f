/*
 * One callback serves both code requests, registration and reset, with one reply type.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.SendCode;

/**
 * The reply to a verification code request.
 */
public interface SendCodeView extends BaseView {
    void appSendCodeSuccess(SendCode model);
}
