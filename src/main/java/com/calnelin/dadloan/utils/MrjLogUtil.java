/*
 * Logging helpers: a shared instance writes verbose lines to the Android log, and a static method
 * reads a method name off the current thread's stack for use as a tag.
 */
package com.calnelin.dadloan.utils;

import android.util.Log;

/**
 * Debug log tagged with the method that logs.
 */
public class MrjLogUtil {
    private static final MrjLogUtil instance = new MrjLogUtil();

    public static MrjLogUtil getInstance() {
        return instance;
    }

    /**
     * The name of the method that calls this one.
     */
    public static String recordMethodName() {
        return Thread.currentThread().getStackTrace()[2].getMethodName();
    }

    public void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
