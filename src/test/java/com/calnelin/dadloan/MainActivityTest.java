/*
 * Covers the main screen. The home list opens a product's detail with its pid, the search button
 * opens the search screen, and the right title leads to login when logged out and to
 * PersonActivity once logged in. The version tests edit the stub server's "android|huawei" entry.
 * When it equals the app's version, no dialog appears. When it is newer, a dialog shows the
 * entry's content, and its positive button opens the entry's url in a view intent.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calnelin.dadloan.ui.LoginActivity;
import com.calnelin.dadloan.ui.PersonActivity;
import com.calnelin.dadloan.ui.ProductDetailActivit;
import com.calnelin.dadloan.ui.SearchMoneyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

public class MainActivityTest extends AppTestBase {

    @Test
    public void homeTabListsTheHomeProductsAndOpensOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = waitForRows(activity, R.id.home_recycler, 4);
        assertEquals("闪电借", text(row(list, 0), R.id.tv_product_name));
        assertEquals("3000-50000元", text(row(list, 2), R.id.tv_product_limit));
        click(row(list, 2));
        Intent detail = nextStarted(activity);
        assertEquals(ProductDetailActivit.class.getName(), detail.getComponent().getClassName());
        // The third row, index 2, carries pid 3 in its detail intent.
        assertEquals(3, detail.getIntExtra("pid", 0));

        click(activity, R.id.home_search);
        assertEquals(SearchMoneyActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, R.id.right_title);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Only the stored login changes; the same activity instance then sends right_title to
        // PersonActivity, so the route is decided at click time.
        logIn("13700000001", "123456");
        click(activity, R.id.right_title);
        assertEquals(PersonActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void sameVersionShowsNoUpdate() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idleNetwork();
        // With the version the server holds unchanged, no dialog of any kind is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionShowsItsTextAndLink() {
        ApiServer.Version version = server.versions.get("android|huawei");
        String current = version.version;
        // Set on the shared entry before the activity starts, since the version check runs during
        // setup.
        version.version = "2.6.0";
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idleNetwork();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(version.content, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // The positive button opens the link with ACTION_VIEW and the entry's url as data.
            click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
            Intent link = nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(version.url, link.getDataString());
        } finally {
            // Restored in finally so the entry is back to its value even when an assertion above
            // fails.
            version.version = current;
        }
    }
}
