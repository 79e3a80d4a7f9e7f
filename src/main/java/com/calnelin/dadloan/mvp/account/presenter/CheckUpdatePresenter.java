/*
 * Sends an update check to Api.CHECK_UPDATE and passes a positive answer to a CheckUpdateView.
 * checkUpdate puts the three values T, P and V into a GET request. The body is logged, then parsed
 * with Gson into UpdateInfo. The result goes to the view only when its result flag is set.
 * Transport errors go to httpStatusError. Loading is hidden on each path.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.UpdateInfo;
import com.calnelin.dadloan.mvp.account.iview.CheckUpdateView;
import com.calnelin.dadloan.mvp.account.model.CheckUpdateModel;

import okhttp3.Call;
import okhttp3.Response;

public class CheckUpdatePresenter implements CheckUpdateModel {
    private CheckUpdateView view;
    private Context context;
    private String TAG= getClass().getSimpleName();
    public CheckUpdatePresenter(CheckUpdateView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void checkUpdate(String T,String P,String V) {
        HttpParams params=new HttpParams();
        params.put("T",T);
        params.put("P",P);
        params.put("V",V);
        OkGo.<String>get(Api.CHECK_UPDATE)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("marj", "onSuccess: "+s);
                        Gson gson = new Gson();
                        UpdateInfo data = gson.fromJson(s, UpdateInfo.class);
                        // When the result flag is false, the view hears about it only through
                        // hideLoading; checkSuccess is not called.
                        if (data.isResult()) {
                            view.checkSuccess(data);
                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Loading is hidden before the error is reported, which is the reverse of
                        // the success path.
                        view.hideLoading();
                        view.httpStatusError();
                    }
                });
    }
}
