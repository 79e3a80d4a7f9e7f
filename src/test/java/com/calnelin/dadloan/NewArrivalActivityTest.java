/*
 * Lists the newest products on NewArrivalActivity, checks their order by name, and checks that a
 * tap opens the detail with the product's pid and ActionClickType 3.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calnelin.dadloan.ui.NewArrivalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewArrivalActivityTest extends AppTestBase {

    @Test
    public void listsTheNewestAndOpensOne() {
        NewArrivalActivity activity = Robolectric.buildActivity(NewArrivalActivity.class).setup().get();
        RecyclerView list = waitForRows(activity, R.id.aca_new_arrival_recycle, 6);
        assertEquals("应急钱包", text(row(list, 0), R.id.tv_product_name));
        assertEquals("芝麻速借", text(row(list, 4), R.id.tv_product_name));
        click(row(list, 1));
        Intent detail = nextStarted(activity);
        // The second row, index 1, carries pid 1, and this screen always sends type 3 with it.
        assertEquals(1, detail.getIntExtra("pid", 0));
        assertEquals(3, detail.getIntExtra("ActionClickType", 0));
    }
}
