package com.calnelin.dadloan.mvp.account.model;

/**
 * Loads a page of products in the given sort order.
 */
public interface ProductListModel {
    /**
     * The paging arguments match the history load, plus a sortBy code.
     */
    void productList(int pageIndex, int pageNo, int sortBy);
}
