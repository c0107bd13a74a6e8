/*
 * Subclasses inherit the runner, the paused looper mode and three kinds of helper. Some drive the
 * main looper (waitUntil, row, toast), some read app state (started, uid, events), and some talk
 * straight to the backend at BASE over HTTP (get, post, account, makeFriends, newPhone). serverUp
 * runs once per class before any test, and settle runs after each test. In paused mode nothing
 * posted to the main thread runs until a helper idles the looper, which is why each helper that
 * reads UI state idles first.
 */
package com.dallavex.lioningyangzhihe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.base.BaseLazyFragment;
import com.dallavex.frame.mylibrary.event.EventBus;
import com.dallavex.frame.mylibrary.event.EventError;
import com.dallavex.frame.mylibrary.event.EventMessage;
import com.dallavex.frame.mylibrary.utils.InviteUtils;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.ui.login.LoginActivity;
import com.dallavex.pay.BillingStandIn;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: they run the app in Robolectric against the backend stand-in that the
 * build starts (system property api.base).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    /**
     * Overridden with -Dapi.base. It must end in a slash, since paths are appended directly, and
     * must carry an explicit port, since serverUp connects to url.getPort().
     */
    public static final String BASE = System.getProperty("api.base", "http://127.0.0.1:8808/");

    /** The build starts the backend stand-in alongside the tests: wait until it listens. */
    @BeforeClass
    public static void serverUp() throws Exception {
        URL url = new URL(BASE);
        // Tries a TCP connect every 200 ms for up to 30 s; once time is up, the last connection
        // error is rethrown.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // A successful connect is all that is checked; try-with-resources closes the socket at
            // once.
            try (java.net.Socket socket = new java.net.Socket(url.getHost(), url.getPort())) {
                return;
            } catch (java.io.IOException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(200);
            }
        }
    }

    /**
     * Lets posted work finish, e.g. ButterKnife re-enabling clicks, so that it cannot leak into the next test;
     * the billing stand-in answers unpaid again; the screens a test leaves open stop listening to the app-wide
     * event bus, so that they cannot answer the next test's events.
     */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        BillingStandIn.setPaid(false);
        // Every activity in a stage from PRE_ON_CREATE to RESTARTED in the enum's order is
        // visited; only subclasses of BaseActivity have an rxManager to clear.
        for (Stage stage : EnumSet.range(Stage.PRE_ON_CREATE, Stage.RESTARTED)) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (!(activity instanceof BaseActivity)) continue;
                ((BaseActivity<?>) activity).rxManager.clear();
                for (Fragment fragment : ((BaseActivity<?>) activity).getSupportFragmentManager().getFragments()) {
                    // A BaseLazyFragment keeps its own rxManager and is cleared as well; other
                    // fragments are left alone.
                    if (fragment instanceof BaseLazyFragment) ((BaseLazyFragment<?>) fragment).rxManager.clear();
                }
            }
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // 15 s limit. Each round idles the main looper, checks the condition, then sleeps 20 ms so
        // that network threads can deliver their answers.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling continues until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // One last check after the deadline, so a condition that became true during the final
        // sleep still passes; otherwise the test fails with the description.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The row at position once the next frames have laid the list out. */
    public static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout. The row appears after later frames, which
        // idleFor advances by 20 ms of looper time in each round.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Non-null here, because waitUntil returns normally only after seeing this holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the activity started last, checked by class. */
    public static Intent started(Activity activity, Class<?> cls) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so two calls check
        // two successive starts. When nothing was started, the null intent throws before the
        // assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The uid of the account the app is logged in with, "" when logged out. */
    public static String uid() {
        // Reads the default SpUtils store, the same store LogoutUtils.logout clears.
        return SpUtils.getInstance().get("uid", "");
    }

    /** The tags of the events posted from now on. */
    public static List<String> events() {
        List<String> events = new ArrayList<>();
        // Only events posted after this call are recorded. The subscription hangs on a new
        // CompositeDisposable that settle never clears, so it is not ended by settle.
        EventBus.subscribe(EventMessage.class, new CompositeDisposable(), new EventBus.Callback<EventMessage>() {
            @Override
            public void onEvent(EventMessage m) {
                events.add(m.getTag());
            }

            @Override
            public void onError(EventError e) {
            }
        });
        return events;
    }

    /** The text of the latest toast, once the main looper has shown it. */
    public static String toast() {
        // Idles first so that a toast posted to the main looper has been shown before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A GET on the backend stand-in, e.g. the verification code it printed for a phone. */
    public static String get(String path) throws Exception {
        // The whole body is decoded as UTF-8 and returned untrimmed; callers trim it, e.g. the
        // code from debug/lastcode.
        try (InputStream in = new URL(BASE + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A new 11-digit phone number, so that tests never share server-side data. */
    public static String newPhone() {
        // "13" followed by nine zero-padded random digits, always 11 digits, e.g. a random
        // 0.0000425 gives 42500 and "13000042500".
        return "13" + String.format("%09d", (long) (Math.random() * 1_000_000_000L));
    }

    /** A form POST on the backend stand-in, as another device of the family would send it. */
    public static JSONObject post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // fields alternate name and value; an odd count throws on the missing last value. Only
        // values are URL-encoded, e.g. ("phone", "138 1") gives phone=138+1.
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        // setDoOutput together with getOutputStream makes this a POST with a body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response completes the request; a non-2xx status makes getInputStream throw
        // IOException.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Signs a phone in on another device (code then login) and returns its uid. */
    public static String account(String phone) throws Exception {
        // Requests a user_login code the way the login screen does, then reads the code back from
        // the backend through debug/lastcode.
        post("user/getverification", "phone", phone, "type", "user_login");
        String code = get("debug/lastcode?phone=" + phone).trim();
        // The uid comes from data.uid of the login answer; this app's own stored login is not
        // touched.
        return post("user/login", "phone", phone, "code", code).getJSONObject("data").getString("uid");
    }

    /** One account invites the other and the other accepts: each then cares for the other. */
    public static void makeFriends(String uid, String otherPhone, String otherUid) throws Exception {
        // Fixed order: look up the other phone's friendid, send the invite, take entry 0 of the
        // other account's normal alarm list as the invite, then accept it by its id.
        String friendId = post("user/getAppInviteUser", "uid", uid, "phone", otherPhone).getJSONObject("data").getString("friendid");
        post("user/InviteFriend", "uid", uid, "friendid", friendId);
        String inviteId = post("user/getAlarmList", "uid", otherUid, "type", "normal", "page", "1")
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("id");
        post("user/acceptInviteFriend", "uid", otherUid, "id", inviteId);
    }

    /** Logs this app in through the login screen with the code the server printed. */
    public static LoginActivity login(String phone) throws Exception {
        // setup runs the activity through create, start and resume, so the views are bound and
        // code mode is showing.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.etPhone.setText(phone);
        activity.btnCode.performClick();
        // Waits for verifyList, which the presenter fills from the code answer, so debug/lastcode
        // already holds this phone's code.
        waitUntil("code request", () -> activity.mPresenter.verifyList != null);
        activity.etCode.setText(get("debug/lastcode?phone=" + phone).trim());
        // Code-mode login; waits until InviteUtils reports a stored login.
        activity.btnLogin.performClick();
        waitUntil("login", InviteUtils::isLoggedIn);
        return activity;
    }
}
