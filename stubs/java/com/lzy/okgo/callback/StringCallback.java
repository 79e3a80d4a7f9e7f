/* Stand-in for OkGo 2's StringCallback (see com.lzy.okgo.OkGo); every method runs on the main thread. */
package com.lzy.okgo.callback;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    /** A cached body, handed over before the request's own reply (FIRST_CACHE_THEN_REQUEST). */
    public void onCacheSuccess(String s, Call call) {
    }

    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
        Log.w("OkGo", "request failed: " + call.request().url(), e);
    }
}
