/*
 * Only status and message come back; the reply carries no account data.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.UpdatePassword;

/**
 * The reply to a password change.
 */
public interface UpdatePasswordView extends BaseView {
    void appUpSuccess(UpdatePassword model);
}
