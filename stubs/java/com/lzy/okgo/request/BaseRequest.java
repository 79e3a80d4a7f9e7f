/* Stand-in for OkGo 2's request builder (see com.lzy.okgo.OkGo): GET and POST share it. */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest {
    protected final String url;
    protected HttpParams params = new HttpParams();
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.DEFAULT;

    BaseRequest(String url) {
        this.url = url;
    }

    /**
     * In this stub the tag is only set on the OkHttp request and nothing here cancels by it, while
     * OkGo 2 offers cancelTag for that.
     */
    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public BaseRequest params(HttpParams params) {
        this.params = params;
        return this;
    }

    public BaseRequest cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public BaseRequest cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** The request without its tag: GET puts the params in the URL, POST in the body. */
    protected abstract Request.Builder build();

    /**
     * In this stub no onBefore or onAfter runs around the request, unlike OkGo 2, whose callbacks
     * get both.
     */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Map<String, String> cache = OkGo.getInstance().getCache();
        final String key = cacheKey != null ? cacheKey : url + params;
        final boolean cached = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST;
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(build().tag(tag).build());
        final String body = cached ? cache.get(key) : null;
        if (body != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(body, call);
                }
            });
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String s = response.body().string();
                if (response.isSuccessful() && cached) {
                    cache.put(key, s);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(s, call, response);
                        } else {
                            callback.onError(call, response, new IOException("HTTP " + response.code()));
                        }
                    }
                });
            }
        });
    }
}
