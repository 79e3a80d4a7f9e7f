/*
 * Implementers must check status, because Register carries session data only on success.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Register;

/**
 * The reply to a registration, whatever its status.
 */
public interface RegisterView extends BaseView {
    void appRegisterSuccess(Register model);
}
