/*
 * Sends one login request and reports the outcome to a LoginView. appLogin posts the mobile and
 * password as form fields to the login endpoint. On a reply, the JSON body is logged, parsed with
 * Gson into a Login and handed to the view. On an HTTP or transport failure the view only hears
 * that an error happened. The caller shows its own loading state before calling appLogin, because
 * both reply paths end by telling the view to hide it.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.Login;
import com.calnelin.dadloan.mvp.account.iview.LoginView;
import com.calnelin.dadloan.mvp.account.model.LoginModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Presenter for login. It sends the mobile and password once and passes the parsed reply or the
 * HTTP error to the view.
 */
public class LoginPresenter implements LoginModel {
    public String TAG = getClass().getSimpleName();
    private LoginView loginView;
    private Context context;

    public LoginPresenter(LoginView loginView, Context context) {
        this.loginView = loginView;
        this.context = context;
    }

    @Override
    public void appLogin(String mobile, String pwd) {
        HttpParams params = new HttpParams();
        //登录参数
        params.put("Mobile", mobile);
        params.put("Pwd", pwd);
        // The request is tagged with this presenter, so OkGo can cancel it by that tag.
        OkGo.post(Api.LOGIN)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        // Gson fills Login from the JSON by field name. Fields missing from the
                        // body keep their defaults. A refusal from the server still arrives on
                        // this path, because only HTTP-level failures go to onError.
                        Login data = gson.fromJson(s, Login.class);
                        // The view reads the result from the data, as with registration.
                        loginView.appLoginSuccess(data);
                        loginView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure the loading state is dropped before the error is reported,
                        // the reverse of the success order.
                        loginView.hideLoading();
                        loginView.httpStatusError();
                    }
                });
    }
}
