/*
 * Searches products by amount, term and condition and reports the parsed Product to the
 * ProductSearchView given to the constructor. searchProduct fills the query parameters, defaults a
 * missing amount to "0" and adds the channel name from ProductListPresenter.getChannelName. It
 * then sends an uncached OkGo GET. The callbacks call the view with the result and then
 * hideLoading, or with hideLoading and then httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.Product;
import com.calnelin.dadloan.mvp.account.iview.ProductSearchView;
import com.calnelin.dadloan.mvp.account.model.ProductSearchModel;

import okhttp3.Call;
import okhttp3.Response;

public class ProductSearchPresenter implements ProductSearchModel{
    public String TAG = getClass().getSimpleName();
    private ProductSearchView productSearchView;
    private Context context;

    public ProductSearchPresenter(ProductSearchView productSearchView, Context context) {
        this.productSearchView = productSearchView;
        this.context = context;
    }

    @Override
    public void searchProduct(int pageIndex, int pageNo, String money, int time, String cond) {
        HttpParams params = new HttpParams();
        //查找产品参数
        params.put("pageIndex", pageIndex);
        params.put("pageNo", pageNo);
        // Null and empty amounts both become "0": "".equals(null) is false, and then money != null
        // stops it, so null → "0", "" → "0", "5000" → "5000".
        if (!"".equals(money) &&money!=null) {
            params.put("money", money);
        }else {
            params.put("money", "0");
        }
        params.put("time", time);
        // cond is passed through unchanged, even when it is null or empty.
        params.put("cond", cond);
        // The context must be an Activity for this cast to succeed.
        params.put("channel",ProductListPresenter.getChannelName((Activity) context));
        Log.d("marj", "searchProduct: "+params.toString());
        OkGo.get(Api.PRODUCT_SEARCH)
                .tag(this)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        // Gson maps the body onto Product; malformed JSON makes fromJson throw
                        // before the view hears of the result.
                        Product data = gson.fromJson(s, Product.class);
                        productSearchView.searchSuccess(data);
                        productSearchView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        productSearchView.hideLoading();
                        productSearchView.httpStatusError();
                    }
                });
    }
}
