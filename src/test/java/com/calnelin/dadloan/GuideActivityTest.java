/*
 * Tests where the guide's last page leads. By default its button opens MainActivity. With the
 * needHide extra set to true it opens HideActivity instead, passing on the url extra it was given.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.calnelin.dadloan.ui.GuideActivity;
import com.calnelin.dadloan.ui.HideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideActivityTest extends AppTestBase {

    @Test
    public void lastPageOpensMainScreen() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.sp_viewpager);
        // The adapter has four pages, so index 3 is the last one, which holds the first_login
        // button.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        // The button is clicked straight on the view with performClick once the pager is on the
        // last page.
        activity.findViewById(R.id.first_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void needHideOpensThePageInstead() {
        // The url is only passed along and compared, never requested, so any loopback address
        // serves.
        Intent intent = new Intent().putExtra("needHide", true).putExtra("url", "http://127.0.0.1/page/x");
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        ((ViewPager) activity.findViewById(R.id.sp_viewpager)).setCurrentItem(3);
        activity.findViewById(R.id.first_login).performClick();
        Intent next = nextStarted(activity);
        assertEquals(HideActivity.class.getName(), next.getComponent().getClassName());
        // The url reaches HideActivity unchanged, character for character.
        assertEquals("http://127.0.0.1/page/x", next.getStringExtra("url"));
    }
}
