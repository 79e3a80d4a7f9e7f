/*
 * Requests an SMS verification code for a mobile number, for either registration or password
 * recovery. sendCode picks the endpoint from type, stores it in the url field and posts the number
 * there with OkGo. The callbacks pass the parsed SendCode to the SendCodeView followed by
 * hideLoading, or call hideLoading and then httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.SendCode;
import com.calnelin.dadloan.mvp.account.iview.SendCodeView;
import com.calnelin.dadloan.mvp.account.model.SendCodeModel;

import okhttp3.Call;
import okhttp3.Response;

public class SendCodePresenter implements SendCodeModel {
    public String TAG = getClass().getSimpleName();
    private SendCodeView sendCodeView;
    private Context context;

    public SendCodePresenter(SendCodeView sendCodeView, Context context) {
        this.sendCodeView = sendCodeView;
        this.context = context;
    }

    /**
     * This is instance state rather than a local, so its value carries over between sendCode calls
     * on the same presenter.
     */
    private String url = "";

    @Override
    public void sendCode(String mobile, int type) {
        HttpParams params = new HttpParams();
        //发送验证码参数
        params.put("Mobile", mobile);

        // Type 0 selects the registration-code endpoint and type 1 the find-code endpoint; any
        // other type leaves url at its current value.
        switch (type) {
            case 0:
                url = Api.SEND_REGCODE;
                break;
            case 1:
                url = Api.SEND_FINDCODE;
                break;
        }
        OkGo.post(url)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        // The body is parsed with a new Gson instance into SendCode; a parse
                        // failure throws before the view is notified.
                        SendCode data = gson.fromJson(s, SendCode.class);
                        sendCodeView.appSendCodeSuccess(data);
                        sendCodeView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        sendCodeView.hideLoading();
                        sendCodeView.httpStatusError();
                    }
                });
    }
}
