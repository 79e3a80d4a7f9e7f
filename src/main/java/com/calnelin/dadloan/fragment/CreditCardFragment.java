/*
 * Builds a vertical list of cards in onCreateView and asks the presenter for page 1 straight away.
 * The reply replaces the list contents, and a failed request shows a fixed network-error toast.
 * The request runs on every view creation, so a rebuilt view loads again. The ButterKnife bindings
 * are released in onDestroyView.
 */
package com.calnelin.dadloan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.CreditCardAdapter;
import com.calnelin.dadloan.mvp.account.entity.CreditCards;
import com.calnelin.dadloan.mvp.account.iview.CreditCardView;
import com.calnelin.dadloan.mvp.account.presenter.CreditCardPresenter;

/**
 * Credit-card tab: the first page of cards, each with its apply and progress buttons.
 */
public class CreditCardFragment extends BaseFragment implements CreditCardView {
    @BindView(R.id.credit_recycler)
    EasyRecyclerView creditRecycler;
    Unbinder unbinder;
    private CreditCardAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fg_credit_card, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        creditRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CreditCardAdapter(mContext);
        creditRecycler.setAdapter(adapter);
        // Only the first page is requested. The presenter is not stored and reports back through
        // the methods below.
        new CreditCardPresenter(this, mContext).getCreditCards(1);
        return rootView;
    }

    @Override
    public void getCreditCardsSucceed(CreditCards model) {
        // Clearing first means a repeated load replaces the rows instead of adding them a second
        // time.
        adapter.clear();
        adapter.addAll(model.getModels());
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试..");
    }

    @Override
    public void hideLoading() {
        // Passed to the host activity, which owns the progress indicator.
        hideShowProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
