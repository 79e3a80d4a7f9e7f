/*
 * Static string store over one private preferences file, reached through App's instance, so
 * App.onCreate must have run before any call.
 */
package com.calnelin.dadloan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (session, mobile, name, avatar), kept in one preferences file.
 */
public class SharedPrefsUtil {
    private static final String NAME = "config";

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putValue(String key, String value) {
        // apply writes to disk in the background, but a getValue right after already sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }
}
