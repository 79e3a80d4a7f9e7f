/*
 * Rows arrive in the shared Product shape, so the product holder can draw them.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.ProductHistroy;

/**
 * A page of the products a session applied for.
 */
public interface ProductHistroyView extends BaseView {
    void getPdhSuccess(ProductHistroy model);
}
