/*
 * Loads one page of a session's product browsing record and passes it to a ProductHistroyView.
 * productHistroy sends the session ID, page index and page size in a cached GET to
 * Api.GET_RECORD_BROWSE. The body is logged, parsed with Gson into ProductHistroy and delivered
 * through getPdhSuccess before loading is hidden. A transport failure hides loading and then
 * reports the HTTP error.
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
import com.calnelin.dadloan.mvp.account.entity.ProductHistroy;
import com.calnelin.dadloan.mvp.account.iview.ProductHistroyView;
import com.calnelin.dadloan.mvp.account.model.ProductHistroyModel;

import okhttp3.Call;
import okhttp3.Response;

public class ProductHistroyPresenter implements ProductHistroyModel{
    private ProductHistroyView productHistroyView;
    private Context context;
    public String TAG = getClass().getSimpleName();
    public ProductHistroyPresenter(ProductHistroyView productHistroyView, Context context) {
        this.productHistroyView = productHistroyView;
        this.context = context;
    }


    @Override
    public void productHistroy(String sessionId, int pageIndex, int pageNo) {
        HttpParams params=new HttpParams();
        // The parameter names start in lower case here, unlike the SessionId used by the account
        // and feedback requests. The server sees them exactly as written.
        params.put("sessionId",sessionId);
        params.put("pageIndex",pageIndex);
        params.put("pageNo",pageNo);
        // The cache key is the class name only. It does not include sessionId, pageIndex or
        // pageNo, so with FIRST_CACHE_THEN_REQUEST the cached copy read first may come from
        // another session or page.
        OkGo.<String>get(Api.GET_RECORD_BROWSE)
                .tag(this)
                .cacheKey(TAG)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        ProductHistroy data = gson.fromJson(s, ProductHistroy.class);
                        // Delivery happens before hideLoading, and the parsed page is passed on
                        // without any merging; combining pages is left to the view.
                        productHistroyView.getPdhSuccess(data);
                        productHistroyView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        productHistroyView.hideLoading();
                        productHistroyView.httpStatusError();
                    }
                });
    }
}
