/*
 * CreditCardFragment's presenter calls this with page index 1.
 */
package com.calnelin.dadloan.mvp.account.model;

/**
 * Loads one page of credit cards.
 */
public interface CreditCardModel {
    void getCreditCards(int pageIndex);
}
