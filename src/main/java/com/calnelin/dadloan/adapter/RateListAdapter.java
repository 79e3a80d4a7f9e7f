/*
 * Shows ProductList rows with the shared product holder. This works because ProductList.ModelsBean
 * extends Product.ModelsBean and so carries the same getters the holder reads.
 */
package com.calnelin.dadloan.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.calnelin.dadloan.mvp.account.entity.ProductList;

/**
 * The fast-loan list: product rows like the new arrivals.
 */
public class RateListAdapter extends RecyclerArrayAdapter<ProductList.ModelsBean> {

    public RateListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewArrivalAdapter.ProductViewHolder(parent);
    }
}
