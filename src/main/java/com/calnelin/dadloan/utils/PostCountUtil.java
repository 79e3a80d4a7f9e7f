/*
 * Counter call whose result is only logged. It posts the session and an action type to the
 * counting endpoint, tagged with the given context, and writes a successful reply body to the
 * debug log. No onError is overridden here.
 */
package com.calnelin.dadloan.utils;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reports a page visit or click to the tracker. The outcome is only logged.
 */
public class PostCountUtil {
    public static void postCount(String sessionId, int actionClickType, Context context) {
        HttpParams params = new HttpParams();
        // The session goes in the form field Sessionid; an empty id is sent as it is.
        params.put("Sessionid", sessionId);
        params.put("ActionClickType", actionClickType);
        OkGo.post(Api.POST_COUNT)
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("PostCountUtil", "onSuccess: " + s);
                    }
                });
    }
}
