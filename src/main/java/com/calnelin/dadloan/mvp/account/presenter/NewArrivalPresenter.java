/*
 * Loads the new-arrival product list and passes it to a NewArrivalView. arrivalList issues a GET
 * to Api.GET_NEW_ARRIVAL with no parameters and no caching. The body is logged, parsed with Gson
 * into Product and delivered through getNewArrivalSuccess before loading is hidden. Errors hide
 * loading first and then call httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.Product;
import com.calnelin.dadloan.mvp.account.iview.NewArrivalView;
import com.calnelin.dadloan.mvp.account.model.NewArrivalModel;

import okhttp3.Call;
import okhttp3.Response;

public class NewArrivalPresenter implements NewArrivalModel {
    private NewArrivalView newArrivalView;
    private Context context;

    public NewArrivalPresenter(NewArrivalView newArrivalView, Context context) {
        this.newArrivalView = newArrivalView;
        this.context = context;
    }


    @Override
    public void arrivalList() {
        // NO_CACHE means every call goes to the network, unlike the home list and product detail
        // requests, which read a cached copy first.
        OkGo.<String>get(Api.GET_NEW_ARRIVAL)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is logged twice: once formatted as JSON, and once raw under the
                        // marj tag.
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        Log.d("marj", "onSuccess: " + s);
                        Product data = gson.fromJson(s, Product.class);
                        newArrivalView.getNewArrivalSuccess(data);
                        newArrivalView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        newArrivalView.hideLoading();
                        newArrivalView.httpStatusError();
                    }
                });
    }
}
