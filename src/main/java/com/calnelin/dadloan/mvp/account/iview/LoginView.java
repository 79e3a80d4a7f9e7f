/*
 * Implementers must read status, since innerData is present only on success.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Login;

/**
 * The reply to a login, whatever its status.
 */
public interface LoginView extends BaseView {
    void appLoginSuccess(Login model);
}
