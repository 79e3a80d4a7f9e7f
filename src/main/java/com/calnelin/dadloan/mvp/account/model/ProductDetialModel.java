package com.calnelin.dadloan.mvp.account.model;

/**
 * Loads one product.
 */
public interface ProductDetialModel {
    /**
     * pid is the product key that the rows expose through getPid.
     */
    void getDetial(int pid);
}
