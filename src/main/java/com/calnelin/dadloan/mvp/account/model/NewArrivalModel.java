/*
 * Takes no paging arguments, unlike the list and history loads.
 */
package com.calnelin.dadloan.mvp.account.model;

/**
 * Loads the newest products.
 */
public interface NewArrivalModel {
    void arrivalList();
}
