/*
 * Changes a logged-in account's password on the update screen: a wrong old password is refused
 * with a toast, the right one is accepted and closes the screen, and afterwards only the new
 * password logs in.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnelin.dadloan.ui.UpdatePasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UpdatePasswordActivityTest extends AppTestBase {

    @Test
    public void changesThePasswordWhenTheOldOneIsRight() {
        logIn("13600000006", "old123");
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        type(activity, R.id.et_old_psw, "wrong1");
        type(activity, R.id.et_new_psw, "new123");
        type(activity, R.id.et_sure_psw, "new123");
        click(activity, R.id.tv_sure);
        waitForToast("原密码错误");
        // Only the old password is retyped; the new and confirmation fields keep their text from
        // the first try.
        type(activity, R.id.et_old_psw, "old123");
        click(activity, R.id.tv_sure);
        waitForToast("密码修改成功");
        assertTrue(activity.isFinishing());
        // The same mobile must now fail with the old password and succeed with the new one.
        assertFalse(logsIn("13600000006", "old123"));
        assertTrue(logsIn("13600000006", "new123"));
    }
}
