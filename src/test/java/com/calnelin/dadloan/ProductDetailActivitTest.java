/*
 * Opens product detail screens from intents and checks the fields shown. It also checks the click
 * report built from the intent extras, and the apply flow, which goes to login first and then to
 * the web page. Finally, the applied product must show at the top of ApplayRecordeActivity. All
 * field checks depend on open having waited for the detail reply.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.calnelin.dadloan.ui.ApplayRecordeActivity;
import com.calnelin.dadloan.ui.LoginActivity;
import com.calnelin.dadloan.ui.ProductDetailActivit;
import com.calnelin.dadloan.ui.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;
import java.util.concurrent.Callable;

public class ProductDetailActivitTest extends AppTestBase {

    /**
     * Builds the activity and idles until the name view shows the expected name, which is the sign
     * the detail reply has been bound. Checks made right after setup could otherwise read empty
     * views.
     */
    private static ProductDetailActivit open(Intent intent, final String name) {
        final ProductDetailActivit activity = Robolectric.buildActivity(ProductDetailActivit.class, intent).setup().get();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.equals(text(activity, R.id.tv_name));
            }
        });
        return activity;
    }

    @Test
    public void showsReportsAndAppliesIntoTheBrowseHistory() {
        // The extras reappear in the click report: pid as Extend1, Time as Extend2, je as Extend3,
        // and ActionClickType unchanged, as the matcher below expects (9, 90, 20000, 3).
        Intent intent = new Intent().putExtra("pid", 9).putExtra("ActionClickType", 3).putExtra("Time", 90).putExtra("je", "20000");
        ProductDetailActivit activity = open(intent, "白领贷");
        assertEquals("0.028%", text(activity, R.id.tv_rate_date));
        assertEquals("5000-100000元", text(activity, R.id.tv_limit_money));
        assertEquals("1天", text(activity, R.id.tv_time));
        ViewGroup conditions = activity.findViewById(R.id.ll_applay_condition);
        // The conditions group has three children; the second, index 1, holds the work condition.
        assertEquals(3, conditions.getChildCount());
        assertEquals("有工作", text(conditions.getChildAt(1), R.id.tv_condition));
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.ll_applay_information)).getChildCount());
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Map<String, String> c : server.clicks) {
                    if ("9".equals(c.get("Extend1")) && "3".equals(c.get("ActionClickType"))
                            && "90".equals(c.get("Extend2")) && "20000".equals(c.get("Extend3"))) {
                        return true;
                    }
                }
                return false;
            }
        });

        // Applying while logged out opens login instead of the product page.
        click(activity, R.id.tv_applay);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        logIn("13700000004", "123456");
        click(activity, R.id.tv_applay);
        Intent web = nextStarted(activity);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen gets the product's apply page as url and the product name as titleName.
        assertEquals(server.baseUrl() + "/page/apply-9", web.getStringExtra("url"));
        assertEquals("白领贷", web.getStringExtra("titleName"));
        // Lets the apply record reach the server before the history screen reads it.
        idleNetwork();

        ApplayRecordeActivity history = Robolectric.buildActivity(ApplayRecordeActivity.class).setup().get();
        RecyclerView list = waitForRows(history, R.id.recyclerView, 2);
        assertEquals("白领贷", text(row(list, 0), R.id.tv_product_name));
        click(row(list, 0));
        // Tapping a history row opens the detail again with that product's pid.
        assertEquals(9, nextStarted(history).getIntExtra("pid", 0));
    }

    @Test
    public void lendingTimeShowsInItsLargestUnit() {
        // Each time is shown in one unit: these cover minutes and hours, and the first test's
        // one-day value covers days.
        assertEquals("5分钟", text(open(new Intent().putExtra("pid", 1), "闪电借"), R.id.tv_time));
        assertEquals("2小时", text(open(new Intent().putExtra("pid", 3), "工薪宝"), R.id.tv_time));
    }
}
