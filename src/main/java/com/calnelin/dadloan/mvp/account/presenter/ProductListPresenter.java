/*
 * Loads a page of products from the product list endpoint and hands the parsed result to the
 * ProductListView given to the constructor. productList builds the query parameters, including a
 * channel name that getChannelName reads from the app's manifest metadata. It then starts an
 * asynchronous OkGo GET whose cache mode serves cached data first and then asks the network. On
 * success the view gets the parsed ProductList and then hideLoading; on failure it gets
 * hideLoading and then httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.ProductList;
import com.calnelin.dadloan.mvp.account.iview.ProductListView;
import com.calnelin.dadloan.mvp.account.model.ProductListModel;

import okhttp3.Call;
import okhttp3.Response;

public class ProductListPresenter implements ProductListModel {
    /**
     * Holds the runtime class's simple name and is used as the cache key of the list request.
     */
    public String TAG = getClass().getSimpleName();
    private ProductListView productListView;
    private Context context;

    public ProductListPresenter(ProductListView productListView, Context context) {
        this.productListView = productListView;
        this.context = context;
    }

    @Override
    public void productList(int pageIndex, int pageNo, int sortBy) {
        HttpParams params = new HttpParams();
        //产品列表参数
        params.put("pageIndex", pageIndex);
        params.put("pageNo", pageNo);
        params.put("sortBy", sortBy);
        // The cast requires the constructor's context to be an Activity.
        params.put("channel",getChannelName((Activity) context));
        // Tagging with this presenter ties the request to it for tag-based cancelling; the cache
        // key is the fixed TAG, so every pageIndex, pageNo and sortBy shares one cache entry.
        OkGo.get(Api.GET_PRODUCTS_LIST)
                .tag(this)
                .cacheKey(TAG)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        Log.d("marj", "onSuccess: "+s);
                        // fastjson maps the raw body onto ProductList; a malformed body makes
                        // parseObject throw before the view is called.
                        ProductList data = JSON.parseObject(s, ProductList.class);

                        productListView.getProductListSuccess(data);
                        productListView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        productListView.hideLoading();
                        productListView.httpStatusError();
                    }
                });
    }
    /**
     * 获取渠道名（读取 UMENG_CHANNEL 元数据）
     *
     * @param ctx 要获取渠道名的上下文
     * @return 返回渠道名，获取不到时为 null
     */
    public static String getChannelName(Activity ctx ) {
        // A null activity returns null at once instead of failing on getPackageManager.
        if (ctx == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(),
                        PackageManager.GET_META_DATA);

                if (applicationInfo != null && applicationInfo.metaData != null) {
                    // Concatenating with an empty string turns whatever the metadata holds, such
                    // as an integer channel id, into its string form.
                    channelName = applicationInfo.metaData.get("UMENG_CHANNEL") + "";
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }
}
