/*
 * Application class that keeps a static reference to itself, set in onCreate. Helpers without an
 * activity, such as SharedPrefsUtil, use it as their Context. It also stores Serializable objects
 * with Java serialization in private files named by key.
 */
package com.calnelin.dadloan.utils;

import android.app.Application;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The application. It keeps objects between runs in the app's private files, one file per key,
 * so lists can be shown offline.
 */
public class App extends Application {
    /**
     * Null until the application's onCreate has run, so callers such as SharedPrefsUtil need that
     * to have happened first.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void saveObject(Serializable object, String key) {
        // MODE_PRIVATE replaces any file already saved under the same key. A failure is only
        // printed.
        try (ObjectOutputStream out = new ObjectOutputStream(openFileOutput(key, MODE_PRIVATE))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object last saved under key, or null when there is none or it can't be read.
     */
    public Serializable readObject(String key) {
        try (ObjectInputStream in = new ObjectInputStream(openFileInput(key))) {
            // A missing file, a class that no longer matches or any other read failure ends in the
            // catch below.
            return (Serializable) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
