/*
 * Loads one page of the credit card list and hands it to a CreditCardView. getCreditCards sends
 * the page index in a GET to Api.CREDIT_LIST. On success the body is parsed with Gson into
 * CreditCards, logged and delivered. On failure the view hides its loading state and then shows
 * its HTTP error.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.CreditCards;
import com.calnelin.dadloan.mvp.account.iview.CreditCardView;
import com.calnelin.dadloan.mvp.account.model.CreditCardModel;

import okhttp3.Call;
import okhttp3.Response;

public class CreditCardPresenter implements CreditCardModel {
    private CreditCardView creditCardView;
    private Context context;

    public CreditCardPresenter(CreditCardView creditCardView, Context context) {
        this.creditCardView = creditCardView;
        this.context = context;
    }

    @Override
    public void getCreditCards(int pageIndex) {
        HttpParams params = new HttpParams();
        // pageIndex is passed through unchecked. This presenter keeps no paging state, so the
        // caller tracks which page it wants next.
        params.put("pageIndex", pageIndex);
        OkGo.<String>get(Api.CREDIT_LIST)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        CreditCards creditCards = gson.fromJson(s, CreditCards.class);
                        Log.d("marj", "onSuccess: "+s);
                        // Data is delivered before hideLoading, so the view receives it while its
                        // loading state is still showing.
                        creditCardView.getCreditCardsSucceed(creditCards);
                        creditCardView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        creditCardView.hideLoading();
                        creditCardView.httpStatusError();
                    }
                });
    }
}
