/*
 * Inherits every behaviour of NewArrivalAdapter unchanged, under its own type for search.
 */
package com.calnelin.dadloan.adapter;

import android.content.Context;

/**
 * Search results: product rows like the new arrivals.
 */
public class SearchMoneyAdapter extends NewArrivalAdapter {

    public SearchMoneyAdapter(Context context) {
        super(context);
    }
}
