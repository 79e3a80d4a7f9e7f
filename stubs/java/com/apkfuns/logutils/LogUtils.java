/* Stand-in for LogUtils, which no registry serves: the json() call this app makes, indenting the text. */
package com.apkfuns.logutils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void json(String json) {
        try {
            String s = json.trim();
            Log.d(TAG, s.startsWith("[") ? new JSONArray(s).toString(2) : new JSONObject(s).toString(2));
        } catch (JSONException e) {
            Log.d(TAG, json);
        }
    }
}
