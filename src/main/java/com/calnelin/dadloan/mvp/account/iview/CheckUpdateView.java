/*
 * MainActivity implements this, and its error and loading methods stay empty there.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.UpdateInfo;

/**
 * Told only when the server has a newer version.
 */
public interface CheckUpdateView extends BaseView {
    void checkSuccess(UpdateInfo model);
}
