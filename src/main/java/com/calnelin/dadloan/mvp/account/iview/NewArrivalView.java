/*
 * Receives the whole Product page, including hasNextPage, not only the rows.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Product;

/**
 * The newest products.
 */
public interface NewArrivalView extends BaseView {
    void getNewArrivalSuccess(Product model);
}
