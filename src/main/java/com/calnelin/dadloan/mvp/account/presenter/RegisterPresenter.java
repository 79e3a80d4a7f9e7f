/*
 * Registers an account by posting mobile, password, verification code, channel and app name to the
 * register endpoint. appRegister sends one asynchronous OkGo POST tagged with this presenter. The
 * callbacks deliver the parsed Register to the RegisterView and then hide loading, or hide loading
 * and report an HTTP error.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.Register;
import com.calnelin.dadloan.mvp.account.iview.RegisterView;
import com.calnelin.dadloan.mvp.account.model.RegisterModel;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterPresenter implements RegisterModel {
    public String TAG = getClass().getSimpleName();
    private RegisterView registerView;
    private Context context;

    public RegisterPresenter(RegisterView registerView, Context context) {
        this.registerView = registerView;
        this.context = context;
    }

    @Override
    public void appRegister(String mobile, String pwd, String code, String channel, String appName) {
        HttpParams params = new HttpParams();
        //注册参数
        params.put("Mobile", mobile);
        params.put("Pwd", pwd);
        params.put("VCode", code);
        params.put("Channel", channel);
        params.put("App", appName);
        OkGo.post(Api.REGISTER)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        Gson gson =new Gson();
                        // The whole response body is mapped onto Register with Gson; invalid JSON
                        // throws here, so appRegisterSuccess and hideLoading are skipped.
                        Register data = gson.fromJson(s,Register.class);
                        registerView.appRegisterSuccess(data);
                        registerView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // hideLoading runs before httpStatusError, so the error is shown once the
                        // loading state has cleared.
                        registerView.hideLoading();
                        registerView.httpStatusError();
                    }
                });
    }
}
