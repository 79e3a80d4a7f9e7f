/*
 * Success callback of the account load. Errors and loading go through BaseView.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Account;

/**
 * The account of a session, loaded by AccountManagerPresenter.
 */
public interface AccountManagerView extends BaseView {
    void accountInfoSuccess(Account model);
}
