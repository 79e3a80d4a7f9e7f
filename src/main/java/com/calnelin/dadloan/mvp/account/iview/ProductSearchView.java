/*
 * Search pages arrive as plain Product, with hasNextPage for loading more.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Product;

/**
 * A page of search results.
 */
public interface ProductSearchView extends BaseView {
    void searchSuccess(Product model);
}
