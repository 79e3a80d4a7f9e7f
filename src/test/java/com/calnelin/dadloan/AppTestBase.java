package com.calnelin.dadloan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnelin.dadloan.utils.SharedPrefsUtil;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

/**
 * Runs the app under Robolectric against one stand-in server per JVM sandbox, started before any
 * app class reads Api.BASE_URL.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final ApiServer server = startServer();

    private static ApiServer startServer() {
        try {
            ApiServer server = new ApiServer(0);
            System.setProperty("api.base.url", server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds: replies arrive from OkHttp's threads. */
    protected static void idleUntil(Callable<Boolean> done) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("condition not met within 10 s");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity to start another and returns that intent. */
    protected static Intent nextStarted(final Activity activity) {
        final Intent[] next = new Intent[1];
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    protected static void waitForToast(final String text) {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Lays the list out and waits until it holds the given number of views (rows and footer). */
    protected static void waitForRows(final RecyclerView list, final int count) {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 10000);
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Stores a session for a new account, as a login does, and returns it. */
    protected static String logIn(String mobile, String pwd) {
        String session = server.createAccount(mobile, pwd);
        SharedPrefsUtil.putValue("SessionId", session);
        SharedPrefsUtil.putValue("Mobile", mobile);
        return session;
    }
}
