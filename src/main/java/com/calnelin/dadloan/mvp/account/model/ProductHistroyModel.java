package com.calnelin.dadloan.mvp.account.model;

/**
 * Loads a page of the products a session applied for.
 */
public interface ProductHistroyModel {
    /**
     * pageIndex picks the page, and pageNo is passed along with it.
     */
    void productHistroy(String sessionId, int pageIndex, int pageNo);
}
