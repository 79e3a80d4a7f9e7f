/*
 * Every view interface extends this, so presenters report failures the same way.
 */
package com.calnelin.dadloan.mvp.account.iview;

/**
 * What every screen does for its presenter: hide the loading indicator, report a failed request.
 */
public interface BaseView {
    void httpStatusError();

    void hideLoading();
}
