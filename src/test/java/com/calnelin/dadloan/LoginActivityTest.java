/*
 * Walks the login screen through its input checks in order: a short phone, then a short password,
 * then a wrong password, then the right one. Only the successful login stores Mobile, userName,
 * avatar and SessionId through SharedPrefsUtil and closes the screen. A fresh login screen then
 * prefills the stored mobile. The second test covers the password eye toggle and the register and
 * forget-password links.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.EditText;

import com.calnelin.dadloan.ui.ForgetPasswordActivity;
import com.calnelin.dadloan.ui.LoginActivity;
import com.calnelin.dadloan.ui.RegisterActivity;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.Callable;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void checksTheInputLogsInAndPrefillsTheMobile() {
        server.createAccount("13600000001", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Opening the screen reports a click of type 5; the test waits until the stub server has
        // it before typing anything.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Map<String, String> c : server.clicks) {
                    if ("5".equals(c.get("ActionClickType"))) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Ten digits, one short of eleven, so the phone check fails before the password is looked
        // at.
        type(login, R.id.et_phone, "1360000000");
        click(login, R.id.tv_login);
        waitForToast("请输入正确的手机号");
        type(login, R.id.et_phone, "13600000001");
        // Five characters, one below the six the message asks for.
        type(login, R.id.et_sure_psw, "abc12");
        click(login, R.id.tv_login);
        waitForToast("请输入6-18位密码");
        // Neither failed input check opened a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        type(login, R.id.et_sure_psw, "abc124");
        click(login, R.id.tv_login);
        waitForToast("手机号或密码错误");
        // A wrong password leaves no SessionId stored, so the default null comes back.
        assertNull(SharedPrefsUtil.getValue("SessionId", null));

        type(login, R.id.et_sure_psw, "abc123");
        click(login, R.id.tv_login);
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals("13600000001", SharedPrefsUtil.getValue("Mobile", null));
        assertEquals("用户0001", SharedPrefsUtil.getValue("userName", null));
        // The avatar is stored as a full url built on the stub server's base address.
        assertEquals(server.baseUrl() + "/img/avatar.png", SharedPrefsUtil.getValue("avatar", null));
        assertFalse(SharedPrefsUtil.getValue("SessionId", "").isEmpty());

        // A new instance reads Mobile back from the stored values, which is how the phone field
        // gets prefilled.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13600000001", text(login, R.id.et_phone));
    }

    @Test
    public void eyeShowsThePasswordAndLinksOpenTheirScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText psw = login.findViewById(R.id.et_sure_psw);
        click(login, R.id.iv_see_sure_psd);
        // The first tap sets the visible-password variation alone, without TYPE_CLASS_TEXT in the
        // value.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, psw.getInputType());
        click(login, R.id.iv_see_sure_psd);
        // The second tap sets class text with the password variation, so the toggle flips between
        // exactly these two values.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, psw.getInputType());

        click(login, R.id.tv_register);
        assertEquals(RegisterActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        click(login, R.id.tv_forget_psw);
        assertEquals(ForgetPasswordActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // After the forget-password link the login screen is finishing.
        assertTrue(login.isFinishing());
    }
}
