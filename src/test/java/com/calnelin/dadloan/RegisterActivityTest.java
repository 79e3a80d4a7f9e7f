/*
 * Registers a new phone with the code the stub server recorded. Registration must close both the
 * register screen and a login screen already open, and store Mobile and SessionId. A second
 * attempt to get a code for the same phone is refused with a toast.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnelin.dadloan.ui.LoginActivity;
import com.calnelin.dadloan.ui.RegisterActivity;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterActivityTest extends AppTestBase {

    @Test
    public void registersWithTheSentCodeAndClosesLogin() {
        // A login screen is built first only so the test can see registration close it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, "13600000002");
        click(register, R.id.tv_code_get);
        idleNetwork();
        // The code field stays empty; the code is read from server.codes, not from the reply.
        assertEquals("", text(register, R.id.et_code));
        type(register, R.id.et_code, server.codes.get("13600000002"));
        // After a code is sent, the get-code button stays disabled.
        assertFalse(register.findViewById(R.id.tv_code_get).isEnabled());
        type(register, R.id.et_psw, "abc123");
        click(register, R.id.tv_register);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("13600000002", SharedPrefsUtil.getValue("Mobile", null));
        assertFalse(SharedPrefsUtil.getValue("SessionId", "").isEmpty());

        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, "13600000002");
        click(register, R.id.tv_code_get);
        waitForToast("该手机号已注册");
        // After the refusal the button is enabled again, so another phone can be tried.
        assertTrue(register.findViewById(R.id.tv_code_get).isEnabled());
    }
}
