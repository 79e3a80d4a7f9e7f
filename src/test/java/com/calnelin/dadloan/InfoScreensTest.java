/*
 * Opens two static info screens and checks each title and that the body text holds an expected
 * value.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnelin.dadloan.ui.AboutUsActivity;
import com.calnelin.dadloan.ui.WeChatAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoScreensTest extends AppTestBase {

    /**
     * Reaches the body as the second child of the layout's root under android.R.id.content. It
     * depends on layout order: a view inserted before the text would make the cast fail or read
     * the wrong view.
     */
    private static String body(Activity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) root.getChildAt(1)).getText().toString();
    }

    @Test
    public void weChatAccountAndAboutUsShowTheirText() {
        WeChatAccountActivity weChat = Robolectric.buildActivity(WeChatAccountActivity.class).setup().get();
        assertEquals("微信公众号", text(weChat, R.id.tv_title));
        // Only containment is checked, so wording around the id can change freely.
        assertTrue(body(weChat).contains("example_wechat"));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertTrue(body(about).contains("2.5.5"));
    }
}
