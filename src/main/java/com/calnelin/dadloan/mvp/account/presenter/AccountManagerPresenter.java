/*
 * Fetches account details for a session and passes the parsed result to an AccountManagerView.
 * getAccount sends the session ID in a GET to Api.GET_ACCOUNT_INFO. The OkGo callback parses the
 * JSON body with Gson into Account and reports either success or an HTTP error to the view, hiding
 * the view's loading state in both cases.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.Account;
import com.calnelin.dadloan.mvp.account.iview.AccountManagerView;
import com.calnelin.dadloan.mvp.account.model.AccountManagerModel;

import okhttp3.Call;
import okhttp3.Response;

public class AccountManagerPresenter implements AccountManagerModel {
    private AccountManagerView accountManagerView;
    private Context context;
    public String TAG = getClass().getSimpleName();

    public AccountManagerPresenter(AccountManagerView accountManagerView, Context context) {
        this.accountManagerView = accountManagerView;
        this.context = context;
    }

    @Override
    public void getAccount(String SessionId) {
        HttpParams params = new HttpParams();
        params.put("SessionId", SessionId);

        // The request is tagged with this presenter instance, so OkGo can cancel it by that tag.
        OkGo.<String>get(Api.GET_ACCOUNT_INFO)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        Gson gson = new Gson();
                        Account data = gson.fromJson(s, Account.class);
                        // The view gets the parsed object while its loading state is still
                        // showing, and hideLoading runs only after accountInfoSuccess returns.
                        accountManagerView.accountInfoSuccess(data);
                        accountManagerView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure the order is reversed: loading is hidden first, then the
                        // error is reported.
                        accountManagerView.hideLoading();
                        accountManagerView.httpStatusError();
                    }
                });
    }
}
