/*
 * Receives the serializable reply type, with its paging flag and rows.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.ProductList;

/**
 * A page of the product list.
 */
public interface ProductListView extends BaseView {
    void getProductListSuccess(ProductList model);
}
