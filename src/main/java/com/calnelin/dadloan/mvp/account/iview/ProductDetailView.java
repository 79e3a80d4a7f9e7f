/*
 * Receives the detail reply for the pid that was requested.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.ProductDetial;

/**
 * One product in full.
 */
public interface ProductDetailView extends BaseView {
    void getPdSuccess(ProductDetial model);
}
