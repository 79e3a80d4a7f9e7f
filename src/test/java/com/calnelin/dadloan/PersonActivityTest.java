/*
 * Checks the personal screen. Logged out, it invites a login. Logged in, it shows the account
 * name, and each row opens its own screen: the avatar opens account management with the avatar
 * url, and feedback passes the session on. The contact row opens a dialog that can copy the WeChat
 * id or make a call. The call is placed only once CALL_PHONE has been granted.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.calnelin.dadloan.ui.AboutUsActivity;
import com.calnelin.dadloan.ui.AccountManagerActivity;
import com.calnelin.dadloan.ui.ApplayRecordeActivity;
import com.calnelin.dadloan.ui.FeedbackActivity;
import com.calnelin.dadloan.ui.PersonActivity;
import com.calnelin.dadloan.ui.WeChatAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PersonActivityTest extends AppTestBase {

    /**
     * Taps a row and returns the class name of the activity started next; it relies on each tap
     * starting exactly one activity, so nextStarted matches that tap.
     */
    private static String opened(PersonActivity activity, int row) {
        click(activity, row);
        return nextStarted(activity).getComponent().getClassName();
    }

    @Test
    public void loggedOutInvitesToLogIn() {
        PersonActivity activity = Robolectric.buildActivity(PersonActivity.class).setup().get();
        // With no session, the name slot shows a login prompt instead of an account name.
        assertEquals("立即登录", text(activity, R.id.tv_userName));
    }

    @Test
    public void loggedInShowsTheAccountAndOpensTheRows() {
        String session = logIn("13600000004", "123456");
        PersonActivity activity = Robolectric.buildActivity(PersonActivity.class).setup().get();
        // Lets the account request finish so the name from the server has been bound.
        idleNetwork();
        assertEquals("用户0004", text(activity, R.id.tv_userName));
        click(activity, R.id.iv_user_icon);
        Intent account = nextStarted(activity);
        assertEquals(AccountManagerActivity.class.getName(), account.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/img/avatar.png", account.getStringExtra("avatar"));
        click(activity, R.id.ll_feedback);
        // The feedback row passes on the same session value logIn returned.
        assertEquals(session, nextStarted(activity).getStringExtra("sessionId"));
        assertEquals(ApplayRecordeActivity.class.getName(), opened(activity, R.id.ll_applay));
        assertEquals(WeChatAccountActivity.class.getName(), opened(activity, R.id.ll_weixin));
        assertEquals(AboutUsActivity.class.getName(), opened(activity, R.id.ll_about));
        // The feedback row is tapped a second time here, this time to check the class it opens.
        assertEquals(FeedbackActivity.class.getName(), opened(activity, R.id.ll_feedback));
    }

    @Test
    public void contactCopiesTheWeChatIdAndAsksBeforeCalling() {
        PersonActivity activity = Robolectric.buildActivity(PersonActivity.class).setup().get();
        click(activity, R.id.ll_contact);
        // The dialog's copy button puts the WeChat id on the clipboard as the first item.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_wechat", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(activity, R.id.ll_contact);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call_phone));
        // Without the permission, the call button requests CALL_PHONE, and whatever starts next is
        // not a call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());

        // The permission is granted on the application, so the next tap on call skips the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(activity, R.id.ll_contact);
        // Each contact tap opens a new dialog, so the latest one is taken again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_call_phone));
        Intent call = nextStarted(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the fixed number in the dialog as a tel: uri.
        assertEquals("tel:000-00000000", call.getDataString());
    }
}
