/*
 * Drives the registration screen. The agreement and privacy links open pages with their URLs, and
 * the code button starts the presenter's countdown. A filled form with the box ticked then
 * registers, stores the account as a login does, and lets the password log in on the backend. The
 * second test checks the local checks in order, password then agreement, before a taken phone
 * number brings back the server's message.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.utils.InviteUtils;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.login.RegistActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegistTest extends AppTest {

    /** Lets the bound views' click debouncing reset between two taps. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void linksAgreeBoxCodeAndRegisterStoreTheAccount() throws Exception {
        RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
        activity.findViewById(R.id.btn_xieyi).performClick();
        Intent page = started(activity, WebActivity.class);
        assertEquals(HttpCode.URL_AGREEMENT, page.getStringExtra("url"));
        idle();
        activity.findViewById(R.id.btn_yinsi).performClick();
        assertEquals(HttpCode.URL_PRIVACY, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        idle();

        String phone = newPhone();
        activity.etPhone.setText(phone);
        activity.btnCode.performClick();
        // The code is read only after countDownTask appears, so the request has gone out before
        // debug/lastcode is asked for the code sent to this phone.
        waitUntil("code and countdown", () -> activity.mPresenter.countDownTask != null);
        activity.etCode.setText(get("debug/lastcode?phone=" + phone).trim());
        activity.etPsd.setText("secret1");
        assertFalse(activity.cbArgree.isChecked());
        // Tapping the whole ll_box row ticks the checkbox, not only the box itself.
        activity.findViewById(R.id.ll_box).performClick();
        assertTrue(activity.cbArgree.isChecked());
        idle();
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil("registered", InviteUtils::isLoggedIn);
        assertEquals(phone, SpUtils.getInstance().get("entityName", ""));
        assertTrue(SpUtils.getInstance().get("serviceId", 0L) > 0);
        assertEquals("注册成功", toast());
        assertTrue(activity.isFinishing());
        // Logging in with the password on the backend proves the password was sent with the
        // registration.
        assertEquals("登录成功", post("user/loginForPass", "phone", phone, "password", "secret1").getString("msg"));
    }

    @Test
    public void missingFieldsUntickedBoxAndTakenPhoneToast() throws Exception {
        String phone = newPhone();
        // The number is registered beforehand, so the final request is refused by the server.
        account(phone);
        RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
        activity.etPhone.setText(phone);
        // Any code passes the local checks, so the missing password is the first complaint.
        activity.etCode.setText("123456");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请设置登录密码", toast());
        activity.etPsd.setText("secret1");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast());
        activity.cbArgree.setChecked(true);
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil("server message", () -> "该手机号已注册，请直接登录".equals(toast()));
        assertFalse(InviteUtils.isLoggedIn());
    }
}
