/*
 * Implemented by CreditCardFragment, which replaces its list with each page.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.CreditCards;

/**
 * A page of credit cards.
 */
public interface CreditCardView extends BaseView {
    void getCreditCardsSucceed(CreditCards model);
}
