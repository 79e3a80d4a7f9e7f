/*
 * Fetches the detail of one product by pid and passes it to a ProductDetailView. getDetial sends
 * pid in a cached GET to Api.GET_PRODUCTS_LIST_DETIAL. The body is logged, parsed with Gson into
 * ProductDetial and handed to getPdSuccess before loading is hidden. On failure, loading is hidden
 * and then httpStatusError is called.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.ProductDetial;
import com.calnelin.dadloan.mvp.account.iview.ProductDetailView;
import com.calnelin.dadloan.mvp.account.model.ProductDetialModel;

import okhttp3.Call;
import okhttp3.Response;

public class ProductDetialPresenter implements ProductDetialModel {
    private ProductDetailView productDetailView;
    private Context context;
    public String TAG = getClass().getSimpleName();

    public ProductDetialPresenter(ProductDetailView productDetailView, Context context) {
        this.productDetailView = productDetailView;
        this.context = context;
    }


    @Override
    public void getDetial(int pid) {
        HttpParams params = new HttpParams();
        // pid is the only parameter. It is the same value RateFragment puts in the bundle under
        // "pid" when a row is tapped.
        params.put("pid", pid);
        // The cache key is TAG alone, not TAG plus pid, so every product shares one cache entry.
        // With FIRST_CACHE_THEN_REQUEST, the cached copy read first may belong to a different pid
        // than the one requested.
        OkGo.<String>get(Api.GET_PRODUCTS_LIST_DETIAL)
                .tag(this)
                .cacheKey(TAG)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        ProductDetial data = gson.fromJson(s, ProductDetial.class);
                        productDetailView.getPdSuccess(data);
                        productDetailView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        productDetailView.hideLoading();
                        productDetailView.httpStatusError();
                    }
                });
    }
}
