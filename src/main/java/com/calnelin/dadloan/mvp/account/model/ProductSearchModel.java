/*
 * Contract for a paged product search by keyword within a session.
 */
package com.calnelin.dadloan.mvp.account.model;

public interface ProductSearchModel {
    void searchProduct(int PageIndex,int PageNo,String Keyword,int PageType,String SessionId);
}
