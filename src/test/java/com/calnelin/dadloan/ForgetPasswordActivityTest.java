/*
 * Resets a password through the code flow. An account made on the stub server asks for a code, and
 * the test reads that code from server.codes as the phone's owner would. It then enters the new
 * password twice and checks that the login screen opens and only the new password logs in.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnelin.dadloan.ui.ForgetPasswordActivity;
import com.calnelin.dadloan.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetPasswordActivityTest extends AppTestBase {

    @Test
    public void resetsWithTheSentCode() {
        server.createAccount("13600000003", "old123");
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(reset, R.id.et_phone, "13600000003");
        click(reset, R.id.tv_code_get);
        // Lets the code request reach the server before server.codes is read; without this the map
        // may not yet hold this phone.
        idleNetwork();
        // The code goes to the phone only, not back in the reply.
        assertEquals("", text(reset, R.id.et_code));
        type(reset, R.id.et_code, server.codes.get("13600000003"));
        type(reset, R.id.et_new_psw, "new123");
        type(reset, R.id.et_sure_psw, "new123");
        click(reset, R.id.tv_sure);
        waitForToast("密码已重置，请登录");
        assertEquals(LoginActivity.class.getName(), nextStarted(reset).getComponent().getClassName());
        // The old password must now fail, which shows the change reached the server and not only
        // the screen.
        assertFalse(logsIn("13600000003", "old123"));
        assertTrue(logsIn("13600000003", "new123"));
    }
}
