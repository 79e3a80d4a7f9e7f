/*
 * The reply's status and message tell whether the reset went through.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.FindPassWord;

/**
 * The reply to a password reset.
 */
public interface FindPasswordView extends BaseView {
    void findPwSuccess(FindPassWord model);
}
