/* Stand-in for OkGo 2's HttpParams (see com.lzy.okgo.OkGo). Null values are left out. */
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    /** A file makes a POST multipart. */
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, int value) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        if (file != null) {
            fileParamsMap.put(key, file);
        }
    }

    @Override
    public String toString() {
        return urlParamsMap + " " + fileParamsMap;
    }
}
