/*
 * Drives the rate tab's paged list. It loads the first page with a load-more footer, then page 2
 * with a "no more" footer, then refreshes back to page 1. It also tries a load-more while offline
 * and retries it. A final test starts with no network and expects the last page received by an
 * earlier run. To block every reply there, that test holds the OkGo client's only request slot on
 * a socket that never answers, then restores the limit.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnelin.dadloan.fragment.RateFragment;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Request;
import okhttp3.Response;

public class RateFragmentTest extends AppTestBase {

    private static RateFragment rateFragment(MainActivity activity) {
        // The rate fragment is taken as the second fragment in the manager, so this depends on the
        // order the main screen adds them.
        return (RateFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void pagesQuickestFirstThenStopsAndRefreshes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.tab_rate);
        // A short list: page 1 and the load-more footer, which is out of view.
        RecyclerView list = waitForRows(activity, R.id.recyclerView, 11, 300);
        assertEquals("应急钱包", text(row(list, 0), R.id.tv_product_name));
        // Scrolled to the end: the footer loads page 2, the last, then shows "no more".
        list = waitForRows(activity, R.id.recyclerView, 14);
        // Index 12 falls in page 2.
        assertEquals("商户贷", text(row(list, 12), R.id.tv_product_name));
        idleNetwork();
        // After idling the count is still 14, so no further page was added.
        waitForRows(activity, R.id.recyclerView, 14);
        // The footer's first child carries the no-more text.
        assertEquals("没有更多了", ((TextView) ((ViewGroup) row(list, 13)).getChildAt(0)).getText().toString());

        // onRefresh is called straight on the fragment, and the list drops back to the first
        // page's row count.
        rateFragment(activity).onRefresh();
        waitForRows(activity, R.id.recyclerView, 11, 300);

        click(row(list, 1));
        Intent detail = nextStarted(activity);
        // The same list object is used after the refresh; its second row, index 1, carries pid 6,
        // and this tab sends type 1.
        assertEquals(6, detail.getIntExtra("pid", 0));
        assertEquals(1, detail.getIntExtra("ActionClickType", 0));
    }

    @Test
    public void loadMoreTriedOfflineThenRetriedGetsTheNextPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.tab_rate);
        waitForRows(activity, R.id.recyclerView, 11, 300);
        idleNetwork();
        RecyclerView list = loadMoreOfflineThenRetry(activity);
        assertEquals("商户贷", text(row(list, 12), R.id.tv_product_name));
    }

    @Test
    public void offlineShowsTheLastPageReceived() throws Exception {
        MainActivity online = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An online run comes first so there is a received page to fall back on later.
        waitForRows(online, R.id.recyclerView, 14);
        idleNetwork();

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // No reply gets through: the one request slot waits on a server that never answers.
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Bound on loopback with a backlog of one and never accepted from, so a request to it gets
        // no reply; try-with-resources closes it afterwards.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // With one slot taken by the call below, any request the app makes waits behind it.
            dispatcher.setMaxRequests(1);
            OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + silent.getLocalPort() + "/").build()).enqueue(new Callback() {
                // Both callbacks are empty, since the hung call only serves to hold the slot.
                @Override
                public void onFailure(Call call, java.io.IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                }
            });
            MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Four rows, led by the product the earlier run received.
            RecyclerView list = waitForRows(offline, R.id.recyclerView, 4, 300);
            assertEquals("白领贷", text(row(list, 0), R.id.tv_product_name));
        } finally {
            // 64 is OkHttp's default limit; restoring it in finally lets later tests send requests
            // again.
            dispatcher.setMaxRequests(64);
        }
    }
}
