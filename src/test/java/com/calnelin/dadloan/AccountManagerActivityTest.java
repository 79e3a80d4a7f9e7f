/*
 * Robolectric test of the account screen. It stores a session for a new server account, starts the
 * screen with a name and an avatar URL, and checks the shown name. It then returns a three-byte
 * image as the picker's result and waits for the upload toast and for a new avatar URL under the
 * server's avatar path in preferences. Finally it checks that the password row starts
 * UpdatePasswordActivity.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.calnelin.dadloan.ui.AccountManagerActivity;
import com.calnelin.dadloan.ui.UpdatePasswordActivity;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;

public class AccountManagerActivityTest extends AppTestBase {

    @Test
    public void uploadsThePickedImageAsTheAvatar() {
        logIn("13600000005", "123456");
        Intent extras = new Intent().putExtra("userName", "用户0005").putExtra("avatar", server.baseUrl() + "/img/avatar.png");
        AccountManagerActivity activity = Robolectric.buildActivity(AccountManagerActivity.class, extras).setup().get();
        assertEquals("用户0005", text(activity, R.id.tv_name));

        click(activity, R.id.ll_avatar);
        Intent pick = nextStarted(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = Uri.parse("content://media/external/images/media/1");
        // The content resolver shadow serves these bytes for the URI, so the activity's copy loop
        // reads them as the picked image.
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        waitForToast("头像已更新");
        assertTrue(SharedPrefsUtil.getValue("avatar", "").startsWith(server.baseUrl() + "/avatar/"));

        click(activity, R.id.ll_update_psw);
        assertEquals(UpdatePasswordActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
