/*
 * Drives the login screen under Robolectric against the backend the tests post to. One test logs a
 * fresh number in and checks what is kept in SpUtils. The other walks through the phone-number
 * checks and a rejected code.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallavex.frame.mylibrary.utils.InviteUtils;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTest {

    @Test
    public void codeLoginStoresTheAccountAndClosesTheScreen() throws Exception {
        String phone = newPhone();
        // login(phone) hands back the LoginActivity it drove, so the test can check that the
        // screen finishes after storing the account.
        LoginActivity activity = login(phone);
        assertTrue(InviteUtils.isLoggedIn());
        // A fresh account is expected at level "0", and its phone number doubles as the entityName
        // kept in SpUtils.
        assertEquals("0", SpUtils.getInstance().get("level", ""));
        assertEquals(phone, SpUtils.getInstance().get("entityName", ""));
        assertTrue(SpUtils.getInstance().get("serviceId", 0L) > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneChecksAndWrongCodeToast() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.btnCode.performClick();
        assertEquals("请输入手机号码", toast());
        activity.etPhone.setText("1380013");
        activity.btnCode.performClick();
        assertEquals("请输入正确的手机号码", toast());
        activity.etPhone.setText(newPhone());
        activity.etCode.setText("000000");
        activity.btnLogin.performClick();
        // The wrong-code toast comes back only after a request, so the test waits until the toast
        // differs from the last local format message rather than matching a fixed text.
        waitUntil("server message", () -> !"请输入正确的手机号码".equals(toast()));
        assertFalse(InviteUtils.isLoggedIn());
    }
}
