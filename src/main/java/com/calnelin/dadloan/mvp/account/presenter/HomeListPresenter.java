/*
 * Loads the home screen list and passes it to a HomeListView. getHomeList issues a GET to
 * Api.HOME_LIST with no parameters and with OkGo caching turned on. Each delivered body is logged,
 * parsed with Gson into Home and passed to getHomListSuccess, and loading is hidden after that. On
 * failure, loading is hidden and then the HTTP error is reported.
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
import com.calnelin.dadloan.mvp.account.entity.Home;
import com.calnelin.dadloan.mvp.account.iview.HomeListView;
import com.calnelin.dadloan.mvp.account.model.HomeListModel;

import okhttp3.Call;
import okhttp3.Response;

public class HomeListPresenter implements HomeListModel {
    private HomeListView homeListView;
    private Context context;
    public String TAG = getClass().getSimpleName();

    public HomeListPresenter(HomeListView homeListView, Context context) {
        this.homeListView = homeListView;
        this.context = context;
    }

    @Override
    public void getHomeList() {
        // Empty parameter set; the home list request carries no query values.
        HttpParams params = new HttpParams();
        // Responses are cached under TAG, the class's simple name. With FIRST_CACHE_THEN_REQUEST,
        // OkGo reads the cached copy before requesting the network. Only onSuccess and onError are
        // handled here.
        OkGo.<String>get(Api.HOME_LIST)
                .tag(this)
                .cacheKey(TAG)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        Home data = gson.fromJson(s, Home.class);
                        homeListView.getHomListSuccess(data);
                        homeListView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        homeListView.hideLoading();
                        homeListView.httpStatusError();
                    }
                });
    }
}
