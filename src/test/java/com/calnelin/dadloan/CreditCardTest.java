/*
 * Drives the credit-card tab of the main screen from start to finish. It checks the first card's
 * texts and which rows show the recommend badge, then taps apply twice. The first tap must come
 * while logged out, so it leads to login, and logIn must run before the second tap, which opens
 * the web screen on the card's apply page. That second tap must also reach the stub server as a
 * click tied to the new session. The progress button is checked last, on the same row view.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calnelin.dadloan.ui.LoginActivity;
import com.calnelin.dadloan.ui.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;
import java.util.concurrent.Callable;

public class CreditCardTest extends AppTestBase {

    @Test
    public void cardsApplyAfterLoginAndCountTheClick() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.tab_credit);
        RecyclerView list = waitForRows(activity, R.id.credit_recycler, 4);
        View first = row(list, 0);
        assertEquals("畅享白金卡", text(first, R.id.credit_name));
        assertEquals("免年费", text(first, R.id.credit_first_tv));
        assertEquals("积分永久有效", text(first, R.id.credit_second_tv));
        assertEquals("新户礼", text(first, R.id.credit_discounts_tv));
        assertEquals(View.VISIBLE, first.findViewById(R.id.recommend_iv).getVisibility());
        // Only the first row shows the badge; in the fourth row, index 3, it is GONE rather than
        // INVISIBLE, so it takes no space.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.recommend_iv).getVisibility());

        click(first.findViewById(R.id.apply_online_btn));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Kept final so the anonymous Callable below can compare it with each recorded click.
        final String session = logIn("13700000002", "123456");
        click(first.findViewById(R.id.apply_online_btn));
        Intent web = nextStarted(activity);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/page/card-1-apply", web.getStringExtra("url"));
        // The click report can arrive after the web screen is started, so the test idles until a
        // matching record appears rather than checking once. A match needs this session, type 20
        // and Extend1 of 1, the same id that appears in the card-1 page path.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Map<String, String> c : server.clicks) {
                    if (session.equals(c.get("Sessionid")) && "20".equals(c.get("ActionClickType")) && "1".equals(c.get("Extend1"))) {
                        return true;
                    }
                }
                return false;
            }
        });

        click(first.findViewById(R.id.apply_progress_btn));
        web = nextStarted(activity);
        // Only the end of the url is checked here, so the base part is not pinned for the progress
        // page.
        assertTrue(web.getStringExtra("url").endsWith("/page/card-1-progress"));
    }
}
