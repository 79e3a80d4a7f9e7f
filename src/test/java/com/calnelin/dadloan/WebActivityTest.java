/*
 * Opens the in-app web screens with a page address on the test server and checks the title shown
 * and the address handed to the WebView.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.calnelin.dadloan.ui.HideActivity;
import com.calnelin.dadloan.ui.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebActivityTest extends AppTestBase {

    @Test
    public void loadsTheUrlUnderItsTitle() {
        String url = server.baseUrl() + "/page/card-1-apply";
        Intent intent = new Intent().putExtra("url", url).putExtra("titleName", "在线办卡");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("在线办卡", text(web, R.id.tv_title));
        // Robolectric's WebView shadow loads nothing; it only records the last URL given to
        // loadUrl, and that URL is what gets compared.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // HideActivity gets only the url extra and no title, and it must still load the same
        // address.
        HideActivity hide = Robolectric.buildActivity(HideActivity.class, new Intent().putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf((WebView) hide.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
