/*
 * Shared base for the app tests. One server is created when the class loads, and its address is
 * published as a system property. Replies come on OkHttp threads and reach the main looper, so
 * every wait polls a condition while idling that looper, for at most 10 seconds. The helpers drive
 * screens as a user would: they click, type, lay out lists, and log in either through the login
 * screen or by writing a session directly.
 */
package com.calnelin.dadloan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnelin.dadloan.ui.LoginActivity;
import com.calnelin.dadloan.utils.SharedPrefsUtil;
import com.luck.easyrecyclerview.EasyRecyclerView;
import com.lzy.okgo.OkGo;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;

import stubserver.ApiServer;

/**
 * Runs the app under Robolectric against one stand-in server per JVM sandbox, started before any
 * app class reads Api.BASE_URL.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so all test classes that extend this base share one server, created once when the
     * class loads.
     */
    protected static final ApiServer server = startServer();

    private static ApiServer startServer() {
        try {
            // Port 0 is passed, so the bound address is read back from baseUrl instead of being
            // fixed here.
            ApiServer server = new ApiServer(0);
            System.setProperty("api.base.url", server.baseUrl());
            return server;
        } catch (IOException e) {
            // A start failure is rethrown unchecked so the static initializer can raise it, which
            // fails every test of the class.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds: replies arrive from OkHttp's threads. */
    protected static void idleUntil(Callable<Boolean> done) {
        // The condition is tested before any idling, so one that already holds returns at once.
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("condition not met within 10 s");
                }
                // Idling runs main-looper work already posted, such as a delivered reply. The
                // short sleep gives network threads time to post more.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (RuntimeException e) {
            // Unchecked exceptions from the condition pass through unchanged. Checked ones, such
            // as an interrupted sleep, become an AssertionError. The timeout's AssertionError is
            // an Error, so neither catch sees it.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity to start another and returns that intent. */
    protected static Intent nextStarted(final Activity activity) {
        // A one-slot array lets the anonymous Callable hand back the intent it found.
        final Intent[] next = new Intent[1];
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each call removes the intent it returns, so a later call sees the next start.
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
                // Only the latest toast counts: the wait ends once it has exactly this text.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits until the app's requests are answered and their replies handled. */
    protected static void idleNetwork() {
        final Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Zero running and zero queued calls means no request is in flight. A reply
                // already posted to the main looper is run by the final idle below.
                return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of an EasyRecyclerView, once it holds count items (rows and footer). */
    protected static RecyclerView waitForRows(Activity activity, int id, int count) {
        // The default height of 10000 pixels leaves every row of a short list, footer included, in
        // view at once.
        return waitForRows(activity, id, count, 10000);
    }

    /** As above, laid out height pixels high: a load-more footer in view asks for the next page. */
    protected static RecyclerView waitForRows(Activity activity, int id, final int count, final int height) {
        final RecyclerView list = ((EasyRecyclerView) activity.findViewById(id)).getRecyclerView();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list is measured and laid out on every poll, so rows that arrived since the
                // last poll get view holders that row() can find.
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, height);
                // count includes the footer, e.g. the 10 rows of page 1 plus the footer make 11.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
        return list;
    }

    /**
     * With page 1 listed: the footer in view asks for page 2 while offline and pauses; back online,
     * a tap on it asks again. Returns the list once it holds 14 items.
     */
    protected static RecyclerView loadMoreOfflineThenRetry(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the app's connectivity check reports offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // This layout brings the footer into view, which fires the load-more while offline.
        waitForRows(activity, R.id.recyclerView, 11);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the list must still hold 11 items, so the offline attempt added nothing.
        RecyclerView list = waitForRows(activity, R.id.recyclerView, 11);
        // The saved NetworkInfo is restored so the retry runs online.
        shadowOf(cm).setActiveNetworkInfo(online);
        // Position 10 is the footer, after the ten rows of page 1.
        click(row(list, 10));
        return waitForRows(activity, R.id.recyclerView, 14);
    }

    /** A tap; idling afterwards lets ButterKnife's click debouncing accept the next tap. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static View row(RecyclerView list, int position) {
        // Works only for positions that waitForRows has laid out. For any other position the
        // lookup returns null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Whether the login screen logs in with this mobile and password. */
    protected static boolean logsIn(String mobile, String pwd) {
        // The session is cleared first, so a non-empty value afterwards was stored by this
        // attempt.
        SharedPrefsUtil.putValue("SessionId", "");
        // setup runs create, start and resume, so the views are bound before any text is typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_sure_psw, pwd);
        click(login, R.id.tv_login);
        // Waits until the login request is answered and its reply has been handled on the main
        // looper.
        idleNetwork();
        return !"".equals(SharedPrefsUtil.getValue("SessionId", ""));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Stores a session for a new account, as a login does, and returns it. */
    protected static String logIn(String mobile, String pwd) {
        // The account is made directly on the server, so no login request is sent. Only the
        // session and the mobile are written; the name and avatar keep their previous values.
        String session = server.createAccount(mobile, pwd);
        SharedPrefsUtil.putValue("SessionId", session);
        SharedPrefsUtil.putValue("Mobile", mobile);
        return session;
    }
}
