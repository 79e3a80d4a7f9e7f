/*
 * Stand-in for the OkGo 2 HTTP library, which no registry serves: only the members this app calls.
 * Requests run on real OkHttp; replies reach the callback on the main thread.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo instance;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /** Bodies kept for CacheMode.FIRST_CACHE_THEN_REQUEST, by cache key, in memory. */
    private final Map<String, String> cache = new ConcurrentHashMap<>();

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * In this stub cached bodies live only in this in-memory map and are lost with the process,
     * whereas OkGo 2 keeps its cache in a database.
     */
    public Map<String, String> getCache() {
        return cache;
    }
}
