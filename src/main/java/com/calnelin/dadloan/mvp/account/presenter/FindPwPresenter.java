/*
 * Resets an account password with a mobile number and a verification code, and passes the server's
 * answer to a FindPasswordView. upPassward posts the mobile number, the new password, its
 * confirmation and the code to Api.FIND_PASSWORD. The JSON reply is logged, parsed with Gson into
 * FindPassWord and delivered before loading is hidden. Transport failures hide loading and then
 * report the HTTP error.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.FindPassWord;
import com.calnelin.dadloan.mvp.account.iview.FindPasswordView;
import com.calnelin.dadloan.mvp.account.model.FindPasswordModel;

import okhttp3.Call;
import okhttp3.Response;

public class FindPwPresenter implements FindPasswordModel {
    private FindPasswordView findPasswordView;
    private Context context;
    public String TAG = getClass().getSimpleName();
    public FindPwPresenter(FindPasswordView findPasswordView, Context context) {
        this.findPasswordView = findPasswordView;
        this.context = context;
    }

    @Override
    public void upPassward(String Mobile, String Pwd, String ConfirmPwd, String VCode) {
        HttpParams params = new HttpParams();
        params.put("Mobile", Mobile);
        params.put("Pwd", Pwd);
        params.put("ConfirmPwd", ConfirmPwd);
        params.put("VCode", VCode);
        // Sent as a POST, so the password fields go in the form body rather than the URL. Pwd and
        // ConfirmPwd are sent as given, with no local comparison.
        OkGo.<String>post(Api.FIND_PASSWORD)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only the response body is logged here, not the request parameters.
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        FindPassWord data = gson.fromJson(s, FindPassWord.class);
                        // The view receives the parsed reply whatever its content; a rejected
                        // reset still arrives through findPwSuccess, not httpStatusError.
                        findPasswordView.findPwSuccess(data);
                        findPasswordView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        findPasswordView.hideLoading();
                        findPasswordView.httpStatusError();
                    }
                });
    }
}
