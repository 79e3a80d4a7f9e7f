/*
 * Checks the feedback screen. An empty submit shows a toast and sends nothing; a filled submit
 * stores the logged-in mobile with the text on the stub server, shows a thank-you toast and closes
 * the screen.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calnelin.dadloan.ui.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedbackActivityTest extends AppTestBase {

    @Test
    public void sendsTextAndRefusesEmptyText() {
        String session = logIn("13600000007", "123456");
        // The session from logIn is passed in through the sessionId extra, the same extra
        // PersonActivity fills when it opens this screen.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, new Intent().putExtra("sessionId", session)).setup().get();
        int before = server.feedback.size();
        click(activity, R.id.tv_commit);
        waitForToast("请输入反馈内容");
        // Lets any pending request finish before the count is compared, so a late request from the
        // empty submit would still be caught.
        idleNetwork();
        assertEquals(before, server.feedback.size());

        type(activity, R.id.et_feedback, "希望增加更多产品");
        click(activity, R.id.tv_commit);
        waitForToast("感谢您的反馈");
        assertTrue(activity.isFinishing());
        // The newest record is the last entry in server.feedback, a pair of mobile and text in
        // that order.
        assertArrayEquals(new String[]{"13600000007", "希望增加更多产品"}, server.feedback.get(server.feedback.size() - 1));
    }
}
