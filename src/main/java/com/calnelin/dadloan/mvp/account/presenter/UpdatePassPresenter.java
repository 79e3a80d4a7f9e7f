/*
 * Changes the password of a logged-in session by posting the session id, the old password and the
 * new password twice to the update endpoint. upPassward sends one asynchronous OkGo POST tagged
 * with this presenter. On success the raw body is logged and parsed into UpdatePassword, then
 * handed to the UpdatePasswordView before hideLoading. On failure the view gets hideLoading and
 * then httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.UpdatePassword;
import com.calnelin.dadloan.mvp.account.iview.UpdatePasswordView;
import com.calnelin.dadloan.mvp.account.model.UpdatePasswordModel;
import com.calnelin.dadloan.utils.MrjLogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class UpdatePassPresenter implements UpdatePasswordModel {
    public String TAG = getClass().getSimpleName();

    private UpdatePasswordView updatePasswordView;
    private Context context;

    public UpdatePassPresenter(UpdatePasswordView updatePasswordView, Context context) {
        this.updatePasswordView = updatePasswordView;
        this.context = context;
    }

    @Override
    public void upPassward(String sessionId, String oldPsw, String newPsw, String newPswAgain) {
        // No local check compares newPsw with newPswAgain; both go to the server as NewPwd and
        // ConfirmNewPwd.
        HttpParams params = new HttpParams();
        params.put("SessionId", sessionId);
        params.put("OldPwd", oldPsw);
        params.put("NewPwd", newPsw);
        params.put("ConfirmNewPwd", newPswAgain);
        OkGo.post(Api.UPDATE_PASSWORD)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw response is logged before parsing, so it is recorded even when
                        // parsing later fails.
                        MrjLogUtil.getInstance().v(MrjLogUtil.recordMethodName(), s);
                        Gson gson = new Gson();
                        // Gson maps the body onto UpdatePassword; invalid JSON throws here and the
                        // view is not told of success.
                        UpdatePassword data = gson.fromJson(s, UpdatePassword.class);
                        updatePasswordView.appUpSuccess(data);
                        updatePasswordView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass handler runs first, then the view clears loading before
                        // it shows the HTTP status error.
                        super.onError(call, response, e);
                        updatePasswordView.hideLoading();
                        updatePasswordView.httpStatusError();
                    }
                });
    }
}
